/*
 * Fills each row of a selection list with a display name; the caller supplies the layout, which
 * must contain name_tv.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;

import java.util.List;

public class RegisterSelectAdapter extends BaseQuickAdapter<RRegisterSelectPopupBean, BaseViewHolder> {
    public RegisterSelectAdapter(int layoutResId, @Nullable List<RRegisterSelectPopupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RRegisterSelectPopupBean item) {
        // Only a null name falls back to memberName; an empty name is shown as empty.
        helper.setText(R.id.name_tv, item.getName() == null ? item.getMemberName() : item.getName());
    }
}
