/*
 * Shows a detail page for one of three practitioner kinds, chosen by the "type" extra. The user
 * can pick a day and a consultation mode to see time slots, open a text chat, open YYXJActivity,
 * or start a video call. init reads the id and type, sets up a horizontal day list and a
 * four-column slot grid, and requests data for the current time. The first response fills the
 * profile header and the day list; each later request, triggered by tapping a day, refreshes only
 * the slots. The latest response is kept in mDoctorDetailBean, which initTime and the video-call
 * path read.
 */
package com.renvavia.yykf.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.DoctorDetailTimeAdapter;
import com.renvavia.yykf.adapter.DoctorDetailWeekAdapter;
import com.renvavia.yykf.bean.CallUserInfo;
import com.renvavia.yykf.bean.DoctorDetailBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.Executor;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.im.activity.ChatActivity;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.RxpermissionsUtil;
import com.renvavia.yykf.widget.RoundImageView;
import com.zzhoujay.richtext.RichText;

/**
 * 医生详情页
 */
public class DoctorDetailActivity extends NormalBaseActivity {
    /**
     * Values of the "type" extra. Each selects the endpoint in getDetailData and the profile field
     * read in initView and in the video-call path.
     */
    public static final int TYPE_DIETITIAN = 0;
    public static final int TYPE_EXPERT = 1;
    public static final int TYPE_DOCTOR = 2;

