/*
 * Fills LSZCCFActivity's three @BindView fields from the layout and nulls them on unbind. The
 * parent binding is created before them and released after them.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LSZCCFActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    private LSZCCFActivity target;

    @UiThread
    public LSZCCFActivity_ViewBinding(LSZCCFActivity target) {
        // The window's decor view is the root when no view is passed in.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LSZCCFActivity_ViewBinding(LSZCCFActivity target, View source) {
        super(target, source);

        this.target = target;

        // A lookup throws, naming the field, if the id is absent or has the wrong view type.
        target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LSZCCFActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopActionBar = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // Parent bindings are released last.
        super.unbind();
    }
}
