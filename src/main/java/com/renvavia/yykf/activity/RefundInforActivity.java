/*
 * Refund information screen that switches between an e-mail mode and a self-return mode. Each
 * switch changes the toggle background, the two label colors, the send button's text and which of
 * two input sections is shown. A text watcher keeps a counter under the description field that
 * shows its length out of 200. The mode field starts as EMAIL, but the views are only restyled
 * when a toggle is tapped, so the first look comes from the layout.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.widget.CustomTopBar;

/**
 * 退款信息页
 */
public class RefundInforActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar) CustomTopBar mTopActionBar;

    //选择状态RL
    @BindView(R.id.select_rl) RelativeLayout mSelectRL;
    //选择按钮
    @BindView(R.id.e_mail_tv) TextView mMailTv;
    //选择按钮
    @BindView(R.id.self_return_tv) TextView mSelfRefundTv;
    //选择状态LL
    @BindView(R.id.statu_ll) LinearLayout mStatuLL;
    //e-mail
    @BindView(R.id.e_mail_ll) LinearLayout mEMailLL;
    //提交，已寄出
    @BindView(R.id.send_tv) TextView mSendTv;
    //收件人信息 标题
    @BindView(R.id.middle_tv) TextView mSelectTv;
    //收件人地址提示
    @BindView(R.id.address_hint_tv) TextView mAddresHintTv;
    //收件人地址
    @BindView(R.id.address_detail_tv) TextView mAddressDetailTv;
    @BindView(R.id.self_refund_ll) LinearLayout mSelfRefundLL;
    //退货地址提示
    @BindView(R.id.refund_address_et) EditText mRefundAddressEt;
    //运单号提示
    @BindView(R.id.freight_bill_et) EditText mFreightNumEt;
    //说明提示
    @BindView(R.id.shuoming_et) EditText mShuomingEt;
    //说明字数
    @BindView(R.id.shuoming_num_tv) TextView mShuomingNumTv;

    /**
     * Plain instance ints, 1 and 2, compared by value. switchStatuStyle treats any value other
     * than EMAIL as the self-return style.
     */
    private int EMAIL = 1;
    private int AUTO = 2;
    /**
     * The send button's click case reads this to tell the two modes apart.
     */
    private int mStatu = EMAIL;

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar();
        initListener();
    }

    private void initTopBar() {
        initStatusBar(true);
        initStatusColor(R.color.text_gray_f5);
        mTopActionBar.setMidText(R.string.account_security);
        mTopActionBar.setMidTextColor(R.color.text_black_33);
        mTopActionBar.setLeftImage(R.mipmap.icon_black_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.text_gray_f5));
    }


    private void initListener() {

        mShuomingEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter updates on every edit, so typing 15 characters shows (15/200字）. This
                // watcher only displays the length and does not cap it.
                String trim = String.format("(%s/200字）", String.valueOf(editable.length()));
                mShuomingNumTv.setText(trim);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_refund_infor;
    }

    @OnClick({R.id.e_mail_tv, R.id.self_return_tv, R.id.send_tv, R.id.select_rl})
    public void onViewClicked(View view) {
        // One handler serves all four ids named in @OnClick.
        switch (view.getId()) {
            case R.id.e_mail_tv:
                switchStatuStyle(EMAIL);
                break;
            case R.id.self_return_tv:
                switchStatuStyle(AUTO);
                break;
            case R.id.send_tv:
                if (mStatu == EMAIL) { // e-mail方式

                } else { // 自返已寄出

                }
                break;
            case R.id.select_rl:  // 选择收件人等信息
                break;
        }
    }

    /**
     * 切换状态
     *
     * @param statu 要显示的状态 {@link #EMAIL} EMAIL ; {@link #AUTO} AUTO
     */
    private void switchStatuStyle(int statu) {
        // Stored before the restyling, so a later tap on the send button sees the new mode.
        mStatu = statu;
        if (mStatu == EMAIL) {
            mStatuLL.setBackgroundResource(R.drawable.bg_shape_quadrilateral_right);
            mMailTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mSelfRefundTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            mSendTv.setText(getString(R.string.submit));
            // Exactly one of the two input sections is visible in either mode.
            mEMailLL.setVisibility(View.VISIBLE);
            mSelfRefundLL.setVisibility(View.GONE);
        } else {
            mStatuLL.setBackgroundResource(R.drawable.bg_shape_quadrilateral_left);
            mMailTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            mSelfRefundTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mSendTv.setText(getString(R.string.my_already_send));
            mEMailLL.setVisibility(View.GONE);
            mSelfRefundLL.setVisibility(View.VISIBLE);
        }
    }
}