    @BindView(R.id.detail_name_ll)
    LinearLayout mDetailNameLl;
    @BindView(R.id.avatar_iv)
    RoundImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.good_at_tv)
    TextView mGoodAtTv;
    @BindView(R.id.status_view)
    View mStatusView;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.to_article_tv)
    TextView mToArticleTv;
    @BindView(R.id.recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.video_chat_time_tv)
    TextView mVideoChatTimeTv;
    @BindView(R.id.video_chat_tv)
    TextView mVideoChatTv;
    @BindView(R.id.text_chat_time_tv)
    TextView mTextChatTimeTv;
    @BindView(R.id.text_chat_tv)
    TextView mTextChatTv;
    @BindView(R.id.week_rv)
    RecyclerView mWeekRv;
    @BindView(R.id.time_rv)
    RecyclerView mTimeRv;
    /**
     * Taken from the "id" extra. It is sent as the request id, used as the chat target and set as
     * the call uid.
     */
    private String mId;
    private int mType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_doctor_detail;
    }

    /**
     * Selects which slot list initTime shows. It starts on video and is changed only by
     * selectChatType.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_TEXT = 1;
    private int mSelectedType = TYPE_VIDEO;

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusColor(R.color.blue_bg);
        mTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mTopBar.setLeftImage(R.mipmap.icon_white_back);
        mTopBar.setMidTextColor(R.color.white);
        mTopBar.setMidText("详情页");
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        // A missing type falls back to the dietitian page.
        mType = intent.getIntExtra("type", TYPE_DIETITIAN);
        mWeekRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mWeekAdapter = new DoctorDetailWeekAdapter(null);
        mWeekRv.setAdapter(mWeekAdapter);
        mWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps single selection by setting isSelected on the tapped day and clearing it
                // on every other day before redrawing.
                for (int i = 0; i < mWeekAdapter.getItemCount(); i++) {
                    DoctorDetailBean.DayBean item = mWeekAdapter.getItem(i);
                    item.isSelected = i == position;
                }
                mWeekAdapter.notifyDataSetChanged();
                DoctorDetailBean.DayBean item = mWeekAdapter.getItem(position);

                // Passing true makes the response refresh only the time slots, leaving the header
                // and day list as they are.
                getDetailData(item.date, true);
            }
        });
        mTimeRv.setLayoutManager(new GridLayoutManager(this, 4));
        mTimeAdapter = new DoctorDetailTimeAdapter(null);
        mTimeRv.setAdapter(mTimeAdapter);
        // The first load sends no date; getDetailData substitutes the current time.
        getDetailData(null, false);
    }

    private void getDetailData(String date, final boolean isGetDate) {
        // This starting value equals the dietitian endpoint, so a type outside the three constants
        // uses it.
        String url = "http://api.app.example/member/sendDietitianDel";
        HttpParams params = new HttpParams();
        switch (mType) {
            case TYPE_DIETITIAN:
                url = "http://api.app.example/member/sendDietitianDel";
                params.put("dietitianId", mId);
                break;
            case TYPE_EXPERT:
                url = "http://api.app.example/member/sendExpertDel";
                params.put("expertId", mId);
                break;
            case TYPE_DOCTOR:
                url = "http://api.app.example/member/sendDoctorDel";
                break;
        }
        // inquiryDate is either the tapped day's date string or, on the first load, the current
        // time in epoch milliseconds.
        if (isGetDate) {
            params.put("inquiryDate", date);
        } else {
            params.put("inquiryDate", System.currentTimeMillis());
        }
        ApiHelp.getDoctorDetail(url, params,
                new DialogCallback<BaseResponseBean<DoctorDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<DoctorDetailBean>> response) {
                        // isGetDate is passed through so initView can tell a day refresh from the
                        // first load.
                        initView(response.body().data, isGetDate);
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<DoctorDetailBean>> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
    }

    private DoctorDetailBean mDoctorDetailBean;

    private void initView(DoctorDetailBean data, boolean isGetDate) {
        // Stored on every response, so the slot lists always come from the most recently loaded
        // day.
        mDoctorDetailBean = data;
        if (!isGetDate) {
            DoctorDetailBean.DoctorBean doctor = null;
            // Picks the profile that matches mType. If it is missing, the return skips the header,
            // the day list and the slots, although the bean is already stored.
            switch (mType) {
                case TYPE_DIETITIAN:
                    doctor = data.dietitian;
                    break;
                case TYPE_EXPERT:
                    doctor = data.expert;
                    break;
                case TYPE_DOCTOR:
                    doctor = data.doctor;
                    break;
            }
            if (doctor == null) return;
            // Shows name and title joined by " | ", for example "Name | Title".
            mNameTv.setText(String.format("%s | %s", doctor.memberName, doctor.mainTitle));
            mGoodAtTv.setText(doctor.beGoodAt);
            Glide.with(this)
                    .load(doctor.headimgUrl)
                    .apply(GlideUtils.getDefaultOptions())
                    .into(mAvatarIv);
            mStatusTv.setText(doctor.getOnlineStatusText());
            // status_view's background must be a GradientDrawable, or this cast throws.
            GradientDrawable background = (GradientDrawable) mStatusView.getBackground();
            // Statuses 1, 2 and 3 map to green, red and gray. Any other value leaves the
            // drawable's current color.
            switch (doctor.onlineStatus) {
                case 1:
                    background.setColor(Color.GREEN);
                    break;
                case 2:
                    background.setColor(Color.RED);
                    break;
                case 3:
                    background.setColor(Color.GRAY);
                    break;
            }
            // RichText renders the recommendation markup into the TextView. A null or empty value
            // leaves the layout's text in place.
            if (!TextUtils.isEmpty(doctor.recommendation)) {
                RichText.from(doctor.recommendation).into(mRecommendTv);
            }
            // The first day is marked selected before it reaches the adapter, so that day is the
            // highlighted one after the first load.
            if (mDoctorDetailBean.day != null && !mDoctorDetailBean.day.isEmpty()) {
                mDoctorDetailBean.day.get(0).isSelected = true;
                mWeekAdapter.replaceData(mDoctorDetailBean.day);
                mWeekAdapter.notifyDataSetChanged();
            }
            initTime();
        } else {
            initTime();
        }
    }

    private DoctorDetailWeekAdapter mWeekAdapter;
    private DoctorDetailTimeAdapter mTimeAdapter;

    /**
     * Shows the slot list for the selected mode, taken from the stored response. It therefore
     * needs a response to have arrived before it runs.
     */
    private void initTime() {
        switch (mSelectedType) {
            case TYPE_VIDEO:
                mTimeAdapter.replaceData(mDoctorDetailBean.videoInquiryTime.inquiryTimeDel);
                break;
            case TYPE_TEXT:
                mTimeAdapter.replaceData(mDoctorDetailBean.teletextInquiryTime.inquiryTimeDel);
                break;
        }
        mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * One handler dispatches clicks for the two mode tabs, the chat and video buttons, and the
     * YYXJActivity link.
     */
    @OnClick({R.id.text_chat_time_tv, R.id.text_chat_tv, R.id.to_article_tv, R.id.video_chat_time_tv, R.id.video_chat_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_chat_time_tv:
                selectChatType(TYPE_TEXT);
                break;
            case R.id.text_chat_tv:
                startActivity(ChatActivity.getStartIntent(this, 3, mId));
                break;
            case R.id.to_article_tv:
                startActivity(YYXJActivity.getStartIntent(this, mId));
                break;
            case R.id.video_chat_time_tv:
                selectChatType(TYPE_VIDEO);
                break;
            case R.id.video_chat_tv:
                // The call starts only after both camera and audio permissions are granted. The
                // two strings are the labels passed to the permission helper.
                RxpermissionsUtil.applyPermission(this, "[相机][录音]", "视频问诊",
                        new Executor() {
                            @Override
                            public void execute() {

                                CallUserInfo callBean = new CallUserInfo();
                                callBean.uid = mId;
                                // Uses the same type-to-profile mapping as initView, with any
                                // other type value treated as dietitian.
                                DoctorDetailBean.DoctorBean doctor = mType == TYPE_EXPERT ? mDoctorDetailBean.expert
                                        : mType == TYPE_DOCTOR ? mDoctorDetailBean.doctor : mDoctorDetailBean.dietitian;
                                callBean.headimgUrl = doctor.headimgUrl;
                                callBean.memberName = doctor.memberName;
                                startActivity(VideoCallActivity.getStartIntent(DoctorDetailActivity.this
                                        , 0, callBean));
                            }
                        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                break;
        }
    }

    private void selectChatType(int type) {
        // The mode is stored before initTime runs so that the matching list is shown. The tab
        // colors swap so the selected tab is filled with the primary color and white text.
        mSelectedType = type;
        int primaryColor = ContextCompat.getColor(this, R.color.colorPrimary);
        if (type == TYPE_VIDEO) {
            mVideoChatTimeTv.setBackgroundColor(primaryColor);
            mVideoChatTimeTv.setTextColor(Color.WHITE);
            mTextChatTimeTv.setBackgroundColor(Color.TRANSPARENT);
            mTextChatTimeTv.setTextColor(primaryColor);
        } else {
            mTextChatTimeTv.setBackgroundColor(primaryColor);
            mTextChatTimeTv.setTextColor(Color.WHITE);
            mVideoChatTimeTv.setBackgroundColor(Color.TRANSPARENT);
            mVideoChatTimeTv.setTextColor(primaryColor);
        }
        initTime();
    }

    /**
     * Builds the intent with the "id" and "type" extras that init reads. type should be one of the
     * TYPE_ constants above.
     */
    public static Intent getStartIntent(Context context, String id, int type) {
        Intent intent = new Intent(context, DoctorDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }
}
