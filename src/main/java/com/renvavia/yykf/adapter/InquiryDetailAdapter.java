/*
 * Shows each switch record as a single text line: the inquiry date, then the department, then the
 * doctor.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RSwitchRecordBean;
import com.renvavia.yykf.utils.TimeUtils;

import java.util.List;

public class InquiryDetailAdapter extends BaseQuickAdapter<RSwitchRecordBean, BaseViewHolder> {

    public InquiryDetailAdapter(int layoutResId, @Nullable List<RSwitchRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RSwitchRecordBean item) {
        // Null names are replaced with "" so the line never shows the word "null".
        String department=item.getDepartmentName()==null?"":item.getDepartmentName();
        String doctorName=item.getDoctorName()==null?"":item.getDoctorName();
        // Date, department and doctor are separated by single spaces, with the date formatted as
        // yyyy-MM-dd.
        helper.setText(R.id.name_tv, String.format("%s %s %s",
                TimeUtils.getTime(item.getInquiryTime(),"yyyy-MM-dd"),
                department,
                doctorName));
    }
}
