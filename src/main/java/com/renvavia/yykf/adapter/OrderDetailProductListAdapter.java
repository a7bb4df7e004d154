/*
 * Binds one product of an order detail to a row whose views are filled by Butter Knife into a
 * custom ViewHolder. Each row shows the goods id, image, name, price and quantity. The refund
 * button's visibility depends only on the order status given to the constructor, so every row of
 * one adapter shows or hides it alike. Refund taps go to the adapter's item-child click listener.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;
import java.util.Locale;

/**
 * Desc ${订单详情商品适配器}
 */

public class OrderDetailProductListAdapter extends BaseQuickAdapter<OrderDetail.OrderGoodsBean, OrderDetailProductListAdapter.ViewHolder> {
    /**
     * Order status fixed at construction; showing another status needs a new adapter.
     */
    private final int mOrderStatus;

    public OrderDetailProductListAdapter(@Nullable List<OrderDetail.OrderGoodsBean> data,int orderStatus) {
        super(R.layout.item_order_detail_product, data);
        mOrderStatus = orderStatus;
    }

    @Override
    protected void convert(ViewHolder helper, OrderDetail.OrderGoodsBean item) {
        helper.mChildOrderIdTv.setText(String.format("子订单号：%s", item.goodsId));
        Glide.with(mContext).load(item.thumbnail).apply(GlideUtils.getDefaultOptions()).into(helper.mGoodsImg);
        helper.mNameTv.setText(item.goodsName);
        // Two decimals in the device locale, for example 12.5 shows as "¥12.50"; some locales use
        // a decimal comma.
        helper.mPriceTv.setText(String.format(Locale.getDefault(), "¥%.2f", item.price));
        // The quantity is prefixed by X, for example 3 shows as "X3".
        helper.mGoodsNumTv.setText(String.format(Locale.getDefault(),"X%d",item.goodsNum));

        // Refund is offered only for status 20, 30, 40 or 50; any other value, such as 10, hides
        // it.
        helper.mRefundTv.setVisibility(mOrderStatus==20||mOrderStatus==30||mOrderStatus==40||mOrderStatus == 50?View.VISIBLE:View.GONE);
        helper.addOnClickListener(R.id.refund_tv);
    }

    class ViewHolder extends BaseViewHolder{

        @BindView(R.id.child_order_id_tv)
        TextView mChildOrderIdTv;
        @BindView(R.id.goods_img)
        RoundImageView mGoodsImg;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.refund_tv)
        TextView mRefundTv;
        @BindView(R.id.goods_num_tv)
        TextView mGoodsNumTv;
        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view once, when the holder is created.
            ButterKnife.bind(this,view);
        }
    }
}
