/*
 * Shows help-centre entries as rows, each with a name and an icon loaded from the entry's image
 * URL.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.HelpCenter;

import java.util.List;

/**
 * 帮助中心列表
 *
 */

public class HelpCenterListAdapter extends BaseQuickAdapter<HelpCenter.HelpCenterBean, BaseViewHolder>{
    /**
     * The row layout is fixed, so callers pass only the data list.
     */
    public HelpCenterListAdapter(@Nullable List<HelpCenter.HelpCenterBean> data) {
        super(R.layout.item_help_center,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenter.HelpCenterBean item) {
        helper.setText(R.id.item_help_center_name_tv,item.name);
        ImageView imageView = helper.getView(R.id.item_help_center_icon_iv);
        // Uses the base adapter's context and loads the icon with no placeholder or transform
        // options.
        Glide.with(mContext).load(item.imgUrl).into(imageView);
    }
}
