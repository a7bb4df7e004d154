/*
 * Lets the user pick one GetNutritional.UnitBean from a drop-down list and returns it through a
 * listener. It is built like SelectListPopup2: an empty adapter on the popup_register_select
 * layout, filled by setListData. A click dismisses the popup without animation before calling
 * back. Back press and outside touches close it using the slide-up animation.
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
import com.renvavia.yykf.bean.GetNutritional;
import com.renvavia.yykf.utils.Util;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectListPopup3 extends BasePopupWindow{
    private RecyclerView mRecyclerView;
    private SelectListAdapter mSelectListAdapter;

    /**
     * Stays null until setSelectListener is called. While it is null, row clicks are ignored and
     * the popup stays open.
     */
    private PopupSelectListener mPopupSelectListener;
    public SelectListPopup3(Activity context) {
        super(context);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        setAlignBackground(true);
        // The backdrop is transparent because 0x000000 carries zero alpha.
        setBackground(0x000000);
        setAutoLocatePopup(true);
        // With bottom gravity and auto-locate turned on, the base class positions the popup.
        setPopupGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recyclerview);
        initAdatper();
    }


    private void initAdatper(){
        if(mSelectListAdapter == null){
            // Rows use the same item layout as the other select popups, which must contain a
            // name_tv view.
            mSelectListAdapter = new SelectListAdapter(R.layout.item_popup_register_select,null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mSelectListAdapter);
            mSelectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if(mPopupSelectListener != null) {
                        dismissWithOutAnimate();
                        // Dismisses first, then delivers the bean at the clicked position.
                        mPopupSelectListener.selectListener((GetNutritional.UnitBean) mSelectListAdapter.getData().get(position));
                    }
                }
            });
        }
    }

    public void setSelectListener(PopupSelectListener popupSelectListener){
        mPopupSelectListener = popupSelectListener;
    }

    /**
     * Swaps in the full list at once; a null list gives an empty popup.
     */
    public void setListData(List<GetNutritional.UnitBean> data){
        mSelectListAdapter.setNewData(data);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above its resting place and slides down over 450 ms with a small overshoot.
        TranslateAnimation animation = new TranslateAnimation(0.f, 0f, -Util.dipToPx(getContext(), 350), 0f);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1.0f));
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Moves the content up 350dp from its place over 450 ms; it runs on back press or outside
        // touch.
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
        void selectListener(GetNutritional.UnitBean string);
    }

    public class SelectListAdapter extends BaseQuickAdapter<GetNutritional.UnitBean,BaseViewHolder> {
        public SelectListAdapter(int layoutResId,  @Nullable List<GetNutritional.UnitBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetNutritional.UnitBean item) {
            // Writes an empty string when the name is null.
            helper.setText(R.id.name_tv, item.getName() ==null ? "" : item.getName());
        }
    }
}
