/*
 * Connects WithdrawActivity to its layout: the constructor finds each required view by id, casts
 * it, stores it in the activity's fields, and sends clicks on the all-amount link, add-card button
 * and submit button to onViewClicked through debouncing listeners. The base binding runs first,
 * and unbind undoes everything in reverse, nulling the fields and listeners before handing off to
 * the base unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

/**
 * @Title: 申请提现界面
 */
public class WithdrawActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private WithdrawActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View amountAll,addBank,commit;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_et, "field 'mAmountEt'", EditText.class);
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.withdraw_amount_all_tv, "field 'mAmountAllTv' and method 'onViewClicked'");
        target.mAmountAllTv = Utils.castView(view, R.id.withdraw_amount_all_tv, "field 'mAmountAllTv'", TextView.class);
        amountAll = view;
        // The debouncing listener drops a click that arrives while another is still being
        // dispatched, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBankRv = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_rv, "field 'mBankRv'", RecyclerView.class);
        View view1 = Utils.findRequiredView(source, R.id.withdraw_add_bank_btn, "field 'mAddBankBtn' and method 'onViewClicked'");
        target.mAddBankBtn = Utils.castView(view1, R.id.withdraw_add_bank_btn, "field 'mAddBankBtn'", TextView.class);
        addBank = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.withdraw_commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
        target.mCommitBtn = Utils.castView(view2, R.id.withdraw_commit_btn, "field 'mCommitBtn'", Button.class);
        commit = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFeeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'mFeeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAmountEt = null;
        target.mAmountAllTv = null;
        target.mBankRv = null;
        target.mAddBankBtn = null;
        target.mCommitBtn = null;
        target.mFeeTv = null;

        // Clearing the listeners releases the anonymous classes that hold the activity.
        amountAll.setOnClickListener(null);
        amountAll = null;
        addBank.setOnClickListener(null);
        addBank = null;
        commit.setOnClickListener(null);
        commit = null;

        super.unbind();
    }
}
