/*
 * Shows one patient's detail page. It reads a member id from the launching intent, requests the
 * patient details from the server and fills the header, the NRS score, the NRS result list and the
 * inquiry record list from the reply. init sets up the bar and both list adapters before the
 * request starts, because the reply handler writes into those adapters and into the footer view
 * made during adapter setup. The header buttons open related screens keyed by the same member id,
 * and a String event on EventBus reloads the data.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.InquiryRecorderAdapter;
import com.renvavia.yykf.adapter.NRSResultAdapter;
import com.renvavia.yykf.bean.RInquiryRecordBean;
import com.renvavia.yykf.bean.RPatientDetailBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.renvavia.yykf.widget.RoundImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HZDetailActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.wzjl_tv)
    TextView mWZJLTv;
    @BindView(R.id.wzjl_recyclervie)
    RecyclerView mRecyclerViewWZJL;
    @BindView(R.id.nrs_recyclerview)
    RecyclerView mRecyclerViewNRS;
    //顶色部分
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.department_bed_tv)
    TextView mDepartmentBedTv;
    @BindView(R.id.state_tv)
    TextView mStateTv;
    @BindView(R.id.sex_phone_tv)
    TextView mSexPhoneTv;
    @BindView(R.id.head_img)
    RoundImageView mHeadImg;

    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.yyzk_tv)
    TextView mYYZKTv;

    //适配器
    private InquiryRecorderAdapter mAdapterWZJL;
    private NRSResultAdapter mAdapterNRS;

    //完整列表
    TextView add_more_tv;

    /**
     * Patient part of the last successful reply. It stays null until setData receives a reply with
     * a patient, and the new-inquiry button refuses to proceed while it is null.
     */
    private RPatientDetailBean.PatientBean mPatientBean;
    //成员id
    private String mMemberId;

    /**
     * Builds the launch intent; the "memberId" extra key must match the key read in getInt.
     */
    public static Intent getStartIntent(Context context, String memberId) {
        Intent intent = new Intent(context, HZDetailActivity.class);
        intent.putExtra("memberId", memberId);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_hzdetail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initEventBus(true);
        // Must run before getData, which sends the member id read here.
        getInt();
        initBar();
        // Runs before getData because setData needs both adapters and add_more_tv, which is
        // assigned only while the footer is built.
        initAdapter();
        getData();
        // Nurses don't see the new-inquiry-record entry; every other role does.
        if (UserInfoHelp.isNurse()) {
            mWZJLTv.setVisibility(View.GONE);
        } else {
            mWZJLTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves mMemberId null when the extra is absent.
     */
    private void getInt() {
        if (getIntent() != null) {
            mMemberId = getIntent().getStringExtra("memberId");
        }
    }

    private void initBar() {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText("患者详情");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void initAdapter() {
        //问诊记录
        mAdapterWZJL = new InquiryRecorderAdapter(this, R.layout.item_inquiry_recorder, null);
        mAdapterWZJL.addFooterView(findFootView());

        mRecyclerViewWZJL.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewWZJL.setAdapter(mAdapterWZJL);
        mAdapterWZJL.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped record's detail, passing whether the current user is a doctor
                // along with the record id.
                RInquiryRecordBean bean = mAdapterWZJL.getItem(position);
                Intent intent = InquiryDetailActivity.getStartIntent(HZDetailActivity.this,
                        UserInfoHelp.isDoctor(), bean.getId());
                startActivity(intent);
            }
        });

        //nrs结果
        mAdapterNRS = new NRSResultAdapter(null);
        mRecyclerViewNRS.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNRS.setAdapter(mAdapterNRS);
        mRecyclerViewNRS.addItemDecoration(
                new DividerItemDecoration(this, R.drawable.recyclerview_blue_divider));
    }

    /**
     * Inflates the footer and keeps its link in add_more_tv so setData can hide it when there are
     * no records; tapping the link opens the full record list screen.
     */
    private View findFootView() {
        View view = LayoutInflater.from(this).inflate(R.layout.foot_inquiry_detail, null);
        add_more_tv = (TextView) view.findViewById(R.id.add_more_tv);
        add_more_tv.setText("点击查看更多");
        add_more_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toActivity(InquiryRecorderActivity.class);
            }
        });
        return view;
    }

    private void getData() {
        // String.valueOf turns a null member id into the text "null" instead of throwing.
        ApiHelp.getPatientDetails(String.valueOf(mMemberId),
                new DialogCallback<BaseResponseBean<RPatientDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<RPatientDetailBean>>
                                                  response) {
                        RPatientDetailBean data = response.body().data;
                        // A reply without data leaves the page as it was.
                        if (data != null) {
                            setData(data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<RPatientDetailBean>> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
    }

    private void setData(RPatientDetailBean data) {
        // Assigned before the null check, so a reply without a patient also drops any earlier
        // patient. The header text stays as it was, but the new-inquiry button is disabled again.
        mPatientBean = data.getPatient();
        if (mPatientBean == null) {
            return;
        }
        String name = mPatientBean.getMemberName();
        String stateStr;
        // Status code 1 shows inpatient, 2 shows discharged, and any other value, including 0,
        // shows outpatient.
        if (mPatientBean.getStatus() == 1) {
            stateStr = "住院中";
        } else if (mPatientBean.getStatus() == 2) {
            stateStr = "已出院";
        } else {
            stateStr = "门诊";
        }
        // Sex code 1 shows male; every other value shows female.
        String sexStr = mPatientBean.getSex() == 1 ? "男" : "女";
        String phone = mPatientBean.getPhone();


        String department = mPatientBean.getDepartment();
        String bed = mPatientBean.getBed();

        mNameTv.setText(name);
        mStateTv.setText(stateStr);
        mSexPhoneTv.setText(String.format("%s    %s", sexStr, phone));
        mDepartmentBedTv.setText(String.format("科室：%s     床位：%s", department, bed));

        Glide.with(this).load(mPatientBean.getHeadimgUrl())
                .apply(GlideUtils.getDefaultOptions())
                .into(mHeadImg);

        //nrs评分
        if (data.getNrs() != null) {
            // A score of 3, for example, shows as "3分". Without an NRS block, both fields keep
            // their previous text.
            mScoreTv.setText(String.format("%s分", data.getNrs().getScore()));
            mYYZKTv.setText(data.getNrs().getStatus());
        }
        //问诊记录
        if (data.getInquiryRecord() != null && data.getInquiryRecord().size() > 0) {
            // The footer link shows only when there is at least one record; a null or empty list
            // hides it.
            add_more_tv.setVisibility(View.VISIBLE);
        } else {
            add_more_tv.setVisibility(View.GONE);
        }
        // BaseQuickAdapter swaps a null list for an empty one, so a missing list simply empties
        // the view.
        mAdapterWZJL.setNewData(data.getInquiryRecord());
        mAdapterNRS.setNewData(data.getNrsList());
    }

    @OnClick({R.id.wzjl_tv, R.id.ssdc_tv, R.id.nrs_tv, R.id.nrs_more_tv, R.id.hzzz_tv, R.id
            .hzdd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wzjl_tv:
                //新增问诊记录
                if (mPatientBean == null) {
                    ToastUtils.show("出错了");
                    return;
                }
                String department = mPatientBean.getDepartment();
                String bed = mPatientBean.getBed();
                int diseaseType = mPatientBean.getDiseaseType();
                startActivity(NewAddWZRecordActivity.getStartIntet(this, mMemberId, department,
                        bed, diseaseType));
                break;
            case R.id.ssdc_tv:
                startActivity(SSJLActivity.getStartIntent(this, mMemberId));
                break;
            case R.id.nrs_tv:
                //NRS筛查
                startActivity(NRSStartActivity.getStartIntent(this, mMemberId));
                break;
            case R.id.hzzz_tv:
                //患者资料
                Bundle bundle = new Bundle();
                // This screen receives the member id under the key "patientId" in a bundle rather
                // than through an intent factory.
                bundle.putString("patientId", mMemberId);
                toActivity(HuanZheDataActivity2.class, bundle);
                break;
            case R.id.hzdd_tv:
                //患者订单
                startActivity(HZOrderActivity.getStartIntent(this, 0));
                break;
            default:
                break;
        }
    }

    /**
     * Receives every String posted on EventBus, on the main thread. Only the reload tag triggers a
     * fresh request, which runs setData again and replaces both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(String msg) {
        if (msg.equals("refresh_hz_detail_data_tag")) {
            getData();
        }
    }
}
