/*
 * Presents a list of SelectListPopupBean names in a drop-down popup and hands the clicked bean to
 * a listener. It reuses the popup_register_select layout and item row, and is set up like
 * RegisterSelectPopup except that it carries no type. Its width can also be set from outside
 * through setRootWidth. Back press and outside touches close it with the slide-up animation. An
 * item click dismisses it at once, then calls the listener.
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
import com.renvavia.yykf.bean.SelectListPopupBean;
import com.renvavia.yykf.utils.Util;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectListPopup extends BasePopupWindow{
    private RecyclerView mRecyclerView;

    private SelectListAdapter mSelectListAdapter;

    private PopupSelectListener mPopupSelectListener;
    /**
     * The layout's root container, found by select_list_popup_root_view; popup_register_select
     * must contain that id for setRootWidth to work.
     */
    private final View mRootView;

    public SelectListPopup(Activity context) {
        super(context);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        setAlignBackground(true);
        setBackground(0x000000);
        setAutoLocatePopup(true);
        setPopupGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRootView = findViewById(R.id.select_list_popup_root_view);
        initAdatper();
    }

    /**
     * Gives the popup window and its root view the same pixel width. Nothing here requests a new
     * layout, so the root's new width shows on its next layout pass; calling this before showing
     * keeps the two in step.
     */
    public void setRootWidth(int width){
        setWidth(width);
        mRootView.getLayoutParams().width = width;
    }

    private void initAdatper(){
        // The null check keeps an existing adapter if this runs again; the constructor is its only
        // caller here.
        if(mSelectListAdapter == null){
            mSelectListAdapter = new SelectListAdapter(R.layout.item_popup_register_select,null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mSelectListAdapter);
            mSelectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Clicks are ignored while no listener is set, and the popup then stays open.
                    if(mPopupSelectListener != null) {
                        dismissWithOutAnimate();
                        // The cast matches the adapter's element type, so the bean at position is
                        // the clicked row's item.
                        mPopupSelectListener.selectListener((SelectListPopupBean) mSelectListAdapter.getData().get(position));
                    }
                }
            });
        }
    }

    public void setSelectListener(PopupSelectListener popupSelectListener){
        mPopupSelectListener = popupSelectListener;
    }

    /**
     * Replaces all rows at once; a null list leaves the adapter empty.
     */
    public void setListData(List<SelectListPopupBean> data){
        mSelectListAdapter.setNewData(data);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from 350dp above over 450 ms with a light overshoot. The dismiss animation
        // moves back along the same path.
        TranslateAnimation animation = new TranslateAnimation(0.f, 0f, -Util.dipToPx(getContext(), 350), 0f);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1.0f));
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0.f, 0f, 0, -Util.dipToPx(getContext(), 350));
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4.0f));
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_register_select);
    }


    public interface  PopupSelectListener{
       void selectListener(SelectListPopupBean string);
    }

    public class SelectListAdapter extends BaseQuickAdapter<SelectListPopupBean,BaseViewHolder> {
        public SelectListAdapter(int layoutResId,  @Nullable List<SelectListPopupBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectListPopupBean item) {
            // A null name is written as an empty string.
            helper.setText(R.id.name_tv, item.getName() ==null ? "" : item.getName());
        }
    }
}
