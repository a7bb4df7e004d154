/*
 * Shows a read-only patient profile screen. init styles the status bar and top bar, reads the
 * patient id from the launching intent, then requests that patient's profile from the server. On
 * success, setData turns the numeric codes in the response into display strings and fills the
 * bound text views. init uses mTopActionBar directly, so the bound views must already be in place
 * when it runs.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RMemberInforBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.widget.CustomTopBar;

public class HuanZheDataActivity2 extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.age_tv)
    TextView mAgeTv;
    @BindView(R.id.attribute_tv)
    TextView mAttributeTv;
    @BindView(R.id.doctor_code_tv)
    TextView mDoctorCodeTv;
    @BindView(R.id.hospitalization_num_tv)
    TextView mHSNumTv;
    @BindView(R.id.hospital_tv)
    TextView mHospitalTv;
    @BindView(R.id.department_tv)
    TextView mDepartmentTv;
    @BindView(R.id.zhuzhen_tv)
    TextView mZZDoctorTv;
    @BindView(R.id.bed_tv)
    TextView mBedTv;
    @BindView(R.id.enter_time_tv)
    TextView mEnterTimeTv;
    @BindView(R.id.jibing_type_tv)
    TextView mJBLXTv;
    @BindView(R.id.shxg_tv)
    TextView mSHXGTv;
    @BindView(R.id.rcah_tv)
    TextView mRCAHTv;
    @BindView(R.id.ysxg_tv)
    TextView mYSXGTv;
    @BindView(R.id.ms_tv)
    TextView mMSTv;
    @BindView(R.id.ycs_tv)
    TextView mYCSTv;
    /**
     * Patient id taken from the "patientId" extra; it stays null when the intent has no extras,
     * and getData then sends null to getPatientInfo.
     */
    private String mMemberId;

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText("患者资料");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // getInt must run before getData, because getData sends mMemberId, which getInt fills.
        getInt();
        getData();
    }


    private void getInt() {
        // Both checks guard against a launch without extras; in that case nothing is read and
        // mMemberId keeps its previous value.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("patientId");
        }
    }


    /**
     * 获取用户信息
     */
    private void getData() {
        // The result arrives later through the callback, so the views keep their layout contents
        // until onSuccess fills them.
        ApiHelp.getPatientInfo(mMemberId, new DialogCallback<BaseResponseBean<RMemberInforBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMemberInforBean>> response) {
                // Only the data field is null-checked; when it is null the request counts as a
                // success but the screen stays unfilled.
                RMemberInforBean data = response.body().data;
                if (data != null) {
                    setData(data);
                }

            }

            @Override
            public void onError(Response<BaseResponseBean<RMemberInforBean>> response) {
                // The parent callback's error handling runs first, then the activity's own
                // handleThrowable gets the same response.
                super.onError(response);
                handleThrowable(response);
            }
        });
    }


    private void setData(RMemberInforBean data) {
        // The avatar loads asynchronously with the shared default options from GlideUtils.
        Glide.with(this).load(data.getHeadimgUrl()).apply(GlideUtils.getDefaultOptions()).into(mHeadImg);
        String shuxing = "";
        // Only status 1 and status 2 have their own labels; every other value, 0 included, falls
        // through to the "门诊" label.
        if (data.getStatus() == 1) {
            shuxing = "住院中";
        } else if (data.getStatus() == 2) {
            shuxing = "已出院";
        } else {
            shuxing = "门诊";
        }

        String jbType = "";
        // Disease type codes 1 to 10 each map to a label; any other code matches no case, so
        // jbType stays empty and the view shows blank.
        switch (data.getDiseaseType()) {
            case 1:
                jbType = "肝胆胰疾病";
                break;
            case 2:
                jbType = "消化系统疾病";
                break;
            case 3:
                jbType = "肾脏疾病";
                break;
            case 4:
                jbType = "心血管疾病";
                break;
            case 5:
                jbType = "血液系统疾病";
                break;
            case 6:
                jbType = "内分泌系统及代谢疾病";
                break;
            case 7:
                jbType = "外科疾病";
                break;
            case 8:
                jbType = "癌症疾病";
                break;
            case 9:
                jbType = "妇产专用";
                break;
            case 10:
                jbType = "儿童专用";
                break;
        }


        String shxg = "";
        // Same pattern: habit codes 1 to 8 have labels, and anything else leaves shxg empty.
        switch (data.getSeikatsuHabit()) {
            case 1:
                shxg = "吃饱散步";
                break;
            case 2:
                shxg = "饭前喝汤";
                break;
            case 3:
                shxg = "旅行";
                break;
            case 4:
                shxg = "跑步";
                break;
            case 5:
                shxg = "听歌";
                break;
            case 6:
                shxg = "韩国料理";
                break;
            case 7:
                shxg = "唱歌";
                break;
            case 8:
                shxg = "高尔夫";
                break;
        }

        String rcah = "";
        // Only interest codes 1 to 4 have labels; other codes leave rcah empty.
        switch (data.getInterest()) {
            case 1:
                rcah = "打球";
                break;
            case 2:
                rcah = "看书";
                break;
            case 3:
                rcah = "跳舞";
                break;
            case 4:
                rcah = "跑步";
                break;
        }

        String ysxg = "";
        // Only food habit codes 1 to 4 have labels; other codes leave ysxg empty.
        switch (data.getFoodHabit()) {
            case 1:
                ysxg = "吃早餐";
                break;
            case 2:
                ysxg = "吃晚饭";
                break;
            case 3:
                ysxg = "素食";
                break;
            case 4:
                ysxg = "吃宵夜";
                break;
        }


        mNameTv.setText(data.getMemberName());
        // String.valueOf makes the age display as text; a bare int passed to setText would instead
        // be read as a string resource id.
        mAgeTv.setText(String.valueOf(data.getAge()));
        mAttributeTv.setText(shuxing);
        mDoctorCodeTv.setText(data.getDoctorCode());
        mHSNumTv.setText(data.getClinicAndHospitalNo());
        mHospitalTv.setText(data.getTheHospitals());
        mDepartmentTv.setText(data.getDepartment());
        mZZDoctorTv.setText(data.getDoctor());
        mBedTv.setText(data.getBed());
        // The hospital entry time is formatted with the pattern "yyyy-MM-dd", so only the date
        // part is shown, for example a year-month-day string without a clock time.
        mEnterTimeTv.setText(TimeUtils.getTime(data.getHospitalTime(), "yyyy-MM-dd"));
        mJBLXTv.setText(jbType);
        mSHXGTv.setText(shxg);
        mRCAHTv.setText(rcah);
        mYSXGTv.setText(ysxg);
        // Only the value 1 shows "是"; 0 and every other value show "否". The same rule applies to
        // the next line.
        mMSTv.setText(data.getIsAllergy() == 1 ? "是" : "否");
        mYCSTv.setText(data.getIsInheritance() == 1 ? "是" : "否");

    }




    @Override
    protected int getContentLayout() {
        // Layout inflated for this screen; it must contain every id bound to the fields above.
        return R.layout.activity_personal_data2;
    }

}
