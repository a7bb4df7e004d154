/*
 * Lets the user fill in a refund or exchange request for the goods of one order and submit it. The
 * launch intent fixes the mode, the order id and the goods; getInt sums their price, initTopBar
 * shows either the refund-amount row or the exchange row, and getData fetches the cargo-status and
 * reason choices that the two bottom popups offer. Picked images are uploaded at once and their
 * server URLs are kept for the request, while exchange goods arrive later through onNewIntent.
 * submit checks that a status and a reason were picked, builds a RefundBean from this state and
 * closes the screen when the server accepts it.
 */
package com.renvavia.yykf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.ApplySaleGoodsAdapter;
import com.renvavia.yykf.adapter.ImgAdapter;
import com.renvavia.yykf.bean.BottomListBean;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.bean.RefundBean;
import com.renvavia.yykf.bean.UploadImg;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.OnItemClickListener;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.popup.BottomListPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApplyDetailActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.goods_state_tv)
    TextView mGoodsStateTv;
    @BindView(R.id.cause_tv)
    TextView mCauseTv;
    @BindView(R.id.ex_change_tv)
    TextView mExChangeTv;
    @BindView(R.id.refund_money_ll)
    LinearLayout mRefundMoneyLL;
    @BindView(R.id.ex_change_rl)
    RelativeLayout mExChangeRL;
    @BindView(R.id.shuoming_tv)
    TextView mShuoMingTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.apply_sale_goods_rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.refund_money_tv)
    TextView mMoneyTv;
    @BindView(R.id.shuoming_et)
    EditText mMemoEt;

    private ImgAdapter mAdapaterImg;
    private List<OrderDetail.OrderGoodsBean> mGoodsList;

    private List<BottomListBean> mRefundStatusDatas;//退货状态的数据
    private List<BottomListBean> mRefundReasonData;//原因的数据

    private BottomListBean mGoodsStatus;//物品的状态
    private BottomListBean mReason;//退款的原因

    /**
     * Sum of goodsNum × price over the launched goods, computed once in getInt and sent unchanged
     * as actualRefundPrice in both modes.
     */
    private float mTotalMoney;//总价
    /**
     * Mode codes passed as the ui_type extra; initTopBar and submit handle any value other than
     * REFUND as an exchange.
     */
    public static int REFUND = 1;
    public static int EXCHANGE = 2;
    private int mUIType = REFUND;

    private String mOrderId;

    /**
     * Holds the server URLs returned by uploads, not local paths, and its size is what caps the
     * picker at three images.
     */
    private List<String> mUploadImgPathList = new ArrayList<>();//上传图片的地址集合
    /**
     * Filled by onNewIntent; submit attaches this same list to the first orderDel entry only.
     */
    private List<RefundBean.OrderDelBean.ExchangeGoodsBean> mExchangeGoodsList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // getInt must run first, because initTopBar branches on mUIType, which is only read from
        // the intent there.
        getInt();
        initTopBar();
        initAdapter();
        getData();
    }

    /**
     * Intent for a new request; goodsList is required, since getInt reads its size directly, and
     * uiType should be REFUND or EXCHANGE.
     */
    public static Intent getStartIntent(Context context, int uiType, String orderId, ArrayList<OrderDetail.OrderGoodsBean> goodsList) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        intent.putExtra("ui_type", uiType);
        intent.putExtra("goodsList", goodsList);
        intent.putExtra("orderId", orderId);
        return intent;

    }

    /**
     * Intent carrying one chosen exchange item and nothing else; onNewIntent reads it back from
     * the exchangeGoods extra.
     */
    public static Intent getStartIntent(Context context, RefundBean.OrderDelBean.ExchangeGoodsBean exchangeGoods) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        intent.putExtra("exchangeGoods", exchangeGoods);
        return intent;
    }

    /**
     * Each delivered intent appends its item and recomputes the shown quantity from the whole
     * list, so picking the same item twice counts it twice. Example: items with goodsNum 2 and 3
     * show a count of 5.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RefundBean.OrderDelBean.ExchangeGoodsBean exchangeGoods = (RefundBean.OrderDelBean.ExchangeGoodsBean) intent.getSerializableExtra("exchangeGoods");

        mExchangeGoodsList.add(exchangeGoods);
        int num = 0;
        for (int i = 0; i < mExchangeGoodsList.size(); i++) {
            num = num + mExchangeGoodsList.get(i).goodsNum;
        }
        mExChangeTv.setHint(null);
        mExChangeTv.setText("换货：" + num);
    }

    /**
     * Reads mode, order id and goods from the launch intent, binds the goods list and shows the
     * total; with a null intent the mode stays REFUND and no total is shown.
     */
    private void getInt() {
        Intent intent = getIntent();
        if (intent != null) {
            mUIType = intent.getIntExtra("ui_type", REFUND);
            mGoodsList = (List<OrderDetail.OrderGoodsBean>) intent.getSerializableExtra("goodsList");//需要退货的列表
            mOrderId = intent.getStringExtra("orderId");

            mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
            mGoodsRv.setAdapter(new ApplySaleGoodsAdapter(mGoodsList));

            // Example: lines of 2 × 9.5 and 1 × 3.0 give 22.0, shown as ¥22.00; the default locale
            // decides the decimal separator.
            for (int i = 0; i < mGoodsList.size(); i++) {
                OrderDetail.OrderGoodsBean orderGoods = mGoodsList.get(i);
                mTotalMoney = mTotalMoney + orderGoods.goodsNum * orderGoods.price;
            }
            mMoneyTv.setText(String.format(Locale.getDefault(), "¥%.2f", mTotalMoney));
        }
    }

    /**
     * Exactly one of the refund-amount row and the exchange row is visible, along with the
     * matching title and memo label.
     */
    private void initTopBar() {
        if (mUIType == REFUND) {
            mTopActionBar.setMidText("申请退款");
            mShuoMingTv.setText("退款说明：");

            mExChangeRL.setVisibility(View.GONE);
            mRefundMoneyLL.setVisibility(View.VISIBLE);

        } else {
            mTopActionBar.setMidText("申请换货");
            mShuoMingTv.setText("换货说明：");

            mRefundMoneyLL.setVisibility(View.GONE);
            mExChangeRL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both option lists load asynchronously and stay null until their request succeeds; only the
     * reason request sends its errors to handleThrowable, while the status request keeps
     * JsonCallback's default onError.
     */
    private void getData() {
        ApiHelp.getRefundCargoStatus(new JsonCallback<BaseResponseBean<List<BottomListBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<BottomListBean>>> response) {
                mRefundStatusDatas = response.body().data;
            }
        });

        ApiHelp.getRefundReason(new JsonCallback<BaseResponseBean<List<BottomListBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<BottomListBean>>> response) {
                mRefundReasonData = response.body().data;
            }

            @Override
            public void onError(Response<BaseResponseBean<List<BottomListBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * The image strip starts empty and only receives local paths after each successful upload.
     */
    private void initAdapter() {
        mAdapaterImg = new ImgAdapter(new ArrayList<String>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //mRecyclerViewImg为横向列表
        mRecyclerViewImg.setLayoutManager(layoutManager);
        mRecyclerViewImg.setAdapter(mAdapaterImg);

        mAdapaterImg.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int postion) {
                // Once three images are uploaded every tap just shows the limit error, so this
                // check must come before the position test.
                if (mUploadImgPathList.size() >= 3) {
                    showError("最多添加3张");
                    return;
                }

                // Only a tap on the last adapter position opens the picker; other positions do
                // nothing here.
                if (postion == mAdapaterImg.getItemCount() - 1) {
                    addImg();
                }
            }
        });
    }

    private void addImg() {
        // Example: with one image already uploaded the gallery allows two more, keeping the total
        // at three.
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3 - mUploadImgPathList.size())
                .minSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored; an empty selection returns before
        // any upload.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList == null || selectList.size() <= 0) return;
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                pathList.add(selectList.get(i).getPath());
            }
            // Local paths are shown and the server URLs join mUploadImgPathList only after
            // uploadImg succeeds.
            uploadImg(pathList);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_apply_detail;
    }

    /**
     * Status and reason open bottom popups, submit sends the request, and the exchange field opens
     * ProductListActivity to choose replacement goods.
     */
    @OnClick({R.id.goods_state_tv, R.id.cause_tv, R.id.submit_tv, R.id.ex_change_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_state_tv:
                showBottomDialog(0, mRefundStatusDatas);
                break;
            case R.id.cause_tv:
                showBottomDialog(1, mRefundReasonData);
                break;
            case R.id.submit_tv:
                submit();
                break;
            case R.id.ex_change_tv:
                toActivity(ProductListActivity.class);
                break;
        }
    }

    /**
     * Both popup choices are required before anything is built; the memo text may be empty.
     */
    private void submit() {
        if (mGoodsStatus == null) {
            showError("请选择货物状态");
            return;
        }

        if (mReason == null) {
            showError("请选择原因");
            return;
        }

        RefundBean refundBean = new RefundBean();
        refundBean.orderId = mOrderId;//订单的Id
        refundBean.actualRefundPrice = mTotalMoney;//订单的金额
        refundBean.cargoStatus = mGoodsStatus.getValue();//货物状态
        // Refund type follows cargo status: status 1 gives type 1, status 2 gives type 2, and any
        // other status leaves type at RefundBean's default. Exchange mode always sends type 3.
        if (mUIType == REFUND) {
            if (mGoodsStatus.getValue() == 1) {
                refundBean.type = 1;//售后的状态
            } else if (mGoodsStatus.getValue() == 2) {
                refundBean.type = 2;//售后的状态
            }
        } else {
            refundBean.type = 3;//售后的状态
        }
        refundBean.refundReason = mReason.getValue();//退款的原因
        refundBean.refundExplain = mMemoEt.getText().toString();//退款说明
        refundBean.orderDel = new ArrayList<>();
        // One orderDel entry per launched goods line, carrying its orderDelId and its full
        // goodsNum.
        for (int i = 0; i < mGoodsList.size(); i++) {
            OrderDetail.OrderGoodsBean orderGoods = mGoodsList.get(i);
            RefundBean.OrderDelBean orderDelBean = new RefundBean.OrderDelBean();
            orderDelBean.orderDelId = orderGoods.orderDelId;//商品的唯一标识
            orderDelBean.goodsNum = orderGoods.goodsNum;//商品的数量

            // In exchange mode the whole exchange list rides on the first entry: three goods lines
            // give three entries, and only index 0 has exchangeGoods.
            if (refundBean.type == 3&&i == 0) {
                orderDelBean.exchangeGoods = mExchangeGoodsList;//换货的商品
            }
            refundBean.orderDel.add(orderDelBean);
        }

        // Server URLs from uploadImg, so images whose upload failed are not sent.
        refundBean.refundPicUrl = mUploadImgPathList;

        // On success the screen closes; on error it stays open with the form as it was.
        ApiHelp.submitRefundOrder(refundBean, new DialogCallback<BaseResponseBean<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<String>> response) {
                ToastUtils.show("申请成功");
                finish();
            }

            @Override
            public void onError(Response<BaseResponseBean<String>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * type 0 picks the cargo status and type 1 the reason; the picked bean both labels its
     * TextView and becomes the value submit checks.
     */
    private void showBottomDialog(final int type, List<BottomListBean> data) {
        String title = null;
        if (type == 0) {
            title = "货物状态";
        } else if (type == 1) {
            title = "原因";
        }
        final BottomListPopup bottomListPopup = new BottomListPopup(this);
        bottomListPopup.setOnClickListener(new BottomListPopup.SelectListener() {
            @Override
            public void selectImgListener(BottomListBean bottomListBean) {
                bottomListPopup.dismiss();
                if (type == 0) {
                    mGoodsStateTv.setText(bottomListBean.getName());
                    mGoodsStatus = bottomListBean;
                } else if (type == 1) {
                    mCauseTv.setText(bottomListBean.getName());
                    mReason = bottomListBean;
                }
            }
        });

        bottomListPopup.setTitle(title);
        bottomListPopup.setData(data);
        bottomListPopup.showPopupWindow();
    }

    /**
     * Uploads all picked local files in one request; the leading 2 is passed through as it stands.
     */
    private void uploadImg(final List<String> path) {
        ApiHelp.upLoadImg(2, path, new DialogCallback<BaseResponseBean<UploadImg>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<UploadImg>> response) {
                // Returned URLs go to the submit list and local paths to the adapter, so both grow
                // together and only on success.
                mUploadImgPathList.addAll(response.body().data.entity);
                mAdapaterImg.addData(path);
                mAdapaterImg.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponseBean<UploadImg>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }
}
