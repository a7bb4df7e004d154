/*
 * Shows one product's detail page: pictures, name, price, sales, stock, collect state, rich-text
 * description and comments, loaded by the id from the intent. init reads the id and an optional
 * type, then starts the detail and shipping-fee requests. Buying, adding to cart and changing a
 * product need a confirmed count. While mCount is zero, each of these opens the parameter dialog;
 * on confirm, the dialog fetches the chosen variant, reloads the page through initDetail and then
 * continues according to a type code carried through. Picking parameters without confirming only
 * updates the dialog's price.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.BannerPagerAdapter;
import com.renvavia.yykf.adapter.ProductCommentAdapter;
import com.renvavia.yykf.bean.DetailParams;
import com.renvavia.yykf.bean.FillOrderProductBean;
import com.renvavia.yykf.bean.RGoodsDelBean;
import com.renvavia.yykf.bean.RefundBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.OnItemClickListener;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.FillCircleNavigator;
import com.renvavia.yykf.widget.dialog.SelectProductParamsDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ProductDetailActivity extends NormalBaseActivity {

    @BindView(R.id.pager_indicator)
    MagicIndicator mIndicator;

    @BindView(R.id.product_detail_share_tv)
    TextView mShareTv;
    @BindView(R.id.product_detail_shopping_cart_iv)
    BGABadgeImageView mShoppingCartIv;
    @BindView(R.id.product_detail_product_tv)
    TextView mProductTv;
    @BindView(R.id.product_detail_comment_tv)
    TextView mCommentTv;
    @BindView(R.id.product_detail_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.product_detail_comment_rv)
    RecyclerView mCommentRv;
    @BindView(R.id.product_detail_name_tv)
    TextView mNameTv;
    @BindView(R.id.product_detail_content_tv)
    TextView mContentTv;
    @BindView(R.id.product_detail_price_tv)
    TextView mPriceTv;
    @BindView(R.id.product_detail_shipment_price_tv)
    TextView mShipmentPriceTv;
    @BindView(R.id.product_detail_sales_tv)
    TextView mSalesTv;
    @BindView(R.id.product_detail_inventory_num_tv)
    TextView mInventoryNumTv;
    @BindView(R.id.product_detail_choice_size_tv)
    TextView mChoiceSizeTv;
    @BindView(R.id.product_detail_tv)
    TextView mDetailTv;
    @BindView(R.id.product_detail_comment_count_tv)
    TextView mCommentCountTv;
    @BindView(R.id.product_detail_pic_vp)
    ViewPager mPicVp;
    @BindView(R.id.product_detail_add_cart_btn)
    Button mAddCartBtn;
    @BindView(R.id.product_detail_buy_btn)
    Button mBuyBtn;
    @BindView(R.id.product_detail_collect_cb)
    CheckBox mCollectCb;
    @BindView(R.id.product_detail_to_home_tv)
    TextView mToHomeTv;
    @BindView(R.id.buy_rl)
    View mBuyRl;
    @BindView(R.id.change_product_fl)
    View mChangeProductFl;

    /**
     * Null until the first detail response arrives; showSelectParamsDialog hands it to the dialog
     * as it is.
     */
    private RGoodsDelBean mDetailData;
    /**
     * Starts as the intent's id and is replaced by the variant's goods id after each confirmed
     * selection, so later cart, order, collect and exchange calls use the variant.
     */
    private String mId;
    /**
     * Zero unless the caller used the three-argument getStartIntent with TYPE_CHANGE_PRODUCT.
     */
    private int mType;
    public static final int TYPE_CHANGE_PRODUCT = 1;
    private SelectProductParamsDialog mSelectProductParamsDialog;
    /**
     * Quantity from the last confirmed dialog; zero means nothing has been chosen yet, which
     * routes buy, cart and change clicks through the dialog.
     */
    private int mCount;
    /**
     * initDetail runs once per loaded or confirmed variant; this flag keeps ViewPagerHelper.bind
     * from linking the indicator to the same pager again.
     */
    private boolean mIndicatorBound;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mType = intent.getIntExtra("type", 0);

        // In change-product mode the buy and cart bar is hidden and the single change button is
        // shown instead.
        if(mType == TYPE_CHANGE_PRODUCT){
            mBuyRl.setVisibility(View.GONE);
            mChangeProductFl.setVisibility(View.VISIBLE);
        }
        // The two requests are independent, and either may finish first.
        getProductDetail();
        getShippingMoney();
    }

    private void getProductDetail() {
        ApiHelp.getGoodsDel(mId,
                new DialogCallback<BaseResponseBean<RGoodsDelBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<RGoodsDelBean>> response) {
                        initDetail(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<RGoodsDelBean>> response) {
                        handleThrowable(response);
                    }
                });
    }

    /**
     * Type codes: 1 goes on to the order screen, 2 adds to the cart, 3 only previews the price,
     * and 0 just reloads the page. For example, buy with mCount 0 opens the dialog with 1; confirm
     * calls this with 1, so the page reloads and then toOrder runs with the new mId and count.
     */
    private void getProductDetailByParams(DetailParams params, final int type) {
        ApiHelp.postGoodsParames(params,
                new DialogCallback<BaseResponseBean<RGoodsDelBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<RGoodsDelBean>> response) {
                        RGoodsDelBean data = response.body().data;
                        // Type 3 comes from onSelectedParams: only the open dialog's price
                        // changes, while mId and the page stay as they were.
                        if (type == 3) {
                            mSelectProductParamsDialog.setPrice(data.getGoods().getPrice());
                            return;
                        }
                        // mId is replaced before toOrder or addCart run, so both act on the
                        // selected variant.
                        mId = data.getGoods().getId();

                        initDetail(data);
                        if (type == 1) {
                            toOrder();
                        } else if (type == 2) {
                            addCart();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<RGoodsDelBean>> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
    }

    private void initDetail(final RGoodsDelBean data) {
        mDetailData = data;
        // A zero cart count writes no badge, so a badge shown earlier is left untouched.
        if (data.getCart() != 0) {
            mShoppingCartIv.showTextBadge(String.valueOf(data.getCart()));
        }
        final RGoodsDelBean.GoodsBean goods = data.getGoods();
        //region 顶部图片
        final BannerPagerAdapter adapter = new BannerPagerAdapter<>(
                this, data.getGoodsPic());
        mPicVp.setAdapter(adapter);
        //点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The preview list is built at click time from the data captured by this load, so
                // it matches the pictures that this adapter shows.
                ArrayList<String> imageUrl = new ArrayList<>();
                for (int i = 0; i < data.getGoodsPic().size(); i++) {
                    RGoodsDelBean.GoodsPicBean picBean = data.getGoodsPic().get(i);
                    imageUrl.add(picBean.getUrl());
                }
                startActivity(PicturePreviewActivity.getStartIntent(ProductDetailActivity.this, imageUrl, position));
            }
        });
        //指示器
        FillCircleNavigator circleNavigator = new FillCircleNavigator(this);
        circleNavigator.setNormalCircleColor(Color.WHITE);
        circleNavigator.setCircleColor(ContextCompat.getColor(this, R.color.text_gray_66));
        circleNavigator.setCircleSpacing(UIUtil.dip2px(this, 10));
        // One dot is shown for each picture.
        circleNavigator.setCircleCount(data.getGoodsPic().size());
        mIndicator.setNavigator(circleNavigator);
        if (!mIndicatorBound) {
            ViewPagerHelper.bind(mIndicator, mPicVp);
            mIndicatorBound = true;
        }
        //endregion
        //region 上半部
        mNameTv.setText(goods.getName());
        mContentTv.setText(goods.getBrandName());
        // For example, a price of 12.5 is shown as "¥12.50".
        mPriceTv.setText(String.format(Locale.getDefault(), "¥%.2f", goods.getPrice()));
        mSalesTv.setText(String.format(Locale.getDefault(), "月销:%d笔", goods.getSales()));
        mInventoryNumTv.setText(String.format(Locale.getDefault(), "库存:%d件", goods.getInventoryNum()));
        // The checked state is set with no listener, so loading the page (or a confirmed variant)
        // sends no collect request.
        mCollectCb.setOnCheckedChangeListener(null);
        mCollectCb.setChecked(data.isIsCollect());
        mCollectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                collect(isChecked);
            }
        });
        //endregion
        //region 详情
        if (!TextUtils.isEmpty(data.getGoods().getContent())) {
            RichText.from(data.getGoods().getContent())
                    .into(mDetailTv);
        }
        //endregion
        //region 评价
        mCommentCountTv.setText(String.format(Locale.getDefault(), "所有评价（%d）", data.getComment()==null?0:data.getComment().size()    ));
        mCommentRv.setLayoutManager(new LinearLayoutManager(this));
        mCommentRv.setAdapter(new ProductCommentAdapter(data.getComment()));
        //endregion
    }

    /**
     * Position 0 shows the product scroll view and hides the comment list and count, position 1
     * does the reverse, and the active label takes the primary colour. Any other value changes
     * nothing.
     */
    private void setSelection(int position) {
        if (position == 0) {
            mScrollView.setVisibility(View.VISIBLE);
            mCommentRv.setVisibility(View.GONE);
            mCommentCountTv.setVisibility(View.GONE);
            mProductTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mCommentTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
        } else if (position == 1) {
            mScrollView.setVisibility(View.GONE);
            mCommentRv.setVisibility(View.VISIBLE);
            mCommentCountTv.setVisibility(View.VISIBLE);
            mProductTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
            mCommentTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    @OnClick({R.id.product_detail_shopping_cart_iv, R.id.product_detail_product_tv,
            R.id.product_detail_comment_tv, R.id.product_detail_add_cart_btn,
            R.id.product_detail_share_tv, R.id.product_detail_to_home_tv,
            R.id.product_detail_buy_btn, R.id.product_detail_choice_size_ll,
            R.id.change_product_btn, R.id.back_iv})
    public void onViewClicked(View view) {
        // Handles all ten ids listed in @OnClick; the type passed to showSelectParamsDialog
        // decides what happens after the user confirms.
        switch (view.getId()) {
            case R.id.product_detail_shopping_cart_iv:
                toActivity(ShoppingCartActivity.class);
                break;
            case R.id.product_detail_product_tv:
                setSelection(0);
                break;
            case R.id.product_detail_comment_tv:
                setSelection(1);
                break;
            case R.id.product_detail_share_tv:
                share();
                break;
            case R.id.product_detail_to_home_tv:
                toActivity(MainActivity.class);
                break;
            case R.id.product_detail_buy_btn:
                // With no confirmed count, the dialog opens with type 1 so the purchase resumes
                // after confirm; otherwise the order screen opens directly.
                if(mCount == 0){
                    showSelectParamsDialog(1);
                    return;
                }
                toOrder();
                break;
            case R.id.product_detail_choice_size_ll:
                showSelectParamsDialog(0);
                break;
            case R.id.product_detail_add_cart_btn:
                if(mCount == 0){
                    showSelectParamsDialog(2);
                    return;
                }
                addCart();
                break;
            case R.id.change_product_btn:
                // Here the dialog opens with type 0, so confirming only reloads the variant and
                // the button must be tapped again. With a count already set, mId and mCount are
                // passed to the exchange screen.
                if(mCount == 0){
                    showSelectParamsDialog(0);
                    return;
                }
                RefundBean.OrderDelBean.ExchangeGoodsBean bean = new RefundBean.OrderDelBean.ExchangeGoodsBean();
                bean.goodsId = mId;
                bean.goodsNum = mCount;
                startActivity(ApplyDetailActivity.getStartIntent(this, bean));
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Opens the share panel with a web link that carries the app name as title, a fixed
     * description and the launcher icon as thumbnail.
     */
    private void share() {
        UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.renvavia.yykf");
        web.setTitle(getString(R.string.app_name));
        web.setDescription("下载地址");
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));

        new ShareAction(this)
                .withMedia(web)
                .open();
    }

    private void addCart() {
        // Sends the current mId and mCount; the response data is the new cart total, which is
        // shown on the cart badge.
        ApiHelp.postAddGoodsToCar(mId, mCount,
                new DialogCallback<BaseResponseBean<Integer>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<Integer>> response) {
                        ToastUtils.show("添加成功");
                        mShoppingCartIv.showTextBadge(String.valueOf(response.body().data));
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<Integer>> response) {
                        handleThrowable(response);
                    }
                });
    }

    /**
     * 收藏
     */
    public void collect(final boolean isChecked) {
        // The same request is sent for checking and unchecking; isChecked only chooses which toast
        // appears.
        ApiHelp.getGoodsCollect(mId,
                new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        if (isChecked) {
                            ToastUtils.show("已收藏");
                        } else {
                            ToastUtils.show("已取消");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean> response) {
                        super.onError(response);
                        handleThrowable(response);
                        // The box flips back without a request, as the server kept its state.
                        mCollectCb.setOnCheckedChangeListener(null);
                        mCollectCb.setChecked(!isChecked);
                        mCollectCb.setOnCheckedChangeListener((buttonView, checked) -> collect(checked));
                    }
                });
    }

    /**
     * Builds a new dialog on each call and overwrites the field, so getProductDetailByParams with
     * type 3 updates the dialog opened most recently; type rides in the closure until confirm.
     */
    private void showSelectParamsDialog(final int type) {
        mSelectProductParamsDialog = new SelectProductParamsDialog(this)
                .setData(mDetailData);
        mSelectProductParamsDialog.setOnConfirmListener(new SelectProductParamsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(List<DetailParams.ParamsBean> selectedParames, int currentCount) {
                // mCount is set before the request, so toOrder or addCart in the callback use the
                // new quantity.
                mCount = currentCount;
                // The summary is rebuilt from scratch: each parameter becomes "name:value," read
                // from selectedValue on mDetailData's beans, then the quantity follows. For
                // example, two parameters and a count of 2 give "Color:Red,Size:M,数量：2".
                mChoiceSizeTv.setText(null);
                for (int i = 0; i < mDetailData.getProductParames().size(); i++) {
                    RGoodsDelBean.ProductParamesBean productParamesBean = mDetailData.getProductParames().get(i);
                    mChoiceSizeTv.append(
                            String.format("%s:%s,", productParamesBean.getParamesName(),
                                    productParamesBean.selectedValue.getValueName())
                    );
                }
                mChoiceSizeTv.append(String.format(Locale.getDefault(), "数量：%d", currentCount));

                DetailParams params = new DetailParams();
                params.productId = mDetailData.getGoods().getProductId();
                params.parames = selectedParames;

                getProductDetailByParams(params, type);
            }

            @Override
            public void onSelectedParams(List<DetailParams.ParamsBean> selectedParames) {
                DetailParams params = new DetailParams();
                params.productId = mDetailData.getGoods().getProductId();
                params.parames = selectedParames;

                getProductDetailByParams(params, 3);
            }
        });
        mSelectProductParamsDialog.show();
    }

    /**
     * Passes a one-item list holding the current mId and mCount to the order screen.
     */
    private void toOrder() {
        ArrayList<FillOrderProductBean> data = new ArrayList<>();
        FillOrderProductBean goodsBean = new FillOrderProductBean();
        goodsBean.setGoodsId(mId);
        goodsBean.setNum(mCount);
        data.add(goodsBean);
        startActivity(OrderActivity.getStartIntent(this, data));
    }

    private void getShippingMoney() {
        // This callback overrides only onSuccess, so a failed request leaves the shipping text as
        // the layout set it.
        ApiHelp.getShippingMoney("110000",
                new JsonCallback<BaseResponseBean<Double>>() {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<Double>> response) {
                        // For example, a fee of 8 is shown as "快递：8.00".
                        mShipmentPriceTv.setText(
                                String.format(Locale.getDefault(), "快递：%.2f", response.body().data)
                        );
                    }
                });
    }

    /**
     * Without a type extra, init reads 0 and shows the normal buy bar.
     */
    public static Intent getStartIntent(Context context, String id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Passing TYPE_CHANGE_PRODUCT as type opens the page in change-product mode.
     */
    public static Intent getStartIntent(Context context, String id, int type) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }
}
