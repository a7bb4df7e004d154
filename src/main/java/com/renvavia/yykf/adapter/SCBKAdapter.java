/*
 * Shows list rows with a bold name, content text and a thumbnail loaded by Glide, using the row
 * layout the caller passes in.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RFoodInforBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class SCBKAdapter extends BaseQuickAdapter<RFoodInforBean.PageDataBean, BaseViewHolder> {

    /**
     * Context passed in by the caller and used for Glide loads; it hides the base adapter's own
     * mContext field.
     */
    private Context mContext;

    public SCBKAdapter(Context context, int layoutResId, @Nullable List<RFoodInforBean.PageDataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RFoodInforBean.PageDataBean item) {
        TextView viewById = helper.getView(R.id.name_tv);
        TextPaint tp = viewById.getPaint();
        // Fake bold is set on the TextView's own paint, so it stays on that view after recycling;
        // setting it on each bind keeps every row bold.
        tp.setFakeBoldText(true);
        viewById.setText(item.getName() == null ? "" : item.getName());
        helper.setText(R.id.content_tv, item.getContent());
        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(GlideUtils.getDefaultOptions())
                .into((RoundImageView) helper.getView(R.id.img));
    }


}
