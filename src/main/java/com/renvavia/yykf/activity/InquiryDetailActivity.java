/*
 * Shows one inquiry record: a header with the patient's name, status, sex, age, ward, consultation
 * time, condition and advice, and a paged list of nutrition records below it. init reads the
 * record id from the launching Intent, then asks for the record detail, the list of other records
 * the user can switch to, and the first list page; each callback writes straight into the bound
 * views or the adapter. mInquiryId and mPage are shared state. Picking another record in the popup
 * replaces the id, resets the page to 1 and reloads both the detail and the list, while the
 * add-more button moves to the next page.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.InquiryDetailTabBean;
import com.renvavia.yykf.bean.RInquiryRecordDelBean;
import com.renvavia.yykf.bean.RSwitchRecordBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.renvavia.yykf.widget.RoundImageView;
import com.renvavia.yykf.widget.popup.InquiryDetailPopup;

import java.util.List;

/**
 * 用户信息查看 界面
 */
public class InquiryDetailActivity extends NormalBaseActivity {

    /**
     * Views bound from activity_inquiry_detail by the companion binding class; each is required,
     * so a missing id fails at bind time rather than on first use.
     */
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.select_recorder_tv)
    TextView mSelectRecorderTv;
    @BindView(R.id.avatar_img)
    RoundImageView mAvatarImg;
    @BindView(R.id.name_statu_tv)
    TextView mNameStatuTv;
    @BindView(R.id.sex_age_tv)
    TextView mSexAgeTv;
    @BindView(R.id.hospital_hint_tv)
    TextView mHospitalHintTv;
    @BindView(R.id.inquiry_hint_tv)
    TextView mInquiryHintTv;
    @BindView(R.id.inquiry_result_hint_tv)
    TextView mInquiryRHintTv;
    @BindView(R.id.nutrit_hint_tv)
    TextView mNutritHintTv;
    @BindView(R.id.nutrit_presc_tv)
    TextView mNutritPrescTv;
    @BindView(R.id.hospital_infor_tv)
    TextView mHospitalInforTv;
    @BindView(R.id.inquiry_time_tv)
    TextView mInquiryTimeTv;
    @BindView(R.id.inquiry_result_tv)
    TextView mInquiryResultTv;
    @BindView(R.id.nutrit_advise_tv)
    TextView mNutritAdviseTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_more_tv)
    TextView mAddMoreTv;
    @BindView(R.id.add_prescrip_tv)
    TextView mAdd_prescrip_tv;

    /**
     * Id of the record on screen; starts as the Intent's "id" extra and is replaced when the user
     * picks another record in the popup.
     */
    private String mInquiryId;
    /**
     * One-based page of the nutrition list last requested; the value 1 means the next response
     * replaces the list instead of appending to it.
     */
    private int mPage = 1;
    private InquiryDetailAdapter mAdapter;
    private InquiryDetailPopup mRecorderPopup;
    /**
     * Records for the switch popup; they may arrive before or after the popup is built, so both
     * getRecordData and onViewClicked push them into it.
     */
    private List<RSwitchRecordBean> mRecorderPopupData;
    private boolean mIsDoctor;

    /**
     * Builds the launch Intent; the "doctor" and "id" extra keys must match the ones getInt reads
     * back.
     */
    public static Intent getStartIntent(Context context, boolean isdoctor, String id) {
        Intent intent = new Intent(context, InquiryDetailActivity.class);
        intent.putExtra("doctor", isdoctor);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_inquiry_detail;
    }

    /**
     * Order matters: getInt must run first because every request sends mInquiryId, and initAdapter
     * must run before getData because the list callback writes into mAdapter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        getInt();
        initAdapter();
        getData();
        getRecordData();
        if (mIsDoctor) {

        }


        mTopActionBar.setMidText(getString(R.string.inquiry_detail));
//设置字体为粗体
        mHospitalHintTv.getPaint().setFakeBoldText(true);
        mInquiryHintTv.getPaint().setFakeBoldText(true);
        mInquiryRHintTv.getPaint().setFakeBoldText(true);
        mNutritHintTv.getPaint().setFakeBoldText(true);
        mNutritPrescTv.getPaint().setFakeBoldText(true);
        // The add-prescription button is made visible only when the logged-in user is neither a
        // patient nor a nurse; otherwise the layout's own visibility stands.
        if (!UserInfoHelp.isPatient() && !UserInfoHelp.isNurse()) {
            mAdd_prescrip_tv.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Without an Intent both fields keep their defaults: false and null.
     */
    private void getInt() {
        if (getIntent() != null) {
            mIsDoctor = getIntent().getBooleanExtra("doctor", false);
            mInquiryId = getIntent().getStringExtra("id");
        }

    }

    private void initAdapter() {
        mAdapter = new InquiryDetailAdapter(R.layout.item_inquiry_detail, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable
                        .recyclerview_blue_divider));
        mRecyclerView.setAdapter(mAdapter);
        // Only content_tv is registered in convert, so a tap on an item's name opens MQCFActivity
        // with that item's name and id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InquiryDetailTabBean bean = mAdapter.getItem(position);
                Intent intent =
                        MQCFActivity.getStartIntent(InquiryDetailActivity.this, bean.getName(),
                                bean.getId());
                startActivity(intent);
            }
        });
    }


    /**
     * The detail endpoint is chosen by the logged-in role from UserInfoHelp, not by the "doctor"
     * extra; both branches feed the same setData. The list is reloaded here too, so a record
     * switch refreshes both halves of the screen.
     */
    private void getData() {
        if (UserInfoHelp.isDoctor()) {
            ApiHelp.getDoctorInquiryRecordDel(mInquiryId,
                    new DialogCallback<BaseResponseBean<RInquiryRecordDelBean>>(this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<RInquiryRecordDelBean>>
                                                      response) {
                            setData(response.body().data);
                        }
                    });
        } else {
            ApiHelp.getAllInquiryRecordDel(mInquiryId,
                    new DialogCallback<BaseResponseBean<RInquiryRecordDelBean>>(this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<RInquiryRecordDelBean>>
                                                      response) {
                            setData(response.body().data);
                        }
                    });
        }
        getLoadMore();
    }

    private void getRecordData() {
        // The record id is sent only when the user is a doctor; other roles send an empty string.
        // The popup is updated only if it already exists; otherwise the list waits in
        // mRecorderPopupData until the first click builds it.
        ApiHelp.getSwitchInquiryRecord(UserInfoHelp.isDoctor() ? mInquiryId : "", new
                JsonCallback<BaseResponseBean<List<RSwitchRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<List<RSwitchRecordBean>>>
                                                  response) {
                        mRecorderPopupData = response.body().data;
                        if (mRecorderPopup != null) {
                            mRecorderPopup.setListData(mRecorderPopupData);
                        }
                    }
                });
    }

    /**
     * A null inquiry record still fills the header: time 0, empty department and name, the avatar
     * loaded from null with GlideUtils' default options, and an empty status. The method then
     * returns early, leaving the sex, age, ward, time, condition and advice views as they were.
     * For example, a record with department "D" and name "N" yields "yyyy-MM-dd D N" in the
     * selector text.
     */
    private void setData(RInquiryRecordDelBean item) {
        long time;
        if (item.getInquiryRecord() == null) {
            time = 0;
        } else {
            time = item.getInquiryRecord().getInquiryTime();
        }

        String department;
        if (item.getInquiryRecord() == null) {
            department = "";
        } else {
            department = item.getInquiryRecord().getDepartmentName();
        }

        String name;
        String recordData;
        if (item.getInquiryRecord() == null) {
            name = "";
        } else {
            name = item.getInquiryRecord().getName();
        }
        recordData = String.format("%s %s %s", TimeUtils.getTime(time, "yyyy-MM-dd"), department,
                name);
        mSelectRecorderTv.setText(recordData);
        Glide.with(this).load(item.getInquiryRecord() == null ? null : item.getInquiryRecord()
                .getHeadimgUrl()).apply(GlideUtils.getDefaultOptions()).into(mAvatarImg);
        // Status codes: 1 and 2 each map to their own label, and any other value, including 0,
        // falls through to the outpatient label.
        String statu;
        if (item.getInquiryRecord() == null) {
            statu = "";
        } else if (item.getInquiryRecord().getMemberStatus() == 1) {
            statu = "住院中";
        } else if (item.getInquiryRecord().getMemberStatus() == 2) {
            statu = "已出院";
        } else {
            statu = "门诊";
        }

        mNameStatuTv.setText(String.format(getString(R.string.name_statu), name, statu));
        if (item.getInquiryRecord() == null) {
            return;
        }
        String sex;
        // Sex codes: 0 shows the private label, 1 male, and every other value female.
        if (item.getInquiryRecord().getSex() == 0) {
            sex = "保密";
        } else if (item.getInquiryRecord().getSex() == 1) {
            sex = "男";
        } else {
            sex = "女";
        }
        String oldage = "" + item.getInquiryRecord().getAge();
        String sexAgrStatu = String.format(this.getString(R.string.sex_age), sex, oldage);
        mSexAgeTv.setText(sexAgrStatu);
        String bingType = "";
        // Disease types 1 to 10 map to fixed labels; any other value leaves bingType empty, so the
        // ward line reads "department  bed床位" with two spaces.
        switch (item.getInquiryRecord().getDiseaseType()) {
            case 1:
                bingType = "肝胆胰疾病";
                break;
            case 2:
                bingType = "消化系统疾病";
                break;
            case 3:
                bingType = "肾脏疾病";
                break;
            case 4:
                bingType = "心血管疾病";
                break;
            case 5:
                bingType = "血液系统疾病";
                break;
            case 6:
                bingType = "内分泌系统及代谢疾病";
                break;
            case 7:
                bingType = "外科疾病";
                break;
            case 8:
                bingType = "癌症疾病";
                break;
            case 9:
                bingType = "妇产专用";
                break;
            case 10:
                bingType = "儿童专用";
                break;
            default:
                break;
        }
        String hospital = String.format("%s %s %s床位", department, bingType, item
                .getInquiryRecord().getBedName());
        mHospitalInforTv.setText(hospital);
        String timeStr = TimeUtils.getTime(item.getInquiryRecord().getConsultationTime(), "yyyy-MM-dd HH:mm");
        mInquiryTimeTv.setText(timeStr);
        mInquiryResultTv.setText(item.getInquiryRecord().getIllnessState());
        mNutritAdviseTv.setText(item.getInquiryRecord().getSuggested());
    }


    /**
     * Page 1 replaces the adapter data. A later page is appended when it is not empty; an empty
     * one only shows a "no more" toast.
     */
    private void getLoadMore() {
            ApiHelp.getAllNutritionRecord(mPage, mInquiryId, new JsonCallback<BaseResponseBean<List<InquiryDetailTabBean>>>() {
                @Override
                public void onSuccess(Response<BaseResponseBean<List<InquiryDetailTabBean>>> response) {
                    List<InquiryDetailTabBean> data = response.body().data;
                    if (mPage == 1) {
                        mAdapter.setNewData(data);
                    } else {
                        if (data.size() > 0) {
                            mAdapter.addData(data);

                        } else {
                            ToastUtils.show("没有更多了哦");
                        }
                    }

                }


                @Override
                public void onError(Response<BaseResponseBean<List<InquiryDetailTabBean>>> response) {
                    super.onError(response);
                    handleThrowable(response);
                    // Rolls back the increment made by the add-more click, so a failed page 2
                    // returns mPage to 1 and the next click asks for page 2 again.
                    if (mPage > 1) {
                        mPage--;
                    }
                }


            });

    }


    /**
     * Binds each nutrition record's creation date and name, and registers content_tv for child
     * clicks so the activity's listener receives them.
     */
    class InquiryDetailAdapter extends BaseQuickAdapter<InquiryDetailTabBean, BaseViewHolder> {

        InquiryDetailAdapter(int layoutResId, @Nullable List<InquiryDetailTabBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InquiryDetailTabBean item) {
            helper
                    .setText(R.id.time_tv, TimeUtils.getTime(item.getCreateTime(), "yyyy-MM-dd"))
                    .setText(R.id.content_tv, item.getName())
                    .addOnClickListener(R.id.content_tv);
        }
    }

    @OnClick({R.id.add_more_tv, R.id.switch_recorder_ll, R.id.dietary_survey_tv, R.id
            .add_prescrip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_recorder_ll:
                //筛选条件选中
                if (mRecorderPopup == null) {
                    mRecorderPopup = new InquiryDetailPopup(this);
                    // The popup starts empty; its data is set below when it is first built, or
                    // when the record list arrives later, and later clicks reuse it.
                    mRecorderPopup.setListData(null);
                    mRecorderPopup.setSelectListener(new InquiryDetailPopup.PopupSelectListener() {
                        @Override
                        public void selectListener(RSwitchRecordBean v) {
                            // Null department or doctor names become empty strings, so the
                            // selector text never shows "null".
                            String department;
                            if (v.getDepartmentName() == null) {
                                department = "";
                            } else {
                                department = v.getDepartmentName();
                            }

                            String doctor;
                            if (v.getDoctorName() == null) {
                                doctor = "";
                            } else {
                                doctor = v.getDoctorName();
                            }
                            mSelectRecorderTv.setText(String.format("%s %s %s", TimeUtils.getTime
                                            (v.getInquiryTime(),
                                                    "yyyy-MM-dd"), department,
                                    doctor));
                            // Switching records resets paging before getData so the new record's
                            // list replaces the old one instead of appending to it.
                            mInquiryId = v.getId();
                            mPage = 1;
                            getData();

                        }
                    });
                    mRecorderPopup.setListData(mRecorderPopupData);

                }
                // The popup is shown only when it holds data; otherwise a toast says there are no
                // more records, which is also what happens if the record request has not answered
                // yet.
                if (mRecorderPopup.havData()) {
                    mRecorderPopup.showPopupWindow(mSelectRecorderTv);

                } else {
                    ToastUtils.show("没有更多记录了哦");
                }
                break;
            case R.id.add_more_tv:

                    // The page is advanced before the request; getLoadMore's error callback undoes
                    // this on failure.
                    mPage++;
                    getLoadMore();

                break;
            case R.id.add_prescrip_tv:
                // Opens the nutrition-support screen for whichever record is currently selected.
                startActivity(NutSupportActivity.getStartIntent(this, mInquiryId));

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses without animation and drops the reference so no window is left attached to the
        // finished activity.
        if (mRecorderPopup != null) {
            mRecorderPopup.dismissWithOutAnimate();
            mRecorderPopup = null;
        }
    }
}
