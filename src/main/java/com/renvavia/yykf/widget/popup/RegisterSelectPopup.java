/*
 * Offers a drop-down list of choices and reports the picked entry to a listener, together with an
 * int type the caller passes in with the data. The constructor builds the adapter once.
 * setListData stores the type and fills the rows. An item click dismisses the popup and calls the
 * listener with the stored type and the clicked bean. Back press and outside touches also close
 * it, and the popup slides 350dp when it opens and closes.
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
import com.renvavia.yykf.adapter.RegisterSelectAdapter;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;
import com.renvavia.yykf.utils.Util;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RegisterSelectPopup extends BasePopupWindow{
    private RecyclerView mRecyclerView;
    private PopupSelectListener mPopupSelectListener;
    private RegisterSelectAdapter mRegisterSelectAdapter ;
    /**
     * Set by setListData and returned unchanged with every selection. One popup can serve several
     * fields if each setListData call passes that field's type.
     */
    private int mType;
    public RegisterSelectPopup(Activity context) {
        super(context);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        setAlignBackground(true);
        // 0x000000 has zero alpha, so the backdrop behind the popup stays fully transparent.
        setBackground(0x000000);
        setAutoLocatePopup(true);
        setPopupGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recyclerview);
        initAdatper();
    }

    private void initAdatper(){
        if(mRegisterSelectAdapter == null){
            mRegisterSelectAdapter = new RegisterSelectAdapter(R.layout.item_popup_register_select,null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mRegisterSelectAdapter);
            mRegisterSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Without a listener a click does nothing and the popup stays open. When a
                    // listener is set, the popup is dismissed before the callback runs.
                    if(mPopupSelectListener != null) {
                        dismissWithOutAnimate();
                        mPopupSelectListener.selectListener(mType,(RRegisterSelectPopupBean) mRegisterSelectAdapter.getData().get(position));
                    }
                }
            });
        }
    }

    public void setSelectListener(PopupSelectListener popupSelectListener){
        mPopupSelectListener = popupSelectListener;
    }

    /**
     * The type is kept until the next call, so a later selection always reports the type of the
     * most recent data.
     */
    public void setListData(int type, List<RRegisterSelectPopupBean> data){
        mType = type;
        mRegisterSelectAdapter.setNewData(data);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above its resting place and slides down over 450 ms, overshooting slightly
        // at the end.
        TranslateAnimation animation = new TranslateAnimation(0.f, 0f, -Util.dipToPx(getContext(), 350), 0f);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1.0f));
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Runs on back press or outside touch; item clicks close through dismissWithOutAnimate and
        // skip it.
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
        void selectListener(int type,RRegisterSelectPopupBean string);
    }
}
