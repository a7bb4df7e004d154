/*
 * Binds each coupon into the layout given to the constructor. convert adds an optional threshold
 * to the name, formats both validity times with the pattern yyyy-MM-dd through TimeUtils, and maps
 * the status code to a label. It then sets all texts and the status colour in one chain.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RCouponBean;
import com.renvavia.yykf.utils.BigDecimalUtils;
import com.renvavia.yykf.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Coupons: amount, name with its spending threshold, validity dates and status. Only unused
 * coupons keep the blue status colour.
 */
public class CouponAdapter extends BaseQuickAdapter<RCouponBean.PageDataBean, BaseViewHolder> {

    /**
     * Hides BaseQuickAdapter's own mContext. It is used for R.string.price and for the status
     * colours.
     */
    private Context mContext;

    public CouponAdapter(Context context, int layoutResId, @Nullable List<RCouponBean.PageDataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RCouponBean.PageDataBean item) {
        String name = item.getCouponName() == null ? "" : item.getCouponName();
        // A threshold above zero is appended, e.g. "新人券（满100.00可用）".
        BigDecimal fullMoney = item.getFullMoney();
        // signum() > 0 skips both a null threshold and a zero one, so those coupons show only the
        // bare name.
        if (fullMoney != null && fullMoney.signum() > 0) {
            name = String.format("%s（满%s可用）", name, BigDecimalUtils.formatToNumber(fullMoney));
        }
        String time = String.format("有效期：%s 至 %s",
                TimeUtils.getTime(item.getStartTime(), "yyyy-MM-dd"),
                TimeUtils.getTime(item.getEndTime(), "yyyy-MM-dd"));

        String state;
        // Codes 1, 2 and 3 map to unused, used and expired. Any other code shows an empty status.
        switch (item.getStatus()) {
            case 1:
                state = "未使用";
                break;
            case 2:
                state = "已使用";
                break;
            case 3:
                state = "已过期";
                break;
            default:
                state = "";
                break;
        }
        // The colour is set on every bind, so a recycled row that was unused does not stay blue.
        // Code 1 is blue and every other code is gray.
        helper.setText(R.id.price_tv, String.format(mContext.getString(R.string.price),
                        BigDecimalUtils.formatToNumber(item.getMoney())))
                .setText(R.id.name_tv, name)
                .setText(R.id.time_tv, time)
                .setText(R.id.state_tv, state)
                .setTextColor(R.id.state_tv, ContextCompat.getColor(mContext,
                        item.getStatus() == 1 ? R.color.text_blue : R.color.text_gray_99));
    }
}
