/*
 * Binds AddressManagerActivity's six view fields from the window's decor view and routes clicks on
 * bottom_tv and select_rl to its onViewClicked through ButterKnife's debouncing listener. The two
 * clickable views are kept in fields so unbind can remove their listeners after clearing the
 * activity's fields.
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

public class AddressManagerActivity_ViewBinding extends NormalBaseActivity_ViewBinding
{
    private AddressManagerActivity target;

    private View selectRlView;
    private View bottomTvView;

    @UiThread
    public AddressManagerActivity_ViewBinding(AddressManagerActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.detail_address_et, "field 'mDetailAddressEt'", EditText.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        // bottom_tv is both a field and a click target, so it is found once, cast to TextView for
        // the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'mBottomTv' and method 'onViewClicked'");
        target.mBottomTv = Utils.castView(view, R.id.bottom_tv, "field 'mBottomTv'", TextView.class);
        bottomTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                // Both listeners pass the clicked view, so onViewClicked tells the two actions
                // apart by its id.
                target.onViewClicked(clicked);
            }
        });
        // select_rl has no field in the activity, so only the listener is set and the view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.select_rl, "method 'onViewClicked'");
        selectRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        AddressManagerActivity target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopActionBar = null;
        target.mNameEt = null;
        target.mPhoneEt = null;
        target.mDetailAddressEt = null;
        target.mAddressTv = null;
        target.mBottomTv = null;

        // Removing the listeners stops clicks from reaching an activity whose fields are already
        // cleared.
        bottomTvView.setOnClickListener(null);
        bottomTvView = null;
        selectRlView.setOnClickListener(null);
        selectRlView = null;

        super.unbind();
    }
}
