/*
 * Shows a list of ordered goods in a popup that closes only through its cancel view, because back
 * press and outside touches are turned off. The constructor looks up the list and button in the
 * layout from onCreateContentView, then attaches an adapter that starts empty. setListData later
 * swaps in the goods, and GoodsAdapter.convert fills each row with a name, price, count and a
 * Glide-loaded image. Neither showing nor dismissing is animated.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RHZOrderBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ProductStatisPopup extends BasePopupWindow implements View.OnClickListener{
    private RecyclerView mRecyclerView;
    private GoodsAdapter mGoodsAdapter;
    public ProductStatisPopup(Activity context) {
        super(context);
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        // These lookups come after super(context), which builds the content view, so they find
        // views in popup_product_statis.
        mRecyclerView = findViewById(R.id.recyclerview);
        TextView mConfirmTv = findViewById(R.id.cancel_tv);
        setViewClickListener(this,mConfirmTv);
        initAdapter();
    }

    private void initAdapter(){
        // A null list starts the adapter empty until setListData supplies rows.
        mGoodsAdapter = new GoodsAdapter(R.layout.item_order_goods,null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mGoodsAdapter);

    }

    /**
     * Replaces every row at once. The adapter is set up in the constructor, so this can be called
     * any time after construction.
     */
    public void setListData(List<RHZOrderBean.GoodsMapListBean> data){
        mGoodsAdapter.setNewData(data);
    }



    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_product_statis);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_tv:
                // Closes at once; there is no dismiss animation to skip in any case.
                dismissWithOutAnimate();
                break;
        }
    }

    class GoodsAdapter extends BaseQuickAdapter<RHZOrderBean.GoodsMapListBean, BaseViewHolder> {
        GoodsAdapter(int layoutResId, @Nullable List<RHZOrderBean.GoodsMapListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RHZOrderBean.GoodsMapListBean item) {

            TextView subStatuTv = helper.getView(R.id.sub_statu_tv);
            TextView orderNumTv = helper.getView(R.id.order_num_tv);
            TextView refundTv = helper.getView(R.id.refund_tv);
            // The three status views in the row layout are hidden for this list. INVISIBLE rather
            // than GONE keeps their space in the row.
            subStatuTv.setVisibility(View.INVISIBLE);
            orderNumTv.setVisibility(View.INVISIBLE);
            refundTv.setVisibility(View.INVISIBLE);

            // A null price falls back to "0.00"; otherwise the double is printed as it is, so 12.5
            // shows "￥12.5" and 3 shows "￥3.0". A count of 2 shows "x2". The sub-order text is set
            // from goodsId even though its view stays hidden.
            helper.setText(R.id.name_tv,item.getGoodsName())
                    .setText(R.id.order_num_tv, String.format("子订单号：%s",item.getGoodsId()))
                    .setText(R.id.price_tv,String.format("￥%s",item.getPrice() == null ? "0.00" : item.getPrice().doubleValue()))
                    .setText(R.id.goods_num_tv,"x"+item.getGoodsNum());


            // The cast assumes goods_img in item_order_goods is a RoundImageView.
            Glide.with(ProductStatisPopup.this.getContext()).load(item.getThumbnail()).apply(GlideUtils.getDefaultOptions()).into((RoundImageView)helper.getView(R.id.goods_img));
        }
    }
}
