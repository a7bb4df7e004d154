/*
 * Binds NRSResultActivity's score text, status text and result list by id, and clears those three
 * fields on unbind. The parent binding is constructed first and unbound last. The reference to the
 * activity is dropped at unbind, so a second unbind is rejected.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class NRSResultActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
	private NRSResultActivity target;

	@UiThread
	public NRSResultActivity_ViewBinding(NRSResultActivity target) {
		// With no explicit root, the window's decor view is searched.
		this(target, target
				.getWindow()
				.getDecorView());
	}

	@UiThread
	public NRSResultActivity_ViewBinding(NRSResultActivity target, View source) {
		super(target, source);
		this.target =
				target;

		// Each required lookup throws, naming the field, if the layout lacks the id or holds a
		// different view type.
		target.mScoreTv =
				Utils.findRequiredViewAsType(source,
						R.id.nrs_result_score_tv,
						"field 'mScoreTv'",
						TextView.class);
		target.mStatusTv =
				Utils.findRequiredViewAsType(source,
						R.id.nrs_result_status_tv,
						"field 'mStatusTv'",
						TextView.class);
		target.mListRv =
				Utils.findRequiredViewAsType(source,
						R.id.nrs_result_list_rv,
						"field 'mListRv'",
						RecyclerView.class);
	}

	@Override
	public void unbind() {
		NRSResultActivity target =
				this.target;
		// Null here means unbind already ran once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mScoreTv = null;
		target.mStatusTv = null;
		target.mListRv = null;

		super.unbind();
	}
}
