/*
 * Shows a plain list of strings, one per row, each in item_sort_tv of item_sort_item.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;

import java.util.List;

public class SortItemListAdapter
        extends BaseQuickAdapter<String, SortItemListAdapter.ViewHolder> {

    public SortItemListAdapter(@Nullable List<String> data) {
        super(R.layout.item_sort_item, data);
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        helper.setText(R.id.item_sort_tv, item);
    }

    /**
     * Adds nothing to BaseViewHolder; the base adapter builds this type for each row, as named in
     * its generic parameter.
     */
    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
