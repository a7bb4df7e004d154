/*
 * Renders a sectioned list in which each bean is either a section header or a content row; the
 * base section adapter tells them apart and calls convertHead or convert. Headers show bold title
 * text. Content rows show a name and a rounded image, and both are registered as child-click
 * targets for the host.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.PopularScienceBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class PopularScienceAdapter extends BaseSectionQuickAdapter<PopularScienceBean, BaseViewHolder> {

    private Context mContext;

    public PopularScienceAdapter(Context context, int layoutResId, int sectionHeadResId, List<PopularScienceBean> data) {
        super(layoutResId, sectionHeadResId, data);
        this.mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PopularScienceBean item) {
        TextView headTv = helper.getView(R.id.head_tv);
        // Fake bold makes the paint draw a bold look on the current typeface, so no bold font is
        // needed.
        headTv.getPaint().setFakeBoldText(true);
        headTv.setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularScienceBean item) {
        // A null name becomes an empty string, so a recycled row never keeps the previous item's
        // name.
        helper.setText(R.id.content_name_tv, item.getName() == null ? "" : item.getName())
            .addOnClickListener(R.id.content_img)
            .addOnClickListener(R.id.content_name_tv);

        // A null image URL is likewise turned into an empty string before it reaches Glide.
        Glide.with(mContext).load(item.getImgUrl() == null ? "" : item.getImgUrl()).apply(GlideUtils.getDefaultOptions()).into((RoundImageView)helper.getView(R.id.content_img));
    }
}
