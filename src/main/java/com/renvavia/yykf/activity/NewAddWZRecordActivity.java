/*
 * Form screen for adding an inquiry record for one member. Member id, department, bed and disease
 * type arrive as intent extras. The last three are only displayed, while the member id is sent
 * with the record. The user picks a date from a lazily built picker and types two texts. Saving
 * requires a date and a condition text, then posts the record to the server. On success it
 * broadcasts a refresh tag over EventBus and closes.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RPatientDetailBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class NewAddWZRecordActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.department_tv)
    TextView mDepartmentTv;
    @BindView(R.id.bed_num_tv)
    TextView mBedNumTv;
    @BindView(R.id.jblx_et)
    TextView mJBLXTv;
    @BindView(R.id.hzmd_et)
    EditText mHZMDEt;
    @BindView(R.id.bqgk_et)
    EditText mBQGKEt;

    /**
     * The picked date in epoch milliseconds. It stays 0 until a date is chosen, and the save check
     * relies on that.
     */
    private long mTime ;
    private String mMemberId;
    private String mDepartment;
    private String mBed;
    /**
     * -1 when the extra is absent, which matches no display label.
     */
    private int mDiseaseType;
    private TimePickerView mTimePicker;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_add_wzrecord;
    }

    /**
     * The extra keys written here must match the ones getInt reads.
     */
    public static Intent getStartIntet(Context activity, String memberId, String department, String bed, int diseaseType) {
        Intent intent = new Intent(activity, NewAddWZRecordActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("department", department);
        intent.putExtra("bed", bed);
        intent.putExtra("diseaseType", diseaseType);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopActionBar.setMidText("新增问诊记录");
        getInt();
        mDepartmentTv.setText(mDepartment);
        mBedNumTv.setText(mBed);
        // Defaults to empty, so any code outside 1–10 shows a blank disease type.
        String jbString = "";

        switch (mDiseaseType) {
            case 1:
                jbString = "肝胆胰疾病";
                break;
            case 2:
                jbString = "消化系统疾病";
                break;
            case 3:
                jbString = "肾脏疾病";
                break;
            case 4:
                jbString = "心血管疾病";
                break;
            case 5:
                jbString = "血液系统疾病";
                break;
            case 6:
                jbString = "内分泌系统及代谢疾病";
                break;
            case 7:
                jbString = "外科疾病";
                break;
            case 8:
                jbString = "癌症疾病";
                break;
            case 9:
                jbString = "妇产专用";
                break;
            case 10:
                jbString = "儿童专用";
                break;
        }
        mJBLXTv.setText(jbString);
    }

    /**
     * Copies the launch extras into fields. If there is no intent, the fields keep their defaults
     * of null and 0.
     */
    private void getInt() {
        if (getIntent() != null) {
            mMemberId = getIntent().getStringExtra("memberId");
            mDepartment = getIntent().getStringExtra("department");
            mBed = getIntent().getStringExtra("bed");
            mDiseaseType = getIntent().getIntExtra("diseaseType", -1);
        }
    }


    private void showTime() {
        // The picker is built on the first tap and reused on later taps.
        if (mTimePicker == null) {
            mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                // Formats the chosen date as year-month-day for display, while mTime keeps the
                // full millisecond value.
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                @Override
                public void onTimeSelect(Date date, View v) {
                    mTime = date.getTime();
                    mTimeTv.setText(TimeUtils.getTime(date, format));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        mTimePicker.show();
    }


    @OnClick({R.id.save_tv, R.id.time_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                String bqString = mBQGKEt.getText().toString().trim();
                // A value of zero or less means no date has been picked yet.
                if(mTime <=0){
                    ToastUtils.show("请选择会诊日期");
                    return;
                }
                // Only the condition text is required; the purpose text may be empty.
                if(StringUtils.isEmpty(bqString)){
                    ToastUtils.show("请填写病情概况");
                    return;
                }
                // Arguments in order: member id, condition text, purpose text, picked time.
                ApiHelp.getAddInquiryRecord(mMemberId, bqString, mHZMDEt.getText().toString().trim(),
                        mTime, new DialogCallback<BaseResponseBean<RPatientDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<RPatientDetailBean>> response) {
                        // This tag lets screens subscribed to string events refresh before this
                        // one closes.
                        EventBus.getDefault().post("refresh_hz_detail_data_tag");
                        ToastUtils.show("保存成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<RPatientDetailBean>> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
                break;
            case R.id.time_rl:
                showTime();
                break;
        }
    }
}
