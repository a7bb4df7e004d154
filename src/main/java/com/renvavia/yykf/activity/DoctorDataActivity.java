/*
 * Loads the "my home" profile from the server, shows its fields in editable inputs, and sends the
 * edited values back when save is tapped. init sets up the top bar, starts the fetch, adds a live
 * character counter to the introduction field and wires the save button. The fetched RMyHomeBean
 * is kept in datas and reused as the update payload. Saving therefore works only after a load has
 * returned non-null data; until then saveData shows an error toast and sends nothing.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RMyHomeBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

/**
 * 医生个人数据页面
 */
public class DoctorDataActivity extends NormalBaseActivity {


    /**
     * These views are filled in by DoctorDataActivity_ViewBinding. mZCEt edits mainTitle, mSCEt
     * edits beGoodAt and mSMEt edits recommendation, as getData and saveData show.
     */
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.department_et)
    EditText mDepartmentEt;
    @BindView(R.id.zc_et)
    EditText mZCEt;
    @BindView(R.id.sc_et)
    EditText mSCEt;
    @BindView(R.id.font_num_tv)
    TextView mFontNumTv;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.sm_et)
    EditText mSMEt;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_doctor_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initBar();
        getData();
        mSMEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 300, so typing 12 characters gives "12/300". It
                // counts raw text, including spaces that saveData later trims, and this listener
                // does not itself limit input.
                mFontNumTv.setText(charSequence.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // datas stays null until getData succeeds with non-null data, so a tap before the load
        // finishes, or after it fails, only shows the toast.
        if (datas==null){
            ToastUtils.show("出错了");
            return;
        }
        // Writes the trimmed input back onto the bean the server returned. Any fields this page
        // does not edit keep their loaded values in the object posted below.
        datas.setMemberName(mNameEt.getText().toString().trim());
        datas.setBeGoodAt(mSCEt.getText().toString().trim());
        datas.setDepartment(mDepartmentEt.getText().toString().trim());
        // The title input always writes to mainTitle, even when the text it showed came from
        // otherTitle.
        datas.setMainTitle(mZCEt.getText().toString().trim());
        datas.setRecommendation(mSMEt.getText().toString().trim());
        ApiHelp.postUpdateMyHome(datas, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("保存成功！");
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);

            }
        });
    }

    private void initBar() {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText("我的主页");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Shared by getData, which sets it on each successful response, and saveData, which edits and
     * posts it.
     */
    private RMyHomeBean datas;

    /**
     * 获取数据
     */
    private void getData() {
        ApiHelp.getMyHome(new DialogCallback<BaseResponseBean<RMyHomeBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMyHomeBean>> response) {
                // Assigned before the null check, so a response with null data also clears any
                // earlier bean and blocks saving.
                datas = response.body().data;
                if (datas != null) {
                    mNameEt.setText(datas.getMemberName() == null ? "" : datas.getMemberName().trim());
                    mDepartmentEt.setText(datas.getDepartment() == null ? "" : datas.getDepartment().trim());
                    // otherTitle is used only when mainTitle is null; an empty mainTitle still
                    // wins and shows as blank.
                    String title = datas.getMainTitle() == null ? datas.getOtherTitle() : datas.getMainTitle();
                    mZCEt.setText(title == null ? "" : title.trim());
                    mSCEt.setText(datas.getBeGoodAt() == null ? "" : datas.getBeGoodAt().trim());
                    String recommendation = datas.getRecommendation();
                    // Unlike the other fields, the introduction is set untrimmed. setText also
                    // fires the TextWatcher above, so the counter updates to the loaded length.
                    mSMEt.setText(recommendation);
                }

            }

            @Override
            public void onError(Response<BaseResponseBean<RMyHomeBean>> response) {
                super.onError(response);
                handleThrowable(response);

            }
        });
    }
}
