/*
 * Binds AddressListActivity's four view fields by id from the window's decor view and clears them
 * again on unbind; the one-argument constructor only supplies that decor view to the two-argument
 * one.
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

public class AddressListActivity_ViewBinding extends NormalBaseActivity_ViewBinding
{
    private AddressListActivity target;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target, View source)
    {
        super(target, source);

        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view has another type,
        // so all four fields are set once this constructor returns.
        target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mAddAddressTv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'mAddAddressTv'", TextView.class);
    }

    @Override
    public void unbind()
    {
        AddressListActivity target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopActionBar = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mAddAddressTv = null;

        // Parent bindings are released after this class's own fields.
        super.unbind();
    }
}
