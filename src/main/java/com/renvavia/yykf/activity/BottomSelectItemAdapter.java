/*
 * Adapter for a bottom selection list that accepts mixed items and shows one line of text for
 * each. convert picks the text by the item's type: a String is shown as is, an ISelectItemData
 * supplies getText, and anything else leaves the text null.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.common.interf.ISelectItemData;

import java.util.List;

public class BottomSelectItemAdapter extends BaseQuickAdapter<Object,BottomSelectItemAdapter.ViewHolder> {
    public BottomSelectItemAdapter(@Nullable List<Object> data) {
        super(R.layout.item_bottom_select, data);
    }

    @Override
    protected void convert(ViewHolder helper, Object item) {
        String text=null;
        if (item instanceof String) {
            text= (String) item;
        } else if (item instanceof ISelectItemData) {
            text= ((ISelectItemData) item).getText();
        }

        helper.setText(R.id.item_bottom_select_name_tv,text);
    }

    /**
     * Holder type given as the adapter's type parameter; it only forwards the item view to
     * BaseViewHolder.
     */
    class ViewHolder extends BaseViewHolder{

        public ViewHolder(View view) {
            super(view);
        }
    }

}
