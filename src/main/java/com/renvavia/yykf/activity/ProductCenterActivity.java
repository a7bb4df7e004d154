/*
 * Goods picker screen that shows a two-column, paged grid and hands the goods the user selected
 * back to its caller. The user can filter the grid by department, price range, sort order, goods
 * type and search text. Each filter lives in a field, and any change calls autoRefresh, whose
 * refresh listener reloads page 1 with all current filters through loadProductDataList; load-more
 * fetches the next page with the same filters. The department list and the parent goods types are
 * fetched once in init, while child types are fetched per parent and pushed into the type popup.
 * The add button returns the adapter's selected items under "addproduct_list".
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.ProductCenterListAdapter2;
import com.renvavia.yykf.bean.GoodsListBean;
import com.renvavia.yykf.bean.RDiseaseBean;
import com.renvavia.yykf.bean.RGoodInforPageBean;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.bean.SortPriceBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.utils.Util;
import com.renvavia.yykf.widget.popup.SortItemPopWindow;
import com.renvavia.yykf.widget.popup.SortTypePopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class ProductCenterActivity extends NormalBaseActivity {
    @BindView(R.id.title_bar_left_iv)
    ImageView mTitleBarLeftIv;
    @BindView(R.id.title_bar_search_et)
    EditText mTitleBarSearchEt;
    @BindView(R.id.tab_department_tv)
    TextView mTabDepartmentTv;
    @BindView(R.id.tab_price_tv)
    TextView mTabPriceTv;
    @BindView(R.id.tab_sort_tv)
    TextView mTabSortTv;
    @BindView(R.id.tab_type_tv)
    TextView mTabTypeTv;
    @BindView(R.id.product_center_tab_ll)
    LinearLayout mTabLl;
    @BindView(R.id.recyclerview)
    RecyclerView mListRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.add_prod_tv)
    TextView mAddProdTv;

    /**
     * Chosen department and type ids; they stay null until the user picks one and are put into
     * every list request as they are.
     */
    private String mSortDepartmentId, mSortTypeId;
    private ProductCenterListAdapter2 mAdapter;
    private List<RDiseaseBean> mDepartmentList, mTypeParentList;
    /**
     * Sort codes are positions in this array plus one, so the sort popup maps tapping "销量"
     * (position 1) to sort value 2.
     */
    private String[] mSortOther = {"最新", "销量", "价格从低到高", "价格从高到低"};//排序 1.最新 2.销量 3.价格从低到高 4.价格从高到低 默认1
    private List<SortPriceBean> mSortPriceList = new ArrayList<>();
    private SortTypePopWindow mSortTypePopWindow;
    /**
     * mPage is the next page to request, set to 1 on refresh and advanced after each successful
     * load; mSortOtherType starts at 1, the "最新" order.
     */
    private int mPage, mSortOtherType = 1;
    /**
     * A null value means no price filter has been chosen; otherwise it points at an entry of
     * mSortPriceList picked in the price popup.
     */
    private SortPriceBean mSortPrice;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mListRv.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with no data; the first refresh fills it through replaceData.
        mAdapter = new ProductCenterListAdapter2(null);
        mListRv.setAdapter(mAdapter);
        mListRv.setBackgroundColor(ContextCompat.getColor(this, R.color.text_gray_f5));
        mListRv.setPadding(Util.dp2px(this, 5), 0, Util.dp2px(this, 5), 0);

        // The price ranges and listeners must be set up before autoRefresh, because the refresh
        // listener is what actually loads page 1.
        initSortPriceList();
        setListener();
        getSortItemList();

        mRefreshLayout.autoRefresh();
    }

    /**
     * 初始化排序的价格区间
     */
    private void initSortPriceList() {
        // Index 0 is the unconfigured entry that the price popup labels as no limit; the loop adds
        // 7 more, each starting one above the previous entry's max.
        mSortPriceList.add(new SortPriceBean());
        for (int i = 1; i < 8; i++) {
            SortPriceBean sortPriceBean = new SortPriceBean();
            //最小值
            sortPriceBean.setMinPrice(mSortPriceList.get(i - 1).getMaxPrice() + 1);
            if (i <= 3) {
                sortPriceBean.setMaxPrice(i * 100 - 1);
            }
            if (i == 4) {
                sortPriceBean.setMaxPrice(500 - 1);
            }
            if (i == 5) {
                sortPriceBean.setMaxPrice(800 - 1);
            }
            if (i == 6) {
                sortPriceBean.setMaxPrice(1000 - 1);
            }
            mSortPriceList.add(sortPriceBean);
        }
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadProductDataList(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadProductDataList(true);
            }
        });

        mTitleBarSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key or Enter triggers a page-1 reload using the current search
                // text, after hiding the keyboard; every other action returns true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //搜索功能
                    KeyboardUtils.hideSoftInput(ProductCenterActivity.this);
                    mRefreshLayout.autoRefresh();
                    return false;
                }
                return true;
            }
        });
    }

    //获取科室列表，种类父列表
    private void getSortItemList() {
        // The two requests run independently, and each result is stored in a field that the popups
        // read later; the department popup lists nothing while mDepartmentList is still null.
        ApiHelp.getHospitalDepartMent(new DialogCallback<BaseResponseBean<List<RDiseaseBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                mDepartmentList = response.body().data;
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                handleThrowable(response);
            }
        });

        ApiHelp.getGoodsTypeOne(new DialogCallback<BaseResponseBean<List<RDiseaseBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                mTypeParentList = response.body().data;
                if (mTypeParentList == null || mTypeParentList.isEmpty()) {
                    return;
                }

                // Only the first parent type has its children fetched up front; the children of
                // other parents are requested through onGetChildData when the popup asks for them.
                getSortTypeChildList(mTypeParentList.get(0));
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                handleThrowable(response);
            }
        });
    }

    private void getSortTypeChildList(final RDiseaseBean parentBean) {
        // Uses a plain JsonCallback, so no loading dialog is shown. The children are stored on the
        // parent bean itself and are pushed into the type popup only if it has already been
        // created.
        ApiHelp.getGoodsTypeLower(parentBean.getId(), new JsonCallback<BaseResponseBean<List<RDiseaseBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                List<RDiseaseBean> childList = response.body().data;
                parentBean.setChildList(childList);
                if (mSortTypePopWindow != null) {
                    mSortTypePopWindow.setChildSortData(childList);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                handleThrowable(response);
            }
        });
    }

    private void loadProductDataList(final boolean isLoadMore) {
        // A refresh starts again from page 1 and clears the no-more-data state; a load-more keeps
        // mPage as the last success left it.
        if (!isLoadMore) {
            mPage = 1;
            mRefreshLayout.resetNoMoreData();
        }

        GoodsListBean goodsListBean = new GoodsListBean();
        goodsListBean.setPage(mPage);
        // Every request asks for 20 rows and carries all current filters together; the search text
        // is always sent, as an empty string when nothing is typed.
        goodsListBean.setRows(20);
        goodsListBean.setDepartmentId(mSortDepartmentId);
        goodsListBean.setSort(mSortOtherType);
        goodsListBean.setTypeId(mSortTypeId);
        if (mSortPrice != null) {
            goodsListBean.setMinPrice(mSortPrice.getMinPrice());
            goodsListBean.setMaxPrice(mSortPrice.getMaxPrice());
        }
        goodsListBean.setGoodsName(mTitleBarSearchEt.getText().toString());

        ApiHelp.getGoodsList(goodsListBean, new JsonCallback<BaseResponseBean<RGoodInforPageBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RGoodInforPageBean>> response) {
                RGoodInforPageBean pageBean = response.body().data;
                List<RGoodsInforBean> listData = pageBean.getPageData();
                // A null page is treated as an empty list so that addData and replaceData always
                // receive a list.
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                if (isLoadMore) {
                    mAdapter.addData(listData);
                    // Paging ends when the page just loaded equals totalPage; with totalPage 3,
                    // loading page 3 reports no more data, and mPage then becomes 4.
                    if (mPage == pageBean.getTotalPage()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                } else {
                    mAdapter.replaceData(listData);
                    if (mPage == pageBean.getTotalPage()) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                }
                mAdapter.notifyDataSetChanged();
                // mPage advances only on success, so a failed load-more asks for the same page
                // again next time.
                mPage++;

            }

            @Override
            public void onError(Response<BaseResponseBean<RGoodInforPageBean>> response) {
                // A failed load-more keeps the rows already shown, while a failed refresh empties
                // the grid.
                if (isLoadMore) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                handleThrowable(response);
            }
        });

    }

    @OnClick({R.id.title_bar_left_iv, R.id.tab_department_fl, R.id.tab_price_fl, R.id.tab_sort_fl, R.id.tab_type_fl, R.id.add_prod_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_iv:
                finish();
                break;
            case R.id.tab_department_fl://科室选择
                showSortWindow(0, mTabDepartmentTv);
                break;

            case R.id.tab_price_fl://价格区间选择
                showSortWindow(1, mTabPriceTv);
                break;

            case R.id.tab_sort_fl://其它排序
                showSortWindow(2, mTabSortTv);
                break;

            case R.id.tab_type_fl://种类
                showSortTypeWindow();
                break;

            case R.id.add_prod_tv:
                // At least one item must be selected; otherwise a hint is shown and the screen
                // stays open.
                List<RGoodsInforBean> selectedItem = mAdapter.getSelectedItem();
                if (selectedItem.size() < 1) {
                    ToastUtils.show(getString(R.string.choose_prod));
                } else {
                    Intent data = new Intent();
                    // The selection is returned to the caller with RESULT_OK under
                    // "addproduct_list", which the caller must read with the same key.
                    data.putExtra("addproduct_list", (Serializable) selectedItem);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示科室，价格，排序条件弹窗
     *
     * @param type
     * @param mSelectedTv
     */
    private void showSortWindow(final int type, final TextView mSelectedTv) {
        // The tab is highlighted with an up arrow while its popup is open; the dismiss listener
        // below restores the gray style and the down arrow.
        mSelectedTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mSelectedTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_solid_arrow_up_blue, 0);
        List<String> list = new ArrayList<>();
        switch (type) {
            case 0:
                if (mDepartmentList != null) {
                    for (int i = 0; i < mDepartmentList.size(); i++) {
                        list.add(mDepartmentList.get(i).getName());
                    }
                }
                break;

            case 1:
                for (int i = 0; i < mSortPriceList.size(); i++) {
                    SortPriceBean priceBean = mSortPriceList.get(i);
                    // Price labels follow these rules: min 0 with max 0 shows "不限", max 0 alone
                    // shows "N元以上", and anything else shows a range such as "100-199元".
                    if (priceBean.getMinPrice() == 0 && priceBean.getMaxPrice() == 0) {
                        list.add("不限");
                    } else if (priceBean.getMaxPrice() == 0) {
                        list.add(String.format(Locale.getDefault(), "%d元以上", priceBean.getMinPrice()));
                    } else {
                        list.add(String.format(Locale.getDefault(), "%d-%d元", priceBean.getMinPrice(), priceBean.getMaxPrice()));
                    }
                }
                break;

            case 2:
                // A fixed-size list backed by mSortOther; it is only read here to build the
                // labels.
                list = Arrays.asList(mSortOther);
                break;
            default:
                break;

        }

        new SortItemPopWindow(this).setSortData(list).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type) {
                    case 0:
                        // The clicked position indexes the same source list the labels were built
                        // from, in the same order, so a label and its list entry line up.
                        mSortDepartmentId = mDepartmentList.get(position).getId();
                        break;

                    case 1:
                        mSortPrice = mSortPriceList.get(position);
                        break;

                    case 2:
                        mSortOtherType = position + 1;
                        break;
                    default:
                        break;

                }

                // Each pick changes only its own filter and keeps the others, then reloads page 1
                // with all of them combined.
                mRefreshLayout.autoRefresh();
            }
        }).setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectedTv.setTextColor(ContextCompat.getColor(ProductCenterActivity.this, R.color.text_gray_99));
                mSelectedTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_solid_arrow_down_gray, 0);
            }
        }).showPopupWindow(mTabLl);
    }

    /**
     * 展示分类弹窗
     */
    private void showSortTypeWindow() {
        mTabTypeTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mTabTypeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_solid_arrow_up_blue, 0);
        // The type popup is built once and reused on later opens; its parent data is the value
        // mTypeParentList holds at the moment of that first creation.
        if (mSortTypePopWindow == null) {
            mSortTypePopWindow = new SortTypePopWindow(this);
            mSortTypePopWindow.setParentSortData(mTypeParentList).setOnItemClickListener(new SortTypePopWindow.OnItemClickListener() {
                @Override
                public void onGetChildData(RDiseaseBean bean) {
                    // The popup asks for a parent's children here, and the result comes back
                    // through setChildSortData in getSortTypeChildList.
                    getSortTypeChildList(bean);
                }

                @Override
                public void onItemClick(RDiseaseBean sortBean) {

                    // Picking a type replaces the previous type filter and reloads page 1.
                    mSortTypeId = sortBean.getId();
                    mRefreshLayout.autoRefresh();
                }
            }).setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTabTypeTv.setTextColor(ContextCompat.getColor(ProductCenterActivity.this, R.color.text_gray_99));
                    mTabTypeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_solid_arrow_down_gray, 0);
                }
            });
        }

        mSortTypePopWindow.showPopupWindow(mTabLl);
    }

    //加入购物车
    private void addCart(String id) {
        // Adds one unit of the given goods to the cart while a loading dialog is shown; on success
        // the only effect is a toast.
        ApiHelp.postAddGoodsToCar(id, 1, new DialogCallback<BaseResponseBean<Integer>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<Integer>> response) {

                ToastUtils.show("添加成功");
            }

            @Override
            public void onError(Response<BaseResponseBean<Integer>> response) {

                handleThrowable(response);
            }
        });
    }
}
