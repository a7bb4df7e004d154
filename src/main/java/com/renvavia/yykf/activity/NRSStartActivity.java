/*
 * Collects a patient's height and weight before an NRS screening and passes them on to
 * NRSTestActivity. getStartIntent puts the patient id into the intent, and init copies it into an
 * NRSSaveBean. The start button validates and parses both fields into that same bean, then
 * launches the test screen and closes this one.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.NRSSaveBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;

public class NRSStartActivity extends NormalBaseActivity {

	@BindView(R.id.nrs_height_et)
	EditText mHeightEt;
	@BindView(R.id.nrs_weight_et)
	EditText mWeightEt;
	@BindView(R.id.nrs_start_btn)
	Button   mStartBtn;

	/**
	 * Shared between init, which fills patientId, and the click handler, which fills stature and
	 * weight.
	 */
	private NRSSaveBean mSaveBean=new NRSSaveBean();
	@Override
	protected void init(Bundle savedInstanceState) {
		setTopBarBlue();
		mTopBar.setMidText("NRS营养筛查-开始页面");
		mSaveBean.patientId=getIntent().getStringExtra("patientId");
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_nrs_start;
	}

	@OnClick(R.id.nrs_start_btn)
	public void onViewClicked() {
		String height=mHeightEt.getText().toString();
		String weight=mWeightEt.getText().toString();
		// Empty fields are reported one at a time, height first.
		if (TextUtils.isEmpty(height)) {
			showError("请输入身高");
		} else if (TextUtils.isEmpty(weight)) {
			showError("请输入体重");
		} else { //都填写了
			try {
				// Height must be a whole number, so 170.5 is rejected, while weight accepts
				// decimals such as 65.5; a parse failure shows one combined error and leaves the
				// screen open.
				mSaveBean.stature=Integer.parseInt(height);
				mSaveBean.weight=Float.parseFloat(weight);
			} catch (NumberFormatException e) {
				showError("请输入正确的身高和体重");
				return;
			}

			startActivity(NRSTestActivity.getStartIntent(this,mSaveBean));
			// Finishing means going back from the test screen does not return here.
			finish();
		}
	}

	public static Intent getStartIntent(Context context,String patientId) {
		Intent intent=new Intent(context,NRSStartActivity.class);
		intent.putExtra("patientId",patientId);
		return intent;
	}
}
