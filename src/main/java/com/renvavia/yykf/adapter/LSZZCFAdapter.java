/*
 * Fills each history diagnosis and prescription row with the patient's name, age, sex, height,
 * weight, diagnosis, labour intensity and pregnancy stage. Two switches turn the numeric labour
 * and pregnancy codes into labels. The pregnancy line is visible only for patients shown as 女.
 * Taps on the delete view are routed to the adapter's item child click listener.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RHistoryRecordBean;
import com.renvavia.yykf.utils.TimeUtils;

import java.util.List;

/**
 * 历史诊断处方adapter
 */

public class LSZZCFAdapter extends BaseQuickAdapter<RHistoryRecordBean, BaseViewHolder> {

    /**
     * Kept from the constructor but not read in convert.
     */
    private Context mContext;

    public LSZZCFAdapter(Context context, int nwcf_xlck_item_lszz, @Nullable List<RHistoryRecordBean> data) {
        super(nwcf_xlck_item_lszz, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RHistoryRecordBean item) {
        // Codes 1 to 4 go from bed rest to heavy labour; any other code leaves the label blank.
        String laobuType = "";
        switch (item.getLabourIntension()) {
            case 1:
                laobuType = "卧床";
                break;
            case 2:
                laobuType = "轻度体力劳动";
                break;
            case 3:
                laobuType = "中度体力劳动";
                break;
            case 4:
                laobuType = "重度体力劳动";
                break;

            default:
                break;
        }

        // Codes 1 to 4 map to the pregnancy stages; other codes give an empty label.
        String isYhType = "";
        switch (item.getIsPregnancy()) {
            case 1:
                isYhType = "未孕";
                break;
            case 2:
                isYhType = "孕前";
                break;
            case 3:
                isYhType = "孕中";
                break;
            case 4:
                isYhType = "孕后";
                break;
            default:
                break;
        }
        helper
                .setText(R.id.name_tv, String.format("姓名：%s", item.getName()))
                .setText(R.id.age_tv, String.format("年龄：%s", item.getAge() + ""))
                .setText(R.id.time_tv, TimeUtils.getTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.sex_tv, String.format("性别：%s", item.getSex() == 1 ? "男" : "女"))
                .setText(R.id.sg_tv, String.format("身高：%s", item.getStature() + ""))
                .setText(R.id.tz_tv, String.format("体重：%s", item.getWeight() + ""))
                .setText(R.id.zhenduan_tv, String.format("医院诊断：%s", item.getDiseaseName()))
                .setText(R.id.ldlqd_tv, String.format("劳动强度：%s", laobuType))
                .setText(R.id.yq_tv, String.format("孕期：%s", isYhType))

                .setVisible(R.id.yq_tv, String.format("性别：%s", item.getSex() == 1 ? "男" : "女").contains("女"))
                .addOnClickListener(R.id.delete_tv)
        ;
    }
}
