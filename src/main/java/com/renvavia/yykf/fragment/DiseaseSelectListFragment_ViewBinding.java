/*
 * Finds the recyclerview view in the fragment's layout and stores it in the fragment's
 * mRecyclerView. unbind clears that field and the target reference, and a second unbind throws.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class DiseaseSelectListFragment_ViewBinding implements Unbinder {
  private DiseaseSelectListFragment target;

  @UiThread
  public DiseaseSelectListFragment_ViewBinding(DiseaseSelectListFragment target, View source) {
    this.target = target;

    // If the id is missing or the view is not a RecyclerView, the lookup throws
    // IllegalStateException naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseSelectListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
