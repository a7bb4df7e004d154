/*
 * Builds the user's profile tab. At setup it shows the name, status and avatar from UserInfoHelp,
 * then refreshes from the server each time the fragment resumes or is shown again after being
 * hidden. getData sends two independent requests: one rewrites the avatar and name, and the other
 * feeds setData. setData sets the badge counts on the cart, notice and order-status icons and
 * fills in the balance, bank card, favourites and coupon figures. onViewClicked is the single
 * click handler for every listed id; it either starts an activity or, for the cart icon, asks the
 * host to change the bottom tab.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.HelpCenterActivity;
import com.renvavia.yykf.activity.HistoryAndCollectionActivity;
import com.renvavia.yykf.activity.HuanZheDataActivity;
import com.renvavia.yykf.activity.InquiryRecorderActivity;
import com.renvavia.yykf.activity.MyActivity;
import com.renvavia.yykf.activity.MyAfterSaleActivity;
import com.renvavia.yykf.activity.MyBalanceActivity;
import com.renvavia.yykf.activity.MyBankCardActivity;
import com.renvavia.yykf.activity.MyCommentActivity;
import com.renvavia.yykf.activity.MyCouponActivity;
import com.renvavia.yykf.activity.MyDoctorActivity;
import com.renvavia.yykf.activity.MyNutritionalDataActivity;
import com.renvavia.yykf.activity.MyOrderActivity;
import com.renvavia.yykf.activity.NRSResultActivity;
import com.renvavia.yykf.activity.NoticeMessageActivity;
import com.renvavia.yykf.activity.YYZZCFActivity;
import com.renvavia.yykf.bean.RMemberInforBean;
import com.renvavia.yykf.bean.RMyMemberBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.common.interf.MainBottomSwitchListener;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.Locale;

public class MineFragment extends NormalBaseFragment {

    @BindView(R.id.head_img)
    RoundImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.statu_tv)
    TextView mStateTv;

    @BindView(R.id.mine_bank_car_tv)
    TextView mMineBankCarTv;

    @BindView(R.id.balance_tv)
    TextView mBalanceTv;

    @BindView(R.id.collector_tv)
    TextView mCollectorTv;
    @BindView(R.id.coupon_tv)
    TextView mCouponTv;

    /**
     * The five order-status badges. Each shows its count from RMyMemberBean.OrderBean, or is
     * hidden when that count is zero or less.
     */
    @BindView(R.id.wait_send_img)
    BGABadgeTextView mWaitSendNum;
    @BindView(R.id.wait_pay_img)
    BGABadgeTextView mWaitPayNum;
    @BindView(R.id.wait_receive_ll)
    LinearLayout mWaitReceiveLl;
    @BindView(R.id.wait_receive_img)
    BGABadgeTextView mWaitReceiveNum;
    @BindView(R.id.wait_appraise_img)
    BGABadgeTextView mWaitAppraiseNum;
    @BindView(R.id.refund_service_img)
    BGABadgeTextView mRefundServiceNum;

    @BindView(R.id.top_notify_img)
    BGABadgeImageView mTopNotifyNum;//通知
    @BindView(R.id.top_car_img)
    BGABadgeImageView mTopCarNum;//购物车

    /**
     * Set by the host and may stay null, in which case tapping the cart icon does nothing.
     */
    private MainBottomSwitchListener mMainBottomSwitchListener;

    public void setMainBottomSwitchListener(MainBottomSwitchListener mainBottomSwitchListener) {
        mMainBottomSwitchListener = mainBottomSwitchListener;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // Values from UserInfoHelp appear at once. getData may replace the avatar and name when
        // its reply arrives.
        mNameTv.setText(UserInfoHelp.getMemberName());
        mStateTv.setText(UserInfoHelp.getUserState());
        Glide.with(getContext()).load(UserInfoHelp.getAvatar()).apply(GlideUtils.getDefaultOptions()).into(mHeadImg);
    }

    /**
     * Reads bean.getMember() without a null check. order may be null, in which case the five order
     * badges keep whatever they last showed.
     */
    private void setData(RMyMemberBean bean) {
        // A count above zero becomes the badge text, so a cart count of 3 shows "3". A count of 0
        // or below hides the badge.
        if (bean.getCart() > 0) {
            mTopCarNum.showTextBadge(String.valueOf(bean.getCart()));
        } else {
            mTopCarNum.hiddenBadge();
        }
        if (bean.getInformation() > 0) {
            mTopNotifyNum.showTextBadge(String.valueOf(bean.getInformation()));
        } else {
            mTopNotifyNum.hiddenBadge();
        }
        RMyMemberBean.OrderBean order = bean.getOrder();
        if (order != null) {
            if (order.getAwaitPay() > 0) {
                mWaitPayNum.showTextBadge(String.valueOf(order.getAwaitPay()));
            } else {
                mWaitPayNum.hiddenBadge();
            }
            // The mapping is offset: getPay feeds the wait-send badge, getNoConfirm the
            // wait-receive badge, and getReceivingConfirm the wait-appraise badge.
            if (order.getPay() > 0) {
                mWaitSendNum.showTextBadge(String.valueOf(order.getPay()));
            } else {
                mWaitSendNum.hiddenBadge();
            }
            if (order.getNoConfirm() > 0) {
                mWaitReceiveNum.showTextBadge(String.valueOf(order.getNoConfirm()));
            } else {
                mWaitReceiveNum.hiddenBadge();
            }
            if (order.getReceivingConfirm() > 0) {
                mWaitAppraiseNum.showTextBadge(String.valueOf(order.getReceivingConfirm()));
            } else {
                mWaitAppraiseNum.hiddenBadge();
            }
            if (order.getRefundNum() > 0) {
                mRefundServiceNum.showTextBadge(String.valueOf(order.getRefundNum()));
            } else {
                mRefundServiceNum.hiddenBadge();
            }
        }

        RMyMemberBean.MemberBean member = bean.getMember();
        // Two decimals with the default locale's separator, so 12.5 becomes "12.50元". The other
        // three figures are shown as plain integers.
        mBalanceTv.setText(String.format(Locale.getDefault(), "%.2f元", member.balanceMoney));
        mMineBankCarTv.setText(String.valueOf(member.bankcardNum));
        mCollectorTv.setText(String.valueOf(member.collectNum));
        mCouponTv.setText(String.valueOf(member.couponNum));
    }

    /**
     * Refreshing on every resume keeps the badges current after the user returns from any screen
     * this fragment opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide and show gets no onResume, so becoming visible again
        // triggers the same refresh here.
        if (!hidden) {
            getData();
        }
    }

    /**
     * The two requests are independent and may finish in either order. Each handles its own error
     * through handleThrowable and leaves the screen as it was.
     */
    private void getData() {
        ApiHelp.getMemberInfo(new JsonCallback<BaseResponseBean<RMemberInforBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMemberInforBean>> response) {
                RMemberInforBean body = response.body().data;
                // A reply with no data leaves the avatar and name from UserInfoHelp in place.
                if (body != null) {
                    Glide.with(getContext()).load(body.getHeadimgUrl()).apply(GlideUtils.getDefaultOptions()).into(mHeadImg);
                    mNameTv.setText(body.getMemberName());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RMemberInforBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });

        ApiHelp.getMyMember(new JsonCallback<BaseResponseBean<RMyMemberBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMyMemberBean>> response) {
                RMyMemberBean body = response.body().data;
                if (body != null) {
                    setData(body);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RMyMemberBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.top_setting_img, R.id.top_notify_img, R.id.top_car_img, R.id.my_jkda_rl, R.id.wait_send_ll, R.id.wait_pay_ll
            , R.id.wait_appraise_ll, R.id.history_rl, R.id.mine_help_center_rl, R.id.collector_ll, R.id.balance_ll, R.id.coupon_ll, R.id.zzcf_rl
            , R.id.yszd_rl, R.id.bank_car_ll, R.id.see_all_order_tv, R.id.refund_service_ll, R.id.my_comment_rl, R.id.change_hospital_tv
            , R.id.wait_receive_ll, R.id.my_hospital, R.id.mine_nrs_result_rl})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list has a case here; there is no default branch.
        switch (view.getId()) {
            case R.id.top_setting_img://设置
                toActivity(MyActivity.class);
                break;
            case R.id.top_notify_img://通知消息
                toActivity(NoticeMessageActivity.class);
                break;
            case R.id.top_car_img://购物车
                // The cart is a tab of the host rather than an activity. The handler passes 3 to
                // switchTab, and the tap is ignored when no listener is set.
                if (mMainBottomSwitchListener != null) {
                    mMainBottomSwitchListener.switchTab(3);
                }
                break;
            case R.id.my_jkda_rl://健康档案
                toActivity(InquiryRecorderActivity.class);
                break;
            case R.id.wait_send_ll://待发货
                // The int is the only difference between the four order cases: 0 for all orders, 1
                // awaiting payment, 2 awaiting shipment and 3 awaiting receipt, as their labels
                // show.
                startActivity(MyOrderActivity.getStartIntent(getContext(), 2));
                break;
            case R.id.wait_pay_ll://待付款
                startActivity(MyOrderActivity.getStartIntent(getContext(), 1));
                break;
            case R.id.wait_receive_ll://待收货
                startActivity(MyOrderActivity.getStartIntent(getContext(), 3));
                break;
            case R.id.wait_appraise_ll://待评价
                // Opens MyCommentActivity with 1, while my_comment_rl below opens the same
                // activity with no extra.
                startActivity(MyCommentActivity.getStartIntent(getContext(), 1));
                break;
            case R.id.history_rl://浏览历史
                // One activity serves both history and favourites: 0 opens history and 1 opens
                // favourites, per the case labels.
                startActivity(HistoryAndCollectionActivity.getStartIntent(getContext(), 0));
                break;
            case R.id.mine_help_center_rl://帮助中心
                toActivity(HelpCenterActivity.class);
                break;
            case R.id.collector_ll://我的收藏
                startActivity(HistoryAndCollectionActivity.getStartIntent(getContext(), 1));
                break;
            case R.id.refund_service_ll://退款/售后
                toActivity(MyAfterSaleActivity.class);
                break;
            case R.id.balance_ll://我的余额
                toActivity(MyBalanceActivity.class);
                break;
            case R.id.coupon_ll://我的优惠券
                toActivity(MyCouponActivity.class);
                break;
            case R.id.zzcf_rl:
                toActivity(YYZZCFActivity.class);
                break;
            case R.id.yszd_rl://我的医生
                toActivity(MyDoctorActivity.class);
                break;
            case R.id.bank_car_ll://我的银行卡
                toActivity(MyBankCardActivity.class);
                break;
            case R.id.see_all_order_tv://查看所有订单
                startActivity(MyOrderActivity.getStartIntent(getContext(), 0));
                break;
            case R.id.my_comment_rl://我的评论
                toActivity(MyCommentActivity.class);
                break;
            case R.id.change_hospital_tv://切换医院
                toActivity(HuanZheDataActivity.class);
                break;
            case R.id.my_hospital:
                toActivity(MyNutritionalDataActivity.class);
                break;
            case R.id.mine_nrs_result_rl://我的营养风险评估结果
                toActivity(NRSResultActivity.class);
                break;
        }
    }
}
