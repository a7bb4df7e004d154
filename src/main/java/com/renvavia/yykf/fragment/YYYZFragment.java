/*
 * Shows a searchable list of inquiry records that the user can filter by a start and end date, and
 * opens a record's detail screen when it is tapped. initFragment sets up the list adapter, the
 * pull-to-refresh layout and the keyboard search action. The first automatic refresh, a keyboard
 * search and the confirm button all call autoRefresh, and onRefresh then calls getData. getData
 * sends the trimmed search text and both selected timestamps to ApiHelp, and the whole adapter
 * list is replaced with the result. The bound view fields must be set before initFragment runs,
 * because it uses them at once.
 */
package com.renvavia.yykf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.InquiryDetailActivity;
import com.renvavia.yykf.bean.RInquiryRecordBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 问诊记录列表fragment
 *
 */
public class YYYZFragment extends NormalBaseFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_left_iv)
    ImageView mTopBackImg;
    @BindView(R.id.start_tv)
    TextView mStartTv;
    @BindView(R.id.end_tv)
    TextView mEndTv;
    @BindView(R.id.title_bar_search_et)
    EditText mSearchEt;

    /**
     * Page counter. onRefresh sets it back to 1, and finishRefreshLoadError reads it to decide
     * whether to close a refresh or a load-more.
     */
    private int mPage = 1;

    /**
     * Start and end of the date filter, in epoch milliseconds, set from the pickers. Each stays 0
     * until the user picks a date, and that 0 is still sent with every request.
     */
    private long mStartTime;
    private long mEndTime;
    //开始时间选择
    private TimePickerView mStartTimePicker;
    //结束时间选择
    private TimePickerView mEndTimePicker;

    private YYYZAdapter mAdapter;

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        initAdapter();
        initRefresh();

        mTopBackImg.setVisibility(View.GONE);
        //搜索按钮监听
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action or an Enter key event gets past this check;
                // anything else is consumed by returning true. For example, a Done action with a
                // null event passes both tests, so the method returns true without searching.
                if ((actionId != EditorInfo.IME_ACTION_SEARCH) && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                // Blank or whitespace-only text is refused with a toast, so the keyboard path
                // never runs an empty search. The confirm button path has no such check.
                if (StringUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                    ToastUtils.show("搜索内容不能为空!");
                    return false;
                }
                // When DoubleClickUtils reports a fast repeat, the keyboard is left open and no
                // refresh is started.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(YYYZFragment.this.getActivity());
                    //搜索
                    mSmartRefreshLayout.autoRefresh();
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        // The adapter starts with no data; getData fills it later through setNewData.
        mAdapter = new YYYZAdapter(R.layout.item_yyyz, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record at the tapped position supplies the id, which is passed to
                // InquiryDetailActivity together with whether the current user is a doctor.
                RInquiryRecordBean item = mAdapter.getItem(position);
                Intent startIntent = InquiryDetailActivity.getStartIntent(getContext(), UserInfoHelp.isDoctor(), item.getId());
                startActivity(startIntent);
            }
        });
    }

    private void initRefresh() {
        mSmartRefreshLayout.autoRefresh();

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more is switched off, so only a pull-down or autoRefresh starts a request.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page before fetching, so that a failed request is closed as
                // a refresh in finishRefreshLoadError.
                mPage = 1;
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The search box and both dates are read when the call is made, so a change to them takes
        // effect only on the next refresh.
        ApiHelp.getAllDoctorInquiryRecord(mSearchEt.getText().toString().trim(), mStartTime, mEndTime,
                new JsonCallback<BaseResponseBean<List<RInquiryRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<List<RInquiryRecordBean>>> response) {
                        List<RInquiryRecordBean> data = response.body().data;
                        // setNewData replaces the whole list rather than appending to it.
                        mAdapter.setNewData(data);
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<List<RInquiryRecordBean>>> response) {
                        // The parent callback runs first, then handleThrowable reports the
                        // failure, and finally the refresh indicator is closed as failed.
                        super.onError(response);
                        handleThrowable(response);
                        finishRefreshLoadError();
                    }
                });
    }

    /**
     * 完成刷新
     */
    private void finishRefreshLoad() {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh();
            //重置没有数据状态
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefreshLoadError() {
        // With mPage at 1, the failure ends a refresh and clears any no-more-data flag. Otherwise
        // it ends a load-more as failed.
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            //重置没有数据状态
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Clicks on the two date rows and the confirm button arrive here. Confirm re-runs the query
     * with the current search text and dates.
     */
    @OnClick({R.id.start_rl, R.id.end_rl, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_rl:
                showStartTime();
                break;
            case R.id.end_rl:
                showEndTime();
                break;
            case R.id.ok_tv:
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    private void showStartTime() {
        //开始时间选择器
        if (mStartTimePicker == null) {
            // The picker is built once, on first use, and reused afterwards. The setType flags
            // show year, month and day and hide hour, minute and second.
            mStartTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                @Override
                public void onTimeSelect(Date date, View v) {
                    //更新时间
                    mStartTime = date.getTime();
                    // The label shows only yyyy-MM-dd, while mStartTime keeps the full millisecond
                    // value of the chosen Date.
                    mStartTv.setText(TimeUtils.getTime(date, format));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        mStartTimePicker.show();
    }

    private void showEndTime() {
        // Works like showStartTime, but for the end of the range, writing to mEndTime and mEndTv.
        if (mEndTimePicker == null) {
            mEndTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                @Override
                public void onTimeSelect(Date date, View v) {
                    //更新时间
                    mEndTime = date.getTime();
                    mEndTv.setText(TimeUtils.getTime(date, format));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        mEndTimePicker.show();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_yyyz_list;
    }

    /**
     * Binds each RInquiryRecordBean to an item_yyyz row showing member name, department, inquiry
     * date and avatar.
     */
    class YYYZAdapter extends BaseQuickAdapter<RInquiryRecordBean, BaseViewHolder> {

        YYYZAdapter(int layoutResId, @Nullable List<RInquiryRecordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RInquiryRecordBean item) {
            helper
                    .setText(R.id.name_tv, item.getMemberName())
                    .setText(R.id.department_tv, item.getDepartmentName())
                    .setText(R.id.time_tv, TimeUtils.getTime(item.getInquiryTime(), "yyyy-MM-dd"));
            // The avatar is loaded through the fragment's context with the app's default Glide
            // options into the row's RoundImageView.
            Glide.with(YYYZFragment.this.getContext()).load(item.getHeadimgUrl())
                    .apply(GlideUtils.getDefaultOptions())
                    .into((RoundImageView) helper.getView(R.id.head_img));
        }
    }
}
