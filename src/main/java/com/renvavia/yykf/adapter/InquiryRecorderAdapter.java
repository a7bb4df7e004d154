/*
 * Fills each inquiry-record row with the date, doctor, department, disease type and prescription
 * count. On every bind the four label views are set to fake bold. The numeric disease type is
 * turned into a readable name. The prescription count is inserted into a format string from the
 * app's resources, and all values are then set in one chained call.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RInquiryRecordBean;
import com.renvavia.yykf.utils.TimeUtils;

import java.util.List;

public class InquiryRecorderAdapter extends BaseQuickAdapter<RInquiryRecordBean, BaseViewHolder> {

    /**
     * Needed to read the prescription count format string.
     */
    private Context mContext;

    public InquiryRecorderAdapter(Context context, int recordLayout, @Nullable List<RInquiryRecordBean> data) {
        super(recordLayout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RInquiryRecordBean item) {
        TextView timeHintTv = helper.getView(R.id.time_hint_tv);
        TextView doctorHintTv = helper.getView(R.id.doctor_hint_tv);
        TextView departmentHintTv = helper.getView(R.id.department_hint_tv);
        TextView diseaseHintTv = helper.getView(R.id.disease_hint_tv);


        // Fake bold draws the label text thicker without changing the typeface; it is set on every
        // bind.
        timeHintTv.getPaint().setFakeBoldText(true);
        doctorHintTv.getPaint().setFakeBoldText(true);
        departmentHintTv.getPaint().setFakeBoldText(true);
        diseaseHintTv.getPaint().setFakeBoldText(true);

        // Codes 1 to 10 map to disease categories; any other code leaves the disease field blank.
        String diseaseType="";
        switch (item.getDiseaseType()){
            case 1:
                diseaseType="肝胆胰疾病";
                break;
            case 2:
                diseaseType="消化系统疾病";
                break;
            case 3:
                diseaseType="肾脏疾病";
                break;
            case 4:
                diseaseType="心血管疾病";
                break;
            case 5:
                diseaseType="血液系统疾病";
                break;
            case 6:
                diseaseType="内分泌系统及代谢疾病";
                break;
            case 7:
                diseaseType="外科疾病";
                break;
            case 8:
                diseaseType="癌症疾病";
                break;
            case 9:
                diseaseType="妇产专用";
                break;
            case 10:
                diseaseType="儿童专用";
                break;
            default:
                break;
        }

        // The count is turned into text and passed as the single argument to the prescription_num
        // resource string.
        String numTx = String.format(mContext.getString(R.string.prescription_num), item.getNum()+"");

        // The inquiry time is formatted as yyyy-MM-dd; the doctor and department are shown as they
        // are.
        helper.setText(R.id.time_tv,
                TimeUtils.getTime(item.getInquiryTime(),"yyyy-MM-dd")
        )
                .setText(R.id.doctor_tv, item.getDoctorName())
                .setText(R.id.department_tv, item.getDepartmentName())
                .setText(R.id.disease_tv, diseaseType)
                .setText(R.id.prescr_num_tv, numTx)
        ;
    }


}
