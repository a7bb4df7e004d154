/*
 * Looks up MyCommentActivity's indicator and view pager in its layout and assigns them to the
 * activity, after the parent has bound its own fields. unbind clears both fields, then defers to
 * the parent, and throws if the bindings were already cleared.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCommentActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    private MyCommentActivity target;


    @UiThread
    public MyCommentActivity_ViewBinding(MyCommentActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCommentActivity target = this.target;
        // target doubles as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mIndicator = null;
        target.mViewPager = null;


        super.unbind();
    }
}
