/*
 * Collects a patient's sign-up details after a WeChat login and posts them as a new account,
 * together with the openid and login type that the start intent carries. The picker fields for
 * hospital, department and doctor fetch their lists on first use and cache them in fields.
 * Choosing an upstream item clears the cached lists below it. A result from the search screen, or
 * a valid doctor code lookup, writes into the same views and into the shared mRegisterData bean
 * that the final register call sends. After a successful register, the returned user is stored
 * locally and the main screen is opened with auto-login flags.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.renvavia.yykf.bean.RegisterUserBean2;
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

/**
 * @Description: 微信注册页面
 */
public class MHWechatRegisterActivity extends NormalBaseActivity {

    /**
     * ButterKnife binds these views from the R.id values in the layout that getContentLayout
     * returns. The binding happens in the base class before init runs, so init and the listeners
     * can use them directly.
     */
    @BindView(R.id.register_tv)
    TextView mRegisterTv;
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.real_name_et)
    EditText mRealNameEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.confir_password_et)
    EditText mConfirPasswordEt;
    @BindView(R.id.doctor_code_et)
    EditText mDoctorCodeEt;
    @BindView(R.id.hospital_layout)
    MHRegisterLayout mHospitalLayout;
    @BindView(R.id.department_layout)
    MHRegisterLayout mDepartmentLayout;
    @BindView(R.id.my_attending_doctor_layout)
    MHRegisterLayout mDoctorLayout;
    @BindView(R.id.disease_type_layout)
    MHRegisterLayout mDiseaseTypeLayout;
    @BindView(R.id.checkbox_xieyi)
    CheckBox mCheckBoxXieyi;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.patient_attri_layout)
    MHRegisterLayout mPatientAttrLayout;
    @BindView(R.id.enter_time_layout)
    MHRegisterLayout mEnterTimeLayout;
    @BindView(R.id.bed_num_et)
    EditText mBedNumEt;
    @BindView(R.id.bed_num_line)
    View mBedNumLine;
    @BindView(R.id.bed_num_ll)
    LinearLayout mBedNumLL;
    @BindView(R.id.service_xieyi_tv)
    TextView mServiceTv;

    /**
     * The popup is built once, on the first showSelectPopup call, and reused for every list. Its
     * single listener branches on the select type that comes back with each choice.
     */
    private RegisterSelectPopup mRegisterSelectPopup;

    /**
     * A null list means it has not been fetched yet, or that a selection it depends on has
     * changed. In both cases the next click on its field requests it again instead of showing the
     * cached list.
     */
    private List<RRegisterSelectPopupBean> mHospitaList;
    private List<RRegisterSelectPopupBean> mDepartmentList;
    private List<RRegisterSelectPopupBean> mDoctorList;
    private List<RRegisterSelectPopupBean> mApticleList;
    private List<RRegisterSelectPopupBean> mDiseaseList;

    /**
     * Holds every value sent by postRegisterUser2. The popup, search-result and doctor-code
     * callbacks fill the ids and codes, and the register click adds password, name, bed and file
     * just before posting.
     */
    private RegisterUserBean2 mRegisterData = new RegisterUserBean2();
    /**
     * Extra keys shared by getStartIntent, which writes them, and getInt, which reads them back.
     */
    private static String OPENID = "openid";
    /**
     * Key under which the search screen returns the chosen RRegisterSelectPopupBean, read in
     * onActivityResult.
     */
    public static final String SEARCH_RESULT_KEY = "search_result_key";

    private String mOpenid;
    private static String LOGINTYPE = "loginType";
    private int loginType;

    /**
     * Set by toSearchActivity before the search screen opens, and read in onActivityResult to
     * decide which field the returned bean fills. It stays -1 until the first search.
     */
    private int mCurrentSearchType = -1;//当前搜索的类型

    private TimePickerView mTimePicker;

    /**
     * Callers must start this screen with the intent built here. getInt reads the same two extras
     * back, and loginType falls back to 0 if the extra is absent.
     */
    public static Intent getStartIntent(Context context, String openid, int loginType) {
        Intent intent = new Intent(context, MHWechatRegisterActivity.class);
        intent.putExtra(OPENID, openid);
        intent.putExtra(LOGINTYPE, loginType);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mhwechatregister;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs first so that mOpenid and loginType are set before any callback can reach the
        // register request.
        getInt();
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText(R.string.register);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        initListener();
    }

    /**
     * Copies the start extras into fields. If no openid extra was supplied, mOpenid is null and is
     * passed as is to postRegisterUser2.
     */
    private void getInt() {
        if (getIntent() != null) {
            mOpenid = getIntent().getStringExtra(OPENID);
            loginType = getIntent().getIntExtra(LOGINTYPE, 0);
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Every edit that leaves non-blank text sends a lookup, so typing a code fires one request
        // per keystroke. Setting the text from code, as the doctor popup does, also triggers it.
        mDoctorCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setDoctorCodeStatu(s);
            }
        });

        mHospitalLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each list is fetched on the first click and kept until a selection it depends on
                // changes; later clicks reopen the popup from the cached list. If the server returns no
                // data the field stays null, so the next click fetches again.
                if (mHospitaList == null) {
                    //请求医院列表
                    getHositalData();
                } else {
                    showSelectPopup(1);
                }
            }
        });

        // The search button opens the search screen for the same field. Its result comes back
        // through onActivityResult, not through the popup listener.
        mHospitalLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchActivity(1);
            }
        });

        mDepartmentLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDepartmentData refuses to fetch until a hospital is selected. Choosing a
                // hospital also resets this list, so each hospital gets its own department list.
                if (mDepartmentList == null) {
                    //请求科室列表
                    getDepartmentData();
                } else {
                    showSelectPopup(2);
                }
            }
        });
        mDepartmentLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchActivity(2);
            }
        });

        mDoctorLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDoctorData needs both a hospital and a department. A new department, or a new
                // hospital, resets this list.
                if (mDoctorList == null) {
                    //请求医生列表
                    getDoctorData();
                } else {
                    showSelectPopup(3);
                }
            }
        });
        mDoctorLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchActivity(3);
            }
        });

        mPatientAttrLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The patient attribute list has no search button and no upstream dependency, so
                // once fetched it stays cached for the life of the screen.
                if (mApticleList == null) {
                    getApticleData();
                } else {
                    showSelectPopup(4);
                }
            }
        });

        // The admission date has no list to fetch; each click reopens the lazily built date
        // picker.
        mEnterTimeLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });

        mDiseaseTypeLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDiseaseList == null) {
                    //请求疾病类型数据
                    getDiseaseData();
                } else {
                    showSelectPopup(5);
                }
            }
        });
        mDiseaseTypeLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchActivity(5);
            }
        });

    }

    /**
     * Records the search type even when a check below fails and returns early. In that case no
     * screen opens, and the recorded type only matters once a later search returns a result.
     */
    private void toSearchActivity(int searchType) {
        mCurrentSearchType = searchType;
        Intent intent = new Intent(this, RegisterSearchActivity.class);
        Bundle bundle = new Bundle();
        // Types 2 and 3 pass the already chosen ids so the search screen can narrow its results.
        // Types 1 and 5 send only the search type.
        switch (searchType) {
            case 2:
                // The department search checks the stored hospital id. The doctor search below
                // checks whether the layouts show a selection.
                if (StringUtils.isEmpty(mRegisterData.getHospitalsId())) {
                    ToastUtils.show("请先选择医院");
                    return;
                }
                bundle.putString("hospital_id_key", mRegisterData.getHospitalsId());
                break;
            case 3:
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
            default:
                break;
        }
        bundle.putInt("search_type_key", searchType);
        intent.putExtras(bundle);
        // The result is read in onActivityResult, which checks for result code 123 but does not
        // compare this request code.
        startActivityForResult(intent, 789);
    }

    /***********************   Http   **************************************/

    /**
     * 获取医院数据
     */
    private void getHositalData() {
        // Uses a DialogCallback, so a dialog is tied to the request. On success, the body's data
        // list becomes the cache and the popup opens right away, so the first click both fetches
        // and shows the list.
        ApiHelp.getHospitalsList(null, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mHospitaList = response.body().data;
                showSelectPopup(1);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * 获取科室数据
     */
    private void getDepartmentData() {
        // The hospital id from mRegisterData is the filter for the department request. Without a
        // selection there is nothing to filter by, so the user is prompted instead.
        if (!mHospitalLayout.isSelect()) {
            ToastUtils.show("请先选择医院");
            return;
        }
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
     * 获取医生数据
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
        // Both stored ids scope the doctor request. The returned list is cached until the hospital
        // or department changes.
        ApiHelp.getDoctorList(mRegisterData.getHospitalsId(), mRegisterData.getDepartmentId(), null, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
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
     * 获取疾病类型
     */
    private void getDiseaseData() {
        // Disease types have no upstream filter. The list is fetched once and then reused from
        // mDiseaseList.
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
     * 获取患者状态
     */
    private void getApticleData() {
        // The patient status list fills case 4 of the popup. Each item's value is later parsed as
        // the integer status.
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
     * 显示下拉列表
     */
    private void showSelectPopup(int popupType) {
        // Lazy creation means the listener is attached only once. The popupType passed to
        // setListData is what the popup hands back as selectType when an item is chosen.
        if (mRegisterSelectPopup == null) {
            mRegisterSelectPopup = new RegisterSelectPopup(this);
            mRegisterSelectPopup.setSelectListener(new RegisterSelectPopup.PopupSelectListener() {
                @Override
                public void selectListener(int selectType, RRegisterSelectPopupBean bean) {
                    switch (selectType) {
                        // A new hospital clears both dependent caches, so the department and
                        // doctor pickers refetch lists scoped to this hospital.
                        case 1:
                            mHospitalLayout.setSelectText(bean.getName());
                            mRegisterData.setHospitalsId(bean.getId());
                            mDepartmentList = null;
                            mDoctorList = null;
                            break;
                        // A new department clears only the doctor cache; the hospital choice stays
                        // valid.
                        case 2:
                            mDepartmentLayout.setSelectText(bean.getName());
                            mRegisterData.setDepartmentId(bean.getId());
                            mDoctorList = null;
                            break;
                        case 3:
                            // Writing the code into the edit text fires its TextWatcher. That
                            // starts a doctor lookup whose success overwrites the hospital,
                            // department and doctor ids and clears the department and doctor
                            // caches.
                            mDoctorCodeEt.setText(bean.getCode());
                            mDoctorLayout.setSelectText(bean.getMemberName());
                            mRegisterData.setDoctorId(bean.getId());
                            mRegisterData.setDoctorCode(bean.getCode());
                            break;
                        case 4:
                            // The bed number row is shown only when the chosen attribute's name is
                            // "住院". The register click applies the same text test to decide
                            // whether a bed number is required.
                            if (bean.getName().equals("住院")) {
                                mBedNumLine.setVisibility(View.VISIBLE);
                                mBedNumLL.setVisibility(View.VISIBLE);
                            } else {
                                mBedNumLine.setVisibility(View.GONE);
                                mBedNumLL.setVisibility(View.GONE);
                            }
                            mPatientAttrLayout.setSelectText(bean.getName());
                            // Integer.valueOf throws NumberFormatException if the value is not a
                            // decimal integer, or a NullPointerException-style failure if it is
                            // null. An item like value "2" sets status 2.
                            mRegisterData.setStatus(Integer.valueOf(bean.getValue()));
                            break;
                        case 5:
                            mDiseaseTypeLayout.setSelectText(bean.getName());
                            // Unlike the search-result path in onActivityResult, an empty value
                            // here is not mapped to 0, so Integer.valueOf fails on it.
                            mRegisterData.setDiseaseType(Integer.valueOf(bean.getValue()));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Each case anchors the popup under the select view of the field it fills, using the
        // cached list for that type.
        switch (popupType) {
            case 1:
                mRegisterSelectPopup.setListData(popupType, mHospitaList);
                mRegisterSelectPopup.showPopupWindow(mHospitalLayout.getSelectView());
                break;
            case 2:
                mRegisterSelectPopup.setListData(popupType, mDepartmentList);
                mRegisterSelectPopup.showPopupWindow(mDepartmentLayout.getSelectView());
                break;
            case 3:
                mRegisterSelectPopup.setListData(popupType, mDoctorList);
                mRegisterSelectPopup.showPopupWindow(mDoctorLayout.getSelectView());
                break;
            case 4:
                mRegisterSelectPopup.setListData(popupType, mApticleList);
                mRegisterSelectPopup.showPopupWindow(mPatientAttrLayout.getSelectView());

                break;
            case 5:
                mRegisterSelectPopup.setListData(popupType, mDiseaseList);
                mRegisterSelectPopup.showPopupWindow(mDiseaseTypeLayout.getSelectView());
                break;
            default:
                break;
        }
    }


    /**
     * 显示时间选择框
     */
    private void showTimePicker() {
        // Hiding the soft keyboard first keeps it from covering the picker when the user comes
        // from a text field.
        KeyboardUtils.hideSoftInput(this);
        if (mTimePicker == null) {
            mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                // Only the selected date is formatted. The formatter lives inside the listener,
                // and the listener is created once together with the picker.
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                @Override
                public void onTimeSelect(Date date, View v) {
                    // Two forms of the same date are kept: milliseconds go into the request bean,
                    // and the yyyy-MM-dd text goes into the layout, which the register check reads
                    // through isSelect.
                    mRegisterData.setHospitalTime(TimeUtils.date2Milliseconds(date));
                    mEnterTimeLayout.setSelectText(TimeUtils.getTime(date, format));
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).build();
        }
        mTimePicker.show();
    }


    /**
     * 获取医生邀请码的状态
     */
    private void setDoctorCodeStatu(Editable s) {
        // Trimming means a code of only spaces sends no request. Clearing the field leaves any
        // previously filled hospital, department and doctor in place.
        if (s == null)
            return;
        String code = s.toString().trim();
        if (code.length() > 0) {
            //调用接口，获取邀请码的状态
            ApiHelp.getDoctorInfor(code, new JsonCallback<BaseResponseBean<RDoctorInforBean>>() {
                @Override
                public void onSuccess(Response<BaseResponseBean<RDoctorInforBean>> response) {
                    RDoctorInforBean data = response.body().data;
                    // A matched code fills all three picker fields and their ids at once. The
                    // department and doctor caches are cleared so later clicks refetch lists for
                    // this doctor's hospital and department.
                    mHospitalLayout.setSelectText(data.getHospitalsName());
                    mDepartmentLayout.setSelectText(data.getDepartmentName());
                    mDoctorLayout.setSelectText(data.getName());
                    mRegisterData.setHospitalsId(data.getHospitalsId());
                    mRegisterData.setDepartmentId(data.getDepartmentId());
                    mRegisterData.setDoctorId(data.getId());
                    mDepartmentList = null;
                    mDoctorList = null;
                }
            });
        }
    }

    @OnClick({R.id.code_tv, R.id.login_tv, R.id.register_tv, R.id.service_xieyi_tv, R.id.ll_left, R.id.yszc_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.code_tv:

                // The phone number is checked for presence and then for exact mobile format before
                // sendCode. This way the countdown never starts for an invalid number.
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
            case R.id.login_tv: {
                finish();
                break;
            }
            case R.id.register_tv:
                // The checks run in on-screen order and stop at the first failure with a toast.
                // The request is sent only when every field passes.
                if (StringUtils.isEmpty(mPasswordEt.getText().toString().trim())) {
                    ToastUtils.show("请填写密码!");
                    return;
                }
                if (StringUtils.isEmpty(mConfirPasswordEt.getText().toString().trim())) {
                    ToastUtils.show("请填写确认密码!");
                    return;
                }
                // Both entries are trimmed before comparing, so a password that differs only by
                // leading or trailing spaces counts as a match.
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
                }
                // The bed number is required and stored only when the patient attribute text is
                // "住院". For any other attribute, the bean's bed field keeps whatever it already
                // held.
                if (mPatientAttrLayout.getSelectText().equals("住院")) {
                    if (StringUtils.isEmpty(mBedNumEt.getText().toString().trim())) {
                        ToastUtils.show("请输入床位!");
                        return;
                    }
                    mRegisterData.setBed(mBedNumEt.getText().toString().trim());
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
                // Reads the value that MHLoginActivity stored under WEBCHATICON, with an empty
                // string when nothing was stored, and sends it as the bean's file field.
                String file = PreferenceManager.getDefaultSharedPreferences(this).getString(MHLoginActivity.WEBCHATICON, "");
                mRegisterData.setFile(file);
                mRegisterData.setPassword(mPasswordEt.getText().toString().trim());
                mRegisterData.setMemberName(mRealNameEt.getText().toString().trim());
                // The openid and loginType from the start intent go with the bean, so this screen
                // depends on having been opened through getStartIntent.
                ApiHelp.postRegisterUser2(mOpenid, loginType, mRegisterData, new DialogCallback<BaseResponseBean<UserInfor>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<UserInfor>> response) {
                        // The user row is saved before navigation so the next screen can read the
                        // logged-in user from the local database.
                        cacheUserInfor(response.body().data);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_auto_login_key", true);
                        bundle.putString("register_password_key", mRegisterData.getPassword());
                        // The bundle asks the target screen to log in automatically with the
                        // password just registered. This activity then finishes so Back does not
                        // return to the form.
                        LoginInterceptor.interceptor(MHWechatRegisterActivity.this, "com.renvavia.yykf.MainActivity", bundle);
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<UserInfor>> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
                break;
            case R.id.service_xieyi_tv:
                // Agreement text is shown only when the response has a data object with non-empty
                // content; otherwise a successful call shows nothing.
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
                // Same flow as the service agreement, but with the privacy policy request and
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
            default:
                break;
        }
    }

    /*************************** Http  ***************************************/

    private XYPopup mXYPopup;

    /**
     * Builds a new popup on every call and keeps only the latest reference. That reference is the
     * one onDestroy dismisses.
     */
    private void showXYPopup(String title, String content) {
        mXYPopup = new XYPopup(this);
        mXYPopup.setTitleText(title);
        mXYPopup.setContentText(content);
        mXYPopup.showPopupWindow();
    }

    /**
     * 缓存用户信息到本地数据库
     */
    private void cacheUserInfor(UserInfor userInfor) {
        // A fixed primary key makes insertOrReplace overwrite one single user row instead of
        // adding a new row on each registration.
        userInfor.setPrimaryKey_id(UserInfoHelp.USER_INFO_KEY);
        userInfor.setSaveTime(TimeUtils.getCurTimeString());
        userInfor.setIsLogin(1);//登录状态变为登录
        DaoManager.getInstance().getDaoSession().getUserInforDao().insertOrReplace(userInfor);
    }

    /**
     * Counts down 60 seconds in one-second ticks. Each tick shows the value passed in followed by
     * "S", and onComplete restores the button for another request.
     */
    private MyTimer mCDTimer = new MyTimer(60 * 1000L, 1000L) {
        @Override
        public void onCurrentTime(long ms) {
            // Skips updating the text once the activity is finishing, so late ticks do not touch
            // the view of a closing screen.
            if (!isFinishing()) {
                mCodeTv.setText(ms + "S");
            }
        }

        @Override
        public void onComplete() {
            mCodeTv.setEnabled(true);
            mCodeTv.setTextColor(ContextCompat.getColor(MHWechatRegisterActivity.this, R.color.colorPrimary));
            mCodeTv.setText("重新获取验证码");
        }
    };

    /**
     * 发送手机验证码
     */
    private void sendCode() {
        //获取验证码
        mCodeTv.setEnabled(false);
        // The button is disabled and the timer started before the request is sent. The countdown
        // therefore runs whether or not the code request succeeds, and stops repeated taps during
        // that time.
        mCodeTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
        //开启定时器
        mCDTimer.start();
        // The trimmed phone number is sent along with the fixed argument 1. An error response goes
        // through handleThrowable, and the countdown keeps running.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 123 with a data intent is handled. Any other result leaves the current
        // selections unchanged.
        if (resultCode == 123 && data != null) {
            //解析数据 返回值为空时不做任何处理
            Bundle extras = data.getExtras();
            RRegisterSelectPopupBean popupBean = (RRegisterSelectPopupBean) extras.getSerializable(SEARCH_RESULT_KEY);
            if (popupBean != null) {
                // The stored mCurrentSearchType says which field this result belongs to. The
                // branches clear dependent caches just as the popup listener does.
                switch (mCurrentSearchType) {
                    case 1:
                        mHospitalLayout.setSelectText(popupBean.getName());
                        mRegisterData.setHospitalsId(popupBean.getId());
                        mDepartmentList = null;
                        mDoctorList = null;
                        break;
                    case 2:
                        mDepartmentLayout.setSelectText(popupBean.getName());
                        mRegisterData.setDepartmentId(popupBean.getId());
                        mDoctorList = null;
                        break;
                    case 3:
                        mDoctorLayout.setSelectText(popupBean.getMemberName());
                        // On this path the doctor id is taken from the bean's value, while the
                        // popup path uses its id.
                        mRegisterData.setDoctorId(popupBean.getValue());
                        mRegisterData.setDoctorCode(popupBean.getCode());
                        break;
                    case 5:
                        mDiseaseTypeLayout.setSelectText(popupBean.getName());
                        String value = popupBean.getValue();
                        // An empty value maps to disease type 0 instead of being parsed. A value
                        // like "3" becomes type 3.
                        mRegisterData.setDiseaseType(StringUtils.isEmpty(value) ? 0 : Integer.valueOf(value));
                        break;
                    default:
                        break;
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The countdown is cancelled first so no tick or onComplete runs against views after the
        // activity is destroyed.
        mCDTimer.cancel();
        super.onDestroy();
        // Dismisses the last agreement popup without animation and drops the reference, since the
        // window cannot outlive the activity.
        if (mXYPopup != null) {
            mXYPopup.dismissWithOutAnimate();
            mXYPopup = null;
        }
    }
}
