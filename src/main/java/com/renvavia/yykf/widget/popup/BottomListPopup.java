/*
 * Bottom sheet with a title, a single-choice list of BottomListBean rows and a cancel button.
 * setData replaces the rows and setTitle overrides the title. Tapping a row reports the bean to
 * SelectListener and moves the check mark to it, but the popup stays open. Outside touches are
 * blocked, so only cancel or back press closes it.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.BottomListBean;
import com.renvavia.yykf.utils.StringUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BottomListPopup extends BasePopupWindow implements View.OnClickListener {

    private BottomListAdapter mAdapter;
    private TextView title_tv;
    private SelectListener mSelectListener;

    public BottomListPopup(Activity context) {
        super(context);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAllowInterceptTouchEvent(true);
        setAllowDismissWhenTouchOutside(false);
        initView();
    }

    private void initView(){
        title_tv = findViewById(R.id.title_tv);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView cancle_tv = findViewById(R.id.cancel_tv);
        cancle_tv.setOnClickListener(this);
        mAdapter = new BottomListAdapter(R.layout.item_bottom_list,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener runs before the check flags change, so it sees the bean's previous
                // isCheck value.
                BottomListBean bean = mAdapter.getItem(position);
                if(mSelectListener != null){
                    mSelectListener.selectImgListener(bean);
                }
                // Clears every row so at most one stays checked. Because the tapped bean was
                // cleared too, the toggle below always sets it to true. Tapping an already checked
                // row therefore leaves it checked instead of unchecking it.
                for(int i = 0; i < mAdapter.getItemCount(); i++){
                    BottomListBean bean1 = mAdapter.getItem(i);
                    bean1.setCheck(false);
                }
                bean.setCheck(!bean.isCheck());
                // Redraws all rows so both the old and the new check marks update.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnClickListener(SelectListener listener) {
        this.mSelectListener = listener;
    }

    public void setTitle(String title){
        // An empty title is ignored, and the text from the layout or an earlier call remains.
        if(!StringUtils.isEmpty(title)){
            title_tv.setText(title);
        }
    }

    public void setData(List<BottomListBean> list){
        mAdapter.setNewData(list);
    }

    public interface SelectListener{
        void selectImgListener(BottomListBean bean);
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
        return createPopupById(R.layout.popup_list_bottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }


    class BottomListAdapter extends BaseQuickAdapter<BottomListBean,BaseViewHolder> {

        BottomListAdapter(int layoutResId, @Nullable List<BottomListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BottomListBean item) {
            // The radio button mirrors the bean's check flag on each bind, so the flags in the
            // data are the only selection state.
            helper.setChecked(R.id.check_rbn,item.isCheck()).setText(R.id.name_item, item.getName());
        }
    }
}
