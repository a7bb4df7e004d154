/*
 * Shows the guide categories as fixed-width tiles, each a third of the screen wide. Each tile has
 * a name, which turns blue when its entry is selected, and an icon loaded from imgUrl.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.HelpCenterContent;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.Util;

import java.util.List;

public class NewGuidAdapter extends BaseQuickAdapter<HelpCenterContent.NewbieTypeBean, BaseViewHolder> {
    public NewGuidAdapter(@Nullable List<HelpCenterContent.NewbieTypeBean> data) {
        super(R.layout.item_new_guid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterContent.NewbieTypeBean item) {
        // 屏幕为3个条目
        helper.itemView.getLayoutParams().width = (int) (Util.getScreenWidth() / 3f);
        helper.setText(R.id.item_new_guid_name_tv, item.name);
        // mContext here is the base adapter's context; selection changes only show after the row
        // is bound again.
        helper.setTextColor(R.id.item_new_guid_name_tv, ContextCompat.getColor(mContext, item.isSelected ? R.color.text_blue : R.color.text_black_33));
        ImageView iconIv = helper.getView(R.id.item_new_guid_icon_iv);
        Glide.with(mContext).load(item.imgUrl).apply(GlideUtils.getDefaultOptions()).into(iconIv);
    }
}
