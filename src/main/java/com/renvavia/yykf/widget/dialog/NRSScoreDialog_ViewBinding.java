/*
 * Binds the score dialog's four labels, found under its window's decor view, and gives the
 * test-again and save labels debounced listeners that forward the clicked view to the dialog's
 * onViewClicked. The two clickable labels are kept in private fields so unbind can detach their
 * listeners after it nulls the dialog's fields. unbind works only once and throws on a second
 * call.
 */
package com.renvavia.yykf.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class NRSScoreDialog_ViewBinding implements Unbinder {
  private NRSScoreDialog target;

  private View testAgainTvView;

  private View saveTvView;

  @UiThread
  public NRSScoreDialog_ViewBinding(NRSScoreDialog target) {
    // The dialog's window decor view is the search root, so the layout must already be set on the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NRSScoreDialog_ViewBinding(final NRSScoreDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a TextView; the quoted text names the field in that
    // error.
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.nrs_score_tv, "field 'mScoreTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.nrs_status_tv, "field 'mStatusTv'", TextView.class);
    // One lookup serves both the mTestAgainTv field and the click listener.
    view = Utils.findRequiredView(source, R.id.nrs_test_again_tv, "field 'mTestAgainTv' and method 'onViewClicked'");
    target.mTestAgainTv = Utils.castView(view, R.id.nrs_test_again_tv, "field 'mTestAgainTv'", TextView.class);
    testAgainTvView = view;
    // Debounced: clicks are ignored until the listener re-enables itself on the main thread, so a
    // double tap triggers one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both labels share this handler, which receives the real clicked view so it can switch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrs_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.nrs_save_tv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NRSScoreDialog target = this.target;
    // Prevents a second unbind from clearing an already detached dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreTv = null;
    target.mStatusTv = null;
    target.mTestAgainTv = null;
    target.mSaveTv = null;

    // Done through the kept views, since the dialog's own fields were nulled just above.
    testAgainTvView.setOnClickListener(null);
    testAgainTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
