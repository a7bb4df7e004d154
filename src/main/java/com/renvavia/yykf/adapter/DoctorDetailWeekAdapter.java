package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.DoctorDetailBean;

import java.util.List;

/**
 * Bookable days in a horizontal row: weekday over date. The selected day (isSelected) is drawn
 * on a blue background with white text.
 */
public class DoctorDetailWeekAdapter extends BaseQuickAdapter<DoctorDetailBean.DayBean, BaseViewHolder> {

    public DoctorDetailWeekAdapter(@Nullable List<DoctorDetailBean.DayBean> data) {
        super(R.layout.item_doctor_detail_week, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorDetailBean.DayBean item) {
        helper.setText(R.id.week_tv, item.week == null ? "" : item.week)
                .setText(R.id.day_tv, item.day == null ? "" : item.day);
        // Both branches set background and colours so a reused row never keeps the other style.
        if (item.isSelected) {
            helper.setBackgroundRes(R.id.item_week, R.drawable.shape_blue_corner_5dp)
                    .setTextColor(R.id.week_tv, ContextCompat.getColor(mContext, R.color.white))
                    .setTextColor(R.id.day_tv, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.item_week, 0)
                    .setTextColor(R.id.week_tv, ContextCompat.getColor(mContext, R.color.text_black_33))
                    .setTextColor(R.id.day_tv, ContextCompat.getColor(mContext, R.color.text_gray_99));
        }
    }
}
