/*
 * Fills DietitianActivity's bound view fields from the layout and clears them again on unbind.
 * Each lookup is by resource ID under the source view and fails at bind time if the view is
 * missing or has the wrong type, so the layout and the field types must agree. unbind nulls every
 * field and then calls the base unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.RoundImageView;

public class DietitianActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private DietitianActivity target;

  @UiThread
  public DietitianActivity_ViewBinding(DietitianActivity target) {
    // Uses the window's decor view as the root, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietitianActivity_ViewBinding(DietitianActivity target, View source) {
    // Base bindings are set up before these fields and, in unbind, released after them.
    super(target, source);

    this.target = target;

    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mTopLeftImg'", ImageView.class);
    target.mTopMidTv = Utils.findRequiredViewAsType(source, R.id.mid_text, "field 'mTopMidTv'", TextView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mLineTv = Utils.findRequiredViewAsType(source, R.id.line_tv, "field 'mLineTv'", TextView.class);
    target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.good_at_tv, "field 'mGoodAtTv'", TextView.class);
    target.mIntrTv = Utils.findRequiredViewAsType(source, R.id.intr_tv, "field 'mIntrTv'", TextView.class);
    target.mVRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_recyclerviewl, "field 'mVRecyclerView'", RecyclerView.class);
    target.mTRecyclerView = Utils.findRequiredViewAsType(source, R.id.t_recyclerviewl, "field 'mTRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DietitianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields marks the binding as released. A repeated unbind
    // then hits the exception above.
    this.target = null;

    target.mTopLeftImg = null;
    target.mTopMidTv = null;
    target.mAvatarImg = null;
    target.mNameTv = null;
    target.mProfessionTv = null;
    target.mLineTv = null;
    target.mGoodAtTv = null;
    target.mIntrTv = null;
    target.mVRecyclerView = null;
    target.mTRecyclerView = null;

    super.unbind();
  }
}
