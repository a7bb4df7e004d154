/*
 * Shows one screening result per row: the score as text, status 1 as "正常" and any other value as
 * "不正常", the doctor's name, and the screening time in milliseconds formatted with the TimeUtils
 * DEFAULT_SDF4 pattern.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RNRSBean;
import com.renvavia.yykf.utils.TimeUtils;

import java.util.List;

public class NRSResultAdapter extends BaseQuickAdapter<RNRSBean, BaseViewHolder> {


    public NRSResultAdapter(@Nullable List<RNRSBean> data) {
        super(R.layout.item_nrs_reslut, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RNRSBean item) {
        helper.setText(R.id.item_nrs_result_score_tv, String.valueOf(item.getScore()));
        helper.setText(R.id.item_nrs_result_status_tv, item.getStatus() == 1 ? "正常" : "不正常");
        helper.setText(R.id.item_nrs_result_name_tv, item.getDoctorName());
        helper.setText(R.id.item_nrs_result_time_tv, TimeUtils.milliseconds2String(item.getScreeningTime(), TimeUtils.DEFAULT_SDF4));
    }
}
