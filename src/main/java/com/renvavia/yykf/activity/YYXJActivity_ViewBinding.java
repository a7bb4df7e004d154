/*
 * Connects YYXJActivity's four views to their layout ids, searching from the window's decor view
 * or a given root after the base binding runs. unbind nulls them again and throws
 * IllegalStateException on a second call. No click listeners are attached here; the activity wires
 * its own in code.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 营养宣教
 */
public class YYXJActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private YYXJActivity target;

    @UiThread
    public YYXJActivity_ViewBinding(YYXJActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YYXJActivity_ViewBinding(YYXJActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopBar'", CustomTopBar.class);
        target.mHRecyclerView = Utils.findRequiredViewAsType(source, R.id.h_recyclerview, "field 'mHRecyclerView'", RecyclerView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.nutrition_article_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nutrition_article_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YYXJActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any unbind call after this point throws.
        this.target = null;

        target.mTopBar = null;
        target.mHRecyclerView = null;
        target.mIndicator = null;
        target.mViewPager = null;

        super.unbind();
    }
}
