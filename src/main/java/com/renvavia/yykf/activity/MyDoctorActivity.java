/*
 * Lists doctors in a paged, pull-to-refresh RecyclerView and shows the user's own doctor in a
 * header when the server returns one. init sets up the adapter and listeners and starts an
 * automatic refresh; refresh and load-more both go through getExpertList, which fetches a
 * DoctorDirection page, fills the header from its doctor field and replaces or appends pageData.
 * mPage is shared state: reset to 1 on refresh and advanced only after a successful page. Row and
 * header clicks lead to chat, doctor detail or a video call, the last through toVideoChat, which
 * asks for camera and microphone permission.
 */
package com.renvavia.yykf.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.MyDoctorListAdapter;
import com.renvavia.yykf.bean.CallUserInfo;
import com.renvavia.yykf.bean.DoctorDirection;
import com.renvavia.yykf.bean.RDoctorDelBean;
import com.renvavia.yykf.bean.RExpertBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.Executor;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.im.activity.ChatActivity;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.RxpermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyDoctorActivity extends NormalBaseActivity {
	@BindView(R.id.title_bar_search_et)
	EditText mSearchEt;
	@BindView(R.id.my_doctor_name_tv)
	TextView mNameTv;
	@BindView(R.id.my_doctor_title_tv)
	TextView mTitleTv;
	@BindView(R.id.my_doctor_language_tv)
	TextView mLanguageTv;
	@BindView(R.id.my_doctor_good_at_tv)
	TextView mGoodAtTv;
	@BindView(R.id.my_doctor_video_tv)
	TextView mVideoTv;
	@BindView(R.id.my_doctor_pic_and_text_tv)
	TextView mPicAndTextTv;
	@BindView(R.id.my_doctor_avatar_iv)
	ImageView mAvatarIv;
	@BindView(R.id.my_doctor_choice_department_tv)
	TextView mChoiceDepartmentTv;
	@BindView(R.id.my_doctor_list_rv)
	RecyclerView mListRv;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.my_doctor_ll)
	View mMyDoctorLl;

	/**
	 * Doctor shown in the header; set from every successful response, null when the response had
	 * none, and read by the header click cases.
	 */
	private RDoctorDelBean.DoctorBean mMyDoctor;
	private MyDoctorListAdapter mAdapter;
	/**
	 * Next page to request: 1 after a refresh, then one higher after each successful load.
	 */
	private int mPage;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_doctor;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mListRv.setLayoutManager(new LinearLayoutManager(this));
		// Starts with no data; rows arrive through replaceData or addData.
		mAdapter = new MyDoctorListAdapter(null);
		mListRv.setAdapter(mAdapter);
		setListener();
		// The header stays hidden until a response carries a doctor.
		mMyDoctorLl.setVisibility(View.GONE);
		// autoRefresh triggers the OnRefreshListener, so setListener must run before it.
		mRefreshLayout.autoRefresh();
	}

	private void setListener() {
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				RExpertBean bean = mAdapter.getItem(position);
				switch (view.getId()) {
					case R.id.my_doctor_pic_and_text_tv:
						// Chat and video for a row use that row's RExpertBean, the same way the
						// header cases use mMyDoctor.
						startActivity(ChatActivity.getStartIntent(MyDoctorActivity.this, 3, bean.getId()));
						break;
					case R.id.my_doctor_video_tv:
						CallUserInfo callUserInfo = new CallUserInfo();
						callUserInfo.uid =bean.getId();
						callUserInfo.headimgUrl = bean.getHeadimgUrl();
						callUserInfo.memberName = bean.getMemberName();
						toVideoChat(callUserInfo);
						break;
					default:
						break;
				}
			}
		});

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				RExpertBean bean = mAdapter.getItem(position);
				// Rows open the detail screen with 0 as the last argument, while the header avatar
				// passes 2.
				startActivity(DoctorDetailActivity.getStartIntent(MyDoctorActivity.this, bean.getId(), 0));
			}
		});

		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				getExpertList(false);
			}
		});

		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				getExpertList(true);
			}
		});
	}

	private void getExpertList(final boolean isLoadMore) {
		// A refresh restarts at page 1 and clears any no-more-data state left by an earlier
		// load-more, so loading more works again.
		if (!isLoadMore) {
			mPage = 1;
			mRefreshLayout.resetNoMoreData();
		}
		ApiHelp.getDoctorDirection(mPage, 4, new DialogCallback<BaseResponseBean<DoctorDirection>>(MyDoctorActivity.this) {
			@Override
			public void onSuccess(Response<BaseResponseBean<DoctorDirection>> response) {
				DoctorDirection directionBean = response.body().data;
				// Overwritten by every page, load-more pages included, so the header follows the
				// latest response.
				mMyDoctor = directionBean.doctor;
				if(mMyDoctor != null){
					mNameTv.setText(mMyDoctor.getMemberName() == null ? "" : mMyDoctor.getMemberName());
					mTitleTv.setText(mMyDoctor.getMainTitle() == null ? "" : mMyDoctor.getMainTitle());
					mLanguageTv.setText(String.format("语言：%s", "空缺"));
					mGoodAtTv.setText(String.format("擅长%s", mMyDoctor.getBeGoodAt()));
					Glide.with(MyDoctorActivity.this)
							.load(mMyDoctor.getHeadimgUrl())
							.apply(GlideUtils.getDefaultOptions())
							.into(mAvatarIv);
					mMyDoctorLl.setVisibility(View.VISIBLE);
				} else {
					mMyDoctorLl.setVisibility(View.GONE);
				}

				List<RExpertBean> list = directionBean.pageData;
				// Example: a refresh loads page 1 and leaves mPage at 2; load-more requests page
				// 2, and if totalPage is 2 the check holds, loading ends with no more data and
				// mPage becomes 3.
				if (isLoadMore) {
					mAdapter.addData(list);
					if (mPage == directionBean.totalPage) {
						mRefreshLayout.finishLoadMoreWithNoMoreData();
					} else {
						mRefreshLayout.finishLoadMore();
					}
				} else {
					mAdapter.replaceData(list);
					mRefreshLayout.finishRefresh();
				}
				mAdapter.notifyDataSetChanged();
				// Advancing only on success means a failed request leaves mPage unchanged, so the
				// next load-more asks for the same page again.
				mPage++;
			}

			@Override
			public void onError(Response<BaseResponseBean<DoctorDirection>> response) {
				super.onError(response);
				handleThrowable(response);
				// Whichever gesture started the request must be finished, or the layout stays in
				// its loading state.
				if (isLoadMore) {
					mRefreshLayout.finishLoadMore();
				} else {
					mRefreshLayout.finishRefresh();
				}
			}
		});
	}

	/**
	 * The header controls and the back arrow share this handler; the header cases read mMyDoctor,
	 * which getExpertList fills.
	 */
	@OnClick({R.id.my_doctor_video_tv, R.id.my_doctor_pic_and_text_tv, R.id.my_doctor_choice_department_tv, R.id.my_doctor_avatar_iv, R.id.title_bar_left_iv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.my_doctor_video_tv:
				CallUserInfo callUserInfo = new CallUserInfo();
				callUserInfo.uid = mMyDoctor.getId();
				callUserInfo.headimgUrl = mMyDoctor.getHeadimgUrl();
				callUserInfo.memberName = mMyDoctor.getMemberName();
				toVideoChat(callUserInfo);
				break;
			case R.id.my_doctor_pic_and_text_tv:
				startActivity(ChatActivity.getStartIntent(MyDoctorActivity.this, 3, mMyDoctor.getId()));
				break;
			case R.id.my_doctor_avatar_iv:
				startActivity(DoctorDetailActivity.getStartIntent(MyDoctorActivity.this, mMyDoctor.getId(), 2));
				break;
			case R.id.title_bar_left_iv:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * The Executor that starts VideoCallActivity is passed to RxpermissionsUtil along with the
	 * camera and record-audio permissions, and that utility decides when it runs.
	 */
	private void toVideoChat(final CallUserInfo callUserInfo) {
		RxpermissionsUtil.applyPermission(MyDoctorActivity.this, "[相机][录音]", "视频问诊",
				new Executor() {
					@Override
					public void execute() {
						startActivity(VideoCallActivity.getStartIntent(MyDoctorActivity.this, 0, callUserInfo));
					}
				}, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
	}
}
