/*
 * Lists ordered items on the user's comment page. Whether they show as already reviewed or
 * awaiting review depends on the sort value fixed at construction. convert loads the thumbnail and
 * fills in name, price, quantity, order number and status. The inner holder is bound by
 * ButterKnife and turns taps on its two buttons into activity launches, one to post a comment and
 * one to view the order, both keyed by the item's order id.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.OrderDetailActivity;
import com.renvavia.yykf.activity.PostCommentActivity;
import com.renvavia.yykf.bean.MyCommentBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;
import java.util.Locale;

public class MyCommentListAdapter extends BaseQuickAdapter<MyCommentBean, MyCommentListAdapter.ViewHolder> {

    /**
     * Only the value 3 is checked: it renders items as reviewed. Any other value renders them as
     * awaiting review.
     */
    private final int mSort;

    public MyCommentListAdapter(@Nullable List<MyCommentBean> data, int sort) {
        super(R.layout.item_my_comment, data);
        mSort = sort;
    }

    @Override
    protected void convert(ViewHolder helper, MyCommentBean item) {
        Glide.with(mContext)
                .load(item.thumbnail)
                .apply(GlideUtils.getDefaultOptions())
                .into(helper.mPicIv);

        helper.mNameTv.setText(item.goodsNamme);
        // For example, actualPrice 12.5 shows ¥12.50 and goodsNum 3 shows X3. The default locale
        // decides the decimal separator.
        helper.mPriceTv.setText(String.format(Locale.getDefault(),"¥%.2f",item.actualPrice));
        helper.mNumTv.setText(String.format(Locale.getDefault(),"X%d",item.goodsNum));

        // For sort 3 the comment button is hidden and the status uses the dark text colour.
        // Otherwise the button shows and the status turns blue.
        helper.mToCommentTv.setVisibility(mSort == 3?View.GONE:View.VISIBLE);

        helper.mOrderIdTv.setText(String.format("订单号：%s",item.orderId));
        helper.mStatusTv.setText(mSort == 3?"已评价":"待评价");
        helper.mStatusTv.setTextColor(ContextCompat.getColor(mContext,mSort == 3?R.color.text_black_33:R.color.text_blue));

    }

    /**
     * A non-static inner class, so its click handler can use the enclosing adapter's mContext and
     * getItem.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_my_comment_pic_iv)
        RoundImageView mPicIv;
        @BindView(R.id.item_my_comment_name_tv)
        TextView mNameTv;
        @BindView(R.id.item_my_comment_price_tv)
        TextView mPriceTv;
        @BindView(R.id.item_my_comment_num_tv)
        TextView mNumTv;
        @BindView(R.id.item_my_comment_to_order_tv)
        TextView mToOrderTv;
        @BindView(R.id.item_my_comment_to_comment_tv)
        TextView mToCommentTv;
        @BindView(R.id.item_my_comment_order_id_tv)
        TextView mOrderIdTv;
        @BindView(R.id.item_my_comment_status_tv)
        TextView mStatusTv;

        public ViewHolder(View view) {
            super(view);
            // bind fills the annotated fields and wires onViewClicked through the generated
            // binding class.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.item_my_comment_to_comment_tv, R.id.item_my_comment_to_order_tv})
        public void onViewClicked(View view) {
            // getAdapterPosition is negative while the holder is detached or its position is
            // pending. Taps in that window are ignored rather than reading a wrong item.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            MyCommentBean item = getItem(position);
            switch (view.getId()) {
                case R.id.item_my_comment_to_comment_tv:
                    mContext.startActivity(PostCommentActivity.getStartIntent(mContext,item.orderId));
                    break;
                case R.id.item_my_comment_to_order_tv:
                    mContext.startActivity(OrderDetailActivity.getStartIntent(mContext,item.orderId));
                    break;
            }
        }
    }
}
