/*
 * Binds the views of a ForgetPayPasswordActivity's layout to its annotated fields and routes
 * clicks on the OK button and the send-code view to the activity's onViewClicked, which tells them
 * apart by view id. The one-argument constructor binds against the window's decor view. The
 * two-argument constructor first runs the superclass binding, then resolves each field with
 * ButterKnife's required lookups, which throw if the id is missing or the type does not match.
 * unbind clears every field it set and detaches both listeners. A second call throws.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class ForgetPayPasswordActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private ForgetPayPasswordActivity target;

    /**
     * These two clickable views are kept so unbind can clear their listeners after the activity
     * fields are nulled.
     */
    private View okBtn;
    private View sendCodeTv;

    @UiThread
    public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPayPasswordActivity_ViewBinding(final ForgetPayPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mOrgEt = Utils.findRequiredViewAsType(source, R.id.org_et, "field 'mOrgEt'", EditText.class);
        target.mOrgRL = Utils.findRequiredViewAsType(source, R.id.org_rl, "field 'mOrgRL'", RelativeLayout.class);
        target.mNewEt = Utils.findRequiredViewAsType(source, R.id.new_et, "field 'mNewEt'", EditText.class);
        target.mConfirmEt = Utils.findRequiredViewAsType(source, R.id.confir_password_et, "field 'mConfirmEt'", EditText.class);

        // The message names both the field and the method, so a missing view reports both uses.
        View view = Utils.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn' and method 'onViewClicked'");
        target.mOkBtn = Utils.castView(view, R.id.ok_btn, "field 'mOkBtn'", Button.class);
        this.okBtn = view;
        // Both listeners call the same onViewClicked and pass the clicked view, so the activity
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);


        // The send-code view is both a field, used for the countdown label, and a click target.
        View view1 = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
        target.mSendCodeTv = Utils.castView(view1, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
        this.sendCodeTv = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ForgetPayPasswordActivity target = this.target;

        // Guards against a second unbind, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mOrgEt = null;
            target.mOrgRL = null;
            target.mNewEt = null;
            target.mConfirmEt = null;
            target.mOkBtn = null;
            target.mPhoneEt = null;
            target.mSendCodeTv = null;


            // Listeners are detached before the superclass unbind, so neither view can still call
            // the activity.
            okBtn.setOnClickListener(null);
            okBtn = null;
            sendCodeTv.setOnClickListener(null);
            sendCodeTv = null;


            super.unbind();
        }
    }
}
