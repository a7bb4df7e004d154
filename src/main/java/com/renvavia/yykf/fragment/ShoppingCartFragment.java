/*
 * Shows the cart as a pull-to-refresh list with a bottom bar that shows the price of the checked
 * rows and how many are checked. Every load goes through getData, then refreshData or
 * loadMoreData, then resumeState, then calTotalMoney. mTotal, the checked-row count, is kept in
 * step by hand at each check change and recounted only in resumeState and by select-all. The
 * select-all button's text itself serves as the select-all state. Quantity changes update the row
 * first and then post to the server, restoring mOrgCount if the post fails. EventBus is registered
 * in initFragment and released in onDestroy.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.OrderActivity;
import com.renvavia.yykf.activity.ProductDetailActivity;
import com.renvavia.yykf.adapter.ShoppingCarAdapter;
import com.renvavia.yykf.bean.FillOrderProductBean;
import com.renvavia.yykf.bean.RCarInforBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.common.interf.MainBottomSwitchListener;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.MHHttpExceptionion;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.BigDecimalUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.SpanUtil;
import com.renvavia.yykf.widget.popup.ShoppingNumPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 购物车
 */
public class ShoppingCartFragment extends NormalBaseFragment {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_select_rbn)
    RadioButton mAllSelectRbn;
    @BindView(R.id.total_tv)
    TextView mTotalTv;
    @BindView(R.id.settlement_tv)
    TextView mBottomSettlementTv;
    private ShoppingCarAdapter mAdapter;
    private int mPage;
    private MainBottomSwitchListener mMainBottomSwitchListener;
    private ShoppingNumPopup mShoppingNumPopup;
    /**
     * NORMAL and EDIT are the two values of mStatu; in NORMAL the settlement text opens the order
     * screen, in EDIT it deletes the checked rows.
     */
    private int NORMAL = 1;
    private int EDIT = 2;
    private int mStatu = NORMAL;
    /**
     * Checked-row count shown in the settlement text; it is only correct while every check change
     * also adjusts it.
     */
    private int mTotal = 0;
    private int mDeletePosition = -1;
    /**
     * Previous quantity of the last quantity change, used by the error path of updateGoodsNum to
     * undo it. Only one change is held, so a newer change replaces the saved value.
     */
    private int mOrgCount = -1;

    /**
     * With no listener set, the add-goods buttons in the empty view and the footer do nothing.
     */
    public void setMainBottomSwitchListener(MainBottomSwitchListener mainBottomSwitchListener) {
        mMainBottomSwitchListener = mainBottomSwitchListener;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initTopBar();
        initRefresh();
        initAdapter();
        setBottom();
    }

    /**
     * Resets mTotal to 0 and shows a 0.00 total. Only the characters from index 3 to the end are
     * drawn red, so the first three characters keep their default color.
     */
    private void setBottom() {
        mTotal = 0;
        String total = String.format(getString(R.string.total), "0.00");
        String settlement = String.format(getString(R.string.settlement), String.valueOf(mTotal));
        mBottomSettlementTv.setText(settlement);
        SpanUtil.create().addSection(total).setForeColor(ContextCompat.getColor(getContext(), R.color.text_red), 3, total.length()).showIn(mTotalTv);
    }

    /**
     * The right text toggles edit mode; a back button appears only when the show_back_button
     * argument, set by newInstance, is true.
     */
    private void initTopBar() {
        mTopActionBar.setLeftImageVisib(false);
        mTopActionBar.setMidText(R.string.shopping_car);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setRightText(R.string.edit);
        mTopActionBar.setRightTextVisib(true);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mTopActionBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeEditStatu();
            }
        });

        //返回按钮
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        // Missing arguments are treated as an empty bundle, so the flag defaults to false.
        boolean showBackBtn = bundle.getBoolean("show_back_button", false);
        if (showBackBtn) {
            mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
            mTopActionBar.setLeftImageVisib(true);
            mTopActionBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * In EDIT the bottom text becomes the delete label and the count is hidden; returning to
     * NORMAL shows mTotal again. Every row receives the new edit flag and the whole list is
     * redrawn.
     */
    private void changeEditStatu() {
        if (mStatu == NORMAL) {
            mStatu = EDIT;
            mTopActionBar.setRightText(getString(R.string.complete));
            mBottomSettlementTv.setText(getString(R.string.delete));
        } else {
            mStatu = NORMAL;
            mTopActionBar.setRightText(getString(R.string.edit));
            String settlement = String.format(getString(R.string.settlement), String.valueOf(mTotal));
            mBottomSettlementTv.setText(settlement);
        }
        for (RCarInforBean bean : mAdapter.getData()) {
            bean.setEditStatu(mStatu != NORMAL);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initRefresh() {
        // Starts a refresh at once, so the first load runs through onRefresh with mPage set to 1.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Load-more fires only on the pull-up gesture, not on reaching the end of the list.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is not sent with the request. It only decides whether the reply is
                // handled as a refresh or as a load-more.
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting mPage to 1 routes the reply to refreshData and resets the no-more-data
                // state.
                mPage = 1;
                getData();
            }
        });
    }

    private void initAdapter() {
        // Starts with no data; the first reply fills it through setNewData.
        mAdapter = new ShoppingCarAdapter(getContext(), R.layout.item_shopping_car, null);
        View footView = findFootView();
        View emptyView = findEmpty();
        mAdapter.setEmptyView(emptyView);
        mAdapter.addFooterView(footView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Hidden until the first reply, so an empty cart screen does not flash before loading
        // ends.
        mAdapter.getEmptyView().setVisibility(View.GONE);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RCarInforBean shoppingCarResponseBean = mAdapter.getData().get(position);
                toDetailActivity(shoppingCarResponseBean);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The two pairs of reduce and add ids run the same handlers for the same row.
                final RCarInforBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.reduce_tv:
                        reduceNum(bean, position);
                        break;
                    case R.id.add_tv:
                        addNum(bean, position);
                        break;
                    case R.id.reduce_tv2:
                        reduceNum(bean, position);
                        break;
                    case R.id.add_tv2:
                        addNum(bean, position);
                        break;
                    case R.id.num_tv:
                        showEditPopup(bean, position);
                        break;
                    // mTotal is adjusted before the flag flips. Unchecking also turns select-all
                    // off and restores its text, because resumeState and onViewClicked read that
                    // text as state. Example: 3 rows all checked gives mTotal 3; unchecking one
                    // gives 2 and the button reads all_select.
                    case R.id.check_rbn:
                        if (bean.isCheck()) {
                            mAllSelectRbn.setChecked(false);
                            mAllSelectRbn.setText(getString(R.string.all_select));
                            mTotal--;
                        } else {
                            mTotal++;
                        }
                        bean.setCheck(!bean.isCheck());
                        adapter.notifyItemChanged(position);
                        calTotalMoney();
                        break;
                    // Deletes only this row, by its own goodsId, and only when it is checked.
                    case R.id.delete_tv:
                        if (bean.isCheck()) {
                            deleteGood(bean.getGoodsId());
                        } else {
                            ToastUtils.show("请选择要删除的商品");
                        }

                        break;
                }

            }
        });
    }

    /**
     * A new popup is created each time and kept in the field so onDestroy can dismiss it. The
     * entered number is applied without bounds checks, the row becomes checked, and mTotal grows
     * only if it was unchecked before.
     */
    private void showEditPopup(final RCarInforBean bean, final int position) {
        mShoppingNumPopup = new ShoppingNumPopup(getActivity());
        mShoppingNumPopup.setShoppingNumListener(new ShoppingNumPopup.ShoppingNumInputListener() {
            @Override
            public void onNumListener(int num) {
                // Saves the old quantity before changing it so the error path of updateGoodsNum
                // can restore it.
                mOrgCount = bean.getNum();
                bean.setNum(num);
                if (!bean.isCheck()) {
                    mTotal++;
                }
                bean.setCheck(true);
                mAdapter.notifyItemChanged(position);
                calTotalMoney();
                updateGoodsNum(bean.getGoodsId(), bean.getNum());
            }
        });
        mShoppingNumPopup.showPopupWindow();
    }

    private void toDetailActivity(RCarInforBean bean) {
        String goodsId = bean.getGoodsId();
        startActivity(ProductDetailActivity.getStartIntent(getContext(), goodsId));
    }

    /**
     * 计算选中商品的总金额并刷新底部栏
     */
    private void calTotalMoney() {
        BigDecimal total = BigDecimal.valueOf(0L);
        for (RCarInforBean o : mAdapter.getData()) {
            if (o.isCheck()) {
                total = BigDecimalUtils.add(total, BigDecimalUtils.multiply4(o.getPrice() == null ? new BigDecimal(0) : o.getPrice(), o.getNum()));
            }
        }
        String totalStr = String.format(getString(R.string.total), BigDecimalUtils.formatToNumber(total));
        SpanUtil.create().addSection(totalStr).setForeColor(ContextCompat.getColor(getContext(), R.color.text_red), 3, totalStr.length())
                .showIn(mTotalTv);
        String settlement = String.format(getString(R.string.settlement), String.valueOf(mTotal));
        mBottomSettlementTv.setText(settlement);
    }

    /**
     * At quantity 1 nothing happens, so this button never takes a row below 1.
     */
    private void reduceNum(RCarInforBean bean, int position) {
        if (bean.getNum() > 1) {
            mOrgCount = bean.getNum();
            bean.setNum(bean.getNum() - 1);
            if (!bean.isCheck()) {
                mTotal++;
            }
            bean.setCheck(true);
            updateGoodsNum(bean.getGoodsId(), bean.getNum());
            mAdapter.notifyItemChanged(position);
            calTotalMoney();
        }
    }

    /**
     * No upper limit is applied here; any cap is left to the server reply.
     */
    private void addNum(RCarInforBean bean, int position) {
        mOrgCount = bean.getNum();
        bean.setNum(bean.getNum() + 1);
        if (!bean.isCheck()) {
            mTotal++;
        }
        bean.setCheck(true);
        mAdapter.notifyItemChanged(position);
        calTotalMoney();
        updateGoodsNum(bean.getGoodsId(), bean.getNum());
    }

    /**
     * Success needs no work because the row already shows the new count. On failure the server's
     * tip is shown only for MHHttpExceptionion, then the first row with the same goodsId gets
     * mOrgCount back. Example: a change from 2 to 3 that fails shows 2 again. The check flag and
     * mTotal set by the change stay as they are.
     */
    private void updateGoodsNum(String goodId, int count) {
        ApiHelp.postUpdateNumToCar(goodId, count, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {

            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                Throwable throwable = response.getException();
                if (throwable instanceof MHHttpExceptionion) {
                    showError(((MHHttpExceptionion) throwable).getTip());
                }
                List<RCarInforBean> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(goodId, data.get(i).getGoodsId())) {
                        data.get(i).setNum(mOrgCount);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                calTotalMoney();
            }
        });
    }

    /**
     * 创建空View
     */
    private View findEmpty() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_shopping_car, null);
        TextView addTv = emptyView.findViewById(R.id.add_shopping_tv);
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMainBottomSwitchListener != null) {
                    mMainBottomSwitchListener.switchTab(1);
                }
            }
        });
        return emptyView;
    }

    /**
     * 创建底部按钮
     */
    private View findFootView() {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_shopping_car, null);
        TextView tv = footView.findViewById(R.id.add_shopping_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMainBottomSwitchListener != null) {
                    mMainBottomSwitchListener.switchTab(1);
                }
            }
        });
        return footView;
    }

    /**
     * Requests the whole cart. On failure it reports the error and ends the refresh or load-more
     * as failed.
     */
    private void getData() {
        ApiHelp.getCarList(new JsonCallback<BaseResponseBean<List<RCarInforBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RCarInforBean>>> response) {
                List<RCarInforBean> list = response.body().data;
                // Page 1 replaces the adapter data as a refresh. Any other page replaces it as a load-more.
                if (mPage == 1) {
                    refreshData(list);
                } else {
                    loadMoreData(list);
                }
                // Runs after the data is applied, so the indicator stops only once the list is
                // updated.
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RCarInforBean>>> response) {
                super.onError(response);
                handleThrowable(response);
                finishRefreshLoadError();
            }
        });
    }

    /**
     * With rows, the footer shows and the empty view hides; with none, the reverse. resumeState
     * runs before calTotalMoney so mTotal is recounted before it is drawn.
     */
    private void refreshData(List<RCarInforBean> list) {
        if (list.size() > 0) {
            mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            mAdapter.getEmptyView().setVisibility(View.GONE);
        } else {
            mAdapter.getFooterLayout().setVisibility(View.GONE);
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(list);
        resumeState();
        calTotalMoney();
    }

    private void loadMoreData(List<RCarInforBean> list) {
        // Fewer than 20 rows marks the end, and no further load-more is offered until a refresh
        // resets it.
        if (list.size() < 20) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // An empty reply leaves the current rows and footer as they are.
        if (list.size() > 0) {
            mAdapter.setNewData(list);
            mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            mAdapter.getEmptyView().setVisibility(View.GONE);
        }
        resumeState();
        calTotalMoney();
    }

    /**
     * Only a refresh clears the no-more-data mark, so load-more works again after pulling down.
     */
    private void finishRefreshLoad() {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Same split as finishRefreshLoad, but passes false to mark the attempt as failed.
     */
    private void finishRefreshLoadError() {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * On success mTotal drops by one and a refresh reloads the list, where resumeState counts the
     * checked rows again.
     */
    private void deleteGood(String id) {
        ApiHelp.getDeleteCarGoods(id, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("商品删除成功");
                mTotal--;
                mSmartRefreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Joins the goodsIds of checked rows with commas and drops the last comma. Example: a and b
     * checked give "a,b," and then "a,b". With none checked it shows a toast and sends nothing.
     */
    private void deleteGoods() {
        StringBuffer sb = new StringBuffer();
        for (RCarInforBean bean : mAdapter.getData()) {
            if (bean.isCheck()) {
                sb.append(bean.getGoodsId());
                sb.append(",");
            }
        }
        if (StringUtils.isEmpty(sb.toString())) {
            ToastUtils.show("请选择要删除商品!");
            return;
        }
        String ids = sb.toString().trim();
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        ApiHelp.getDeleteCarGoods(ids, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("商品删除成功");
                mSmartRefreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * The select-all text decides the branch: the all_select label means not all selected yet.
     * Example: 5 rows set mTotal to 5 and every check on. Each row also gets the current edit flag
     * again.
     */
    @OnClick({R.id.settlement_tv, R.id.all_select_rbn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_select_rbn:
                boolean isCheck = false;
                if (mAllSelectRbn.getText().toString().trim().equals(getString(R.string.all_select))) {
                    mTotal = mAdapter.getData().size();
                    mAllSelectRbn.setChecked(true);
                    mAllSelectRbn.setText(getString(R.string.cancel_all_select));
                    isCheck = true;
                } else {
                    mTotal = 0;
                    mAllSelectRbn.setChecked(false);
                    mAllSelectRbn.setText(getString(R.string.all_select));
                    isCheck = false;
                }
                for (RCarInforBean bean : mAdapter.getData()) {
                    bean.setEditStatu(mStatu != NORMAL);
                    bean.setCheck(isCheck);
                }
                mAdapter.notifyDataSetChanged();
                calTotalMoney();
                break;
            case R.id.settlement_tv:
                // NORMAL sends the goodsId and quantity of each checked row to the order screen;
                // with none checked nothing opens. EDIT deletes the checked rows instead.
                if (mStatu == NORMAL) {
                    List<RCarInforBean> products = mAdapter.getData();
                    ArrayList<FillOrderProductBean> needOrderProductList = new ArrayList<>();
                    for (int i = 0; i < products.size(); i++) {
                        RCarInforBean bean = products.get(i);
                        if (bean.isCheck()) {
                            FillOrderProductBean only = new FillOrderProductBean();
                            only.setGoodsId(bean.getGoodsId());
                            only.setNum(bean.getNum());
                            needOrderProductList.add(only);
                        }
                    }
                    if (!needOrderProductList.isEmpty()) {
                        //去填写订单
                        startActivity(OrderActivity.getStartIntent(getContext(), needOrderProductList));
                    }
                } else {
                    deleteGoods();
                }
                break;
        }
    }

    /**
     * After a reload, an active select-all checks every row again. Otherwise the bottom bar is
     * reset and counts the rows that are still checked.
     */
    private void resumeState() {
        if (mAllSelectRbn.getText().toString().trim().equals(getString(R.string.cancel_all_select))) {
            for (RCarInforBean bean : mAdapter.getData()) {
                bean.setCheck(true);
            }
            // Every row is now checked, so the count equals the number of rows.
            mTotal = mAdapter.getData().size();
            mAdapter.notifyDataSetChanged();
        } else {
            // setBottom sets mTotal to 0 first, so the loop below counts the checked rows from
            // zero; calTotalMoney then redraws the real total.
            setBottom();
            // A load-more that brings no rows keeps the old rows and their checks.
            for (RCarInforBean bean : mAdapter.getData()) {
                if (bean.isCheck()) {
                    mTotal++;
                }
            }
        }
    }

    /**
     * The flag is read back in initTopBar to decide whether a back button is shown.
     */
    public static ShoppingCartFragment newInstance(boolean showBackBtn) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_back_button", showBackBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread; any other tag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCar(String tag) {
        // Reloads from page 1, so the reply replaces the list.
        if (tag.equals("refresh_shopping_car_tag")) {
            mPage = 1;
            getData();
        }
    }

    /**
     * The popup is dismissed without animation so it does not outlive the fragment. The check
     * skips unregistering when initFragment never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mShoppingNumPopup != null) {
            mShoppingNumPopup.dismissWithOutAnimate();
            mShoppingNumPopup = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
