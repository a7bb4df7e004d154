/*
 * Works like the SelectListPopup drop-down list, but is typed for SelectListPopupBean2 and has no
 * width control. The constructor builds an empty adapter in the shared popup_register_select
 * layout, and setListData fills it. A row click dismisses the popup without animation and then
 * passes the clicked bean to the listener. Back press and outside touches close it with the
 * slide-up animation, and the backdrop behind it is transparent.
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
import com.renvavia.yykf.bean.SelectListPopupBean2;
import com.renvavia.yykf.utils.Util;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectListPopup2 extends BasePopupWindow{
    private RecyclerView mRecyclerView;
    private SelectListAdapter mSelectListAdapter;

    private PopupSelectListener mPopupSelectListener;
    public SelectListPopup2(Activity context) {
        super(context);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        setAlignBackground(true);
        // Zero alpha in 0x000000 keeps the backdrop transparent.
        setBackground(0x000000);
        setAutoLocatePopup(true);
        setPopupGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recyclerview);
        initAdatper();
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

                    // Clicks do nothing until setSelectListener has been called. The popup is
                    // dismissed before the listener runs.
                    if(mPopupSelectListener != null) {
                        dismissWithOutAnimate();
                        // The cast matches the adapter's element type, so the bean at position is
                        // the clicked row's item.
                        mPopupSelectListener.selectListener((SelectListPopupBean2) mSelectListAdapter.getData().get(position));
                    }
                }
            });
        }
    }

    public void setSelectListener(PopupSelectListener popupSelectListener){
        mPopupSelectListener = popupSelectListener;
    }

    /**
     * Replaces all rows at once. The adapter exists from the constructor, so this can be called
     * right after construction.
     */
    public void setListData(List<SelectListPopupBean2> data){
        mSelectListAdapter.setNewData(data);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // 350dp is converted to pixels for the current screen, and the content slides down from
        // that offset to rest over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0.f, 0f, -Util.dipToPx(getContext(), 350), 0f);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1.0f));
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Moves the content up 350dp over 450 ms; it runs on back press or outside touch, not on
        // item clicks.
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
        void selectListener(SelectListPopupBean2 string);
    }

    /**
     * A public inner class, so each adapter is tied to its popup instance; it binds only name_tv.
     */
    public class SelectListAdapter extends BaseQuickAdapter<SelectListPopupBean2,BaseViewHolder> {
        public SelectListAdapter(int layoutResId,  @Nullable List<SelectListPopupBean2> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectListPopupBean2 item) {
            // Null names are shown as empty text.
            helper.setText(R.id.name_tv, item.getName() ==null ? "" : item.getName());
        }
    }
}
