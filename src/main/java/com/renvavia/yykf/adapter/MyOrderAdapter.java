/*
 * Binds one order row per list entry and nests a second list of that order's goods inside each
 * row. The order status code picks the status label and which of the two action buttons show, with
 * what text and background. Each bind builds a fresh inner goods adapter. A tap on a goods row's
 * refund view goes to the listener set through setRefundListener, with both the order and the
 * goods entry. A tap anywhere else on a goods row is passed on to this adapter's own item click
 * listener, using the outer row's position.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.bean.ROrderListBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;
import java.util.Locale;

/**
 * Each list item is one order page entry, shown through the library's generic view holder.
 */
public class MyOrderAdapter extends BaseQuickAdapter<ROrderListBean.PageDataBean, BaseViewHolder> {

    /**
     * Kept from the constructor and used to resolve colors, to build the nested list's layout
     * manager, and to start image loads in the inner goods adapter.
     */
    private Context mContext;




    /**
     * The layout id is passed in, so the caller chooses the row layout; it must contain every view
     * id that convert and the goods list look up.
     */
    public MyOrderAdapter(Context mContext, int layoutResId, @Nullable List<ROrderListBean.PageDataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Fills the order header, the action buttons and the totals, then wires the nested goods list;
     * views are reused, so every branch sets the button state again.
     */
    @Override
    protected void convert(BaseViewHolder helper, ROrderListBean.PageDataBean item) {

        String orderNum = String.format("订单号：%s", item.getOrderNo());
        String statusStr = "";

        // Status codes run from 10 to 90 in steps of 10; any other code leaves the status text
        // empty and does not touch either button.
        switch (item.getOrderStatus()){
            // Awaiting payment: the right button becomes a filled "pay now" button, and the second
            // button is an outlined "cancel order".
            case 10:
                statusStr = "待付款";
                helper.setText(R.id.right_tv, "立即付款").setText(R.id.right_tv2, "取消订单").setBackgroundRes(R.id.right_tv, R.drawable.shape_blue_corner_5dp)
                        .setBackgroundRes(R.id.right_tv2, R.drawable.shape_stroke_corner_5dp_blue_bg).setVisible(R.id.right_tv, true).setVisible(R.id.right_tv2, true);
                break;
            // Awaiting shipment offers only a refund, so the second button is hidden.
            case 20:
                statusStr = "待发货";
                helper.setText(R.id.right_tv, "我要退款").setBackgroundRes(R.id.right_tv, R.drawable.shape_blue_corner_5dp)
                        .setVisible(R.id.right_tv, true).setVisible(R.id.right_tv2, false);
                break;
            // Awaiting receipt: "confirm receipt" is filled and "refund" is outlined.
            case 30:
                statusStr = "待收货";
                helper.setText(R.id.right_tv, "确认收货").setText(R.id.right_tv2, "我要退款").setBackgroundRes(R.id.right_tv, R.drawable.shape_blue_corner_5dp)
                        .setBackgroundRes(R.id.right_tv2, R.drawable.shape_stroke_corner_5dp_blue_bg).setVisible(R.id.right_tv, true).setVisible(R.id.right_tv2, true);
                break;
            // Awaiting review: "review now" is filled and "refund" is outlined.
            case 40:
                statusStr = "待评论";
                helper.setText(R.id.right_tv, "立即评价").setText(R.id.right_tv2, "我要退款").setBackgroundRes(R.id.right_tv, R.drawable.shape_blue_corner_5dp)
                        .setBackgroundRes(R.id.right_tv2, R.drawable.shape_stroke_corner_5dp_blue_bg).setVisible(R.id.right_tv, true).setVisible(R.id.right_tv2, true);
                break;
            // Completed orders keep one refund button, drawn with the outlined style rather than
            // the filled one.
            case 50:
                statusStr = "已完成";
                helper.setText(R.id.right_tv, "我要退款").setBackgroundRes(R.id.right_tv, R.drawable.shape_stroke_corner_5dp_blue_bg).setVisible(R.id.right_tv, true).setVisible(R.id.right_tv2, false);
                break;
            // Codes 60 through 90 (refunding, refunded, closed, timed out) hide both buttons, so
            // the row has no actions.
            case 60:
                statusStr = "退款中";
                helper.setVisible(R.id.right_tv, false).setVisible(R.id.right_tv2, false);
                break;
            case 70:
                statusStr = "已退款";
                helper.setVisible(R.id.right_tv, false).setVisible(R.id.right_tv2, false);
                break;
            case 80:
                statusStr = "交易关闭";
                helper.setVisible(R.id.right_tv, false).setVisible(R.id.right_tv2, false);
                break;
            case 90:
                statusStr = "超时订单";
                helper.setVisible(R.id.right_tv, false).setVisible(R.id.right_tv2, false);
                break;
        }
        String order_state_str;
        // Only awaiting payment (10) and refunding (60) draw the status in red; every other status
        // uses dark text.
        if (item.getOrderStatus() == 10 || item.getOrderStatus() == 60) {
            helper.setTextColor(R.id.state_tv, ContextCompat.getColor(mContext, R.color.text_red));
            order_state_str = statusStr;
        } else {
            helper.setTextColor(R.id.state_tv, ContextCompat.getColor(mContext, R.color.text_black_33));
            order_state_str = statusStr;
        }

        // With a total of 3 the text reads "共3件商品  合计".
        String goods_num_str = String.format("共%s件商品  合计", item.getTotalNum()+"");

        // A null actual price shows only the currency sign. Otherwise the double value is printed
        // by %s, so 12.5 gives "￥12.5" with no fixed decimal places.
        String price_str = String.format("￥%s",item.getActualPrice()==null?"":item.getActualPrice().doubleValue());

        // The three button ids are registered with the base adapter, so their taps reach this
        // adapter's item-child click listener rather than the row click.
        helper.setText(R.id.order_num_tv, orderNum).setText(R.id.state_tv, order_state_str)
                .setText(R.id.goods_num_tv, goods_num_str).setText(R.id.total_tv, price_str)
                .addOnClickListener(R.id.right_tv).addOnClickListener(R.id.left_tv).addOnClickListener(R.id.right_tv2);

        RecyclerView recyclerView = helper.getView(R.id.goods_recyclerview);

        // A new goods adapter is made on every bind, so it always holds the current order's goods
        // list.
        GoodsAdapter goodsAdapter = new GoodsAdapter(R.layout.item_order_goods, item.getOrderDel());

        // A fresh vertical layout manager is set each time along with the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsAdapter);
        // Only the goods row's refund view is registered as a child click, so this fires for
        // refund taps and passes the outer order together with the tapped goods entry.
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int childPosition) {
                OrderDetail.OrderGoodsBean orderGoodsBean = goodsAdapter.getItem(childPosition);
                if (mRefundListener != null){
                    mRefundListener.refundListener(item, orderGoodsBean);
                }
            }
        });
        // A plain tap on a goods row is treated as a tap on the whole order row.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OnItemClickListener onItemClickListener = MyOrderAdapter.this.getOnItemClickListener();
                if (onItemClickListener != null){
                    // helper.getAdapterPosition() is read at click time, so the position is the
                    // order row's current place in the outer list, not its place when it was
                    // bound.
                    onItemClickListener.onItemClick(MyOrderAdapter.this, helper.itemView, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * An inner class, so it reads the enclosing adapter's context, and a goods row's refund tap
     * reaches the outer order through the listener set at bind time.
     */
    class GoodsAdapter extends BaseQuickAdapter<OrderDetail.OrderGoodsBean, BaseViewHolder>{

        GoodsAdapter(int layoutResId, @Nullable List<OrderDetail.OrderGoodsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderDetail.OrderGoodsBean item) {

            String statu_str = "";
            TextView refundTv = (TextView) holder.getView(R.id.refund_tv);
            // The goods status decides whether the refund view shows and which sub-status text
            // appears; codes 10 to 50 show no text.
            switch (item.getStatus()){
                case 10:
                    statu_str = "";
                    // INVISIBLE rather than GONE keeps the refund view's space, so the row layout
                    // does not shift.
                    refundTv.setVisibility(View.INVISIBLE);
                    break;
                case 20:
                    statu_str = "";
                    refundTv.setVisibility(View.VISIBLE);
                    break;
                case 30:
                    statu_str = "";
                    refundTv.setVisibility(View.VISIBLE);
                    break;
                case 40:
                    statu_str = "";
                    refundTv.setVisibility(View.VISIBLE);
                    break;
                case 50:
                    statu_str = "";
                    refundTv.setVisibility(View.VISIBLE);
                    break;
                // Codes 60 to 90 hide the refund view and print a refunding, refunded or cancelled
                // label; 80 and 90 share the same text.
                case 60:
                    statu_str = "退款中";
                    refundTv.setVisibility(View.INVISIBLE);
                    break;
                case 70:
                    statu_str = "退款成功";
                    refundTv.setVisibility(View.INVISIBLE);
                    break;
                case 80:
                    statu_str = "订单取消";
                    refundTv.setVisibility(View.INVISIBLE);
                    break;
                case 90:
                    statu_str = "订单取消";
                    refundTv.setVisibility(View.INVISIBLE);
                    break;
            }

            // Only the refunding state (60) is shown in red.
            if (item.getStatus() == 60) {
                holder.setTextColor(R.id.sub_statu_tv, ContextCompat.getColor(mContext, R.color.text_red));
            } else {
                holder.setTextColor(R.id.sub_statu_tv, ContextCompat.getColor(mContext, R.color.text_black_33));
            }

            // The price uses the device locale with two decimals, so 9.5 prints as "￥9.50" (the
            // decimal mark follows the locale), and a count of 2 prints as "x2".
            holder.setText(R.id.name_tv, item.getGoodsName())
                    .setText(R.id.sub_statu_tv, statu_str)
                    .setText(R.id.order_num_tv, String.format("子订单号：%s", item.getGoodsId()))
                    .setText(R.id.price_tv, String.format(Locale.getDefault(), "￥%.2f", item.getPrice()))
                    .setText(R.id.goods_num_tv, "x" + item.getGoodsNum());

            // Sends refund taps to the child click listener that the outer convert installs.
            holder.addOnClickListener(R.id.refund_tv);

            // The thumbnail is loaded with the shared default request options into the round image
            // view.
            Glide.with(mContext).load(item.getThumbnail()).apply(GlideUtils.getDefaultOptions()).into((RoundImageView) holder.getView(R.id.goods_img));
        }
    }
    /**
     * Null until setRefundListener is called; while it is null, refund taps on goods rows are
     * ignored.
     */
    private MyOrderAdapter.OrderChildrenInterface mRefundListener;

    public void setRefundListener(MyOrderAdapter.OrderChildrenInterface listener){
        this.mRefundListener = listener;
    }

    /**
     * Callback for a refund tap on a single goods entry; it receives the parent order and the
     * goods entry that was tapped.
     */
    public interface OrderChildrenInterface{
        /**
         * @param pageDataBean 父订单bean
         * @param goodsBean 子商品订单bean
         */
        void refundListener(ROrderListBean.PageDataBean pageDataBean, OrderDetail.OrderGoodsBean goodsBean);
    }

}
