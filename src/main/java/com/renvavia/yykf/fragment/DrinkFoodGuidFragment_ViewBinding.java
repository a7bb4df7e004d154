/*
 * Binds DrinkFoodGuidFragment's views: the constructor finds the tag list and content text view in
 * the inflated layout and assigns them to the fragment, and unbind sets both fields back to null.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class DrinkFoodGuidFragment_ViewBinding implements Unbinder {
    private DrinkFoodGuidFragment target;

    @UiThread
    public DrinkFoodGuidFragment_ViewBinding(DrinkFoodGuidFragment target, View source) {
        this.target = target;

        target.mTagListRv = Utils.findRequiredViewAsType(source, R.id.tag_list_rv, "field 'mTagListRv'", RecyclerView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrinkFoodGuidFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagListRv = null;
        target.mContentTv = null;
    }
}
