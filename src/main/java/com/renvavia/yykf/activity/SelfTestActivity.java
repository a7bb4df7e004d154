/*
 * Collects age, sex, height and weight on the self-test screen and sends them to the server in one
 * request. It then fills the result panel with the returned figures. The input checks stop at the
 * first empty field, and the request only goes out once all three pass. The result panel and the
 * button label change only on a successful reply.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.MedicalHealthData;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;

/**
 * 自测工具
 */
public class SelfTestActivity extends NormalBaseActivity {


    @BindView(R.id.male_rb)
    RadioButton mMaleRb;
    @BindView(R.id.female_rb)
    RadioButton mFemaleRb;
    @BindView(R.id.age_et)
    EditText mAgeEt;
    @BindView(R.id.height_et)
    EditText mHeightEt;
    @BindView(R.id.weight_et)
    EditText mWeightEt;
    @BindView(R.id.calculation_btn)
    Button mCalculationBtn;
    @BindView(R.id.bmr_tv)
    TextView mBmrTv;
    @BindView(R.id.bmi_tv)
    TextView mBmiTv;
    @BindView(R.id.weight_tv)
    TextView mWeightTv;
    @BindView(R.id.heart_rate_tv)
    TextView mHeartRateTv;
    @BindView(R.id.bee_tv)
    TextView mBeeTv;
    @BindView(R.id.self_test_result_ll)
    LinearLayout mSelfTestResultLl;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_self_test;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopBarBlue();
        mTopBar.setMidText("自测工具");
    }

    /**
     * Bound to the calculate button. Fields are checked in the order age, height, weight, so with
     * age and height both empty only the age prompt appears. Values are sent as the raw typed
     * text, with no numeric parsing here.
     */
    @OnClick(R.id.calculation_btn)
    public void onViewClicked() {
        String age = mAgeEt.getText().toString();
        if (TextUtils.isEmpty(age)) {
            showError("请输入年龄");
            return;
        }
        String height = mHeightEt.getText().toString();
        if (TextUtils.isEmpty(height)) {
            showError("请输入身高");
            return;
        }
        String weight = mWeightEt.getText().toString();
        if (TextUtils.isEmpty(weight)) {
            showError("请输入体重");
            return;
        }
        // Sex is sent as 1 when the male button is checked and 2 otherwise, so a form with neither
        // button checked also sends 2.
        ApiHelp.getMedicalHealthData(age, mMaleRb.isChecked() ? 1 : 2, height, weight, new DialogCallback<BaseResponseBean<MedicalHealthData>>(this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<MedicalHealthData>> response) {
                MedicalHealthData data = response.body().data;
                // Once shown, the panel stays visible, so later taps overwrite the figures in
                // place.
                mSelfTestResultLl.setVisibility(View.VISIBLE);
                mCalculationBtn.setText("重新计算");
                mBmrTv.setText(data.bmr);
                mBmiTv.setText(data.bmi);
                // Shows a range as first-dash-second, so values 50 and 60 display as 50-60; the
                // heart-rate line uses the same format.
                mWeightTv.setText(String.format("%s-%s", data.afterStandardStature, data.frontStandardStature));
                mHeartRateTv.setText(String.format("%s-%s", data.lowHeartRate, data.middleHeartRate));
                mBeeTv.setText(data.bee);
            }

            @Override
            public void onError(Response<BaseResponseBean<MedicalHealthData>> response) {
                super.onError(response);
                // Runs the parent callback's error handling before the activity's own; the result
                // panel is left as it was.
                handleThrowable(response);
            }
        });
    }
}
