/*
 * Shows a two-column, paged product grid that can be narrowed by department, category, price
 * range, sort order and a typed name, and lets the user open a product or add it to the cart.
 * initFragment wires the listeners, fetches the filter choices and starts a refresh. Every filter
 * change or search only stores a value in a field and calls autoRefresh, and the refresh listener
 * rebuilds the whole query from those fields in loadProductDataList. mPage is shared between
 * refresh and load-more: a refresh resets it to 1 and every successful load advances it. The
 * category pop-up is built once and reused, while the other filter pop-ups are built anew on each
 * click.
 */
package com.renvavia.yykf.fragment;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.ProductDetailActivity;
import com.renvavia.yykf.adapter.ProductCenterListAdapter;
import com.renvavia.yykf.bean.GoodsListBean;
import com.renvavia.yykf.bean.RDiseaseBean;
import com.renvavia.yykf.bean.RGoodInforPageBean;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.bean.SortPriceBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.im.widget.StatusBarUtil;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.utils.Util;
import com.renvavia.yykf.widget.popup.SortItemPopWindow;
import com.renvavia.yykf.widget.popup.SortTypePopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ProductCenterFragment extends NormalBaseFragment {
    @BindView(R.id.title_bar_left_iv)
    ImageView mTitleBarLeftIv;
    @BindView(R.id.title_bar_search_et)
    EditText mTitleBarSearchEt;
    @BindView(R.id.tab_department_tv)
    TextView mTabDepartmentTv;
    @BindView(R.id.tab_type_tv)
    TextView mTabTypeTv;
    @BindView(R.id.tab_price_tv)
    TextView mTabPriceTv;
    @BindView(R.id.tab_sort_tv)
    TextView mTabSortTv;
    @BindView(R.id.product_center_tab_ll)
    LinearLayout mTabLl;
    @BindView(R.id.recyclerview)
    RecyclerView mListRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private ProductCenterListAdapter mAdapter;

    /**
     * When mType equals this value, item clicks pass 1 to the detail screen instead of 0.
     */
    public static final int TYPE_CHANGE_PRODUCT = 1;
    /**
     * 1 换货
     * 默认0 可不传
     */
    private int mType;

    /**
     * Stores the mode under the "type" argument key, which initFragment reads back; an instance
     * created without arguments keeps mType at 0.
     */
    public static ProductCenterFragment newInstance(int type) {
        ProductCenterFragment fragment = new ProductCenterFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 筛选列表数据
     */
    /**
     * 科室
     */
    private List<RDiseaseBean> mDepartmentList;
    /**
     * Id of the chosen department, null until the user picks one; it is sent as is with each list
     * request.
     */
    private String mSortDepartmentId;
    /**
     * 通用分类
     */
    private List<RDiseaseBean> mTypeParentList;
    /**
     * Id of the chosen child category, set from the category pop-up; null until then.
     */
    private String mSortTypeId;
    /**
     * 其他
     */
    private String[] mSortOther = new String[]{"\u6700\u65b0", "\u9500\u91cf", "\u4ef7\u683c\u4ece\u4f4e\u5230\u9ad8", "\u4ef7\u683c\u4ece\u9ad8\u5230\u4f4e"};
    /**
     * 价格
     */
    private List<SortPriceBean> mSortPriceList = new ArrayList<>();
    /**
     * Price bucket from mSortPriceList picked by the user; while it is null, loadProductDataList
     * sends no price bounds.
     */
    private SortPriceBean mSortPrice;
    /**
     * 其他
     */
    private int mSortOtherType = 1;

    /**
     * Built on the first category tab click and kept, so child lists fetched later can be pushed
     * into it by getSortTypeChildList.
     */
    private SortTypePopWindow mSortTypePopWindow;

    // 分页
    private int mPage;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_product_center;
    }

    /**
     * Order matters here: the adapter must exist before setListener registers item listeners on
     * it, and the refresh listener must be registered before autoRefresh so the triggered refresh
     * reaches loadProductDataList(false).
     */
    @Override
    protected void initFragment(Bundle mSavedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }

        mTitleBarLeftIv.setVisibility(View.GONE);

        mListRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ProductCenterListAdapter(null);
        mListRv.setAdapter(mAdapter);
        mListRv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_gray_f5));
        mListRv.setPadding(Util.dp2px(getContext(), 5), 0, Util.dp2px(getContext(), 5), 0);

        initSortPriceList();

        setListener();

        // The filter choices load alongside the first product request, so a tab opened before they
        // arrive shows whatever the fields hold at that moment.
        getSortItemList();

        mRefreshLayout.autoRefresh();

        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the white status bar each time the fragment becomes visible again after being
        // hidden, since initFragment sets it only once.
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0);
        }
    }

    /**
     * Builds eight contiguous price buckets: entry 0 is a bare SortPriceBean, and each later entry
     * starts one above the previous entry's maximum.
     */
    private void initSortPriceList() {
        //设置最小值
        mSortPriceList.add(new SortPriceBean());
        for (int i = 1; i < 8; i++) {
            SortPriceBean sortPriceBean = new SortPriceBean();
            // Trace: entry 2 gets min 99+1=100 and max 2*100-1=199, entry 3 gets 200..299, entry 4
            // 300..499, entry 5 500..799, entry 6 800..999, and entry 7 gets min 1000 with no
            // maximum set by this loop.
            sortPriceBean.setMinPrice(mSortPriceList.get(i - 1).getMaxPrice() + 1);
            if (i <= 3) {
                sortPriceBean.setMaxPrice(i * 100 - 1);
            }
            if (i == 4) {
                sortPriceBean.setMaxPrice(499);
            }
            if (i == 5) {
                sortPriceBean.setMaxPrice(799);
            }
            if (i == 6) {
                sortPriceBean.setMaxPrice(999);
            }
            mSortPriceList.add(sortPriceBean);
        }
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RGoodsInforBean bean = mAdapter.getItem(position);

                // The detail screen gets the product id plus a flag that is 1 only in
                // TYPE_CHANGE_PRODUCT mode and 0 otherwise.
                startActivity(ProductDetailActivity.getStartIntent(getContext(), bean.getId(), mType == TYPE_CHANGE_PRODUCT ? 1 : 0));
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and every autoRefresh call restart from page 1.
                loadProductDataList(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more continues from the page that mPage points to.
                loadProductDataList(true);
            }
        });
        mTitleBarSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the soft keyboard's search action or an Enter key event starts a search;
                // event can be null when the action comes from the soft keyboard, hence the null
                // check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideSoftInput(getActivity());

                    // The search text is not passed along here; loadProductDataList reads the edit
                    // text when it builds the query.
                    mRefreshLayout.autoRefresh();

                    return false;
                }
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RGoodsInforBean bean = mAdapter.getItem(position);
                // A click on a child view that the adapter registered for clicks adds that item's
                // product to the cart through addCart.
                addCart(bean.getId());
            }
        });
    }

    /**
     * Fires two independent requests, and neither waits for the other; if one fails, its list
     * field keeps its previous value, which is null at first.
     */
    private void getSortItemList() {
        // 科室
        ApiHelp.getHospitalDepartMent(new DialogCallback<BaseResponseBean<List<RDiseaseBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                BaseResponseBean<List<RDiseaseBean>> body = response.body();
                mDepartmentList = body.data;

            }

            @Override
            public void onError(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                handleThrowable(response);
            }
        });
        // 通用分类（父级）
        ApiHelp.getGoodsTypeOne(new DialogCallback<BaseResponseBean<List<RDiseaseBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                BaseResponseBean<List<RDiseaseBean>> body = response.body();
                mTypeParentList = body.data;
                // Only the first parent category's children are fetched up front; children of
                // other parents are requested when the pop-up asks for them through
                // onGetChildData.
                if (mTypeParentList != null && !mTypeParentList.isEmpty()) {
                    // get child
                    getSortTypeChildList(mTypeParentList.get(0));
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                handleThrowable(response);
            }
        });
    }

    /**
     * Caches the result on the parent bean itself through setChildList and, if the category pop-up
     * already exists, also pushes it into the pop-up; before the pop-up exists, only the bean
     * holds the children.
     */
    private void getSortTypeChildList(RDiseaseBean rDiseaseBean) {
        // 通用分类（子级）
        ApiHelp.getGoodsTypeLower(rDiseaseBean.getId(), new JsonCallback<BaseResponseBean<List<RDiseaseBean>>>() {

            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                BaseResponseBean<List<RDiseaseBean>> body = response.body();
                List<RDiseaseBean> childList = body.data;
                rDiseaseBean.setChildList(childList);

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

    /**
     * 获取商品列表
     */
    private void loadProductDataList(boolean isLoadMore) {
        // A refresh starts over at page 1 and clears any no-more-data state left by an earlier
        // last page, so load-more works again.
        if (!isLoadMore) {
            mPage = 1;
            mRefreshLayout.resetNoMoreData();
        }
        // Every request carries all current filters: department and category ids (null if unset),
        // the sort code and the search text, with the page size fixed at 20.
        GoodsListBean goodsListBean = new GoodsListBean();
        goodsListBean.setPage(mPage);
        goodsListBean.setRows(20);
        goodsListBean.setDepartmentId(mSortDepartmentId);
        goodsListBean.setSort(mSortOtherType);
        goodsListBean.setTypeId(mSortTypeId);
        // Price bounds are sent only once a bucket has been chosen.
        if (mSortPrice != null) {
            goodsListBean.setMinPrice(mSortPrice.getMinPrice());
            goodsListBean.setMaxPrice(mSortPrice.getMaxPrice());
        }
        goodsListBean.setGoodsName(mTitleBarSearchEt.getText().toString());
        ApiHelp.getGoodsList(goodsListBean, new JsonCallback<BaseResponseBean<RGoodInforPageBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RGoodInforPageBean>> response) {
                BaseResponseBean<RGoodInforPageBean> body = response.body();
                RGoodInforPageBean bean = body.data;
                List<RGoodsInforBean> goodList = bean.getPageData();
                // A missing page list becomes an empty one, so the adapter calls below never
                // receive null.
                if (goodList == null) {
                    goodList = new ArrayList<>();
                }

                if (isLoadMore) {
                    mAdapter.addData(goodList);

                    // When the requested page equals the server's total page count, the footer
                    // switches to its no-more-data state. Example: with totalPage 3, a refresh
                    // loads page 1 (mPage becomes 2), then two load-mores fetch pages 2 and 3, and
                    // the second one ends with no more data.
                    if (mPage == bean.getTotalPage()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                } else {
                    // A refresh replaces the whole list, so results from earlier filters are
                    // dropped.
                    mAdapter.replaceData(goodList);

                    if (mPage == bean.getTotalPage()) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                }
                mAdapter.notifyDataSetChanged();
                // mPage advances only on success, so a failed load-more requests the same page
                // again next time.
                mPage++;
            }

            @Override
            public void onError(Response<BaseResponseBean<RGoodInforPageBean>> response) {
                // On failure, a load-more keeps the items already shown, while a failed refresh
                // empties the grid instead of leaving the previous query's results.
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

    /**
     * The clickable areas are the tab containers, while the text views show the current choice.
     * Department, price and sort share showSortWindow with type 0, 1 and 2, and category uses its
     * own two-level pop-up.
     */
    @OnClick({R.id.tab_department_fl, R.id.tab_type_fl, R.id.tab_price_fl, R.id.tab_sort_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_department_fl:
                showSortWindow(0, mTabDepartmentTv);
                break;
            case R.id.tab_type_fl:
                showSortTypeWindow();
                break;
            case R.id.tab_price_fl:
                showSortWindow(1, mTabPriceTv);
                break;
            case R.id.tab_sort_fl:
                showSortWindow(2, mTabSortTv);
                break;
        }
    }

    /**
     * Builds a fresh one-level pop-up on each click. It highlights the tab, fills the labels from
     * the list that type selects, and on a pick stores the matching filter, shows its label in the
     * tab and refreshes. The clicked position indexes the same source list the labels came from,
     * so labels and stored values stay aligned.
     */
    private void showSortWindow(final int type, final TextView mSelectedTv) {
        mSelectedTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mSelectedTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_solid_arrow_up_blue, 0);
        List<String> sortData = new ArrayList<>();
        switch (type) {
            case 0:
                // Before the department request succeeds, the list is null and the pop-up opens
                // with no entries.
                if (mDepartmentList != null) {
                    for (int i = 0; i < mDepartmentList.size(); i++) {
                        sortData.add(mDepartmentList.get(i).getName());
                    }
                }
                break;
            case 1:
                for (int i = 0; i < mSortPriceList.size(); i++) {
                    sortData.add(mSortPriceList.get(i).getPriceText());
                }
                break;
            case 2:
                // Arrays.asList gives a fixed-size view backed by mSortOther; it is only read
                // here.
                sortData = Arrays.asList(mSortOther);
                break;
        }
        new SortItemPopWindow(getContext())
                .setSortData(sortData)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (type) {
                            case 0:
                                mSortDepartmentId = mDepartmentList.get(position).getId();

                                mSelectedTv.setText(mDepartmentList.get(position).getName());
                                break;
                            case 1:
                                mSortPrice = mSortPriceList.get(position);

                                mSelectedTv.setText(mSortPriceList.get(position).getPriceText());
                                break;
                            case 2:
                                // Sort codes are 1-based: the first entry sends 1, which is also
                                // the default of mSortOtherType, and the fourth entry sends 4.
                                mSortOtherType = position + 1;

                                mSelectedTv.setText(mSortOther[position]);
                                break;
                        }

                        // Any pick, even the current choice again, triggers a refresh from page 1.
                        mRefreshLayout.autoRefresh();
                    }
                })
                .setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissal restores the tab's grey text and down arrow whether or not an
                        // item was picked.
                        mSelectedTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_99));
                        mSelectedTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_solid_arrow_down_gray, 0);
                    }
                })
                .showPopupWindow(mTabLl);
    }

    /**
     * The window is created once, and its parent list is handed over only at that first creation,
     * so it holds whatever mTypeParentList referenced at that moment; later opens reuse it and
     * only re-highlight the tab.
     */
    private void showSortTypeWindow() {
        mTabTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mTabTypeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_solid_arrow_up_blue, 0);
        if (mSortTypePopWindow == null) {
            mSortTypePopWindow = new SortTypePopWindow(getContext());
            mSortTypePopWindow.setParentSortData(mTypeParentList)
                    .setOnItemClickListener(new SortTypePopWindow.OnItemClickListener() {
                        @Override
                        public void onGetChildData(RDiseaseBean parentBean) {
                            // get child
                            getSortTypeChildList(parentBean);
                        }

                        @Override
                        public void onItemClick(RDiseaseBean rDiseaseBean) {
                            // Picking a child stores its id as the category filter and reloads the
                            // grid from page 1.
                            mSortTypeId = rDiseaseBean.getId();

                            mRefreshLayout.autoRefresh();

                            mTabTypeTv.setText(rDiseaseBean.getName());
                        }
                    })
            .setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTabTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_99));
                    mTabTypeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_solid_arrow_down_gray, 0);
                }
            });
        }
        mSortTypePopWindow.showPopupWindow(mTabLl);
    }

    /**
     * Adds one unit of the given goods id to the cart; success only shows a toast, and the product
     * grid is not reloaded.
     */
    private void addCart(String goodsId) {
        ApiHelp.postAddGoodsToCar(goodsId, 1, new DialogCallback<BaseResponseBean<Integer>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<Integer>> response) {
                ToastUtils.show("\u6dfb\u52a0\u6210\u529f");
            }

            @Override
            public void onError(Response<BaseResponseBean<Integer>> response) {
                handleThrowable(response);
            }
        });
    }
}
