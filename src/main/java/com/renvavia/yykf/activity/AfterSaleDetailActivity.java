/*
 * Shows the details of one after-sale refund: the screen is opened with a refund id, status and
 * type, lays out its sections from the status and type, then loads and shows the refund record.
 * init runs a fixed order: read the extras, style the top bar, attach the list adapter, choose
 * which sections show, then request the detail. The detail response fills the text views and the
 * item list and stores the reason code and tracking number. A second request then turns that
 * reason code into a label. The tracking number is what the two logistics links pass on.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.AfterSaleDetailAdapter;
import com.renvavia.yykf.bean.BottomListBean;
import com.renvavia.yykf.bean.RRefundDetailBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.BigDecimalUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.List;

/*
 * 售后详情
 */
public class AfterSaleDetailActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sale_head_ll)
    LinearLayout mSaleHeadLL;
    @BindView(R.id.refusal_reason_rl)
    RelativeLayout mRefusalReasonRL;
    @BindView(R.id.completed_rl)
    RelativeLayout mCompletedRL;
    @BindView(R.id.refund_mode_rl)
    RelativeLayout mRefundModeRL;
    @BindView(R.id.wait_send_rl)
    RelativeLayout mWaitSendRL;
    @BindView(R.id.top_img)
    ImageView mTopImg;

    @BindView(R.id.top_descr_tv)
    TextView mTopDescrTv;
    @BindView(R.id.top_time_tv)
    TextView mTopTimeTv;
    @BindView(R.id.refund_money_tv)
    TextView mRefundMoneyTv;
    @BindView(R.id.refusal_reason_tv)
    TextView mRefusalReasonTv;
    @BindView(R.id.mode_tv)
    TextView mModelTv;
    @BindView(R.id.wait_send_mode_tv)
    TextView mModelTv2;
    @BindView(R.id.tklx_tv)
    TextView mTKLXTv;
    @BindView(R.id.tkyy_tv)
    TextView mTKYYTv;
    @BindView(R.id.tksm_tv)
    TextView mTKSMTv;
    @BindView(R.id.sqsj_tv)
    TextView mSQSJTv;
    @BindView(R.id.tkbh_tv)
    TextView mTKBHTv;

    /**
     * Holds the refund's item rows; created in initAdapter before any data arrives, so setData can
     * always call setNewData on it.
     */
    private AfterSaleDetailAdapter mAdapter;
    /**
     * Numeric reason code from the detail response, later matched against the value of each entry
     * in the reason list.
     */
    private int mRefundReason;
    private String mRefundId;
    /**
     * Tracking number from the detail response; it stays null until that request succeeds, and the
     * logistics links pass it on either way.
     */
    private String mLogistNum;
    private int mRefundStatu;
    private int mRefundType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_after_sale_detail;
    }

    /**
     * The extra keys "refundId", "statu" and "type" must match the ones getInt reads back.
     */
    public static Intent getStartIntent(Context context, String refundId, int statu, int type) {
        Intent intent = new Intent(context, AfterSaleDetailActivity.class);
        intent.putExtra("refundId", refundId);
        intent.putExtra("statu", statu);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * switchType reads the status and type that getInt stored, and setData uses the adapter from
     * initAdapter, so this order cannot change.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        getInt();
        initTopBar();
        initAdapter();
        switchType();
        getData();

    }

    /**
     * Picks the heading text, icon and visible sections from the status and type passed in the
     * intent, before any server data arrives. A status with no case here, such as the default -1,
     * leaves the heading empty and every section as the layout set it. Statuses 2 and 5 change
     * only the heading text.
     */
    private void switchType() {
        String str = "";
        switch (mRefundStatu) {
            case 1:
                str = "审核中";
                // Status 1 with type 2 shows the header block and hides the four status sections;
                // type 3 hides only the header block; any other type changes neither.
                if (mRefundType == 2) {
                    mSaleHeadLL.setVisibility(View.VISIBLE);
                    mRefusalReasonRL.setVisibility(View.GONE);
                    mCompletedRL.setVisibility(View.GONE);
                    mRefundModeRL.setVisibility(View.GONE);
                    mWaitSendRL.setVisibility(View.GONE);
                } else if (mRefundType == 3) {
                    mSaleHeadLL.setVisibility(View.GONE);
                }
                mTopImg.setImageResource(R.drawable.ic_sale_after_shenhe);
                break;
            case 2:
                str = "待退款";
                break;
            case 8:
                str = "待卖家收货";
                mWaitSendRL.setVisibility(View.VISIBLE);
                mRefusalReasonRL.setVisibility(View.GONE);
                mCompletedRL.setVisibility(View.GONE);
                mRefundModeRL.setVisibility(View.GONE);
                mTopImg.setImageResource(R.drawable.ic_sale_after_wait_receive);
                break;
            case 5:
                str = "待发货";
                break;
            case 7:
                str = "请选择退货配方式";
                mRefundModeRL.setVisibility(View.VISIBLE);
                mWaitSendRL.setVisibility(View.GONE);
                mRefusalReasonRL.setVisibility(View.GONE);
                mCompletedRL.setVisibility(View.GONE);
                mTopImg.setImageResource(R.drawable.ic_sale_after_refund_model);
                break;
            case 9:
                str = "已拒绝";
                mRefusalReasonRL.setVisibility(View.VISIBLE);
                mCompletedRL.setVisibility(View.GONE);
                mRefundModeRL.setVisibility(View.GONE);
                mWaitSendRL.setVisibility(View.GONE);
                break;
            // Statuses 3, 4 and 6 all share the completed layout; for example, status 4 shows the
            // completed section and hides the refusal, refund-mode and waiting sections.
            case 3:
            case 4:
            case 6:
                str = "已完成";
                mCompletedRL.setVisibility(View.VISIBLE);
                mRefusalReasonRL.setVisibility(View.GONE);
                mRefundModeRL.setVisibility(View.GONE);
                mWaitSendRL.setVisibility(View.GONE);
                mTopImg.setImageResource(R.drawable.ic_sale_after_complete);
                break;
        }
        mTopDescrTv.setText(str);
    }

    /**
     * A missing extra becomes -1 for the status or type, which no case in switchType handles; a
     * missing refund id stays null and is sent as is to the detail request.
     */
    private void getInt() {
        if (getIntent() != null) {
            mRefundId = getIntent().getStringExtra("refundId");
            mRefundStatu = getIntent().getIntExtra("statu", -1);
            mRefundType = getIntent().getIntExtra("type", -1);
        }
    }

    private void initTopBar() {
        initStatusBar(true);
        initStatusColor(R.color.text_gray_f5);
        mTopActionBar.setMidText("售后详情");
        mTopActionBar.setMidTextColor(R.color.text_black_33);
        mTopActionBar.setLeftImage(R.mipmap.icon_black_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.text_gray_f5));
    }

    private void initAdapter() {
        mAdapter = new AfterSaleDetailAdapter(this, R.layout.item_after_sale_detail, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Fetches the refund record for mRefundId. Only a non-null data payload updates the screen,
     * and only then is the reason list requested, because that lookup needs mRefundReason from
     * this response.
     */
    private void getData() {
        ApiHelp.getMyRefundOrderDel(mRefundId, new DialogCallback<BaseResponseBean<RRefundDetailBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RRefundDetailBean>> response) {
                RRefundDetailBean body = response.body().data;
                if (body != null) {
                    mRefundReason = body.getRefundReason();
                    mLogistNum = body.getRefundTrackingNumber();
                    setData(body);
                    getRefundReason();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RRefundDetailBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Loads the list of refund reasons and writes the name of the first entry whose value equals
     * mRefundReason into the reason view. With no match or a null list, the view keeps its earlier
     * text; a null name gives an empty label after the prefix.
     */
    private void getRefundReason() {
        ApiHelp.getRefundReason(new DialogCallback<BaseResponseBean<List<BottomListBean>>>(AfterSaleDetailActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<BottomListBean>>> response) {
                List<BottomListBean> body = response.body().data;
                if (body != null) {
                    for (BottomListBean bean : body) {
                        if (mRefundReason == bean.getValue()) {
                            String str = String.format("退款原因：%s", bean.getName() == null ? "" : bean.getName());
                            mTKYYTv.setText(str);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<BottomListBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Turns one refund record into display text. The item rows replace the adapter's data, and the
     * refund amount is formatted by BigDecimalUtils and prefixed with the currency sign.
     */
    private void setData(RRefundDetailBean body) {
        mAdapter.setNewData(body.getRefundDel());

        String mRefundMoney = String.format("￥%s", BigDecimalUtils.formatToNumber(body.getActualRefundPrice()));
        String mRefusalReason = String.format("拒绝原有：%s", body.getRefuseReason());
        String mMode = "";
        // Distribution type 1 or 2 picks a delivery label; any other value leaves both mode views
        // empty.
        if (body.getDistributionType() == 1) {
            mMode = "普通快递";
        } else if (body.getDistributionType() == 2) {
            mMode = "医院自提";
        }
        // Type 1 and type 2 each get their own label; every other value, not only 3, gets the
        // third label.
        String mTKLX = String.format("售后类型：%s", body.getType() == 1 ? "仅退款" : body.getType() == 2 ? "退货退款" : "换货");
        String mTKSM = String.format("退款说明：%s", body.getRefundExplain());
        String mSQSJ = String.format("申请时间：%s", TimeUtils.getTime(body.getApplyTime(), "yyyy-MM-dd HH:mm:ss"));
        String mTKBH = String.format("退款编号：%s", body.getRefundOrderNo());

        // Applies the same timestamp format as the apply-time line, so the header time and that
        // line show the same string.
        mTopTimeTv.setText(TimeUtils.getTime(body.getApplyTime(), "yyyy-MM-dd HH:mm:ss"));
        mRefundMoneyTv.setText(mRefundMoney);
        mRefusalReasonTv.setText(mRefusalReason);
        mModelTv.setText(mMode);
        // Both the refund-mode section and the waiting-for-receipt section show the same delivery
        // label, whichever of them is visible.
        mModelTv2.setText(mMode);
        mTKLXTv.setText(mTKLX);
        mTKSMTv.setText(mTKSM);
        mSQSJTv.setText(mSQSJ);
        mTKBHTv.setText(mTKBH);

    }

    /**
     * Both logistics links open the logistics screen with the stored tracking number; the
     * refund-mode view is bound to this method too but has no case in the switch.
     */
    @OnClick({R.id.wait_send_logist_tv, R.id.see_logist_tv, R.id.select_refund_mode_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wait_send_logist_tv:
            case R.id.see_logist_tv:
                startActivity((LogisticsActivity.getStartIntent(this, mLogistNum)));
                break;
        }
    }
}
