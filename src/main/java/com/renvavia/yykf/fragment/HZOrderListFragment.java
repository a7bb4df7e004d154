/*
 * Shows a paged list of orders filtered by the type argument and an optional date range, with
 * goods and member totals at the top and a price total at the bottom. initData reads the type,
 * builds the adapter and starts an automatic refresh. A refresh sets mPage to 1 and a load-more
 * raises it, and both call getData: success goes to setData, failure rolls the page back. Choosing
 * both a start and an end date triggers another refresh. mOrderData keeps the latest totals bean,
 * with its goods list merged across pages, and feeds the statistics popup opened from the top
 * total.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.PayMethodActivity;
import com.renvavia.yykf.activity.PostCommentActivity;
import com.renvavia.yykf.adapter.HZOrderAdapter;
import com.renvavia.yykf.bean.RHZOrderBean;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.widget.popup.ProductStatisPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 患者下的订单
 */
public class HZOrderListFragment extends LazyLoadingFragment {
	@BindView(R.id.bottom_rl)
	RelativeLayout mBottomRL;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout mSmartRefreshLayout;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;
	@BindView(R.id.top_time_rl)
	RelativeLayout mTopTimeRL;
	@BindView(R.id.start_tv)
	TextView mStartTv;
	@BindView(R.id.end_tv)
	TextView mEndTv;
	@BindView(R.id.top_total_tv)
	TextView mTopTotalTv;
	@BindView(R.id.hz_num_tv)
	TextView mHZNumTv;
	@BindView(R.id.total_tv)
	TextView mBottomTotalTv;
	
	/**
	 * Order category sent with every query; read from the "type" argument and left at 0 when the
	 * fragment has no arguments.
	 */
	private int mType;
	/**
	 * One-based page number; 1 means the response replaces the list, and any higher value means it
	 * is appended.
	 */
	private int mPage = 1;
	private HZOrderAdapter mAdapter;
	/**
	 * Epoch milliseconds of the picked dates; both stay 0 until a date is chosen, and that 0 is
	 * what the query receives.
	 */
	private long mStartTime;
	private long mEndTime;
	/**
	 * Created on first tap and reused afterwards, so each picker keeps the same listener and date
	 * format.
	 */
	private TimePickerView mStartTimePicker;
	private TimePickerView mEndTimePicker;
	/**
	 * Totals bean from the first page; later pages add their goods to its goods list, which the
	 * statistics popup shows.
	 */
	private RHZOrderBean mOrderData;
	private ProductStatisPopup mProductStatisPopup;
	
	/**
	 * Stores the type under "type", which getInt reads back during initData.
	 */
	public static HZOrderListFragment newInstance(int type) {
		HZOrderListFragment fragment = new HZOrderListFragment();
		Bundle arg = new Bundle();
		arg.putInt("type", type);
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_my_order_list;
	}
	
	@Override
	protected void initFragment(Bundle savedInstanceState) {
		
	}

	@Override
	protected void initData() {
		// The type and the adapter must be ready before initRefresh, because the refresh it starts
		// calls getData, which reads mType, and then setData, which writes into mAdapter.
		getInt();
		initAdapter();
		initRefresh();
		mTopTimeRL.setVisibility(View.VISIBLE);
		mBottomRL.setVisibility(View.VISIBLE);
	}
	
	private void getInt() {
		if (getArguments() != null) {
			mType = getArguments().getInt("type");
		}
	}
	
