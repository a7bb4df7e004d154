/*
 * Binds the nutritional-data screen's views into fields of MyNutritionalDataActivity and clears
 * them again. The constructor lets the parent binding bind its own views first, then looks up
 * thirteen views by id in a root view and stores each into the activity. Unbind reverses this and
 * then lets the parent clear its part. The binding holds the activity only between construction
 * and unbind, and unbind may run just once.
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
import com.renvavia.yykf.widget.RoundImageView;

public class MyNutritionalDataActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private MyNutritionalDataActivity target;

    @UiThread
    public MyNutritionalDataActivity_ViewBinding(MyNutritionalDataActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNutritionalDataActivity_ViewBinding(MyNutritionalDataActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // the stated type, so the layout must contain all of these views.
        target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mHospitalTv = Utils.findRequiredViewAsType(source, R.id.hospital_tv, "field 'mHospitalTv'", TextView.class);
        target.mIntroduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'mIntroduceTv'", TextView.class);
        target.mZYContentTv = Utils.findRequiredViewAsType(source, R.id.zy_content_tv, "field 'mZYContentTv'", TextView.class);
        target.mZYContentImg = Utils.findRequiredViewAsType(source, R.id.zy_content_img, "field 'mZYContentImg'", RoundImageView.class);
        target.mYYXJTv = Utils.findRequiredViewAsType(source, R.id.yyxj_tv, "field 'mYYXJTv'", TextView.class);
        target.mYYXJImg = Utils.findRequiredViewAsType(source, R.id.yyxj_img, "field 'mYYXJImg'", RoundImageView.class);
        target.mSFBZTv = Utils.findRequiredViewAsType(source, R.id.sfbz_tv, "field 'mSFBZTv'", TextView.class);
        target.mJFSMTv = Utils.findRequiredViewAsType(source, R.id.jfsm_tv, "field 'mJFSMTv'", TextView.class);
        target.mJYTv = Utils.findRequiredViewAsType(source, R.id.jy_tv, "field 'mJYTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleTv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'mTitleTv2'", TextView.class);
    }

    @Override
    public void unbind() {
        MyNutritionalDataActivity target = this.target;
        // A second unbind throws rather than silently nulling fields of an activity it no longer
        // tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopActionBar = null;
        target.mRecyclerView = null;
        target.mHospitalTv = null;
        target.mIntroduceTv = null;
        target.mZYContentTv = null;
        target.mZYContentImg = null;
        target.mYYXJTv = null;
        target.mYYXJImg = null;
        target.mSFBZTv = null;
        target.mJFSMTv = null;
        target.mJYTv = null;
        target.mTitleTv = null;
        target.mTitleTv2 = null;

        // Called last, so this class clears its own fields before the parent clears the ones it
        // bound.
        super.unbind();
    }
}
