/*
 * Binds each consultation slot of a day into item_doctor_detail_time, using one text view.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.DoctorDetailBean;

import java.util.List;

/**
 * Consultation slots of the chosen day, shown as "start-end", e.g. "09:30-09:35".
 */
public class DoctorDetailTimeAdapter extends BaseQuickAdapter<DoctorDetailBean.InquiryTimeDelBean, BaseViewHolder> {

    /**
     * The layout is fixed, so callers pass only the slot list.
     */
    public DoctorDetailTimeAdapter(@Nullable List<DoctorDetailBean.InquiryTimeDelBean> data) {
        super(R.layout.item_doctor_detail_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorDetailBean.InquiryTimeDelBean item) {
        // A null half becomes empty, so a slot with no end time shows as "09:30-", and one with
        // neither time shows "-".
        String start = item.startTime == null ? "" : item.startTime;
        String end = item.endTime == null ? "" : item.endTime;
        helper.setText(R.id.time_tv, start + "-" + end);
    }
}
