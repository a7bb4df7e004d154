/*
 * Connects YYXJDetailActivity to its layout. The constructor looks up eight views by id into the
 * activity's fields and attaches click listeners to collect_ll and zan_ll, both of which call
 * onViewClicked. unbind reverses all of this, once. The required lookups fail with an exception
 * when an id is absent or its view has a different type, so the layout and the field types must
 * stay in step.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;
import com.sendtion.xrichtext.RichTextView;

public class YYXJDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private YYXJDetailActivity target;

  private View zanLayoutView;
  private View collectLayoutView;

  @UiThread
  public YYXJDetailActivity_ViewBinding(YYXJDetailActivity target) {
    // Uses the window's decor view as the source, so the content layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYXJDetailActivity_ViewBinding(final YYXJDetailActivity target, View source) {
    // The base binding handles its own fields before this class binds the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopBar'", CustomTopBar.class);
    target.mRichTextView = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mRichTextView'", RichTextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mZanImg = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'mZanImg'", ImageView.class);
    target.mZanTv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'mZanTv'", TextView.class);
    target.mSCImg = Utils.findRequiredViewAsType(source, R.id.sc_img, "field 'mSCImg'", ImageView.class);
    target.mScTv = Utils.findRequiredViewAsType(source, R.id.sc_tv, "field 'mScTv'", TextView.class);
    // The two row views are kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.collect_ll, "method 'onViewClicked'");
    collectLayoutView = view;
    // Butterknife's debouncing listener ignores a click that arrives too soon after the previous
    // one, so a double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_ll, "method 'onViewClicked'");
    zanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YYXJDetailActivity target = this.target;
    // Bindings can be cleared only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRichTextView = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mZanImg = null;
    target.mZanTv = null;
    target.mSCImg = null;
    target.mScTv = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    zanLayoutView.setOnClickListener(null);
    zanLayoutView = null;

    super.unbind();
  }
}
