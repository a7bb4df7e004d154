/*
 * Provides a two-pane category picker: the left list holds parent RDiseaseBean entries and the
 * right list shows the children of the selected parent. setParentSortData selects the first parent
 * and shows its children. Tapping another parent moves the selection and either shows its child
 * list or, when that list is null, asks the OnItemClickListener to load it so the caller can pass
 * the result to setChildSortData. Tapping a child closes the popup and reports that child.
 * Selection is kept in each bean's selected flag, which the nested adapter reads to colour rows.
 */
package com.renvavia.yykf.widget.popup;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RDiseaseBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SortTypePopWindow extends BasePopupWindow {

    private final RecyclerView mChildListRv;
    private final SortItemListAdapter mParentAdapter;
    private final SortItemListAdapter mChildAdapter;
    private final RecyclerView mParentListRv;
    private OnItemClickListener mOnItemClickListener;

    public SortTypePopWindow(Context context) {
        super(context);
        setAlignBackground(true);
        mParentListRv = (RecyclerView) findViewById(R.id.sort_item_parent_rv);
        mChildListRv = (RecyclerView) findViewById(R.id.sort_item_child_rv);

        //父目录rv
        mParentListRv.setLayoutManager(new LinearLayoutManager(context));
        mParentAdapter = new SortItemListAdapter(R.layout.item_sort_item, null);
        mParentListRv.setAdapter(mParentAdapter);
        mParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every parent's flag is cleared before the tapped one is set, so exactly one
                // parent row is drawn white after a tap.
                for (int i = 0; i < mParentAdapter.getData().size(); i++) {
                    RDiseaseBean defaultBean = mParentAdapter.getItem(i);
                    defaultBean.setSelected(false);
                }
                RDiseaseBean bean = mParentAdapter.getItem(position);
                bean.setSelected(true);
                mParentAdapter.notifyDataSetChanged();
                // A null child list means the children are not loaded yet and triggers
                // onGetChildData; an empty list is shown as is, with no request.
                if (bean.getChildList() == null) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onGetChildData(bean);
                    }
                } else {
                    mChildAdapter.replaceData(bean.getChildList());
                    mChildAdapter.notifyDataSetChanged();
                }
            }
        });

        //子目录rv
        mChildListRv.setLayoutManager(new LinearLayoutManager(context));
        mChildAdapter = new SortItemListAdapter(R.layout.item_sort_child_item, null);
        mChildListRv.setAdapter(mChildAdapter);
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed before the child is reported, and it still closes when no
                // listener is set.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mChildAdapter.getItem(position));
                }
            }
        });
    }

    public SortTypePopWindow setParentSortData(List<RDiseaseBean> data) {
        // Null or empty input leaves both lists and all flags unchanged.
        if (data == null || data.isEmpty()) {
            return this;
        }
        // Only the first bean's flag is set here; flags already true on other beans are left as
        // they are.
        data.get(0).setSelected(true);
        mParentAdapter.replaceData(data);
        mParentAdapter.notifyDataSetChanged();
        // The first parent's child list, which may be null, goes straight to the child adapter,
        // and no onGetChildData request is made here.
        mChildAdapter.replaceData(data.get(0).getChildList());
        mChildAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * This does not store the list on the selected parent bean, so while that bean's child list
     * stays null, tapping it again calls onGetChildData again.
     */
    public void setChildSortData(List<RDiseaseBean> data) {
        mChildAdapter.replaceData(data);
        mChildAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup_window_sort_type);
    }

    public SortTypePopWindow setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * onItemClick reports a picked child after the popup closes; onGetChildData asks the caller to
     * fetch children for a parent whose child list is null.
     */
    public interface OnItemClickListener {
        void onItemClick(RDiseaseBean childBean);

        void onGetChildData(RDiseaseBean parentBean);
    }

    /**
     * Backs both panes; the layout id passed in gives parent and child rows their different look.
     */
    class SortItemListAdapter extends BaseQuickAdapter<RDiseaseBean, SortItemListAdapter.ViewHolder> {

        public SortItemListAdapter(@LayoutRes int layoutResId, @Nullable List<RDiseaseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(ViewHolder helper, RDiseaseBean item) {
            helper.setText(R.id.item_sort_tv, item.getName());
            // Selected rows get a white background and all others a transparent one.
            helper.setBackgroundColor(R.id.item_sort_tv, ContextCompat.getColor(mContext, item.isSelected() ? R.color.white : R.color.transparent));
        }

        class ViewHolder extends BaseViewHolder {
            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