	private void initAdapter() {
		mAdapter = new HZOrderAdapter(getContext(), R.layout.item_hz_order, null);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mRecyclerView.setAdapter(mAdapter);
		// Child clicks are handled by the item's order status; only right_tv clicks on status 10
		// (opens payment) and status 40 (opens commenting) start another screen.
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				final RHZOrderBean.PageDataBean dataBean = (RHZOrderBean.PageDataBean) mAdapter.getItem(position);
				int orderStatus = dataBean.getOrderStatus();
				switch (orderStatus) {
					case 10:	// 待支付
						if (view.getId() == R.id.right_tv) {
							// 去支付
							startActivity(PayMethodActivity.getStartIntent(
								getContext(),
								2,
								dataBean.getOrderId(),
								dataBean.getActualPrice().floatValue()));
						}
						break;
					case 20:
						break;
					case 30:
						if (view.getId() == R.id.right_tv) {
							
						}
						break;
					case 40:	// 已完成
						if (view.getId() == R.id.right_tv) {
							// 去评价
							startActivity(PostCommentActivity.getStartIntent(
								getContext(),
								dataBean.getOrderId()));
						}
						break;
					default:
						break;
				}
			}
		});
		mAdapter.setRefundListener(new HZOrderAdapter.OrderChildrenInterface() {
			@Override
			public void refundListener(RHZOrderBean.PageDataBean.OrderDelBean orderDelBean) {
				// 申请售后
				
			}
		});
	}

	private void initRefresh() {
		// autoRefresh plays the refresh animation and fires onRefresh, so the first load takes the
		// same path as a pull-down.
		mSmartRefreshLayout.autoRefresh();
		mSmartRefreshLayout.setEnableRefresh(true);
		mSmartRefreshLayout.setEnableLoadMore(true);
		// Auto load-more is off, so a new page is fetched only when the user pulls up.
		mSmartRefreshLayout.setEnableAutoLoadMore(false);
		mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The page is raised before the request; if it fails, onError lowers it again so
				// the next pull retries the same page.
				mPage++;
				getData();
			}
			
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				mPage = 1;
				getData();
			}
		});
	}
	
	/**
	 * The picker shows only year, month and day. Picking a start date refreshes only when an end
	 * date is already set, so picking it first just updates the label.
	 */
	private void showStartTime() {
		if (mStartTimePicker == null) {
			mStartTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
				private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

				@Override
				public void onTimeSelect(Date date, View v) {
					mStartTime = date.getTime();
					mStartTv.setText(TimeUtils.getTime(date, format));
					if (mEndTime > 0) {
						mSmartRefreshLayout.autoRefresh();
					}
				}
			})
					.setType(new boolean[]{true, true, true, false, false, false})
					.build();
		}
		mStartTimePicker.show();
	}
	
	private void showEndTime() {
		if (mEndTimePicker == null) {
			mEndTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
				private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

				@Override
				public void onTimeSelect(Date date, View v) {
					mEndTime = date.getTime();
					mEndTv.setText(TimeUtils.getTime(date, format));
					if (mStartTime > 0) {
						mSmartRefreshLayout.autoRefresh();
					}
				}
			})
					.setType(new boolean[]{true, true, true, false, false, false})
					.build();
		}
		mEndTimePicker.show();
	}

	/**
	 * Sends the current field values, so the listeners must adjust mPage before calling this.
	 */
	private void getData() {
		ApiHelp.getQueryHZOrder(mType,
			mPage,
			mStartTime,
			mEndTime,
			new JsonCallback<BaseResponseBean<RHZOrderBean>>() {
                @Override
                public void onSuccess(Response<BaseResponseBean<RHZOrderBean>> response) {
                	setData(response.body().data);
                }
                
                @Override
                public void onError(Response<BaseResponseBean<RHZOrderBean>> response) {
                	super.onError(response);
                    handleThrowable(response);
                    // Runs before the rollback so it still sees the failed page. For example, a
                    // failed load of page 3 ends load-more as failed, and only then does mPage
                    // drop back to 2; page 1 never goes below 1.
                    finishRefreshLoadError();
                    if (mPage > 1) {
                    	mPage--;
                    }
                }
			});
	}

	private void setData(RHZOrderBean orderBean) {
		// 刷新时重新开始统计，加载更多时累加
		if (mOrderData == null || mPage == 1) {
			mOrderData = orderBean;
		} else {
			mOrderData.getGoodsMapList().addAll(orderBean.getGoodsMapList());
		}
		// 顶部统计信息
		String str = String.format("合计：%s件", orderBean.getTotalGoodsNum() + "");
		mTopTotalTv.setText(str);
		mHZNumTv.setText(orderBean.getTotalMemberNum() + "");
		// 底部
		mBottomTotalTv.setText("￥" + (orderBean.getTotalActualPrice() == null ? "0.00" : orderBean.getTotalActualPrice()));

		final List<RHZOrderBean.PageDataBean> pageDataBeans = orderBean.getPageData();
		// The first page replaces the adapter data. For later pages, fewer than 20 rows marks the
		// end, e.g. 7 rows on page 3 are appended and load-more stops; this short-page check is
		// made only after the first page.
		if (mPage == 1) {
			mAdapter.setNewData(pageDataBeans);
		} else {
			if (pageDataBeans.size() < 20 && mSmartRefreshLayout != null) {
				mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
			}
			
			if (pageDataBeans.size() > 0) {
				mAdapter.addData(pageDataBeans);
			}
		}
		finishRefreshLoad();
	}
	
	/**
	 * 完成加载
	 */
	private void finishRefreshLoad() {
		// After a refresh, the no-more-data flag is cleared so load-more works again even if an
		// earlier page had used it up.
		if (mPage == 1) {
			mSmartRefreshLayout.finishRefresh();
			mSmartRefreshLayout.resetNoMoreData();
		} else {
			mSmartRefreshLayout.finishLoadMore();
		}
	}
	
	/**
	 * 失败
	 */
	private void finishRefreshLoadError() {
		// Same split as finishRefreshLoad, but passing false so the layout shows the refresh or
		// load as failed.
		if (mPage == 1) {
			mSmartRefreshLayout.finishRefresh(false);
			mSmartRefreshLayout.resetNoMoreData();
		} else {
			mSmartRefreshLayout.finishLoadMore(false);
		}
	}

	/**
	 * The popup is created once and reused; it opens only after some data has loaded, since
	 * mOrderData is null before that.
	 */
	@OnClick({R.id.start_rl, R.id.end_rl, R.id.top_total_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.top_total_tv:
				if (mProductStatisPopup == null) {
					mProductStatisPopup = new ProductStatisPopup(getActivity());
				}
				if (mOrderData != null) {
					mProductStatisPopup.setListData(mOrderData.getGoodsMapList());
					mProductStatisPopup.showPopupWindow();
				}
				break;
			case R.id.start_rl:
				showStartTime();
				break;
			case R.id.end_rl:
				showEndTime();
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissed without animation and the reference dropped, so the popup is not left showing
		// after the fragment is destroyed.
		if (mProductStatisPopup != null) {
			mProductStatisPopup.dismissWithOutAnimate();
			mProductStatisPopup = null;
		}
	}

	@Override
	protected void bindData() {
	
	}
}
