/*
 * Fills each row of an order list with one order's summary and nests a second list inside the row
 * for that order's goods. The outer convert formats the order number, status, item count, total,
 * delivery method, order time and patient name into the row. It then builds a GoodsAdapter over
 * the order's line items. Child-view clicks in that inner list are passed to the refund listener,
 * which is held in a field and read only at click time. getStatusName is static and turns a status
 * code into its label.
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
import com.renvavia.yykf.bean.RHZOrderBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class HZOrderAdapter extends BaseQuickAdapter<RHZOrderBean.PageDataBean, BaseViewHolder> {

    /**
     * Context used for colour lookups, the nested list's layout manager and, through the inner
     * adapter, Glide image loads.
     */
    private Context mContext;
    /**
     * Stays null until setRefundListener is called; while it is null, goods clicks are dropped.
     */
    private OrderChildrenInterface mRefundListener;

    public HZOrderAdapter(Context context, int layoutResId, @Nullable List<RHZOrderBean.PageDataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RHZOrderBean.PageDataBean item) {

        // 订单号
        String orderNum = String.format("订单号：%s", item.getOrderNo());

        // Only status 10 (待付款 in getStatusName) gets the red text colour; every other code,
        // including unknown ones that show an empty label, is black.
        String stateTx = getStatusName(item.getOrderStatus());
        if (item.getOrderStatus() == 10) {
            helper.setTextColor(R.id.state_tv, ContextCompat.getColor(mContext, R.color.text_red));
        } else {
            helper.setTextColor(R.id.state_tv, ContextCompat.getColor(mContext, R.color.text_black_33));
        }

        // 共*件商品
        String goodsNum = String.format("共%s件商品  合计", item.getTotalNum() + "");

        // 价格
        String total = String.format("￥%s", item.getActualPrice() == null ? "" : item.getActualPrice().doubleValue());

        // 配送方式
        String psfs = String.format("配送方式：%s", item.getDistributionType() == 1 ? "普通快递" : item.getDistributionType() == 2 ? "医院自提" : "医院配送");

        // 下单时间
        String xdtime = String.format("下单时间：%s", item.getOrderTime());

        // 患者
        String hzname = String.format("患者：%s", item.getMemberName());

        // 订单号
        helper.setText(R.id.order_num_tv, orderNum)
                .setText(R.id.state_tv, stateTx)

                // 共*件商品
                .setText(R.id.goods_num_tv, goodsNum)

                // 价格
                .setText(R.id.total_tv, total)

                // 配送方式
                .setText(R.id.psfs_tv, psfs)

                // 下单时间
                .setText(R.id.xd_time_tv, xdtime)

                // 患者
                .setText(R.id.hz_name_tv, hzname)
        ;

        // 商品RecyclerView
        RecyclerView goodsRV = helper.getView(R.id.goods_recyclerview);
        // A new inner adapter is built on every bind, so a recycled row always shows the current
        // order's goods. It is final so the click callback below can read items from it.
        final GoodsAdapter goodsAdapter = new GoodsAdapter(R.layout.item_order_goods, item.getOrderDel());
        goodsRV.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRV.setAdapter(goodsAdapter);
        // Passes the tapped line item, not the order, to the refund listener.
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the inner goods list, so getItem returns that order's line
                // item.
                RHZOrderBean.PageDataBean.OrderDelBean goodsData = (RHZOrderBean.PageDataBean.OrderDelBean) goodsAdapter.getItem(position);
                if (mRefundListener != null) {
                    mRefundListener.refundListener(goodsData);
                }
            }
        });
    }

    /**
     * Can be set before or after rows are bound, because each click reads the field when it fires.
     */
    public void setRefundListener(OrderChildrenInterface refundListener) {
        mRefundListener = refundListener;
    }


    /**
     * A non-static inner class, so its Glide call uses the outer adapter's context field.
     */
    class GoodsAdapter extends BaseQuickAdapter<RHZOrderBean.PageDataBean.OrderDelBean, BaseViewHolder> {

        GoodsAdapter(int layoutResId, @Nullable List<RHZOrderBean.PageDataBean.OrderDelBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RHZOrderBean.PageDataBean.OrderDelBean item) {
            // 子订单状态
            TextView subStatuTv = helper.getView(R.id.sub_statu_tv);
            // 子订单号
            TextView orderNumTv = helper.getView(R.id.order_num_tv);
            // 退款
            TextView refundTv = helper.getView(R.id.refund_tv);

            // INVISIBLE hides these three views but keeps their space, so the row height does not
            // change. The sub-order number is still set below but is not shown.
            subStatuTv.setVisibility(View.INVISIBLE);
            orderNumTv.setVisibility(View.INVISIBLE);
            refundTv.setVisibility(View.INVISIBLE);

            helper.setText(R.id.name_tv, item.getGoodsName())

                    // 子订单号
                    .setText(R.id.order_num_tv, String.format("子订单号：%s", item.getGoodsId()))

                    // 价格
                    .setText(R.id.price_tv, String.format("￥%s", item.getPrice() == null ? "0.00" : item.getPrice().doubleValue()))

                    // 个数
                    .setText(R.id.goods_num_tv, "x" + item.getGoodsNum())

            ;

            // Uses the shared default Glide options for the thumbnail and loads it into the row's
            // rounded image view.
            Glide.with(mContext)
                    .load(item.getThumbnail())
                    .apply(GlideUtils.getDefaultOptions())
                    .into((RoundImageView) helper.getView(R.id.goods_img));
        }
    }

    /**
     * 10:待付款； 20:待发货； 30:待收货；
     * 40:待评论 ； 50:已完成 ；60:退款中；70:已退款, 80:交易关闭
     * 90:超时订单；
     */
    public static String getStatusName(int status) {
        // Any code outside 10 to 90 in steps of ten keeps this empty label.
        String statusName = "";
        switch (status) {
            case 10:
                statusName = "待付款";
                break;
            case 20:
                statusName = "待发货";
                break;
            case 30:
                statusName = "待收货";
                break;
            case 40:
                statusName = "待评论";
                break;
            case 50:
                statusName = "已完成";
                break;
            case 60:
                statusName = "退款中";
                break;
            case 70:
                statusName = "已退款";
                break;
            case 80:
                statusName = "交易关闭";
                break;
            case 90:
                statusName = "超时订单";
                break;
            default:
                break;
        }
        return statusName;
    }

    /**
     * Implemented by the host screen to receive the line item whose child view was tapped.
     */
    public interface OrderChildrenInterface {

        void refundListener(RHZOrderBean.PageDataBean.OrderDelBean item);
    }
}
