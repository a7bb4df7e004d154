/*
 * Lets the user swap one goods item for another. setData fetches candidate goods for a category
 * and goods id and fills the list, and tapping a row posts an update that puts the chosen goods on
 * a self-help entry. setData also stores selfHelpId and id, which the later update reuses, so it
 * must run before a row is tapped. The popup is already closed while the update runs, and
 * SelectListener.updateSuccess fires only after the request succeeds.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RGoodsInfoBean;
import com.renvavia.yykf.bean.UpdateHelpDelBean;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.BigDecimalUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BottomGHCJPopup extends BasePopupWindow implements View.OnClickListener{

    private SelectListener mSelectListener;
    private BottomListAdapter mAdapter;
    /**
     * Self-help record id saved by setData and sent with every update.
     */
    private String selfHelpId;
    /**
     * Entry id saved by setData and set into the update's nested selfHelpDel.
     */
    private String id;

    /**
     * Outside touches are intercepted and never close the popup. Only back press, the close image
     * or a row tap dismiss it.
     */
    public BottomGHCJPopup(Activity context) {
        super(context);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAllowInterceptTouchEvent(true);
        setAllowDismissWhenTouchOutside(false);
        initView();
    }

    private void initView(){
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        ImageView colseImg = findViewById(R.id.close_img);
        colseImg.setOnClickListener(this);
        // The adapter starts with no data. Rows appear only after setData's request returns a
        // non-empty list.
        mAdapter = new BottomListAdapter(R.layout.item_gfcj,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes without animation first, then reads the tapped row's goods id and sends
                // it. The popup no longer shows while the request runs.
                dismissWithOutAnimate();
                String goodId = mAdapter.getItem(position).getGoodsId();
                updateCJ(goodId);
            }
        });
    }

    private void updateCJ(String goodsId){
        // Builds the request from the two ids stored by setData plus the chosen goods id. If
        // setData was never called, both ids are null.
        UpdateHelpDelBean helpDelBean = new UpdateHelpDelBean();
        helpDelBean.setSelfHelpId(selfHelpId);
        helpDelBean.getSelfHelpDel().setId(id);
        helpDelBean.getSelfHelpDel().setGoodsId(goodsId);
        ApiHelp.postUpdateSelfHelp(helpDelBean, new DialogCallback<BaseResponseBean>(getContext()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
               // Only onSuccess is overridden here, so the listener hears only of successful
               // updates.
               if(mSelectListener != null){
                   mSelectListener.updateSuccess();
               }
            }
        });
    }


    public void setOnClickListener(SelectListener listener) {
        this.mSelectListener = listener;
    }

    public interface SelectListener{
        void updateSuccess();
    }

    public void setData(String selfHelpId, String cateGoryId, String goodsId, String id){
        this.selfHelpId = selfHelpId;
        this.id = id;
        // The goodsId passed here only selects which candidates are fetched. The goods actually
        // saved is the one tapped later.
        ApiHelp.getSelfPrescriptionGoods(cateGoryId,goodsId, new DialogCallback<BaseResponseBean<List<RGoodsInfoBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RGoodsInfoBean>>> response) {
                List<RGoodsInfoBean> list = response.body().data;
                // A null or empty result leaves the current rows untouched, so a list from an
                // earlier setData call can still show.
                if(list != null && list.size() > 0){
                    mAdapter.setNewData(list);
                }
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_cf_result_gkcj);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_img:
                dismiss();
                break;
        }
    }


    class BottomListAdapter extends BaseQuickAdapter<RGoodsInfoBean, BaseViewHolder> {

        BottomListAdapter(int layoutResId, @Nullable List<RGoodsInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RGoodsInfoBean item) {
            // The price shows as ￥ followed by BigDecimalUtils' formatting of getPrice. The
            // thumbnail loads with the shared Glide options into the RoundImageView.
            helper.setText(R.id.name_tv, item.getName()).setText(R.id.price_tv, String.format("￥%s",BigDecimalUtils.formatToNumber(item.getPrice())));
            Glide.with(BottomGHCJPopup.this.getContext()).load(item.getThumbnail()).apply(GlideUtils.getDefaultOptions()).into((RoundImageView)helper.getView(R.id.goods_img));
        }
    }
}
