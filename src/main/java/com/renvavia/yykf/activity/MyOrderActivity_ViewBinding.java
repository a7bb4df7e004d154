/*
 * Looks up the order screen's top bar, tab strip and pager by id, stores them into
 * MyOrderActivity, and clears them again on unbind. The parent binding runs first on construction
 * and last on unbind. This binding keeps a reference to the activity only until unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    private MyOrderActivity target;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // Searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is absent or of another type, naming the field in the message.
        target.mCustomTopBar = Utils.findRequiredViewAsType(source, R.id
                .top_action_bar, "field 'mCustomTopBar'", CustomTopBar.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id
                .nutrition_article_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id
                .nutrition_article_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // Unbinding twice is an error, detected by the target already being null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomTopBar = null;
        target.mIndicator = null;
        target.mViewPager = null;

        super.unbind();
    }
}
