/*
 * Binds NRSStartActivity's two input fields and start button, and wires the button's clicks to
 * onViewClicked. The button's view is kept in a field of this binding. After clearing the
 * activity's fields, unbind uses that view to detach the click listener, then lets the parent
 * binding finish.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class NRSStartActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
	private NRSStartActivity target;

	@UiThread
	public NRSStartActivity_ViewBinding(NRSStartActivity target) {
		this(target, target
				.getWindow()
				.getDecorView());
	}

	@UiThread
	public NRSStartActivity_ViewBinding(NRSStartActivity target, View source) {
		super(target, source);
		this.target =
				target;

		target.mHeightEt =
				Utils.findRequiredViewAsType(source, R.id.nrs_height_et, "field 'mHeightEt'", EditText.class);
		target.mWeightEt =
				Utils.findRequiredViewAsType(source, R.id.nrs_weight_et, "field 'mWeightEt'", EditText.class);
		View view;
		// The button is found once as a plain view, then cast for the field, so the same view
		// serves both the field and the listener.
		view =
				Utils.findRequiredView(source, R.id.nrs_start_btn, "field 'mStartBtn' and method 'onViewClicked'");
		target.mStartBtn =
				Utils.castView(view, R.id.nrs_start_btn, "field 'mStartBtn'", Button.class);
		mStartBtnView =
				view;
		// A debouncing listener ignores repeated clicks that arrive in quick succession, so one
		// fast double tap does not launch the test screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		NRSStartActivity target =
				this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mHeightEt = null;
		target.mWeightEt = null;
		target.mStartBtn = null;

		// Removing the listener drops its reference to the activity.
		mStartBtnView.setOnClickListener(null);
		mStartBtnView = null;

		super.unbind();
	}

	/**
	 * Holds the button's view from construction until unbind, which needs it to remove the click
	 * listener.
	 */
	private View mStartBtnView;
}
