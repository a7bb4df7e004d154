/*
 * Connects MyBalanceActivity's annotated fields to views in its layout and sends taps on the four
 * action frames to its onViewClicked. The constructor looks up each view by id and stores it in
 * the activity. For each clickable view it also keeps a second reference, so unbind can detach the
 * listener later. unbind must run only once; afterwards both the activity fields and these
 * references are null.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class MyBalanceActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    private MyBalanceActivity target;

    /**
     * These are held apart from the activity fields so unbind can still remove the listeners after
     * clearing those fields.
     */
    private View chargeFlView;
    private View withdrawFlView;
    private View bankFlView;
    private View recordFlView;

    @UiThread
    public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
        // The parent binding fills the fields declared on NormalBaseActivity before this class
        // binds its own.
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the quoted text names the
        // field in that error.
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.my_balance_amount_tv, "field 'mAmountTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.my_balance_charge_fl, "field 'mChargeFl' and method 'onViewClicked'");
        target.mChargeFl = Utils.castView(view, R.id.my_balance_charge_fl, "field 'mChargeFl'", FrameLayout.class);

        chargeFlView = view;
        // ButterKnife's debouncing listener drops clicks that come too close together, so a burst
        // of taps does not launch several screens. The clicked view is passed on so onViewClicked
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_balance_withdraw_fl, "field 'mWithdrawFl' and method 'onViewClicked'");
        target.mWithdrawFl = Utils.castView(view, R.id.my_balance_withdraw_fl, "field 'mWithdrawFl'", FrameLayout.class);

        withdrawFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_balance_bank_fl, "field 'mBankFl' and method 'onViewClicked'");
        target.mBankFl = Utils.castView(view, R.id.my_balance_bank_fl, "field 'mBankFl'", FrameLayout.class);

        bankFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_balance_record_fl, "field 'mRecordFl' and method 'onViewClicked'");
        target.mRecordFl = Utils.castView(view, R.id.my_balance_record_fl, "field 'mRecordFl'", FrameLayout.class);

        recordFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @Override
    public void unbind() {
        MyBalanceActivity target = this.target;
        // A second call finds target already null and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mAmountTv = null;
        target.mChargeFl = null;
        target.mWithdrawFl = null;
        target.mBankFl = null;
        target.mRecordFl = null;


        // Removing each listener drops the anonymous class that still references the activity.
        chargeFlView.setOnClickListener(null);
        chargeFlView = null;
        withdrawFlView.setOnClickListener(null);
        withdrawFlView = null;
        bankFlView.setOnClickListener(null);
        bankFlView = null;
        recordFlView.setOnClickListener(null);
        recordFlView = null;


        // Fields bound by the base class are cleared last, after this class's own.
        super.unbind();
    }
}
