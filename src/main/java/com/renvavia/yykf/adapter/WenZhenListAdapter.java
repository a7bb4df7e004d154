/*
 * Binds each consultation entry to one list row: the member name and message text, a date from
 * TimeUtils, a colored role tag, a colored status tag, a consultation-type label and a circular
 * avatar. The host supplies the row layout id and the item list. The base adapter calls convert
 * once for each bound row, and the constructor's context serves every string lookup and Glide
 * request.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RWZListBean;
import com.renvavia.yykf.utils.TimeUtils;

import java.util.List;

/**
 * 描述：问诊列表adapter
 */
public class WenZhenListAdapter extends BaseQuickAdapter<RWZListBean.ConsultBean, BaseViewHolder> {


    /**
     * The context given to the constructor; convert uses it for getString and as the Glide request
     * scope.
     */
    private Context mContext;

    /**
     * 构造
     */
    public WenZhenListAdapter(Context context, int layoutResId, @Nullable List<RWZListBean.ConsultBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RWZListBean.ConsultBean item) {
        // A null name or content becomes an empty string, so setText never receives null; the time
        // value is passed to TimeUtils.getTime with the pattern yyyy-MM-dd.
        helper.setText(R.id.name_tv, item.getMemberName() == null ? "" : item.getMemberName())  //名字
                .setText(R.id.chat_content_tv, item.getContent() == null ? "" : item.getContent())
                .setText(R.id.time_tv, TimeUtils.getTime(item.getTime(), "yyyy-MM-dd"));

        TextView stateTv = helper.getView(R.id.state_tv);
        // Member types 1 to 5 each pick a background shape and a string resource, for example 3
        // gives shape_blue_corner_5dp with R.string.nurse; there is no default branch, so any
        // other value leaves the tag view's text and background untouched.
        switch (item.getMemberType()) {
            case 1:
                stateTv.setBackgroundResource(R.drawable.shape_dark_blue_corner_5dp);
                stateTv.setText(mContext.getString(R.string.patient));
                break;
            case 2:
                stateTv.setBackgroundResource(R.drawable.shape_red_corner_5dp);
                stateTv.setText(mContext.getString(R.string.doctor));
                break;
            case 3:
                stateTv.setBackgroundResource(R.drawable.shape_blue_corner_5dp);
                stateTv.setText(mContext.getString(R.string.nurse));
                break;
            case 4:
                stateTv.setBackgroundResource(R.drawable.shape_violet_corner_5dp);
                stateTv.setText(mContext.getString(R.string.dietitian));
                break;
            case 5:
                stateTv.setBackgroundResource(R.drawable.shape_orange_corner_5dp);
                stateTv.setText(mContext.getString(R.string.expert));
                break;
        }

        TextView zxTv = helper.getView(R.id.zixun_tv);
        // Status 1, 2 and 3 map to blue, green and red tags; any other value leaves the view
        // unchanged, as above.
        switch (item.getStatus()) {
            case 1:
                zxTv.setText(mContext.getString(R.string.zhunbei_zx));
                zxTv.setBackgroundResource(R.drawable.shape_blue_corner_5dp);
                break;
            case 2:
                zxTv.setText(mContext.getString(R.string.zhenzai_zx));
                zxTv.setBackgroundResource(R.drawable.shape_green_corner_5dp);
                break;
            case 3:
                zxTv.setText(mContext.getString(R.string.jieshu_zx));
                zxTv.setBackgroundResource(R.drawable.shape_red_corner_5dp);
                break;
        }
        // Only type 1 shows 图文问诊; every other value, 0 included, shows 视频问诊.
        if (item.getType() == 1)
            helper.setText(R.id.type_tv, "图文问诊");
        else
            helper.setText(R.id.type_tv, "视频问诊");

        // CircleCrop crops the avatar to a circle; the cast needs avatar_img to be a
        // BGABadgeImageView in the layout, otherwise a ClassCastException is thrown.
        Glide.with(mContext).load(item.getHeadimgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((BGABadgeImageView) helper.getView(R.id.avatar_img));

    }

}
