/*
 * Binds each ordered goods item into item_apply_sale_goods. Unlike the other list adapters here,
 * it takes no Context, and convert reads the mContext inherited from BaseQuickAdapter for Glide.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * The goods an after-sale request is made for: picture, name, unit price and bought count.
 */
public class ApplySaleGoodsAdapter extends BaseQuickAdapter<OrderDetail.OrderGoodsBean, BaseViewHolder> {

    /**
     * The layout is fixed, so callers pass only the goods list, which may be null.
     */
    public ApplySaleGoodsAdapter(@Nullable List<OrderDetail.OrderGoodsBean> data) {
        super(R.layout.item_apply_sale_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.OrderGoodsBean item) {
        // Glide loads into this same ImageView on every bind, so a reused row switches to the
        // current item's picture.
        ImageView goodsImg = helper.getView(R.id.goods_img);
        Glide.with(mContext).load(item.thumbnail).apply(GlideUtils.getDefaultOptions()).into(goodsImg);
        // Two decimals in the device locale, e.g. 12.5 shows as "¥12.50".
        helper.setText(R.id.name_tv, item.goodsName == null ? "" : item.goodsName)
                .setText(R.id.price_tv, String.format(Locale.getDefault(), "¥%.2f", item.price))
                .setText(R.id.goods_num_tv, String.format(Locale.getDefault(), "X%d", item.goodsNum));
    }
}
