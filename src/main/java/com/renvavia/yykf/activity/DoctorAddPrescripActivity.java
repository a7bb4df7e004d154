/*
 * Supplies the activity_doctor_add_prescrip layout to the base activity and adds no set-up of its
 * own in init.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;

public class DoctorAddPrescripActivity extends NormalBaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_doctor_add_prescrip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
