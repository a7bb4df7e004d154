/*
 * Shows a self-help prescription result: groups of goods loaded for the self-help id from the
 * start intent, each group expandable and selectable, with a running total, a select-all toggle, a
 * price sort toggle and buy or add-to-cart actions. getData requests the list for the current sort
 * order, and setData pushes it into the outer adapter and then recomputes the total and the
 * select-all state; each selection change repeats those two steps. The outer adapter builds one
 * inner adapter per group for its goods. A goods click opens a shared bottom popup whose success
 * callback reloads the list in the same sort order.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.FillOrderProductBean;
import com.renvavia.yykf.bean.GoodsBean;
import com.renvavia.yykf.bean.RNutritionSelfHelpDelBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.BigDecimalUtils;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.popup.BottomGHCJPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 处方结果页
 */
public class CFResultActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopBar;
    @BindView(R.id.disease_tv)
    TextView mDiseaseTv;
    @BindView(R.id.bmi_tv)
    TextView mBmiTv;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.all_select_rbn)
    RadioButton mAllSelectRbn;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerViewParent;
    /**
     * Reused buffer for add-to-cart: created on first use and cleared on every call, so it holds
     * only the goods of the latest request.
     */
    private List<GoodsBean> mShoppingCarList;

    /**
     * Intent extra key shared by getStartIntent and getInt.
     */
    private static final String SELF_HELP_ID = "selfHelpId";

    /**
     * Self-help id from the start intent; sent with each load and each selection update, and
     * handed to the popup.
     */
    private String mSelfHelpId;
    private CFResultAdapter mAdapterParent;
    /**
     * Created on the first goods click and reused after that; released in onDestroy.
     */
    private BottomGHCJPopup mBottomGHCJPopup;
    private int DES = 1;//降序
    private int ASC = 2;//升序
    /**
     * Current sort state. DES pairs with priceSort 2 and the low-to-high label, ASC with priceSort
     * 1 and the high-to-low label. sortData flips it, and the popup callback reads it to reload in
     * the same order.
     */
    private int mState = DES;

    /**
     * Builds the intent that starts this screen; the id is the only extra getInt reads back.
     */
    public static Intent getStartIntent(Context context, String selfHelpId) {
        Intent intent = new Intent(context, CFResultActivity.class);
        intent.putExtra(SELF_HELP_ID, selfHelpId);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_cfresult;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("处方结果");
        mTopBar.setRightImg(R.drawable.ic_car_black);
        mTopBar.setRightImageVisib(true);
        mSortTv.setText(getString(R.string.price_low_to_hight));//默认升序

        //购物车
        mTopBar.setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购物车
                toActivity(ShoppingCartActivity.class);
            }
        });
        // Order matters: the id must be read before getData sends it, and the adapter must exist
        // before setData fills it. The first load uses priceSort 2 to match mState starting at DES
        // and the low-to-high label set above.
        getInt();
        initAdapter();
        getData(2);
    }

    private void getInt() {
        // Without the extra, mSelfHelpId stays null and is sent as is.
        if (getIntent() != null) {
            mSelfHelpId = getIntent().getStringExtra(SELF_HELP_ID);
        }
    }

    private void initAdapter() {
        // Starts with no data; setData replaces it after each load.
        mAdapterParent = new CFResultAdapter(null);
        mRecyclerViewParent.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewParent.setAdapter(mAdapterParent);
        // Child clicks come from the two views registered with addOnClickListener in
        // CFResultAdapter.convert.
        mAdapterParent.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RNutritionSelfHelpDelBean.ParamesBean item = mAdapterParent.getItem(position);
                switch (view.getId()) {
                    case R.id.jy_rbn:

                        // Toggling a group checkbox redraws that row, then recomputes the total
                        // and the select-all state from the whole list.
                        item.setCheck(!item.isCheck());
                        adapter.notifyItemChanged(position);

                        //计算总额
                        calTotalMoney();

                        checkAllSelect();

                        // Only a newly checked group is reported to the server, with its id and
                        // the self-help id; unchecking sends nothing, and the success body is
                        // ignored.
                        if (item.isCheck()) {
                            ApiHelp.getUpdateSelfHelpPrescription(item.getId(), mSelfHelpId, new JsonCallback<BaseResponseBean>() {
                                @Override
                                public void onSuccess(Response<BaseResponseBean> response) {

                                }
                            });
                        }

                        break;
                    case R.id.open_close_img:
                        // Expanding or collapsing only flips the flag; convert reads it to pick
                        // the arrow icon and to show or hide the goods list.
                        item.setOpen(!item.isOpen());
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    //判断是否全选
    private void checkAllSelect() {
        // Starts true, so an empty list counts as all selected: with no groups the button ends up
        // checked with the cancel-all text.
        boolean isAllCheck = true;
        List<RNutritionSelfHelpDelBean.ParamesBean> data = mAdapterParent.getData();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isCheck()) {
                isAllCheck = false;
            }
        }
        if (!isAllCheck) {
            mAllSelectRbn.setChecked(false);
            mAllSelectRbn.setText(getString(R.string.all_select));
        } else {
            mAllSelectRbn.setChecked(true);
            mAllSelectRbn.setText(getString(R.string.cancel_all_select));
        }
    }

    /**
     * priceSort is passed straight to the server: 2 on the first load and in DES state, 1 in ASC
     * state. On success a null data field leaves the screen unchanged; errors go through the
     * default handling, then handleThrowable.
     */
    private void getData(int priceSort) {
        ApiHelp.getSelfHelpDel(mSelfHelpId, priceSort, new DialogCallback<BaseResponseBean<RNutritionSelfHelpDelBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RNutritionSelfHelpDelBean>> response) {

                RNutritionSelfHelpDelBean bean = response.body().data;

                if (bean != null) {
                    setData(bean);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RNutritionSelfHelpDelBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void setData(RNutritionSelfHelpDelBean bean) {

        // The first group is opened so its goods show after every load, including a sort or popup
        // reload; a null or empty list skips this and goes to setNewData as is.
        if (bean.getParames() != null && bean.getParames().size() > 0) {
            bean.getParames().get(0).setOpen(true);
        }
        mAdapterParent.setNewData(bean.getParames());
        // Check flags now come from the new list, so the total and the select-all state are
        // recomputed rather than kept from before.
        calTotalMoney();
        checkAllSelect();
        mDiseaseTv.setText(bean.getDiseaseName());
        mBmiTv.setText(String.format("BMI指数：%s", bean.getBmi()));

        //购物车数量
        if (bean.getCart() != 0) {
            mTopBar.setRightImgRedNum("" + bean.getCart());
        }
    }

    @OnClick({R.id.buy_tv, R.id.all_select_rbn, R.id.sort_ll, R.id.add_car_tv})
    public void onViewClicked(View view) {

        // Rapid repeat taps are rejected with a toast before any action runs.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }

        switch (view.getId()) {
            case R.id.sort_ll:
                //排序 升序 按钮，降序
                sortData();
                break;
            case R.id.buy_tv:// 立即购买

                // Each goods item of each checked group becomes one order line with quantity 1; a
                // goods id present in two checked groups appears twice. Example: group A (checked,
                // goods g1 and g2) and group B (unchecked, g3) give [g1, g2].
                ArrayList<FillOrderProductBean> goodsList = new ArrayList<>();
                List<RNutritionSelfHelpDelBean.ParamesBean> data = mAdapterParent.getData();
                for (int i = 0; i < data.size(); i++) {
                    RNutritionSelfHelpDelBean.ParamesBean bean = data.get(i);
                    if (bean != null && bean.isCheck()) {
                        List<RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean> goodsInfo = bean.getGoodsInfo();
                        if (goodsInfo != null) {
                            for (int k = 0; k < goodsInfo.size(); k++) {
                                RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean myGood = goodsInfo.get(k);
                                FillOrderProductBean product = new FillOrderProductBean();
                                product.setGoodsId(myGood.getGoodsId());
                                product.setNum(1);
                                goodsList.add(product);
                            }
                        }
                    }
                }
                // An empty selection, or checked groups with no goods, stops here without opening
                // the order screen.
                if (goodsList.size() <= 0) {
                    ToastUtils.show("请选择商品");
                    return;
                }
                //提交订单
                startActivity(OrderActivity.getStartIntent(CFResultActivity.this, goodsList));

                break;
            case R.id.add_car_tv:

                addToCar();

                break;
            case R.id.all_select_rbn:
                //全选

                String checkString = mAllSelectRbn.getText().toString().trim();
                boolean isCheck = false;
                if (checkString.equals(getString(R.string.all_select))) {
                    mAllSelectRbn.setChecked(true);
                    mAllSelectRbn.setText(getString(R.string.cancel_all_select));
                    isCheck = true;
                } else {
                    mAllSelectRbn.setChecked(false);
                    mAllSelectRbn.setText(getString(R.string.all_select));
                    isCheck = false;
                }

                // All rows change, so the whole list is redrawn at once.
                for (RNutritionSelfHelpDelBean.ParamesBean bean : mAdapterParent.getData()) {
                    bean.setCheck(isCheck);
                }
                mAdapterParent.notifyDataSetChanged();

                //计算总额
                calTotalMoney();

                break;
        }
    }

    //排序
    private void sortData() {

        // Each tap flips the state, relabels and reloads: DES becomes ASC with priceSort 1, and
        // ASC becomes DES with priceSort 2. The previous selection is replaced by the flags in the
        // new list.
        if (mState == DES) {
            mState = ASC;
            mSortTv.setText(getString(R.string.price_hight_to_low));
            getData(1);
        } else if (mState == ASC) {
            mState = DES;
            mSortTv.setText(getString(R.string.price_low_to_hight));
            getData(2);
        }

    }

    private void addToCar() {
        // Same selection rule as buying: quantity 1 for each goods item of each checked group. The
        // list is cleared first so repeated taps do not pile up.
        if (mShoppingCarList == null) {
            mShoppingCarList = new ArrayList<>();
        }

        mShoppingCarList.clear();
        List<RNutritionSelfHelpDelBean.ParamesBean> data = mAdapterParent.getData();
        for (int i = 0; i < data.size(); i++) {
            RNutritionSelfHelpDelBean.ParamesBean bean = data.get(i);
            if (bean != null && bean.isCheck()) {
                List<RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean> goodsInfo = bean.getGoodsInfo();
                if (goodsInfo != null) {
                    for (int k = 0; k < goodsInfo.size(); k++) {
                        RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean myGood = goodsInfo.get(k);
                        GoodsBean goodsBean = new GoodsBean();
                        goodsBean.setGoodsId(myGood.getGoodsId());
                        goodsBean.setNum(1);
                        mShoppingCarList.add(goodsBean);
                    }
                }
            }
        }

        // An empty selection shows a toast and sends nothing.
        if (mShoppingCarList.size() <= 0) {
            ToastUtils.show("请选择商品");
            return;
        }
        ApiHelp.postAddGoodsList(mShoppingCarList, new DialogCallback<BaseResponseBean>(this) {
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

    //计算总额
    private void calTotalMoney() {
        // Sums the price of every goods item in checked groups, counting a null price as zero, and
        // shows it with a yuan sign. Example: a checked group priced 12.50 and null plus an
        // unchecked group priced 30 gives 12.50 plus 0, each times one, formatted by
        // BigDecimalUtils.
        BigDecimal total = BigDecimal.valueOf(0);
        List<RNutritionSelfHelpDelBean.ParamesBean> data = mAdapterParent.getData();
        for (RNutritionSelfHelpDelBean.ParamesBean bean : data) {
            // Null groups and groups without goods add nothing.
            if (bean == null || bean.getGoodsInfo() == null) {
                continue;
            }
            for (int i = 0; i < bean.getGoodsInfo().size(); i++) {
                RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean selfhelpBean = bean.getGoodsInfo().get(i);
                if (bean.isCheck()) {
                    BigDecimal price = selfhelpBean.getPrice() == null ? new BigDecimal(0) : selfhelpBean.getPrice();
                    total = BigDecimalUtils.add(total, BigDecimalUtils.multiply4(price, 1));
                }
            }
        }
        mTotalPriceTv.setText(String.format("￥%s", BigDecimalUtils.formatToNumber(total)));
    }

    /**
     * Outer adapter: one row per group, with its name on the checkbox, an open/close arrow and a
     * nested list of its goods.
     */
    class CFResultAdapter extends BaseQuickAdapter<RNutritionSelfHelpDelBean.ParamesBean, BaseViewHolder> {

        CFResultAdapter(@Nullable List<RNutritionSelfHelpDelBean.ParamesBean> data) {
            super(R.layout.item_cf_result, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RNutritionSelfHelpDelBean.ParamesBean item) {
            holder.setText(R.id.jy_rbn, item.getName())
                    .setImageResource(R.id.open_close_img, item.isOpen() ? R.drawable.ic_open_black : R.drawable.ic_close_black)
                    .setChecked(R.id.jy_rbn, item.isCheck())
                    .setVisible(R.id.recyclerview, item.isOpen())
                    .addOnClickListener(R.id.jy_rbn)
                    .addOnClickListener(R.id.open_close_img);

            // A new inner adapter and layout manager are made on each bind, so the nested list
            // always shows the bound group's current goods.
            RecyclerView recyclerView = holder.getView(R.id.recyclerview);
            CFResultChilrenAdapter adapter = new CFResultChilrenAdapter(item.getGoodsInfo());
            recyclerView.setLayoutManager(new LinearLayoutManager(CFResultActivity.this));
            recyclerView.setAdapter(adapter);
            // A tap on a goods row's more view opens the popup with the group id, the goods id and
            // the goods entry id.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean goods = (RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean) adapter.getItem(position);
                    showPopup(item.getId(), goods.getGoodsId(), goods.getId());
                }
            });
        }
    }

    /**
     * The popup and its listener are built once; the listener reloads with the priceSort that
     * matches the current mState, so an update keeps the chosen order. setData runs on every call,
     * so each show carries the latest ids.
     */
    private void showPopup(String id, String goodsId, String id1) {
        if (mBottomGHCJPopup == null) {
            mBottomGHCJPopup = new BottomGHCJPopup(CFResultActivity.this);
            mBottomGHCJPopup.setOnClickListener(new BottomGHCJPopup.SelectListener() {
                @Override
                public void updateSuccess() {
                    if (mState == DES) {
                        getData(2);
                    } else if (mState == ASC) {
                        getData(1);
                    }
                }
            });
        }
        mBottomGHCJPopup.setData(mSelfHelpId, id, goodsId, id1);
        mBottomGHCJPopup.showPopupWindow();
    }

    /**
     * Inner adapter: one row per goods item with its name, a spec line, price and thumbnail.
     */
    class CFResultChilrenAdapter extends BaseQuickAdapter<RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean, BaseViewHolder> {

        CFResultChilrenAdapter(@Nullable List<RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean> data) {
            super(R.layout.item_cf_result_children, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RNutritionSelfHelpDelBean.ParamesBean.GoodsInfoBean item) {
            // more_tv is the only child view registered, so it is the only click the listener set
            // in the outer convert receives.
            helper.setText(R.id.name_tv, item.getName())
                    .setText(R.id.gg_tv, String.format("规格：%s","XXXXXX白云药厂"))
                    .setText(R.id.price_tv, String.format("￥%s", BigDecimalUtils.formatToNumber(item.getPrice())))
                    .addOnClickListener(R.id.more_tv);
            //图片
            ImageView pic = helper.getView(R.id.img);
            // The thumbnail loads with the shared default options from GlideUtils, tied to this
            // activity's lifecycle.
            Glide.with(CFResultActivity.this).load(item.getThumbnail()).apply(GlideUtils.getDefaultOptions()).into(pic);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed without animation and the reference is dropped, so it does not
        // outlive the activity.
        if (mBottomGHCJPopup != null) {
            mBottomGHCJPopup.dismissWithOutAnimate();
            mBottomGHCJPopup = null;
        }
    }
}
