/*
 * Runs the withdrawal request screen: it reads a balance passed in the launch intent, loads the
 * user's bank cards and the fee rate from the server, and lets the user enter an amount and choose
 * one card. getData fills the card list and the fee text, both at start-up and again whenever the
 * add-card screen returns RESULT_OK. Tapping a card leaves only that card flagged isSelected, and
 * commit reads that flag to find the card number it sends with the typed amount. A successful
 * submit shows a toast and closes the screen.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.MyBankCardAdapter;
import com.renvavia.yykf.bean.MyBalance;
import com.renvavia.yykf.bean.RAllBankCardBean;
import com.renvavia.yykf.bean.WithdrawFee;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.filter.PointLengthFilter;

import io.github.anotherjack.avoidonresult.AvoidOnResult;

import java.util.Locale;

/**
 * @Title: 申请提现界面
 */
public class WithdrawActivity extends NormalBaseActivity {

    /**
     * Fields with BindView are filled by WithdrawActivity_ViewBinding from these layout ids; they
     * are null before binding and after unbind.
     */
    @BindView(R.id.withdraw_amount_et)
    EditText mAmountEt;
    @BindView(R.id.withdraw_amount_all_tv)
    TextView mAmountAllTv;
    @BindView(R.id.withdraw_bank_rv)
    RecyclerView mBankRv;
    @BindView(R.id.withdraw_add_bank_btn)
    TextView mAddBankBtn;
    @BindView(R.id.withdraw_commit_btn)
    Button mCommitBtn;
    @BindView(R.id.fee_tv)
    TextView mFeeTv;

    /**
     * Comes from the "my_balance" extra that getStartIntent puts in; its balance fills the amount
     * box when the all-amount link is tapped.
     */
    private MyBalance mMyBalance;
    /**
     * Holds the cards from getData; the isSelected flag on its items is the only selection state,
     * and commit reads it back.
     */
    private MyBankCardAdapter mAdapter;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("申请提现");
        mAmountEt.setFilters(new InputFilter[]{new PointLengthFilter(2)});

        // Must be read here before any click, because the all-amount case dereferences this
        // object.
        mMyBalance = (MyBalance) getIntent().getSerializableExtra("my_balance");
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // Starts with no data; rows appear once getData succeeds.
        mAdapter = new MyBankCardAdapter(R.layout.item_my_bank_card, null);
        mAdapter.setOnEdit(true);
        mBankRv.setLayoutManager(new LinearLayoutManager(this));
        mBankRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rewrites every flag instead of toggling one, so after a tap exactly one card is
                // selected: tapping position 1 of three cards leaves false, true, false.
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    RAllBankCardBean item = mAdapter.getItem(i);
                    item.isSelected = i == position;
                }
                // Full refresh because any row's flag may have changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取提现列表
     */
    private void getData() {
        ApiHelp.getMemberOut(new DialogCallback<BaseResponseBean<WithdrawFee>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WithdrawFee>> response) {
                WithdrawFee data = response.body().data;
                if (data != null) {
                    // Replaces the list with new objects from the server, so a card chosen before
                    // a reload is not kept unless the returned data marks it.
                    mAdapter.setNewData(data.bankCards);
                    // The per-thousand value is rounded. For example, feeSharing 0.6 gives 6, so the
                    // text reads 千分之 plus the Chinese numeral for 6, and 费率0.6%. A value of
                    // 0.65 gives 7, matching the rate part, which shows 0.7 after %.1f rounding.
                    String num = StringUtils.getChineseNum(Math.round(data.feeSharing * 10));
                    mFeeTv.setText(String.format(Locale.getDefault(), "提现需扣除千分之%s的手续费（费率%.1f%%）",num, data.feeSharing));
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WithdrawFee>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    @OnClick({R.id.withdraw_amount_all_tv, R.id.withdraw_add_bank_btn, R.id.withdraw_commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_amount_all_tv:
                // Copies the whole balance as String.valueOf renders it; the user can still edit
                // it before submitting.
                mAmountEt.setText(String.valueOf(mMyBalance.balance));
                break;
            case R.id.withdraw_add_bank_btn:
                // AvoidOnResult hands the result to the lambda below instead of onActivityResult.
                AvoidOnResult avoidOnResult = new AvoidOnResult(WithdrawActivity.this);
                Intent intent = new Intent(WithdrawActivity.this, AddBankCardActivity.class);
                avoidOnResult.startForResult(intent, (resultCode, data) -> {
                    // Any other result code, such as a cancelled add, leaves the list as it is.
                    if (resultCode == RESULT_OK) {
                        getData();//添加完银行卡返回重新获取银行卡列表数据
                    }
                });
                break;
            case R.id.withdraw_commit_btn:
                commit();
                break;
        }
    }

    private void commit() {
        // The amount is checked only for emptiness here and is sent later as the raw typed string.
        String amount = mAmountEt.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            showError("请输入提现金额");
            return;
        }
        // Stays null if no card is flagged; the first flagged card wins, and a flagged card with
        // an empty number fails the same check below.
        String bankCard = null;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            RAllBankCardBean item = mAdapter.getItem(i);
            if (item.isSelected) {
                bankCard = item.bankCard;
                break;
            }
        }
        if (TextUtils.isEmpty(bankCard)) {
            showError("请选择提现银行卡");
            return;
        }
        ApiHelp.addMemberOut(bankCard, amount, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("提现成功");
                // Closing the screen on success returns the user to the caller.
                finish();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }


    /**
     * The extra key must match the one init reads; MyBalance travels as a Serializable, since init
     * casts getSerializableExtra.
     */
    public static Intent getStartIntent(Context context, MyBalance myBalance) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("my_balance", myBalance);
        return intent;
    }
}
