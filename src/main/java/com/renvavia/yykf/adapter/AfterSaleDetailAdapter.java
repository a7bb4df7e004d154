/*
 * Fills one row per refunded goods item of an after-sale request. BaseQuickAdapter calls convert
 * for each row it binds, and convert loads the thumbnail with Glide and sets the name, price and
 * count texts in the layout given to the constructor.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RRefundDetailBean;
import com.renvavia.yykf.utils.BigDecimalUtils;
import com.renvavia.yykf.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * Goods of one after-sale request: picture, name, refunded price and refunded count.
 */
public class AfterSaleDetailAdapter extends BaseQuickAdapter<RRefundDetailBean.RefundDelBean, BaseViewHolder> {

    /**
     * Hides BaseQuickAdapter's own mContext. It is set in the constructor and used for Glide and
     * the price string.
     */
    private Context mContext;

    public AfterSaleDetailAdapter(Context context, int layoutResId, @Nullable List<RRefundDetailBean.RefundDelBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RRefundDetailBean.RefundDelBean item) {
        ImageView goodsImg = helper.getView(R.id.img);
        // Loading into the same ImageView replaces any earlier Glide request for it, so a recycled
        // row does not keep the previous item's picture.
        Glide.with(mContext).load(item.getThumbnail()).apply(GlideUtils.getDefaultOptions()).into(goodsImg);
        // A null price shows as "¥0.00".
        helper.setText(R.id.name_tv, item.getGoodsName() == null ? "" : item.getGoodsName())
                .setText(R.id.price_tv, String.format(mContext.getString(R.string.price),
                        BigDecimalUtils.formatToNumber(item.getActualRefundPrice())))
                .setText(R.id.num_tv, String.format(Locale.getDefault(), "X%d", item.getRefundTotalNum()));
    }
}
