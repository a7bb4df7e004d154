/*
 * Dropdown of search suggestions, placed with bottom gravity and automatic location, that slides
 * down from above when shown. setData replaces the HomeSearchBean rows and setSelectListener
 * registers the callback. Tapping a row closes the popup without animation and hands that row's
 * bean to the listener. Back press and outside touches also close it.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.HomeSearchBean;
import com.renvavia.yykf.utils.Util;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HomeSearchPopup extends BasePopupWindow {

    private RecyclerView mRecyclerView;
    private HomeSearchAdapter mSelectAdapter;
    private PopupSelectListener mPopupSelectListener;

    public HomeSearchPopup(Activity context) {
        super(context);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        setAlignBackground(true);
        setBackground(0);
        setAutoLocatePopup(true);
        setPopupGravity(Gravity.BOTTOM);
        // The lookup depends on the base constructor having already created the content view.
        mRecyclerView = findViewById(R.id.recyclerview);
        initAdatper();
    }

    private void initAdatper(){
        // The null check keeps a second call from creating another adapter and click listener.
        if(mSelectAdapter == null){
            mSelectAdapter = new HomeSearchAdapter(R.layout.item_popup_register_select,null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mSelectAdapter);
            mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With no listener registered, a tap does nothing at all and the popup stays
                    // open.
                    if(mPopupSelectListener != null){
                        // Dismissal comes before the callback, so the popup is already closing
                        // when the listener runs.
                        dismissWithOutAnimate();
                        mPopupSelectListener.selectListener(mSelectAdapter.getData().get(position));
                    }
                }
            });
        }
    }

    public void setData(List<HomeSearchBean> beanList){
        // An empty list leaves no rows to tap.
        mSelectAdapter.setNewData(beanList);
    }


    public void setSelectListener(PopupSelectListener listener){
        mPopupSelectListener = listener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above its resting place and slides to 0 in 450 ms. Tension 1 overshoots
        // slightly before settling.
        TranslateAnimation showAnimation = new TranslateAnimation(0,0,-Util.dipToPx(getContext(),350),0);
        showAnimation.setDuration(450);
        OvershootInterpolator interpolator = new OvershootInterpolator(1);
        showAnimation.setInterpolator(interpolator);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Moves 350dp up in 450 ms. Tension -4 gives a brief downward dip before the rise. Row
        // taps skip this animation because they use dismissWithOutAnimate.
        TranslateAnimation animation = new TranslateAnimation(0,0, 0,-Util.dipToPx(getContext(),350));
        animation.setDuration(450);
        OvershootInterpolator interpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(interpolator);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_home_search);
    }


    public interface PopupSelectListener {
        void selectListener(HomeSearchBean bean);
    }


    class HomeSearchAdapter extends BaseQuickAdapter<HomeSearchBean,BaseViewHolder> {
        public HomeSearchAdapter(int layoutResId, @Nullable List<HomeSearchBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeSearchBean item) {
            // A null name is shown as an empty string, so a recycled row never keeps the previous
            // row's text.
            helper.setText(R.id.name_tv,item.getName() == null ? "" : item.getName());
        }
    }
}
