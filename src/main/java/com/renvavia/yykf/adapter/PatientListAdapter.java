/*
 * Binds each patient record to a list row. The status code chooses the status label, its colour
 * and the action text, and the sex code chooses a sex label. The action text and the NRS test area
 * are registered as clickable children, so the hosting list's child-click handler receives taps on
 * them. The stored context is used only to resolve colours.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RPatientListBean;

import java.util.List;

public class PatientListAdapter extends BaseQuickAdapter<RPatientListBean.PageDataBean, BaseViewHolder> {


    private Context mContext;
    public PatientListAdapter(Context context,int layoutResId, @Nullable List<RPatientListBean.PageDataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RPatientListBean.PageDataBean item) {
        // A status outside 1 to 3 matches no case, so the status label is left empty.
        String state = "";
        switch (item.getStatus()) {
            case 1:
                state = "住院中";
                break;
            case 2:
                state = "已出院";
                break;
            case 3:
                state = "门诊";
                break;
        }
        // Sex 0 shows "undisclosed", 1 shows male, and any other value shows female. Only
        // in-hospital rows (status 1) get the red status colour and the "confirm discharged"
        // action; every other status shows "contact patient" in the default black.
        helper.setText(R.id.name_tv, item.getMemberName())
                .setText(R.id.sex_tv, item.getSex() == 0 ? "保密" : (item.getSex() == 1 ? "男" : "女"))
                .setText(R.id.department_tv, item.getDepartment())
                .setText(R.id.score_tv, item.getScore()+"")
                .setText(R.id.state_tv, state)
                .setText(R.id.out_tv, item.getStatus() == 1 ? "确认已出院" : "联系患者")
                .setTextColor(R.id.state_tv, item.getStatus() == 1 ? ContextCompat.getColor(mContext, R.color.text_red) : ContextCompat.getColor(mContext, R.color.text_black_33));
        helper.addOnClickListener(R.id.out_tv)
                .addOnClickListener(R.id.item_nrs_test);
    }
}
