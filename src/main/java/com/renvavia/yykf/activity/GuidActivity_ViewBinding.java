/*
 * Binds GuidActivity's continue button and remember checkbox from its layout and connects the
 * button's clicks to the activity's no-argument onViewClicked. The one-argument constructor uses
 * the window's decor view as the lookup root. The two-argument constructor runs the superclass
 * binding and then does ButterKnife's required lookups, which throw when a view is absent or of
 * the wrong type. unbind nulls both fields and the button's listener, and throws if it is called
 * again.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class GuidActivity_ViewBinding extends NormalBaseActivity_ViewBinding{

    /**
     * Non-null between construction and unbind; the null check in unbind depends on this.
     */
    private GuidActivity target;

    /**
     * Kept so unbind can remove the button's click listener.
     */
    private View toMainBtn;

    @UiThread
    public GuidActivity_ViewBinding(GuidActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuidActivity_ViewBinding(final GuidActivity target, View source) {
        super(target, source);

        this.target = target;

        View view = Utils.findRequiredView(source, R.id.guid_to_main_btn, "field 'mToMainBtn' and method 'onViewClicked'");
        target.mToMainBtn = Utils.castView(view, R.id.guid_to_main_btn, "field 'mToMainBtn'", Button.class);
        toMainBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed, because GuidActivity's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });

        // The checkbox is only read, never clicked through the binding, so it gets no listener.
        target.mRememberCb = Utils.findRequiredViewAsType(source, R.id.guid_remember_cb, "field 'mRememberCb'", CheckBox.class);

    }

    @Override
    public void unbind() {
        GuidActivity target = this.target;

        // A repeated unbind fails here instead of touching fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mToMainBtn = null;
            target.mRememberCb = null;

            // Clearing the listener drops the anonymous listener's reference to the activity
            // before the superclass unbind.
            toMainBtn.setOnClickListener(null);
            toMainBtn = null;

            super.unbind();
        }
    }
}
