/*
 * Dropdown listing RSwitchRecordBean records, placed with bottom gravity and automatic location
 * and drawn by the shared InquiryDetailAdapter. setListData replaces the records and havData tells
 * the caller whether any exist. Tapping a row closes the popup without animation and passes that
 * record to the registered PopupSelectListener. Back press and outside touches also close it.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.InquiryDetailAdapter;
import com.renvavia.yykf.bean.RSwitchRecordBean;
import com.renvavia.yykf.utils.Util;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class InquiryDetailPopup extends BasePopupWindow {

    private RecyclerView mRecyclerView;
    private InquiryDetailAdapter mAdapter;
    private PopupSelectListener mPopupSelectListener;

    public InquiryDetailPopup(Activity context) {
        super(context);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        setAlignBackground(true);
        setBackground(0);
        setAutoLocatePopup(true);
        setPopupGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recyclerview);
        initAdatper();
    }

    private void initAdatper(){
        // Guarded so that repeated calls keep the one adapter and its click listener.
        if(mAdapter == null){
            mAdapter = new InquiryDetailAdapter(R.layout.item_popup_register_select,null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Without a listener, a tap neither reports the record nor closes the popup.
                    if(mPopupSelectListener != null){
                        dismissWithOutAnimate();
                        mPopupSelectListener.selectListener(mAdapter.getData().get(position));
                    }
                }
            });
        }
    }

    public void setSelectListener(PopupSelectListener listener){
        mPopupSelectListener = listener;
    }


    /**
     * Replaces the records wholesale, so havData reflects only the latest list.
     */
    public void setListData(List<RSwitchRecordBean> list){
        mAdapter.setNewData(list);
    }

    /**
     * True only when at least one record is loaded. It is false right after construction, because
     * the adapter starts empty. Callers can check it before showing the popup.
     */
    public boolean havData(){
       return mAdapter.getData().size() > 0;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above and slides to rest in 450 ms with a slight overshoot.
        TranslateAnimation showAnimation = new TranslateAnimation(0,0,-Util.dipToPx(getContext(),350),0);
        showAnimation.setDuration(450);
        OvershootInterpolator interpolator = new OvershootInterpolator(1);
        showAnimation.setInterpolator(interpolator);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Moves 350dp up in 450 ms. Tension -4 gives a brief downward dip before the rise. Row
        // taps skip this animation through dismissWithOutAnimate.
        TranslateAnimation animation = new TranslateAnimation(0,0, 0,-Util.dipToPx(getContext(),350));
        animation.setDuration(450);
        OvershootInterpolator interpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(interpolator);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_inquiry_detail);
    }


    public interface PopupSelectListener {
        void selectListener(RSwitchRecordBean bean);
    }
}
