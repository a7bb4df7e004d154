/*
 * Previews a nutrition plan before it is saved. The intent carries a doctor flag, title, detail id
 * and a SaveRecordGoodsBean. The list shows that bean's nutrition records, while the header is
 * filled from the inquiry record fetched by detail id. The bottom bar offers edit, which closes
 * this screen, and save, which posts the same bean and, on success, opens InquiryDetailActivity
 * for the detail id and closes this screen. The list therefore reflects what will be saved, not
 * server data.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.MQCFPreViewAdapter;
import com.renvavia.yykf.bean.GoodsBean;
import com.renvavia.yykf.bean.RInquiryRecordDelBean;
import com.renvavia.yykf.bean.RNutritionRecordDelBean;
import com.renvavia.yykf.bean.SaveRecordGoodsBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.ArrayList;
import java.util.List;

public class MQCFPreViewActivity extends NormalBaseActivity {

    /**
     * One key shared by getStartIntent and getInt for the serialized plan.
     */
    private static String SAVERECORD = "saveRecord";
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;

    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRL;

    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.avatar_img)
    ImageView mAvatarImg;
    @BindView(R.id.name_statu_tv)
    TextView mNameStatuTv;
    @BindView(R.id.sex_age_tv)
    TextView mSexAgeTv;

    @BindView(R.id.inquiry_hint_tv)
    TextView mInquiryHintTv;

    @BindView(R.id.inquiry_result_hint_tv)
    TextView mInquiryRHintTv;
    @BindView(R.id.inquiry_time_tv)
    TextView mTimeTv;
    @BindView(R.id.inquiry_result_tv)
    TextView mResultTv;

    @BindView(R.id.cf_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.save_tv)
    TextView saveTv;

    private String mTitle;
    private String mDetailId;

    private MQCFPreViewAdapter mAdapter;
    private List<GoodsBean> mGoodsData;
    /**
     * Starts true, and init reads it to show the bottom bar with the edit and save buttons.
     */
    private boolean mShowBottom = true;
    private boolean mIsDoctor;//判断是否是医生
    /**
     * The plan passed in by the caller; it fills the list and is the body posted on save, or null
     * when the intent lacks it.
     */
    private SaveRecordGoodsBean saveRecordGoodsBean;

    /**
     * The plan is stored as a Serializable extra and read back by getInt with a cast.
     */
    public static Intent getStartIntent(Context context,
                                        boolean isDoctor,
                                        String title,
                                        String detailId,
                                        SaveRecordGoodsBean saveRecordGoodsBean) {
        Intent intent = new Intent(context, MQCFPreViewActivity.class);
        intent.putExtra("doctor", isDoctor);
        intent.putExtra("title", title);
        intent.putExtra("detailId", detailId);
        intent.putExtra(SAVERECORD, saveRecordGoodsBean);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getInt();
        initAdapter();
        getData();

        if (mIsDoctor) {

        }
        if (mShowBottom) {
            mBottomRL.setVisibility(View.VISIBLE);
        } else {
            mBottomRL.setVisibility(View.GONE);
        }
        mTopActionBar.setMidText(mTitle);

        mInquiryHintTv.getPaint().setFakeBoldText(true);
        mInquiryRHintTv.getPaint().setFakeBoldText(true);
    }

    private void getInt() {
        if (getIntent() != null) {
            // Extras absent from the intent default to false for the flag and to null for the
            // rest.
            mIsDoctor = getIntent().getBooleanExtra("doctor", false);
            mTitle = getIntent().getStringExtra("title");
            mDetailId = getIntent().getStringExtra("detailId");
            saveRecordGoodsBean = (SaveRecordGoodsBean) getIntent().getSerializableExtra(SAVERECORD);
        }
    }

    private void initAdapter() {
        // The list starts empty and is filled from the passed plan below, never from the network
        // reply.
        mAdapter = new MQCFPreViewAdapter(this, R.layout.item_mqcf, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(mAdapter);

        // Keeps the page at its top.
        mScrollView.smoothScrollTo(0, 0);
        if (saveRecordGoodsBean != null) {
            // Only a non-empty record list is appended; with no plan the list stays empty.
            if (saveRecordGoodsBean.getNutritionRecord().size() > 0) {
                mAdapter.addData(saveRecordGoodsBean.getNutritionRecord());
            }
        }

    }

    private void addCar(RNutritionRecordDelBean.NutritionRecordBean bean) {
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }

        if (mGoodsData == null) {
            mGoodsData = new ArrayList<>();
        }

        for (RNutritionRecordDelBean.NutritionRecordBean.NutritionGoodsBean item : bean.getNutritionGoods()) {
            GoodsBean bean_1 = new GoodsBean();
            bean_1.setGoodsId(item.getGoodsId());
            bean_1.setNum(Integer.valueOf(item.getNum()));

            mGoodsData.add(bean_1);
        }

        ApiHelp.postAddGoodsList(mGoodsData, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("已添加到购物车");
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void getData() {
        // Fetches the inquiry record detail by mDetailId to fill the header; failures go only to
        // the callback's default handling.
        ApiHelp.getDoctorInquiryRecordDel(mDetailId,
                new DialogCallback<BaseResponseBean<RInquiryRecordDelBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<RInquiryRecordDelBean>> s) {
                        RInquiryRecordDelBean data = s.body().data;
                        setData(data);
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<RInquiryRecordDelBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Name, status and avatar are set first, so they appear even without an inquiry record; the
     * rest need the record.
     */
    private void setData(RInquiryRecordDelBean bean) {
        // Member status 1 means in hospital and 2 means discharged. Any other value shows as
        // outpatient.
        String name = bean.getInquiryRecord() == null ? "" : bean.getInquiryRecord().getName();

        Glide.with(this)
                .load(bean.getInquiryRecord() == null ? null : bean.getInquiryRecord().getHeadimgUrl())
                .apply(GlideUtils.getDefaultOptions())
                .into(mAvatarImg);


        //门诊、住院、出院
        String statu = bean.getInquiryRecord() == null ? "" :
                bean.getInquiryRecord().getMemberStatus() == 1 ? "住院中" :
                        bean.getInquiryRecord().getMemberStatus() == 2 ? "已出院" : "门诊";
        //使用如：name    /   statu
        mNameStatuTv.setText(String.format(getString(R.string.name_statu), name, statu));
        // With no inquiry record the method stops here, leaving the sex, age, time and illness
        // views as the layout draws them.
        if (bean.getInquiryRecord() == null) {
            return;
        }

        //sex  0:保密 1:男 2:女
        String sex = bean.getInquiryRecord().getSex() == 0 ? "保密" :
                bean.getInquiryRecord().getSex() == 1 ? "男" : "女";

        // Age becomes plain text, so 42 gives "42".
        String age = "" + bean.getInquiryRecord().getAge();

        //使用如：sex    /   age
        String sexage = String.format(getString(R.string.sex_age), sex, age);
        mSexAgeTv.setText(sexage);

        long time = bean.getInquiryRecord().getConsultationTime();
        // Formatted as year, month, day, hour and minute.
        mTimeTv.setText(TimeUtils.getTime(time, "yyyy年MM月dd日 HH:mm"));

        mResultTv.setText(bean.getInquiryRecord().getIllnessState());
    }

    /**
     * Both bottom-bar buttons route here and are told apart by view id.
     */
    @OnClick({R.id.edit_tv, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Edit only closes the preview, returning to whatever screen started it.
            case R.id.edit_tv:
                //修改营养方案
                finish();
                break;
            case R.id.save_tv:
                toSaveGoods();
                break;
        }
    }

    private void toSaveGoods() {
        // Save does nothing, and shows no message, unless a plan with at least one nutrition
        // record was passed in.
        if (saveRecordGoodsBean != null && saveRecordGoodsBean.getNutritionRecord().size() >= 1) {
            ApiHelp.postRecordGoods(saveRecordGoodsBean, new DialogCallback<BaseResponseBean>(MQCFPreViewActivity.this) {
                @Override
                public void onSuccess(Response<BaseResponseBean> response) {
                    ToastUtils.show(getString(R.string.save_success));
                    // The next screen gets the doctor flag from UserInfoHelp rather than from the
                    // intent's flag, plus the same detail id.
                    Intent intent = InquiryDetailActivity.getStartIntent(MQCFPreViewActivity.this,UserInfoHelp.isDoctor(),mDetailId);
                    startActivity(intent);
                    // Finishing after opening the detail screen removes the preview from the back
                    // stack.
                    finish();
                }

                @Override
                public void onError(Response<BaseResponseBean> response) {
                    super.onError(response);
                    // The base callback handles the error first, then handleThrowable processes
                    // the response.
                    handleThrowable(response);
                }
            });
        }
    }

    @Override
    protected int getContentLayout() {
        // Same layout as MQCFActivity, which hides the bottom bar that this screen shows.
        return R.layout.activity_mqcf;
    }
}
