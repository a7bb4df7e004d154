/*
 * Drives the wallet screens end to end under Robolectric, from a logged-in patient on the Mine
 * tab, moving on by tapping and taking the next started activity. The first test checks balance,
 * recharge, withdrawal and the transaction record against one another. The second adds a bank card
 * through the SMS code check and then deletes it. Screens started for a result are built by hand
 * from the captured intent, and their result is handed back explicitly.
 */
package com.renvavia.yykf.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvavia.yykf.AppRun;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.AddBankCardActivity;
import com.renvavia.yykf.activity.MyBalanceActivity;
import com.renvavia.yykf.activity.MyBankCardActivity;
import com.renvavia.yykf.activity.PayMethodActivity;
import com.renvavia.yykf.activity.RechargeActivity;
import com.renvavia.yykf.activity.TransactionRecordActivity;
import com.renvavia.yykf.activity.WithdrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static com.renvavia.yykf.AppRun.texts;
import static com.renvavia.yykf.AppRun.waitFor;
import static com.renvavia.yykf.jobs.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, from the Mine tab on. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void balancePaysRechargeStaysUnpaidAndWithdrawTakesIt() throws Exception {
        Intent intent = AppRun.login(AppRun.PATIENT);
        order("g1", true);
        MainActivity main = mine(intent);
        tap(main, R.id.balance_ll);
        Activity balance = next(main, MyBalanceActivity.class);
        // ¥822.00 is the final record list summed: the +1000.00 recharge minus the 178.00 purchase
        // made by the order above.
        waitFor(() -> show(balance).contains("¥822.00"));

        tap(balance, R.id.my_balance_charge_fl);
        Activity recharge = next(balance, RechargeActivity.class);
        type(recharge, R.id.recharge_amount_et, "50");
        tap(recharge, R.id.recharge_confirm_btn);
        // With the default pay method, confirm only shows the not-installed toast, so a different
        // method is chosen next.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        tap(recharge, R.id.recharge_pay_type_tv);
        // The pay-type tap starts the method picker for a result. The picker is built from that
        // intent, row 1 is picked, and its result intent is fed back to the recharge screen.
        ShadowActivity.IntentForResult select = shadowOf(recharge).getNextStartedActivityForResult();
        Activity methods = Robolectric.buildActivity(PayMethodActivity.class, select.intent).setup().get();
        row(methods.findViewById(R.id.recyclerview), 1).performClick();
        tap(methods, R.id.pay_tv);
        shadowOf(recharge).receiveResult(select.intent, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
        tap(recharge, R.id.recharge_confirm_btn);
        waitFor(() -> !"未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The recharge screen is still open after the toast changes, so the 50 is never credited
        // and the balance later drops only by the withdrawal.
        assertFalse(recharge.isFinishing());

        tap(balance, R.id.my_balance_withdraw_fl);
        Activity withdraw = next(balance, WithdrawActivity.class);
        waitFor(() -> show(withdraw).contains("千分之六"));
        row(withdraw.findViewById(R.id.withdraw_bank_rv), 0).performClick();
        // 900 exceeds the 822.00 balance, so commit must bring the insufficient-balance toast
        // before 100 is tried.
        type(withdraw, R.id.withdraw_amount_et, "900");
        tap(withdraw, R.id.withdraw_commit_btn);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        type(withdraw, R.id.withdraw_amount_et, "100");
        tap(withdraw, R.id.withdraw_commit_btn);
        waitFor(withdraw::isFinishing);

        // A newly built balance screen loads again, showing 822.00 - 100.00 = 722.00.
        Activity again = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitFor(() -> show(again).contains("¥722.00"));
        tap(again, R.id.my_balance_record_fl);
        Activity records = next(again, TransactionRecordActivity.class);
        View list = records.findViewById(R.id.recyclerview);
        waitFor(() -> row(list, 0) != null && texts(list).contains("提现"));
        // Newest entries come first, and the unpaid 50 recharge has no entry.
        assertEquals("提现\n-100.00\n购买记录\n-178.00\n充值\n+1000.00\n", texts(list));
    }

    @Test
    public void bankCardIsAddedWithTheSmsCodeAndRemoved() throws Exception {
        Intent intent = AppRun.login(AppRun.PATIENT);
        MainActivity main = mine(intent);
        tap(main, R.id.bank_car_ll);
        Activity cards = next(main, MyBankCardActivity.class);
        View list = cards.findViewById(R.id.recyclerview);
        // 0123 is the card the patient already holds before one is added.
        waitFor(() -> texts(list).contains("**** 0123"));

        tap(cards, R.id.add_tv);
        ShadowActivity.IntentForResult start = shadowOf(cards).getNextStartedActivityForResult();
        Activity add = Robolectric.buildActivity(AddBankCardActivity.class, start.intent).setup().get();
        type(add, R.id.card_number_et, "6217001234567899876");
        // The wait below expects the bank and card type to appear once focus leaves the card
        // number field.
        add.findViewById(R.id.card_number_et).requestFocus();
        add.findViewById(R.id.verify_code_et).requestFocus();
        waitFor(() -> show(add).contains("中国建设银行 借记卡"));
        type(add, R.id.user_number_et, "张晓明");
        type(add, R.id.id_et, "11010119900101123X");
        type(add, R.id.phone_et, AppRun.PATIENT[0]);
        tap(add, R.id.send_code_tv);
        waitFor(() -> ApiServer.smsCode(AppRun.PATIENT[0]) != null);
        // This picks a code that cannot match: 111111 when the sent one is 000000, else 000000, so
        // the wrong-code toast is certain.
        type(add, R.id.verify_code_et, "000000".equals(ApiServer.smsCode(AppRun.PATIENT[0])) ? "111111" : "000000");
        tap(add, R.id.commit_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.verify_code_et, ApiServer.smsCode(AppRun.PATIENT[0]));
        tap(add, R.id.commit_btn);
        waitFor(add::isFinishing);
        // Passing the add screen's result code back makes the list show the new card,
        // 6217001234567899876 as **** 9876.
        shadowOf(cards).receiveResult(start.intent, shadowOf(add).getResultCode(), null);
        waitFor(() -> texts(list).contains("**** 9876"));
        assertTrue(texts(list), texts(list).contains("中国工商银行\n借记卡\n") && texts(list).contains("中国建设银行\n借记卡\n"));

        // The first tap on the right text lets row 1 be selected. The second tap opens the delete
        // popup read below.
        tap(cards, R.id.right_text);
        row(list, 1).performClick();
        tap(cards, R.id.right_text);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.delete_tv));
        waitFor(() -> !texts(list).contains("**** 9876"));
        assertTrue(texts(list).contains("**** 0123"));
    }
}
