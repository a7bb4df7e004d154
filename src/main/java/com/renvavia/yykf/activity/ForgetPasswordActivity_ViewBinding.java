/*
 * Binds the views of a ForgetPasswordActivity's layout into its fields, sends clicks on the code
 * text view and the OK button to the activity's onViewClicked, and undoes all of it in unbind. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * runs the superclass binding first, then finds each view by id with ButterKnife's required
 * lookups, which throw if a view is missing or has the wrong type. unbind may be called only once,
 * because the first call nulls target.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class ForgetPasswordActivity_ViewBinding extends NormalBaseActivity_ViewBinding {

    /**
     * Holds the bound activity until unbind; null means the bindings are already cleared.
     */
    private ForgetPasswordActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View codeTv;
    private View okBtn;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);

        // One lookup serves both the field and the click handler, so the same view is cast and
        // then given a listener.
        View view = Utils.findRequiredView(source, R.id.code_tv, "field 'mCodeTv' and method 'onViewClicked'");
        target.mCodeTv = Utils.castView(view, R.id.code_tv, "field 'mCodeTv'", TextView.class);
        this.codeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);

        // The OK button gets a click handler but no field on the activity, so unbind only removes
        // its listener.
        View view1 = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
        okBtn = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTopActionBar = null;
            target.mPhoneEt = null;
            target.mCodeTv = null;
            target.mCodeEt = null;

            // Listeners are removed before the superclass unbind, so a late click cannot reach an
            // activity whose fields are null.
            codeTv.setOnClickListener(null);
            codeTv = null;
            okBtn.setOnClickListener(null);
            okBtn = null;


            super.unbind();
        }
    }
}
