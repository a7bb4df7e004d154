/*
 * Shows a row of days, each with a weekday and a day number, drawing the checked day as a blue
 * circle with white text.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RInquiryTimeBean;

import java.util.List;

public class WenZhenDayAdapter extends BaseQuickAdapter<RInquiryTimeBean.DayBean, BaseViewHolder> {
    /**
     * Caller's context, used for colour lookups; it hides the base adapter's mContext.
     */
    private Context mContext;

    public WenZhenDayAdapter(Context context, int layoutResId, @Nullable List<RInquiryTimeBean.DayBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RInquiryTimeBean.DayBean item) {
        helper.setText(R.id.day_tv, item.getWeek())
                .setText(R.id.num_tv, item.getDay());
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.item_day, R.drawable.shape_blue_circular)
                    .setTextColor(R.id.day_tv, ContextCompat.getColor(mContext, R.color.white))
                    .setTextColor(R.id.num_tv, ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Resource 0 removes the background, and resetting both colours undoes a recycled
            // row's checked look; without this branch an unchecked day could stay blue.
            helper.setBackgroundRes(R.id.item_day, 0)
                    .setTextColor(R.id.day_tv, ContextCompat.getColor(mContext, R.color.text_black_33))
                    .setTextColor(R.id.num_tv, ContextCompat.getColor(mContext, R.color.text_gray_99));
        }
    }
}
