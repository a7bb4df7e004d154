/*
 * Shows one time slot per row: the start and end times, with 00:00 when a time is empty, and a
 * delete button whose visibility follows an edit flag shared by all rows.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RInquiryTimeResultBean;
import com.renvavia.yykf.utils.StringUtils;

import java.util.List;

public class WenZhenTimeAdapter2 extends BaseQuickAdapter<RInquiryTimeResultBean.InquiryTimeDelBean, BaseViewHolder> {

    /**
     * One flag for the whole list; true makes the delete button visible on every row.
     */
    private boolean mEditState = false;

    /**
     * Sets only the field; visible rows pick up the change when convert runs again, so the caller
     * must refresh the adapter after toggling.
     */
    public void setEditState(boolean state) {
        mEditState = state;
    }

    /**
     * 构造
     */
    public WenZhenTimeAdapter2(int layoutResId, @Nullable List<RInquiryTimeResultBean.InquiryTimeDelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RInquiryTimeResultBean.InquiryTimeDelBean item) {
        // The delete button and the two time views report taps through the item-child click
        // listener, so the host handles each tap by its view id.
        helper.setText(R.id.start_time_tv, StringUtils.isEmpty(item.getStartTime()) ? "00:00" : item.getStartTime())
                .setText(R.id.end_time_tv, StringUtils.isEmpty(item.getEndTime()) ? "00:00" : item.getEndTime())
                .setVisible(R.id.delete_tv, mEditState)
                .addOnClickListener(R.id.delete_tv)
                .addOnClickListener(R.id.start_time_tv)
                .addOnClickListener(R.id.end_time_tv);
    }
}
