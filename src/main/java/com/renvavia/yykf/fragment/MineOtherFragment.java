/*
 * Shows a profile page whose feature section depends on a role chosen by the caller. On init it
 * reads the role from the arguments, makes the matching section visible, and fills in the name and
 * avatar from stored user info. On every resume it requests member figures from the server and
 * writes the notice count, balance, bank card, collection and coupon numbers into the header. All
 * clicks go to one handler that maps the view id to the screen to open.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.HZOrderActivity;
import com.renvavia.yykf.activity.HelpCenterActivity;
import com.renvavia.yykf.activity.HistoryAndCollectionActivity;
import com.renvavia.yykf.activity.MyActivity;
import com.renvavia.yykf.activity.MyAfterSaleActivity;
import com.renvavia.yykf.activity.MyBalanceActivity;
import com.renvavia.yykf.activity.MyBankCardActivity;
import com.renvavia.yykf.activity.MyCommentActivity;
import com.renvavia.yykf.activity.MyCouponActivity;
import com.renvavia.yykf.activity.MyDoctorActivity;
import com.renvavia.yykf.activity.MyOrderActivity;
import com.renvavia.yykf.activity.NoticeMessageActivity;
import com.renvavia.yykf.activity.PatientListActivity;
import com.renvavia.yykf.activity.PopularScienceCenterActivity;
import com.renvavia.yykf.activity.ShoppingCartActivity;
import com.renvavia.yykf.activity.WenZhenTimeActivity;
import com.renvavia.yykf.activity.YYXJActivity;
import com.renvavia.yykf.activity.YYZZCFActivity;
import com.renvavia.yykf.bean.RMyMemberBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.Locale;

public class MineOtherFragment extends NormalBaseFragment {

    /**
     * getInt reads the role from the arguments under this key. A caller stores one of the four
     * role constants below under it.
     */
    public static final String UI_TYPE = "my_ui_type_key";
    /**
     * These values only steer switchUI. An argument outside 0 to 3 still loads the page but makes
     * no role section visible.
     */
    public static final int DOCTOR = 0;
    public static final int DIETITIAN = 1;
    public static final int NURSE = 2;
    public static final int EXPERT = 3;

    @BindView(R.id.head_img)
    RoundImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.statu_tv)
    TextView mStateTv;
    @BindView(R.id.top_notify_img)
    BGABadgeImageView mTopNotifyNum;
    @BindView(R.id.doctor_ll)
    LinearLayout mDoctorLL;
    @BindView(R.id.dietitian_ll)
    LinearLayout mDietitianLL;
    @BindView(R.id.nurse_ll)
    LinearLayout mNurseLL;
    @BindView(R.id.expert_ll)
    LinearLayout mExpertLL;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.mine_bank_car_tv)
    TextView mMineBankCarTv;
    @BindView(R.id.collector_tv)
    TextView mCollectorTv;
    @BindView(R.id.coupon_tv)
    TextView mCouponTv;

    /**
     * This stays DOCTOR when the fragment has no arguments or the key is absent.
     */
    private int mUIType = DOCTOR;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_other;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // getInt must run before switchUI, because switchUI reads mUIType and would otherwise
        // always take the DOCTOR branch.
        getInt();
        switchUI();

        mNameTv.setText(UserInfoHelp.getMemberName());
        // Glide loads the avatar asynchronously into the round image view. The name and avatar are
        // set once here and are not refreshed on resume.
        Glide.with(getContext()).load(UserInfoHelp.getAvatar()).into(mHeadImg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means the figures are requested again each time the fragment
        // comes back to the foreground, not only on first display.
        getData();
    }

    private void getInt() {
        if (getArguments() != null) {
            mUIType = getArguments().getInt(UI_TYPE, DOCTOR);
        }
    }

    // 根据角色显示对应的功能区
    private void switchUI() {
        // Only one section is made visible and none is hidden, so the other three keep whatever
        // visibility the layout gives them.
        switch (mUIType) {
            case DOCTOR:
                mDoctorLL.setVisibility(View.VISIBLE);
                break;
            case NURSE:
                mNurseLL.setVisibility(View.VISIBLE);
                break;
            case EXPERT:
                mExpertLL.setVisibility(View.VISIBLE);
                break;
            case DIETITIAN:
                mDietitianLL.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void getData() {
        ApiHelp.getMyMember(new JsonCallback<BaseResponseBean<RMyMemberBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMyMemberBean>> response) {
                // A reply whose data is null leaves the values already on screen unchanged.
                RMyMemberBean data = response.body().data;
                if (data != null) {
                    setData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RMyMemberBean>> response) {
                super.onError(response);
                // After the callback's own error handling, the response is passed to the base
                // fragment's handleThrowable.
                handleThrowable(response);
            }
        });
    }

    private void setData(RMyMemberBean bean) {
        // The badge appears only for a positive count: 3 shows "3", while 0 or a negative value
        // hides it.
        if (bean.getInformation() > 0){
            mTopNotifyNum.showTextBadge(String.valueOf(bean.getInformation()));
        }else {
            mTopNotifyNum.hiddenBadge();
        }

        RMyMemberBean.MemberBean memberBean = bean.getMember();
        // The balance is formatted in the device locale with two decimals. For example, 12.5
        // becomes "12.50元" under an English locale and "12,50元" under a locale that uses a decimal
        // comma.
        mBalanceTv.setText(String.format(Locale.getDefault(),"%.2f元",memberBean.balanceMoney));
        mMineBankCarTv.setText(String.valueOf(memberBean.bankcardNum));
        mCollectorTv.setText(String.valueOf(memberBean.collectNum));
        mCouponTv.setText(String.valueOf(memberBean.couponNum));
    }

    /**
     * Each listed id gets a listener routed to this method, so a view whose id is left out of this
     * list never reaches the switch below.
     */
    @OnClick({R.id.afer_sale_ll, R.id.top_setting_img, R.id.top_car_img, R.id.balance_ll,
              R.id.bank_car_ll, R.id.collect_ll, R.id.collector_ll,
              R.id.coupon_ll, R.id.evaluate_ll, R.id.help_ll,
              R.id.history_ll, R.id.huanzhe_ll,
              R.id.inquiry_time_ll, R.id.inquiry_time_ll2, R.id.inquiry_time_ll4,
              R.id.nutrit_education_ll, R.id.nutrit_education_ll2, R.id.nutrit_education_ll4,
              R.id.order_ll, R.id.wait_appraise_ll, R.id.wait_appraise_ll2, R.id.wait_appraise_ll3,
              R.id.ps_center_ll, R.id.shopping_car_ll, R.id.top_notify_img, R.id.yishizhidao_ll,
              R.id.yishizhidao_ll2, R.id.zjzx_ll, R.id.zizhu_ll
    })
    public void onViewClicked(View view) {
        // Several ids share a branch, so duplicate entries in different role sections open the
        // same screen.
        switch (view.getId()) {
            case R.id.top_setting_img: // 设置
                toActivity(MyActivity.class);
                break;
            case R.id.afer_sale_ll: // 售后服务
                toActivity(MyAfterSaleActivity.class);
                break;
            case R.id.balance_ll: // 余额
                toActivity(MyBalanceActivity.class);
                break;
            case R.id.bank_car_ll: // 银行卡
                toActivity(MyBankCardActivity.class);
                break;
            case R.id.collect_ll:    // 我的收藏
            case R.id.collector_ll:    // 我的收藏
                // Both collection ids open the shared history-and-collection screen with 1. The
                // history_ll id opens the same screen with 0.
                startActivity(HistoryAndCollectionActivity.getStartIntent(getContext(),1));
                break;
            case R.id.coupon_ll:    // 优惠券
                toActivity(MyCouponActivity.class);
                break;
            case R.id.evaluate_ll: // 我的评论
                toActivity(MyCommentActivity.class);
                break;
            case R.id.help_ll: // 帮助中心
                toActivity(HelpCenterActivity.class);
                break;
            case R.id.history_ll: // 浏览历史
                startActivity(HistoryAndCollectionActivity.getStartIntent(getContext(),0));
                break;
            case R.id.huanzhe_ll: // 我的患者
                toActivity(PatientListActivity.class);
                break;
            case R.id.inquiry_time_ll: // 问诊时间
            case R.id.inquiry_time_ll2: // 问诊时间
            case R.id.inquiry_time_ll4: // 问诊时间
                toActivity(WenZhenTimeActivity.class);
                break;
            case R.id.nutrit_education_ll: // 营养讲堂
            case R.id.nutrit_education_ll2: // 营养讲堂
            case R.id.nutrit_education_ll4: // 营养讲堂
                // The lecture screen is opened with the current user's id, taken from stored user
                // info.
                startActivity(YYXJActivity.getStartIntent(getContext(), UserInfoHelp.getUserId()));
                break;
            case R.id.order_ll: // 我的订单
                startActivity(MyOrderActivity.getStartIntent(getContext(),0));
                break;
            case R.id.wait_appraise_ll: // 待评论
            case R.id.wait_appraise_ll2: // 待评论
            case R.id.wait_appraise_ll3: // 待评论
                // All three wait_appraise ids open HZOrderActivity with 0, not the comment screen.
                startActivity(HZOrderActivity.getStartIntent(getContext(),0));
                break;
            case R.id.ps_center_ll: // 科普中心
                toActivity(PopularScienceCenterActivity.class);
                break;
            case R.id.top_car_img: // 购物车
            case R.id.shopping_car_ll: // 购物车
                toActivity(ShoppingCartActivity.class);
                break;
            case R.id.top_notify_img:
                toActivity(NoticeMessageActivity.class);
                break;
            case R.id.yishizhidao_ll:
            case R.id.yishizhidao_ll2:
            case R.id.zjzx_ll:
                toActivity(MyDoctorActivity.class);
                break;
            case R.id.zizhu_ll:
                toActivity(YYZZCFActivity.class);
                break;
            // Every id in the click list has a case above, so this branch only matters if the list
            // gains an id the switch lacks.
            default:
                break;
        }
    }
}
