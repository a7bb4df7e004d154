/*
 * The id from the intent is sent once to load the hospital, and a non-null result fills the header
 * fields and then three person sections. fillPersons rebuilds each LinearLayout by inflating one
 * row per person, and the type it receives decides what tapping a row starts. textOf turns every
 * null field into empty text before it is shown or formatted.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RDoctorDelBean;
import com.renvavia.yykf.bean.RHospitalDelBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;

import java.util.List;

/**
 * 医院详情: the hospital's banner, name, address, phone and introduction, then its doctors,
 * dietitians and experts. A dietitian row opens DietitianActivity and an expert row
 * DoctorDetailActivity as an expert. Doctor rows open nothing: DoctorDetailActivity's doctor mode
 * sends no id and always shows the member's own doctor.
 */
public class HospitalDetailActivity extends NormalBaseActivity {

    private ImageView mBannerIv;
    private TextView mNameTv;
    private TextView mAddressTv;
    private TextView mPhoneTv;
    private TextView mIntroTv;
    private LinearLayout mDoctorLl;
    private LinearLayout mDietitianLl;
    private LinearLayout mExpertLl;

    /**
     * Null if the extra is missing; it is sent to the request as is.
     */
    private String mHospitalsId;

    public static Intent getStartIntent(Context context, String hospitalsId) {
        Intent intent = new Intent(context, HospitalDetailActivity.class);
        intent.putExtra("hospitalsId", hospitalsId);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_hospital_detail_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopBarBlue();
        mTopBar.setMidText("医院详情");
        mBannerIv = findViewById(R.id.hospital_banner_iv);
        mNameTv = findViewById(R.id.hospital_name_tv);
        mAddressTv = findViewById(R.id.hospital_address_tv);
        mPhoneTv = findViewById(R.id.hospital_phone_tv);
        mIntroTv = findViewById(R.id.hospital_intro_tv);
        mDoctorLl = findViewById(R.id.hospital_doctor_ll);
        mDietitianLl = findViewById(R.id.hospital_dietitian_ll);
        mExpertLl = findViewById(R.id.hospital_expert_ll);
        mHospitalsId = getIntent().getStringExtra("hospitalsId");
        getData();
    }

    private void getData() {
        ApiHelp.getHospitalDel(mHospitalsId, new DialogCallback<BaseResponseBean<RHospitalDelBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RHospitalDelBean>> response) {
                RHospitalDelBean data = response.body().data;
                // Null data leaves the screen as the layout left it.
                if (data != null) {
                    setData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RHospitalDelBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void setData(RHospitalDelBean data) {
        // Once loaded, the hospital's name replaces the fixed title.
        mTopBar.setMidText(textOf(data.getName()));
        mNameTv.setText(textOf(data.getName()));
        // A null address gives just "地址：", because textOf turns null into "".
        mAddressTv.setText(String.format("地址：%s", textOf(data.getAddress())));
        mPhoneTv.setText(String.format("电话：%s", textOf(data.getPhone())));
        mIntroTv.setText(textOf(data.getIntroduction()));
        Glide.with(this).load(data.getBanner()).apply(GlideUtils.getDefaultOptions()).into(mBannerIv);
        fillPersons(mDoctorLl, data.getDoctor(), -1);
        fillPersons(mDietitianLl, data.getDietitian(), DoctorDetailActivity.TYPE_DIETITIAN);
        fillPersons(mExpertLl, data.getExpert(), DoctorDetailActivity.TYPE_EXPERT);
    }

    /**
     * One row per person; type is the DoctorDetailActivity type of the list, -1 for rows that open
     * nothing.
     */
    private void fillPersons(LinearLayout container, List<RDoctorDelBean.DoctorBean> persons, final int type) {
        // Old rows are removed first, so filling a section again never doubles it.
        container.removeAllViews();
        // A null list leaves the section empty; an empty list does the same after removeAllViews.
        if (persons == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final RDoctorDelBean.DoctorBean person : persons) {
            // Inflated against the container without attaching, so it gets the container's layout
            // params; addView below attaches it.
            View row = inflater.inflate(R.layout.item_hospital_person, container, false);
            ((TextView) row.findViewById(R.id.person_name_tv)).setText(
                    String.format("%s  %s", textOf(person.getMemberName()), textOf(person.getMainTitle())));
            ((TextView) row.findViewById(R.id.person_good_at_tv)).setText(
                    String.format("擅长：%s", textOf(person.getBeGoodAt())));
            Glide.with(this).load(person.getHeadimgUrl()).apply(GlideUtils.getDefaultOptions())
                    .into((ImageView) row.findViewById(R.id.person_avatar_iv));
            // The person is final so the click lambdas can capture it; each row opens its own id.
            if (type == DoctorDetailActivity.TYPE_DIETITIAN) {
                row.setOnClickListener(v -> startActivity(DietitianActivity.getStartIntent(this, person.getId())));
            } else if (type == DoctorDetailActivity.TYPE_EXPERT) {
                // The list's type is passed on, so DoctorDetailActivity opens in expert mode.
                row.setOnClickListener(v -> startActivity(DoctorDetailActivity.getStartIntent(this, person.getId(), type)));
            }
            container.addView(row);
        }
    }

    private static String textOf(String s) {
        // Returns "" for null and any other string unchanged.
        return s == null ? "" : s;
    }
}
