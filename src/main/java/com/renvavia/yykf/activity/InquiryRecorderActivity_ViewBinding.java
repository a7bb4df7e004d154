/*
 * Fills InquiryRecorderActivity's four @BindView fields from the layout and sets them back to null
 * on unbind. The parent binding is built first and unbound last, so it handles the base activity's
 * own views around these.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InquiryRecorderActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    private InquiryRecorderActivity target;

    @UiThread
    public InquiryRecorderActivity_ViewBinding(InquiryRecorderActivity target) {
        // With no view given, the window's decor view is the root, so the lookup covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquiryRecorderActivity_ViewBinding(InquiryRecorderActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view is not
        // of the requested class.
        target.mCustomTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mCustomTopBar'", CustomTopBar.class);
        target.mInquiryHintTv = Utils.findRequiredViewAsType(source, R.id.inquiry_hint_tv, "field 'mInquiryHintTv'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryRecorderActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomTopBar = null;
        target.mInquiryHintTv = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // The parent is released only after this class's fields are nulled.
        super.unbind();
    }
}
