/*
 * Shows and edits a patient member's profile: on start it fetches the member record from the
 * server, fills the views and keeps the record as the working copy that later choices change.
 * Hospital, department, attending doctor and disease type are each chosen either from one shared
 * popup, whose option list is fetched on first use and cached, or from a separate search screen,
 * and both routes end in the same selection listener keyed by type codes 1, 2, 3 and 5. Picking a
 * hospital drops the cached department and doctor lists, and picking a department drops the doctor
 * list, so the next tap refetches them for the new parent. The admission date comes from a date
 * picker, and the avatar comes from the gallery or the camera with cropping. Saving posts the
 * edited fields, plus the avatar file when a new local image was chosen, and closes the screen on
 * success.
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RMemberInforBean;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.MHRegisterLayout;
import com.renvavia.yykf.widget.popup.CameraBottomPopup;
import com.renvavia.yykf.widget.popup.RegisterSelectPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 患者信息
 */
public class HuanZheDataActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.age_et)
    EditText mAgeEt;
    @BindView(R.id.attribute_tv)
    TextView mAttributeTv;
    @BindView(R.id.doctor_code_tv)
    TextView mDoctorCodeTv;
    @BindView(R.id.hospitalization_num_tv)
    TextView mHospitalizationNumTv;
    @BindView(R.id.hospital_layout)
    MHRegisterLayout mHospitalLayout;
    @BindView(R.id.department_layout)
    MHRegisterLayout mDepartmentLayout;
    @BindView(R.id.my_attending_doctor_layout)
    MHRegisterLayout mMyAttendingDoctorLayout;
    @BindView(R.id.bed_tv)
    TextView mBedTv;
    @BindView(R.id.enter_time_layout)
    MHRegisterLayout mEnterTimeLayout;
    @BindView(R.id.disease_type_layout)
    MHRegisterLayout mDiseaseTypeLayout;

    /**
     * 时间选择器
     */
    private TimePickerView mTimePicker;
    private CameraBottomPopup mCameraBottomPopup;
    /**
     * 医院的列表
     */
    private List<RRegisterSelectPopupBean> mHospitaList;
    /**
     * 科室的列表
     */
    private List<RRegisterSelectPopupBean> mDepartmentList;
    /**
     * 医生的列表
     */
    private List<RRegisterSelectPopupBean> mDoctorList;
    /**
     * 患者疾病列表
     */
    private List<RRegisterSelectPopupBean> mDiseaseList;
    /**
     * Working copy of the member record: getData fills it, every selection changes it, and saving
     * reads it field by field. It is null until the first successful fetch.
     */
    private RMemberInforBean mRMemberInforBean;
    /**
     * One popup instance serves all four selectable types; it is created on first use.
     */
    private RegisterSelectPopup mRegisterSelectPopup;
    private String mAvatarPath;

    /**
     * Type code of the field whose search screen was opened last. onActivityResult hands the
     * returned option to mSelectListener with this code; at -1, before any search, the listener's
     * switch matches no case, so a result changes nothing.
     */
    private int mCurrentSearchType = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The listeners are registered before the member-info request starts, and several of their
        // handlers read mRMemberInforBean, which stays null until that request succeeds.
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText(R.string.account_security);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        initListener();
        getData();
    }

    /**
     * Wires each picker field to two actions: select shows the shared popup, fetching that type's
     * list first if its cache field is null, and search opens the search screen. The
     * admission-time field has only a select action, which opens the date picker.
     */
    private void initListener() {
        mHospitalLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list means it was never loaded or was dropped after a parent choice
                // changed; the fetch callback opens the popup itself once the list arrives, so one
                // tap is enough either way.
                if (null == mHospitaList) {
                    getHositalData();
                } else {
                    showSelectPopup(1);
                }
            }
        });

        mHospitalLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchActivity(1);
            }
        });

        mDepartmentLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mDepartmentList) {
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

        mMyAttendingDoctorLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mDoctorList) {
                    getDoctorData();
                } else {
                    showSelectPopup(3);
                }
            }
        });

        mMyAttendingDoctorLayout.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchActivity(3);
            }
        });

        mEnterTimeLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });

        mDiseaseTypeLayout.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mDiseaseList) {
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
     * 跳转到搜索界面
     *
     * @param type 搜索的类型
     */
    private void toSearchActivity(int type) {
        // Remembered here because the answer comes back through onActivityResult, which carries no
        // type of its own.
        mCurrentSearchType = type;
        Intent intent = new Intent(this, RegisterSearchActivity.class);
        Bundle bundle = new Bundle();
        // Case 3 has no break and falls through into case 2, so a doctor search carries both the
        // department id and the hospital id, a department search carries only the hospital id, and
        // a hospital (1) or disease (5) search carries neither.
        switch (type) {
            case 3:
                bundle.putString("department_id_key", mRMemberInforBean.getDepartmentId());
            case 2:
                bundle.putString("hospital_id_key", mRMemberInforBean.getHospitalsId());
                break;
        }
        bundle.putInt("search_type_key", type);
        intent.putExtras(bundle);
        // Request code 789 is not checked on return; onActivityResult recognises the search answer
        // by its result code instead.
        startActivityForResult(intent, 789);
    }

    /**
     * 获取医院的数据
     */
    private void getHositalData() {
        ApiHelp.getHospitalsList(null, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                // The list is cached before it is shown, so later taps reuse it without a new
                // request; a null data field leaves the cache null, and the next tap fetches
                // again.
                mHospitaList = response.body().data;
                showSelectPopup(1);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                // Runs the base callback's error handling first, then the activity's own handling
                // of the failed response; the same pair appears in every request below.
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * 获取科室的数据
     */
    private void getDepartmentData() {
        // The department list is scoped to the hospital id currently held in the member record,
        // which a hospital selection updates.
        ApiHelp.getDepartMentList(mRMemberInforBean.getHospitalsId(), null, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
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
     * 获取医生的数据
     */
    private void getDoctorData() {
        // Scoped by both the hospital id and the department id from the member record, so it
        // reflects the latest choices for those two fields.
        ApiHelp.getDoctorList(mRMemberInforBean.getHospitalsId(), mRMemberInforBean.getDepartmentId(), null, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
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
        // Unlike the other three lists, the disease types take no id, and no selection ever sets
        // mDiseaseList back to null, so it is fetched at most once per successful load.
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
     * 获取用户信息
     */
    private void getData() {
        ApiHelp.getMemberInfo(new DialogCallback<BaseResponseBean<RMemberInforBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMemberInforBean>> response) {
                RMemberInforBean data = response.body().data;
                // A missing record leaves the views empty and the record field null.
                if (null != data) {
                    mRMemberInforBean = data;
                    setData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RMemberInforBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker() {
        KeyboardUtils.hideSoftInput(this);
        // Built once and reused, so every later opening shows the same picker instance.
        if (null == mTimePicker) {
            mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                // Kept as a field of the listener so that one formatter serves every selection; it
                // gives the same yyyy-MM-dd text that setData shows.
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The record keeps milliseconds, which the save request sends as hospitalTime,
                    // while the field shows only the formatted day.
                    mRMemberInforBean.setHospitalTime(TimeUtils.date2Milliseconds(date));
                    mEnterTimeLayout.setSelectText(TimeUtils.getTime(date, format));
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).build();
        }
        mTimePicker.show();
    }

    /** Fills a field from the option chosen in the shared popup or on the search screen. */
    private final RegisterSelectPopup.PopupSelectListener mSelectListener = new RegisterSelectPopup.PopupSelectListener() {
        @Override
        public void selectListener(int type, RRegisterSelectPopupBean bean) {
            // Each case writes the shown text and the matching id into the member record; the
            // record, not the views, supplies these values when saving.
            switch (type) {
                case 1:
                    mHospitalLayout.setSelectText(bean.getName());
                    mRMemberInforBean.setHospitalsId(bean.getId());
                    // Department and doctor options depend on the hospital, so both caches are
                    // dropped to force a refetch for the new hospital on the next tap.
                    mDepartmentList = null;
                    mDoctorList = null;
                    break;
                case 2:
                    mDepartmentLayout.setSelectText(bean.getName());
                    mRMemberInforBean.setDepartmentId(bean.getId());
                    // The doctor list depends on the department, so it is dropped too; the
                    // department list stays valid because the hospital has not changed.
                    mDoctorList = null;
                    break;
                case 3:
                    // A doctor option supplies both the code shown in the code view and the member
                    // name shown as the doctor's name.
                    mDoctorCodeTv.setText(bean.getCode());
                    mMyAttendingDoctorLayout.setSelectText(bean.getMemberName());
                    mRMemberInforBean.setDoctorId(bean.getId());
                    mRMemberInforBean.setDoctorCode(bean.getCode());
                    break;
                case 5:
                    mDiseaseTypeLayout.setSelectText(bean.getName());
                    // The option's value is converted to an Integer code, in the same numbering
                    // that setData turns into a label (1 to 10).
                    mRMemberInforBean.setDiseaseType(Integer.valueOf(bean.getValue()));
            }
        }
    };

    /**
     * Each call replaces the popup's list with the one for the type and anchors it under that
     * field's select view. There is no case for 4, and any code other than 1, 2, 3 or 5 shows
     * nothing.
     */
    private void showSelectPopup(int type) {
        if (null == mRegisterSelectPopup) {
            mRegisterSelectPopup = new RegisterSelectPopup(this);
            mRegisterSelectPopup.setSelectListener(mSelectListener);
        }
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
                mRegisterSelectPopup.showPopupWindow(mMyAttendingDoctorLayout.getSelectView());
                break;
            case 5:
                mRegisterSelectPopup.setListData(type, mDiseaseList);
                mRegisterSelectPopup.showPopupWindow(mDiseaseTypeLayout.getSelectView());
        }
    }

    /**
     * 设置数据
     *
     * @param bean memberInfoBean
     */
    private void setData(RMemberInforBean bean) {
        // Starts as the remote avatar URL; a newly cropped local image replaces it later, and the
        // save step tells the two apart by whether the path contains http.
        mAvatarPath = bean.getHeadimgUrl();
        Glide.with(this).load(mAvatarPath).apply(GlideUtils.getDefaultOptions()).into(mHeadImg);
        // Status 1 and status 2 pick the first two labels; every other status value, including 0,
        // falls to the third.
        String attribute = bean.getStatus() == 1 ? "住院中" : bean.getStatus() == 2 ? "已出院" : "门诊";
        String disease = "";
        // Codes 1 to 10 map to labels in the same numbering that the disease popup writes back;
        // any other code leaves the field blank.
        switch (bean.getDiseaseType()) {
            case 1:
                disease = "肝胆胰疾病";
                break;
            case 2:
                disease = "消化系统疾病";
                break;
            case 3:
                disease = "肾脏疾病";
                break;
            case 4:
                disease = "心血管疾病";
                break;
            case 5:
                disease = "血液系统疾病";
                break;
            case 6:
                disease = "内分泌系统及代谢疾病";
                break;
            case 7:
                disease = "外科疾病";
                break;
            case 8:
                disease = "癌症疾病";
                break;
            case 9:
                disease = "妇产专用";
                break;
            case 10:
                disease = "儿童专用";
                break;
            default:
                break;
        }
        mNameTv.setText(bean.getMemberName());
        mAgeEt.setText(String.valueOf(bean.getAge()));
        mAttributeTv.setText(attribute);
        mDoctorCodeTv.setText(bean.getDoctorCode());
        mHospitalizationNumTv.setText(bean.getClinicAndHospitalNo());
        mHospitalLayout.setSelectText(bean.getTheHospitals());
        mDepartmentLayout.setSelectText(bean.getDepartment());
        mMyAttendingDoctorLayout.setSelectText(bean.getDoctor());
        mBedTv.setText(bean.getBed());
        // Formats the stored millisecond time as yyyy-MM-dd for display.
        mEnterTimeLayout.setSelectText(TimeUtils.getTime(bean.getHospitalTime(), "yyyy-MM-dd"));
        mDiseaseTypeLayout.setSelectText(disease);
    }

    @OnClick({R.id.more_rl, R.id.avatar_rl, R.id.shiming_rl, R.id.save_tv})
    public void onViewClicked(View view) {
        // When DoubleClickUtils reports a tap too soon after the last one, only a hint is shown,
        // so for example a second save request is not sent.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.avatar_rl:
                // The camera popup is created on first use and kept; its choice code goes to
                // camerSelect.
                if (null == mCameraBottomPopup) {
                    mCameraBottomPopup = new CameraBottomPopup(this);
                    mCameraBottomPopup.setOnClickListener(new CameraBottomPopup.SelectListener() {
                        @Override
                        public void selectImgListener(int selectType) {
                            camerSelect(selectType);
                        }
                    });
                }
                mCameraBottomPopup.showPopupWindow();
                break;
            case R.id.more_rl:
                toActivity(MyMoreDataActivity.class);
                break;
            case R.id.shiming_rl:
                toActivity(SMActivity.class);
                break;
            case R.id.save_tv:
                // Saving before the record arrives shows an error toast and sends nothing.
                if (mRMemberInforBean == null) {
                    ToastUtils.show("出错了");
                    break;
                }
                HttpParams params = new HttpParams();
                // Only a local path, as set after cropping, is uploaded as a file; the remote URL
                // loaded by setData contains http and is not sent again.
                if (null != mAvatarPath && !mAvatarPath.contains("http") && !mAvatarPath.contains("https")) {
                    params.put("file", new File(mAvatarPath));
                }
                // Name comes from the name view and age from the edit box, both as trimmed text.
                // Every other field comes from the member record, which holds all changes made
                // through the popups, the search screen and the date picker.
                params.put("memberName", mNameTv.getText().toString().trim());
                params.put("age", mAgeEt.getText().toString().trim());
                params.put("hospitalsId", mRMemberInforBean.getHospitalsId());
                params.put("departmentId", mRMemberInforBean.getDepartmentId());
                params.put("doctorId", mRMemberInforBean.getDoctorId());
                params.put("doctorCode", mRMemberInforBean.getDoctorCode());
                params.put("bed", mRMemberInforBean.getBed());
                params.put("diseaseType", mRMemberInforBean.getDiseaseType());
                params.put("hospitalTime", mRMemberInforBean.getHospitalTime());
                params.put("status", mRMemberInforBean.getStatus());
                // The tag labels the request so that OkGo can find or cancel it by that tag.
                OkGo.<BaseResponseBean>post("https://api.medapp.example/member/updatePatientMember")
                        .tag("update_memeber_infor_request")
                        .params(params)
                        .execute(new DialogCallback<BaseResponseBean>(this) {
                            @Override
                            public void onSuccess(Response<BaseResponseBean> response) {
                                ToastUtils.show("修改成功");
                                // The screen closes only after the server accepts the update; on
                                // error it stays open with its edits.
                                finish();
                            }

                            @Override
                            public void onError(Response<BaseResponseBean> response) {
                                super.onError(response);
                                handleThrowable(response);
                            }
                        });
                break;
        }
    }

    /**
     * 根据类型打开相机或者相册
     */
    private void camerSelect(int selectType) {
        // Code 1 opens the gallery for exactly one image cropped at 3:2, code 0 opens the camera
        // with cropping and the bottom controls hidden, and any other code does nothing. Both use
        // CHOOSE_REQUEST, so onActivityResult handles them in the same way.
        if (selectType == 1) {
            //打开相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .enableCrop(true)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .isDragFrame(true)
                    .withAspectRatio(3, 2)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (selectType == 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .isDragFrame(true)
                    .hideBottomControls(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The cut path is used, so the avatar that is shown and later uploaded is the
                    // cropped image; an empty or null result keeps the previous avatar.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (null != result && result.size() > 0) {
                        mAvatarPath = result.get(0).getCutPath();
                        Glide.with(this).load(mAvatarPath).apply(GlideUtils.getDefaultOptions()).into(mHeadImg);
                    }
                    break;
            }
        }
        // The search screen answers with its own result code for the field toSearchActivity noted.
        if (resultCode == RegisterSearchActivity.SEARCH_RESULT_CODE && data != null) {
            // The returned option goes through the same listener as a popup choice, so a hospital
            // or department picked by search also drops the cached lists that depend on it.
            RRegisterSelectPopupBean bean = (RRegisterSelectPopupBean) data.getSerializableExtra("search_result_key");
            if (bean != null) {
                mSelectListener.selectListener(mCurrentSearchType, bean);
            }
        }
     }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picture selector's cached files when the screen is destroyed, after the base
        // class's own teardown has run.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
