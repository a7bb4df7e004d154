/*
 * Shows one list of consultation records, with an optional date-range header and three summary
 * totals. newInstance stores two flags in the arguments. initData reads them back, shows or hides
 * the header, then sets up pull-to-refresh and the adapter. Every fetch goes through getData,
 * which sends mIsConsult, mStartTime and mEndTime to ApiHelp.getConsultRecord and replaces the
 * whole list and the totals with the reply. After each reply, finishRefreshLoad or
 * finishRefreshLoadError closes the spinner that matches mPage.
 */
package com.renvavia.yykf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.WenZhenListAdapter;
import com.renvavia.yykf.bean.RWZListBean;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.im.activity.ChatActivity;
import com.renvavia.yykf.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 问诊列表
 */

public class WenZhenListFragment extends LazyLoadingFragment {
    /**
     * These views are bound by ButterKnife and are only usable between binding and unbind.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_ll)
    LinearLayout mTopLL;
    @BindView(R.id.start_tv)
    TextView mStartTv;
    @BindView(R.id.end_tv)
    TextView mEndTv;
    @BindView(R.id.renshu_tv)
    TextView mRSTv;
    @BindView(R.id.cishu_tv)
    TextView mCSTv;
    @BindView(R.id.total_money_tv)
    TextView mTotalMoneyTv;

    /**
     * Created once in initAdapter with no data; each successful getData replaces its contents.
     */
    private WenZhenListAdapter mAdapter;
    /**
     * Starts at 1, is reset to 1 on refresh and grows on load-more. getData does not send it; only
     * the two finish methods read it, to choose which spinner to close.
     */
    private int mPage = 1;
    /**
     * Decides whether mTopLL, the header holding the date pickers and totals, is visible.
     */
    private boolean mShowScreen;
    private boolean mIsConsult;
    private TimePickerView mStartTimePicker;
    private TimePickerView mEndTimePicker;
    /**
     * Both bounds are epoch milliseconds of the chosen days, and 0 means not chosen. A pick
     * triggers a fetch only when the other bound is already non-zero.
     */
    private long mStartTime;
    private long mEndTime;

    /**
     * The flags are kept in the arguments Bundle under the keys initData reads, so they survive
     * when the system re-creates the fragment.
     */
    public static WenZhenListFragment newInstance(boolean showScreen, boolean isConsult) {
        WenZhenListFragment wenZhenListFragment = new WenZhenListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_screen", showScreen);
        bundle.putBoolean("is_consult", isConsult);
        wenZhenListFragment.setArguments(bundle);
        return wenZhenListFragment;
    }

    @Override
    protected void initData() {
        // Without arguments both flags stay false: the header is hidden and isConsult false is
        // sent.
        if (getArguments() != null) {
            mShowScreen = getArguments().getBoolean("show_screen");
            mIsConsult = getArguments().getBoolean("is_consult");
        }

        if (mShowScreen) {
            mTopLL.setVisibility(View.VISIBLE);
        } else {
            mTopLL.setVisibility(View.GONE);
        }

        initRefresh();
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new WenZhenListAdapter(getContext(), R.layout.item_wenzhen_list, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RWZListBean.ConsultBean consultBean = mAdapter.getItem(position);
                // Doctors and dietitians always get type 3. Other users get 1 when the record's
                // getType() is 1 and 2 for any other value; for example, a type of 5 gives 2.
                int type = 3;
                if (UserInfoHelp.isDoctor() || UserInfoHelp.isDietitian()) {
                    type = 3;
                } else {
                    type = consultBean.getType() == 1 ? 1 : 2;
                }
                Intent intent = ChatActivity.getStartIntent(getContext(), type, "");
                startActivity(intent);
            }
        });
    }

    /**
     * The picker is built on the first tap and then reused, so its listener and date format are
     * created once per fragment.
     */
    private void showStartTime() {
        if (mStartTimePicker == null) {
            mStartTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                // Formats the chosen day as zero-padded year-month-day for display in mStartTv.
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                @Override
                public void onTimeSelect(Date date, View v) {
                    mStartTime = date.getTime();
                    mStartTv.setText(TimeUtils.getTime(date, format));
                    // The range query runs only once both ends exist; choosing the start first
                    // just stores it.
                    if (mEndTime > 0) {
                        getData();
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        mStartTimePicker.show();
    }

    /**
     * Mirrors showStartTime for the end bound; the fetch waits until a start day has been chosen.
     */
    private void showEndTime() {
        if (mEndTimePicker == null) {
            mEndTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                @Override
                public void onTimeSelect(Date date, View v) {
                    mEndTime = date.getTime();
                    mEndTv.setText(TimeUtils.getTime(date, format));
                    if (mStartTime > 0) {
                        getData();
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        mEndTimePicker.show();
    }

    private void initRefresh() {
        // autoRefresh starts a refresh, which goes through onRefresh, so the first load needs no
        // user gesture. Load-more is disabled below, so pull-down refresh is the gesture that
        // drives getData.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before fetching, so the finish methods see mPage above 1 and
                // close the footer, not the header.
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the finish methods close the refresh header and clear the
                // no-more-data state.
                mPage = 1;
                getData();
            }
        });
    }

    private void getData() {
        ApiHelp.getConsultRecord(mIsConsult, mStartTime, mEndTime, new JsonCallback<BaseResponseBean<RWZListBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RWZListBean>> response) {
                // When data is null, the list and totals keep their previous values, but the
                // spinner is still closed below.
                RWZListBean rwzListBean = response.body().data;
                if (rwzListBean != null) {
                    // setNewData replaces the list; it does not append, so every page shows only
                    // the latest reply.
                    mAdapter.setNewData(rwzListBean.getConsult());
                    // Concatenating with an empty string passes text to setText, so a number is
                    // never read as a string resource id.
                    mRSTv.setText("" + rwzListBean.getMemberNum());
                    mCSTv.setText("" + rwzListBean.getNum());
                    // A null price shows ￥0.00. Otherwise the double's own string is used, so a
                    // price of 12.5 shows ￥12.5, not padded to two decimals.
                    mTotalMoneyTv.setText("￥" + (rwzListBean.getPrice() == null ? "0.00" : rwzListBean.getPrice().doubleValue() + ""));
                }
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<RWZListBean>> response) {
                // After the callback's own error handling and handleThrowable,
                // finishRefreshLoadError passes false so the layout ends in its failed state
                // instead of leaving the spinner running.
                super.onError(response);
                handleThrowable(response);
                finishRefreshLoadError();
            }
        });
    }

    private void finishRefreshLoad() {
        // Page 1 means a refresh: the header is closed and the no-more-data flag is cleared. Any
        // other page closes the load-more footer.
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private void finishRefreshLoadError() {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Left empty; setup happens in initData.
     */
    @Override
    protected void bindData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wenzhen_list;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {

    }

    /**
     * One handler serves the two date rows and the reset button, told apart by view id.
     */
    @OnClick({R.id.start_rl, R.id.end_rl, R.id.reset_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_rl:
                showStartTime();
                break;
            case R.id.end_rl:
                showEndTime();
                break;
            // Reset clears both labels, zeroes both bounds and restores the hints, but starts no
            // fetch. The list keeps its last result until the next refresh, which then sends 0 for
            // both bounds.
            case R.id.reset_tv:
                mStartTv.setText("");
                mEndTv.setText("");
                mStartTime = 0;
                mEndTime = 0;
                mStartTv.setHint(getString(R.string.start_day));
                mEndTv.setHint(getString(R.string.end_day));
                break;
        }
    }
}
