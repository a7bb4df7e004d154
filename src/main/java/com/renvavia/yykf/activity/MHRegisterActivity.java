/*
 * Runs the registration screen: it collects phone, SMS code, password, recommendation code and
 * name, plus picks for hospital, department, doctor, patient attribute, admission date and disease
 * type, and gathers the chosen IDs in one RegisterUserBean. The selectable lists are loaded from
 * ApiHelp on the first tap, cached in fields and shown in one shared RegisterSelectPopup.
 * Hospital, department and doctor form a chain: a new hospital clears the cached department and
 * doctor lists, and a new department clears the doctor list, so the next tap reloads them for the
 * new parent. The same fields can also be filled from a search activity through onActivityResult,
 * or by typing a doctor recommendation code, which looks up and fills hospital, department and
 * doctor. On a successful submit the returned user is stored in the local database and handed to
 * LoginInterceptor before the screen finishes.
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RDoctorInforBean;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;
import com.renvavia.yykf.bean.RXYBean;
import com.renvavia.yykf.bean.RegisterUserBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interceptor.LoginInterceptor;
import com.renvavia.yykf.db.DaoManager;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.db.tab.UserInfor;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.RegexUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.MHRegisterLayout;
import com.renvavia.yykf.widget.popup.RegisterSelectPopup;
import com.renvavia.yykf.widget.popup.XYPopup;
import com.renvavia.yykf.widget.timer.MyTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MHRegisterActivity extends NormalBaseActivity {

    /**
     * Extra key under which onActivityResult reads the serializable RRegisterSelectPopupBean
     * returned by the search screen.
     */
    public static final String SEARCH_RESULT_KEY = "search_result_key";
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.register_tv)
    TextView mRegisterTv;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.confir_password_et)
    EditText mConfirPasswordEt;
    @BindView(R.id.doctor_code_et)
    EditText mDoctorCodeEt;
    @BindView(R.id.real_name_et)
    EditText mRealNameEt;
    @BindView(R.id.hospital_layout)
    MHRegisterLayout mHospitalLayout;
    @BindView(R.id.department_layout)
    MHRegisterLayout mDepartmentLayout;
    @BindView(R.id.my_attending_doctor_layout)
    MHRegisterLayout mDoctorLayout;
    @BindView(R.id.disease_type_layout)
    MHRegisterLayout mDiseaseTypeLayout;
    @BindView(R.id.enter_time_layout)
    MHRegisterLayout mEnterTimeLayout;
    @BindView(R.id.patient_attri_layout)
    MHRegisterLayout mPatientAttrLayout;
    @BindView(R.id.checkbox_xieyi)
    CheckBox mCheckBoxXieyi;
    @BindView(R.id.service_xieyi_tv)
    TextView mServiceTv;
    @BindView(R.id.bed_num_et)
    EditText mBedNumEt;
    @BindView(R.id.bed_num_ll)
    LinearLayout mBedNumLL;
    @BindView(R.id.bed_num_line)
    View mBedNumLine;

    /**
     * Collects IDs and values from the popups, the search results and the recommendation-code
     * lookup as they happen; phone, password, code and name are copied in only when register is
     * tapped, just before the request.
     */
    private RegisterUserBean mRegisterData = new RegisterUserBean();
    /**
     * Each list stays null until it is loaded. The department and doctor lists are set back to
     * null when the hospital or department they were loaded for changes.
     */
    private List<RRegisterSelectPopupBean> mDepartmentList;
    private List<RRegisterSelectPopupBean> mDoctorList;
    private List<RRegisterSelectPopupBean> mHospitaList;
    private List<RRegisterSelectPopupBean> mDiseaseList;
    private List<RRegisterSelectPopupBean> mApticleList;

    // 1 hospital, 2 department, 3 doctor, 5 disease type
    private int mCurrentSearchType = -1;
    /**
     * Built on first use in showSelectPopup and reused for all five list types; only its data and
     * anchor view change per call.
     */
    private RegisterSelectPopup mRegisterSelectPopup;
    /**
     * Built on first use in showTimePicker and reused, so the picker keeps its last position
     * between openings.
     */
    private TimePickerView mTimePicker;
    /**
     * Replaced by a new instance on each showXYPopup call; only the latest one is dismissed in
     * onDestroy.
     */
    private XYPopup mXYPopup;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mhregister;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets up the status bar and top bar before wiring listeners, which depend on the bound
        // views being ready.
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);

        mTopActionBar.setMidText(R.string.register);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        initListener();
    }

    private void initListener() {
        // Every change to the recommendation code text, whether typed or set from code, goes
        // through setDoctorCodeStatu and may start a doctor lookup.
        mDoctorCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setDoctorCodeStatu(editable);
            }
        });

        mHospitalLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is fetched only while the field is null. After the first successful
                // load, every later tap reuses the cached list while it is kept. The department,
                // doctor, patient attribute and disease type selectors below follow the same pattern.
                if (mHospitaList == null) {
                    getHositalData();
                } else {
                    showSelectPopup(1);
                }
            }
        });
        // The search icon opens RegisterSearchActivity instead of the popup; the result lands in
        // onActivityResult using mCurrentSearchType.
        mHospitalLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearchActivity(1);
            }
        });

        mDepartmentLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDepartmentList == null) {
                    getDepartmentData();
                } else {
                    showSelectPopup(2);
                }
            }
        });
        mDepartmentLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearchActivity(2);
            }
        });
        mDoctorLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDoctorList == null) {
                    getDoctorData();
                } else {
                    showSelectPopup(3);
                }
            }
        });

        mDoctorLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearchActivity(3);
            }
        });

        // Patient attribute has a select listener only, with no search path, so it is set only
        // through the popup as type 4.
        mPatientAttrLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mApticleList == null) {
                    getApticleData();
                } else {
                    showSelectPopup(4);
                }
            }
        });

        // The admission date uses the time picker rather than a server list, so nothing is cached
        // for it.
        mEnterTimeLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        mDiseaseTypeLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDiseaseList == null) {
                    getDiseaseData();
                } else {
                    showSelectPopup(5);
                }
            }
        });
        mDiseaseTypeLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearchActivity(5);
            }
        });
    }

    /**
     * Opens the search screen for one field type and passes the parent IDs that type needs as
     * filters; hospital (1) and disease type (5) need none.
     */
    private void toSearchActivity(int type) {
        // Stored before any guard so onActivityResult knows which field a returned result belongs
        // to; a guard that returns early still leaves this value set.
        mCurrentSearchType = type;
        Intent intent = new Intent(this, RegisterSearchActivity.class);
        Bundle bundle = new Bundle();
        switch (type) {
            case 1:
                break;
            case 2:
                // Department search needs a hospital ID to filter by, so it is checked first;
                // without one a toast is shown and no screen opens.
                if (StringUtils.isEmpty(mRegisterData.getHospitalsId())) {
                    ToastUtils.show("请先选择医院");
                    return;
                }
                bundle.putString("hospital_id_key", mRegisterData.getHospitalsId());
                break;
            case 3:
                // Doctor search needs both parents; the hospital is checked before the department
                // so the toast names the first missing step.
                if (!mHospitalLayout.isSelect()) {
                    ToastUtils.show("请先选择医院");
                    return;
                }
                if (!mDepartmentLayout.isSelect()) {
                    ToastUtils.show("请先选择科室");
                    return;
                }
                bundle.putString("hospital_id_key", mRegisterData.getHospitalsId());
                bundle.putString("department_id_key", mRegisterData.getDepartmentId());
                break;
            case 5:
                break;
        }
        // The type is always added, even for 1 and 5 where the bundle carries nothing else.
        bundle.putInt("search_type_key", type);
        intent.putExtras(bundle);

        // The chosen item comes back through onActivityResult, which applies it only when the
        // result code is 123.
        startActivityForResult(intent, 789);

    }

    /**
     * Loads the hospital list once; on success it caches the list and opens the popup at once, so
     * the first tap looks the same as later cached ones.
     */
    private void getHositalData() {
        ApiHelp.getHospitalsList(null, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mHospitaList = response.body().data;
                showSelectPopup(1);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                // The base error handling runs first, then handleThrowable; the field stays null,
                // so the next tap retries the request.
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void getDepartmentData() {
        // The department list is per hospital, so no request is made until a hospital has been
        // selected.
        if (!mHospitalLayout.isSelect()) {
            ToastUtils.show("请先选择医院");
            return;
        }
        // The request is filtered by the hospital ID held in mRegisterData, which the popup, the
        // search result or the code lookup may have set.
        ApiHelp.getDepartMentList(mRegisterData.getHospitalsId(), null, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mDepartmentList = response.body().data;
                showSelectPopup(2);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Loads doctors for the current hospital and department; both must be selected, checked in
     * that order, before any request is made.
     */
    private void getDoctorData() {
        if (!mHospitalLayout.isSelect()) {
            ToastUtils.show("请先选择医院");
            return;
        }
        if (!mDepartmentLayout.isSelect()) {
            ToastUtils.show("请先选择科室");
            return;
        }
        ApiHelp.getDoctorList(mRegisterData.getHospitalsId(), mRegisterData.getDepartmentId(), null,
                new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mDoctorList = response.body().data;
                showSelectPopup(3);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Disease types don't depend on other selections, so this list is never cleared once loaded.
     */
    private void getDiseaseData() {
        ApiHelp.getDiseaseTypeList(new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mDiseaseList = response.body().data;
                showSelectPopup(5);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Loads patient attributes; like disease types this list doesn't depend on other selections
     * and stays cached.
     */
    private void getApticleData() {
        ApiHelp.getApticleStatuList(new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mApticleList = response.body().data;
                showSelectPopup(4);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Shows the shared popup for one list type, anchored to that field's select view; the type
     * given to setListData tells the popup which list it shows.
     */
    private void showSelectPopup(int type) {
        if (mRegisterSelectPopup == null) {
            mRegisterSelectPopup = new RegisterSelectPopup(this);
            // Installed once, when the popup is first built; the type argument here shadows the
            // method parameter and is the one the popup reports back.
            mRegisterSelectPopup.setSelectListener(new RegisterSelectPopup.PopupSelectListener() {
                @Override
                public void selectListener(int type, RRegisterSelectPopupBean bean) {
                    switch (type) {
                        case 1:
                            mHospitalLayout.setSelectText(bean.getName());
                            mRegisterData.setHospitalsId(bean.getId());
                            // A new hospital makes the cached department and doctor lists stale,
                            // so they are dropped and refetched on the next tap.
                            mDepartmentList = null;
                            mDoctorList = null;
                            break;
                        case 2:
                            mDepartmentLayout.setSelectText(bean.getName());
                            mRegisterData.setDepartmentId(bean.getId());
                            // A new department only invalidates the doctor list; the hospital data
                            // stays as is.
                            mDoctorList = null;
                            break;
                        case 3:
                            // Writing the code into the text field fires the TextWatcher, so a
                            // popup doctor pick also runs setDoctorCodeStatu and its lookup.
                            mDoctorCodeEt.setText(bean.getCode());
                            mDoctorLayout.setSelectText(bean.getMemberName());
                            mRegisterData.setDoctorId(bean.getId());
                            mRegisterData.setDoctorCode(bean.getCode());
                            break;
                        case 4:
                            // Inpatients must also give a bed number
                            if (bean.getName().equals("住院")) {
                                mBedNumLine.setVisibility(View.VISIBLE);
                                mBedNumLL.setVisibility(View.VISIBLE);
                            } else {
                                mBedNumLine.setVisibility(View.GONE);
                                mBedNumLL.setVisibility(View.GONE);
                            }
                            mPatientAttrLayout.setSelectText(bean.getName());
                            // The status code is parsed from the bean's value string, not its
                            // name; the name decides only whether the bed row shows.
                            mRegisterData.setStatus(Integer.valueOf(bean.getValue()));
                            break;
                        case 5:
                            mDiseaseTypeLayout.setSelectText(bean.getName());
                            mRegisterData.setDiseaseType(Integer.valueOf(bean.getValue()));
                            break;
                    }
                }
            });
        }

        // Each case pairs a cached list with the layout whose select view anchors the popup; type
        // 4 is patient attribute and appears only here and in the listener.
        switch (type) {
            case 1:
                mRegisterSelectPopup.setListData(type, mHospitaList);
                mRegisterSelectPopup.showPopupWindow(mHospitalLayout.getSelectView());
                break;
            case 2:
                mRegisterSelectPopup.setListData(type, mDepartmentList);
                mRegisterSelectPopup.showPopupWindow(mDepartmentLayout.getSelectView());
                break;
            case 3:
                mRegisterSelectPopup.setListData(type, mDoctorList);
                mRegisterSelectPopup.showPopupWindow(mDoctorLayout.getSelectView());
                break;
            case 4:
                mRegisterSelectPopup.setListData(type, mApticleList);
                mRegisterSelectPopup.showPopupWindow(mPatientAttrLayout.getSelectView());
                break;
            case 5:
                mRegisterSelectPopup.setListData(type, mDiseaseList);
                mRegisterSelectPopup.showPopupWindow(mDiseaseTypeLayout.getSelectView());
                break;
        }
    }

    /**
     * Hides the soft keyboard first so it doesn't cover the picker, then builds the picker on
     * first use and shows it.
     */
    private void showTimePicker() {
        KeyboardUtils.hideSoftInput(this);
        if (mTimePicker == null) {
            mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                // Lives in the listener, which is created once with the picker, so one formatter
                // is used for every selection.
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                @Override
                public void onTimeSelect(Date data, View v) {
                    // The request gets the date in milliseconds, while the field shows it as a
                    // yyyy-MM-dd string.
                    mRegisterData.setHospitalTime(TimeUtils.date2Milliseconds(data));
                    mEnterTimeLayout.setSelectText(TimeUtils.getTime(data, format));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        mTimePicker.show();
    }

    // Looks up the doctor by recommendation code and fills in hospital, department and doctor
    private void setDoctorCodeStatu(Editable editable) {
        // The text is trimmed, so a code of only spaces counts as empty and starts no request.
        if (editable == null) {
            return;
        }
        String code = editable.toString().trim();
        if (code.length() > 0) {
            // A lookup runs on every text change with a non-empty code, so typing a code of
            // several characters can send one request per keystroke.
            ApiHelp.getDoctorInfor(code, new JsonCallback<BaseResponseBean<RDoctorInforBean>>() {
                @Override
                public void onSuccess(Response<BaseResponseBean<RDoctorInforBean>> response) {
                    RDoctorInforBean data = response.body().data;
                    // On success the three labels and the hospital, department and doctor IDs are
                    // all replaced from the lookup result at once.
                    mHospitalLayout.setSelectText(data.getHospitalsName());
                    mDepartmentLayout.setSelectText(data.getDepartmentName());
                    mDoctorLayout.setSelectText(data.getName());
                    mRegisterData.setHospitalsId(data.getHospitalsId());
                    mRegisterData.setDepartmentId(data.getDepartmentId());
                    // The hospital and department may have changed, so the cached dependent lists
                    // are dropped just as a popup pick would drop them.
                    mDepartmentList = null;
                    mDoctorList = null;
                    mRegisterData.setDoctorId(data.getId());
                    mRegisterData.setDoctorCode(data.getCode());
                }
            });
        }

    }

    /**
     * Handles the back button, the code button, register, the login link and both agreement links;
     * back and login both just finish the screen.
     */
    @OnClick({R.id.ll_left, R.id.code_tv, R.id.register_tv, R.id.login_tv, R.id.service_xieyi_tv, R.id.yszc_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.code_tv:
                // The phone must be non-empty and match RegexUtils.isMobileExact before a code is
                // sent; the first failing check shows its toast and returns.
                if (StringUtils.isEmpty(mPhoneEt.getText().toString())) {
                    ToastUtils.show("请填写手机号码!");
                    return;
                }
                if (!RegexUtils.isMobileExact(mPhoneEt.getText().toString())) {
                    ToastUtils.show("手机号码格式错误！");
                    return;
                }
                sendCode();
                break;
            case R.id.register_tv:
                // Register checks fields in screen order and stops at the first failure with one
                // toast: phone, code, both passwords, recommendation code, name, then each
                // selector, bed when needed, date, disease type and the agreement box.
                if (StringUtils.isEmpty(mPhoneEt.getText().toString())) {
                    ToastUtils.show("请填写手机号码!");
                    return;
                }
                if (!RegexUtils.isMobileExact(mPhoneEt.getText().toString())) {
                    ToastUtils.show("手机号码格式错误！");
                    return;
                }
                if (StringUtils.isEmpty(mCodeEt.getText().toString().trim())) {
                    ToastUtils.show("请填写验证码!");
                    return;
                }
                if (StringUtils.isEmpty(mPasswordEt.getText().toString().trim())) {
                    ToastUtils.show("请填写密码!");
                    return;
                }
                if (StringUtils.isEmpty(mConfirPasswordEt.getText().toString().trim())) {
                    ToastUtils.show("请填写确认密码!");
                    return;
                }
                // Both passwords are compared after trimming, so passwords that differ only in
                // leading or trailing spaces count as equal.
                if (!mPasswordEt.getText().toString().trim().equals(mConfirPasswordEt.getText().toString().trim())) {
                    ToastUtils.show("2次密码不同，请重新确认密码!");
                    return;
                }

                if (StringUtils.isEmpty(mDoctorCodeEt.getText().toString().trim())) {
                    ToastUtils.show("请填写医生推荐码");
                    return;
                }
                if (StringUtils.isEmpty(mRealNameEt.getText().toString().trim())) {
                    ToastUtils.show("请填写姓名!");
                    return;
                }
                if (!mHospitalLayout.isSelect()) {
                    ToastUtils.show("请选择医院！");
                    return;
                }
                if (!mDepartmentLayout.isSelect()) {
                    ToastUtils.show("请选择科室");
                    return;
                }
                if (!mDoctorLayout.isSelect()) {
                    ToastUtils.show("请选择医生!");
                    return;
                }
                if (!mPatientAttrLayout.isSelect()) {
                    ToastUtils.show("请选择患者属性");
                    return;
                } else {
                    // The bed number is required and saved only when the chosen patient attribute
                    // text is the inpatient value; otherwise the bed field isn't read.
                    if (mPatientAttrLayout.getSelectText().equals("住院")) {
                        if (StringUtils.isEmpty(mBedNumEt.getText().toString().trim())) {
                            ToastUtils.show("请输入床位!");
                            return;
                        } else {
                            mRegisterData.setBed(mBedNumEt.getText().toString().trim());
                        }
                    }
                }

                if (!mEnterTimeLayout.isSelect()) {
                    ToastUtils.show("请选择入院时间!");
                    return;
                }
                if (!mDiseaseTypeLayout.isSelect()) {
                    ToastUtils.show("请选择疾病类型");
                    return;
                }
                if (!mCheckBoxXieyi.isChecked()) {
                    ToastUtils.show("请勾选同意示例服务协议");
                    return;
                }
                // The typed fields are copied into mRegisterData only after every check has
                // passed, and all are trimmed.
                mRegisterData.setPhone(mPhoneEt.getText().toString().trim());
                mRegisterData.setPassword(mPasswordEt.getText().toString().trim());
                mRegisterData.setCode(mCodeEt.getText().toString().trim());
                mRegisterData.setMemberName(mRealNameEt.getText().toString().trim());
                ApiHelp.postRegisterUser(mRegisterData, new DialogCallback<BaseResponseBean<UserInfor>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<UserInfor>> response) {
                        // The returned user is saved locally before navigation, so the next screen
                        // can read it from the database.
                        cacheUserInfor(response.body().data);
                        Bundle bundle = new Bundle();
                        // Passes the auto-login flag and the password just sent, taken from
                        // mRegisterData, to the next screen.
                        bundle.putBoolean("is_auto_login_key", true);
                        bundle.putString("register_password_key", mRegisterData.getPassword());
                        // The target activity is given by class name; this screen is finished
                        // right after the handoff.
                        LoginInterceptor.interceptor(MHRegisterActivity.this, "com.renvavia.yykf.MainActivity", bundle);
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<UserInfor>> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });


                break;

            case R.id.login_tv:
                finish();
                break;
            case R.id.service_xieyi_tv:
                // The service agreement is fetched on every tap, not cached; the popup opens only
                // when the response has non-empty content.
                ApiHelp.getSLA(new DialogCallback<BaseResponseBean<RXYBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<RXYBean>> response) {
                        RXYBean data = response.body().data;
                        if (data != null && !StringUtils.isEmpty(data.getContent())) {
                            showXYPopup("用户服务协议", data.getContent());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<RXYBean>> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });

                break;
            case R.id.yszc_tv:
                // Same flow as the service agreement, with the privacy policy endpoint and its own
                // title.
                ApiHelp.getPrivacyPolicy(new DialogCallback<BaseResponseBean<RXYBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<RXYBean>> response) {
                        RXYBean data = response.body().data;
                        if (data != null && !StringUtils.isEmpty(data.getContent())) {
                            showXYPopup("隐私政策", data.getContent());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<RXYBean>> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
                break;
        }
    }

    /**
     * A new popup is built on each call; the field keeps only the last one.
     */
    private void showXYPopup(String titleText, String contentText) {
        mXYPopup = new XYPopup(this);
        mXYPopup.setTitleText(titleText);
        mXYPopup.setContentText(contentText);
        mXYPopup.showPopupWindow();
    }

    /**
     * Uses the fixed UserInfoHelp.USER_INFO_KEY as the primary key and insertOrReplace, so each
     * registration overwrites the one cached user row instead of adding a new one.
     */
    private void cacheUserInfor(UserInfor data) {
        data.setPrimaryKey_id(UserInfoHelp.USER_INFO_KEY);
        data.setSaveTime(TimeUtils.getCurTimeString());
        // Marks the cached user as logged in, with the save time set to the current time string.
        data.setIsLogin(1);
        DaoManager.getInstance().getDaoSession().getUserInforDao().insertOrReplace(data);
    }

    /**
     * Countdown for the code button, built with 1000 * 60 = 60000 and 1000; started in sendCode
     * and cancelled in onDestroy.
     */
    private MyTimer mCDTimer = new MyTimer(1000 * 60, 1000) {
        @Override
        public void onCurrentTime(long millisUntilFinished) {
            // Skips the label update once the activity is finishing, so a late tick doesn't write
            // to a view on a closing screen.
            if (!isFinishing()) {
                mCodeTv.setText(millisUntilFinished + "S");
            }
        }

        @Override
        public void onComplete() {
            // Re-enables the button and restores its color, which sendCode disabled and greyed
            // before the request.
            mCodeTv.setEnabled(true);
            mCodeTv.setTextColor(ContextCompat.getColor(MHRegisterActivity.this, R.color.colorPrimary));

            mCodeTv.setText("重新获取验证码");
        }
    };

    /**
     * Disables the button and starts the countdown before the request is sent, so repeated taps
     * can't send several codes.
     */
    private void sendCode() {
        mCodeTv.setEnabled(false);
        mCodeTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
        // The countdown runs whatever the request outcome; on error the button stays disabled
        // until onComplete re-enables it.
        mCDTimer.start();

        // The second argument, 1, is passed through to the send-code API unchanged.
        ApiHelp.getSendCode(mPhoneEt.getText().toString().trim(), 1, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show(getString(R.string.code_already_send_hint));
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Applies an item picked on the search screen to the field saved in mCurrentSearchType,
     * mirroring the popup listener for types 1, 2, 3 and 5.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 123 && data != null) {
            // The item is read from the extras under SEARCH_RESULT_KEY; a null item leaves every
            // field unchanged.
            RRegisterSelectPopupBean searchBean = (RRegisterSelectPopupBean) data.getExtras().getSerializable(SEARCH_RESULT_KEY);
            if (searchBean != null) {
                switch (mCurrentSearchType) {
                    case 1:
                        mHospitalLayout.setSelectText(searchBean.getName());
                        mRegisterData.setHospitalsId(searchBean.getId());
                        // As with a popup pick, a new hospital drops the cached department and
                        // doctor lists.
                        mDepartmentList = null;
                        mDoctorList = null;
                        break;
                    case 2:
                        mDepartmentLayout.setSelectText(searchBean.getName());
                        mRegisterData.setDepartmentId(searchBean.getId());
                        mDoctorList = null;
                        break;
                    case 3:
                        mDoctorLayout.setSelectText(searchBean.getMemberName());
                        // The doctor ID is taken from the bean's value here, while the popup path
                        // uses its id.
                        mRegisterData.setDoctorId(searchBean.getValue());
                        mRegisterData.setDoctorCode(searchBean.getCode());
                        break;
                    case 5:
                        mDiseaseTypeLayout.setSelectText(searchBean.getName());
                        String value = searchBean.getValue();
                        // An empty value maps to disease type 0, so a search result with no value
                        // doesn't reach Integer.valueOf.
                        mRegisterData.setDiseaseType(StringUtils.isEmpty(value) ? 0 : Integer.valueOf(value));
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the base teardown, so no more ticks reach mCodeTv; the
        // last agreement popup is then dismissed without animation.
        mCDTimer.cancel();
        super.onDestroy();
        if (mXYPopup != null) {
            mXYPopup.dismissWithOutAnimate();
            mXYPopup = null;
        }
    }
}
