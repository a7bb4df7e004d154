/*
 * Binds MyBankCardActivity's top bar, list and add text from its layout, and routes taps on the
 * add text to the activity's no-argument onViewClicked. unbind clears those fields, detaches the
 * add listener and then lets the parent clear its own bindings; calling it a second time throws.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class MyBankCardActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    private MyBankCardActivity target;

    private View addTvView;

    @UiThread
    public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", TextView.class);

        addTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is ignored because the target handler takes no arguments.
                target.onViewClicked();
            }
        });


    }

    @Override
    public void unbind() {
        MyBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopActionBar = null;
        target.mRecyclerView = null;
        target.mAddTv = null;


        // Keeping addTvView lets the listener be removed even though mAddTv has just been set to
        // null.
        addTvView.setOnClickListener(null);
        addTvView = null;


        super.unbind();
    }
}
