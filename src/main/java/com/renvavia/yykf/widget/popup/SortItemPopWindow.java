/*
 * Shows a popup that lists plain strings in a vertical RecyclerView with dividers, for picking one
 * sort option. setSortData fills the adapter and setOnItemClickListener registers the caller's
 * callback; both return this, so they can be chained before showing. Clicking a row closes the
 * popup and then forwards the adapter, view and position to that callback.
 */
package com.renvavia.yykf.widget.popup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.SortItemListAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SortItemPopWindow extends BasePopupWindow {

    private final RecyclerView mListRv;
    private final SortItemListAdapter mAdapter;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    public SortItemPopWindow(Context context) {
        super(context);
        setAlignBackground(true);
        mListRv = (RecyclerView) findViewById(R.id.sort_item_list_rv);
        mListRv.setLayoutManager(new LinearLayoutManager(context));
        mListRv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data, so rows appear only after setSortData.
        mAdapter = new SortItemListAdapter(null);
        mListRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed before the callback runs; with a null callback a click
                // just closes it.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    public SortItemPopWindow setSortData(List<String> data) {
        mAdapter.replaceData(data);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_popup_window_sort_item);
    }

    /**
     * The callback may be null, and setting it again replaces the previous one.
     */
    public SortItemPopWindow setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }
}
