/*
 * Collects a person's details for a nutrition self-help prescription ("营养自助处方"), checks them and
 * posts them to the server. Name, age, height and weight are typed. Sex, labour intensity and
 * pregnancy stage are picked from one shared SelectListPopup whose option list is swapped for each
 * row, and mTypePopup tells the shared listener which field a pick belongs to. The diagnosis is
 * filled from a received RFoodTypeBean2 event. Picks and the diagnosis build up in mSubmitData.
 * The typed values are added and the request is sent only when the bottom button passes every
 * check; success opens the result screen and closes this one.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RFoodTypeBean2;
import com.renvavia.yykf.bean.SaveSelfHelpBean;
import com.renvavia.yykf.bean.SelectListPopupBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.popup.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YYZZCFActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.ldqd_tv)
    TextView mLDQDTv;
    @BindView(R.id.yq_tv)
    TextView mYQTv;
    @BindView(R.id.yq_item)
    RelativeLayout mYQItem;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.age_et)
    EditText mAgeEt;
    @BindView(R.id.sg_et)
    EditText mSGEt;
    @BindView(R.id.tz_et)
    EditText mTZEt;
    @BindView(R.id.yyzd_tv)
    TextView mYYZDTv;

    /**
     * Request body built up while the screen is open: popup picks and the diagnosis are written as
     * they happen, the typed fields only at submit time.
     */
    private SaveSelfHelpBean mSubmitData = new SaveSelfHelpBean();
    /**
     * Created on first use by showPopup and reused for all three selection rows; dismissed and
     * released in onDestroy.
     */
    private SelectListPopup mSelectListPopup;
    private final int SEX_TYPE = 1;
    private final int LDQD_TYPE = 2;
    private final int YQ_TYPE = 3;
    /**
     * Set by each row's click before the popup opens and read later by the popup listener, so a
     * pick is stored into the field of the row tapped last.
     */
    private int mTypePopup = 0; //0:默认 1:性别2：劳动强度3：孕期

    /**
     * Each option list is built the first time its row is tapped and kept afterwards, so later
     * opens reuse the same beans.
     */
    private List<SelectListPopupBean> mSexData;
    private List<SelectListPopupBean> mLDData;
    private List<SelectListPopupBean> mYQData;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_yyzzcf;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Passes true to the base class's EventBus setup; getSelectDiseaseData relies on that to
        // receive the diagnosis.
        initEventBus(true);
        mTopActionBar.setMidText("营养自助处方");
        // Sex starts as id 1, the first option in the sex list, so the sex check at submit passes
        // even if that row is never touched.
        mSubmitData.setSex(1);

    }

    @OnClick({R.id.yyzd_rl, R.id.sex_rl, R.id.ldqd_rl, R.id.yq_rl, R.id.see_recorder_tv,R.id.yyzd_tv, R.id.attribute_img, R.id.bottom_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yyzd_rl:
            case R.id.yyzd_tv:
            case R.id.attribute_img:
                // All three diagnosis entries open the same picker; this screen fills the
                // diagnosis only through getSelectDiseaseData.
                toActivity(DiseaseSelectActivity.class);
                break;
            case R.id.sex_rl:
                // mTypePopup must be set before the popup can deliver a pick, so that the shared
                // listener routes it to sex.
                mTypePopup = SEX_TYPE;
                if (mSexData == null) {
                    mSexData = new ArrayList<>();
                    SelectListPopupBean sexMale = new SelectListPopupBean();
                    sexMale.setName("男");
                    // The ids are what get sent. The submit checks treat sex id 2 as requiring a
                    // pregnancy stage.
                    sexMale.setId(1);
                    SelectListPopupBean sexFemale = new SelectListPopupBean();
                    sexFemale.setName("女");
                    sexFemale.setId(2);
                    mSexData.add(sexMale);
                    mSexData.add(sexFemale);
                }
                // showPopup creates the popup on first use, so it must run before showPopupWindow,
                // which anchors the popup to the row's text view.
                showPopup(mSexData);
                mSelectListPopup.showPopupWindow(mSexTv);
                break;
            case R.id.ldqd_rl:
                mTypePopup = LDQD_TYPE;
                if (mLDData == null) {
                    mLDData = new ArrayList<>();
                    SelectListPopupBean sexMale = new SelectListPopupBean();
                    sexMale.setName("卧床");
                    sexMale.setId(1);
                    SelectListPopupBean sexFemale = new SelectListPopupBean();
                    sexFemale.setName("轻度体力劳动");
                    sexFemale.setId(2);
                    SelectListPopupBean sexFemale1 = new SelectListPopupBean();
                    sexFemale1.setName("中度体力劳动");
                    sexFemale1.setId(3);
                    SelectListPopupBean sexFemale2 = new SelectListPopupBean();
                    sexFemale2.setName("重度体力劳动");
                    // Labour intensity ids run from 1 to 4, leaving 0 in mSubmitData to mean not
                    // chosen yet.
                    sexFemale2.setId(4);
                    mLDData.add(sexMale);
                    mLDData.add(sexFemale);
                    mLDData.add(sexFemale1);
                    mLDData.add(sexFemale2);
                }
                showPopup(mLDData);
                mSelectListPopup.showPopupWindow(mLDQDTv);
                break;
            case R.id.yq_rl:
                mTypePopup = YQ_TYPE;
                if (mYQData == null) {
                    mYQData = new ArrayList<>();
                    SelectListPopupBean WY = new SelectListPopupBean();
                    WY.setName("未孕");
                    WY.setId(1);
                    SelectListPopupBean YQ = new SelectListPopupBean();
                    YQ.setName("孕前");
                    YQ.setId(2);
                    SelectListPopupBean YZ = new SelectListPopupBean();
                    YZ.setName("孕中");
                    YZ.setId(3);
                    SelectListPopupBean YH = new SelectListPopupBean();
                    YH.setName("孕后");
                    YH.setId(4);
                    mYQData.add(WY);
                    mYQData.add(YQ);
                    mYQData.add(YZ);
                    // Pregnancy-stage ids also run from 1 to 4, so 0 still means unchosen.
                    mYQData.add(YH);
                }
                showPopup(mYQData);
                mSelectListPopup.showPopupWindow(mYQTv);
                break;

            case R.id.see_recorder_tv:
                toActivity(LSZCCFActivity.class);
                break;
            case R.id.bottom_tv:
                //提交处方
                if (StringUtils.isEmpty(mNameEt.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(mAgeEt.getText().toString().trim())) {
                    ToastUtils.show("请输入年龄");
                    return;
                }
                if (mSubmitData.getSex() == 0) {
                    ToastUtils.show("请选择性别");
                    return;
                }
                if (StringUtils.isEmpty(mSGEt.getText().toString().trim())) {
                    ToastUtils.show("请输入身高");
                    return;
                }
                if (StringUtils.isEmpty(mTZEt.getText().toString().trim())) {
                    ToastUtils.show("请输入体重");
                    return;
                }
                if (mSubmitData.getLabourIntension() == 0) {
                    ToastUtils.show("请选择劳动强度");
                    return;
                }
                // A pregnancy stage is required only for sex id 2. For example, sex 2 with
                // isPregnancy still 0 stops here, while sex 1 skips the check.
                if (mSubmitData.getSex() == 2&&mSubmitData.getIsPregnancy() == 0) {
                    ToastUtils.show("请选择孕期");
                    return;
                }
                // The diagnosis is judged by its label text, which getSelectDiseaseData sets
                // together with the disease id.
                if (StringUtils.isEmpty(mYYZDTv.getText().toString().trim())) {
                    ToastUtils.show("请选择医院诊断");
                    return;
                }
                // Typed values are copied into mSubmitData only after every check has passed.
                mSubmitData.setName(mNameEt.getText().toString().trim());
                mSubmitData.setAge(Integer.valueOf(mAgeEt.getText().toString().trim()));
                try {
                    // Height and weight accept decimals; text such as "1.7.5" throws
                    // NumberFormatException, and the submit stops with a toast.
                    mSubmitData.setStature(Double.valueOf(mSGEt.getText().toString().trim()));
                    mSubmitData.setWeight(Double.valueOf(mTZEt.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入正确的身高和体重");
                    return;
                }
                ApiHelp.postRegisterUser(mSubmitData, new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        // The response's data is cast to String and handed to CFResultActivity as
                        // the record id.
                        String id = (String)response.body().data;
                        startActivity(CFResultActivity.getStartIntent(YYZZCFActivity.this,id));
                        ToastUtils.show("提交成功");
                        // Finishing after starting the result screen takes the form off the back
                        // stack.
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean> response) {
                        // Keeps the base callback's error handling, then passes the response to
                        // the activity's own handler.
                        super.onError(response);
                        handleThrowable(response);
                    }
                });


                break;
        }
    }

    /**
     * The listener is attached once, when the popup is created, so it takes its row from
     * mTypePopup rather than from the list passed in. Later calls only swap the list data.
     */
    private void showPopup(List<SelectListPopupBean> listData) {
        if (mSelectListPopup == null) {
            mSelectListPopup = new SelectListPopup(this);
            mSelectListPopup.setSelectListener(new SelectListPopup.PopupSelectListener() {
                @Override
                public void selectListener(SelectListPopupBean bean) {
                    // Runs before the type switch for every pick, but only the sex names match
                    // here, because the longer option names can't be contained in a one-character
                    // string. Picking "男" hides the pregnancy row and resets its text and stored
                    // stage to 0, so the pregnancy check can't block submission.
                    if ("男".contains(bean.getName())) {
                        mYQItem.setVisibility(View.GONE);
                        mYQTv.setText("");
                        mSubmitData.setIsPregnancy(0);
                    } else if ("女".contains(bean.getName())) {
                        mYQItem.setVisibility(View.VISIBLE);
                    }
                    // The bean's id goes into the field chosen by mTypePopup, while the label
                    // shows its name.
                    switch (mTypePopup) {
                        case SEX_TYPE:
                            mSexTv.setText(bean.getName());
                            mSubmitData.setSex(bean.getId());
                            break;
                        case LDQD_TYPE:
                            //劳动强度
                            mLDQDTv.setText(bean.getName());
                            mSubmitData.setLabourIntension(bean.getId());
                            break;
                        case YQ_TYPE:
                            //孕期
                            mYQTv.setText(bean.getName());
                            mSubmitData.setIsPregnancy(bean.getId());
                            break;
                    }
                }
            });
        }
        mSelectListPopup.setListData(listData);
    }

    /**
     * Delivered on the main thread, so the label can be updated directly; a null bean is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectDiseaseData(RFoodTypeBean2 bean) {
        if (bean != null) {
            mSubmitData.setDiseaseId(bean.getId());
            mYYZDTv.setText(bean.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses without animation and drops the reference, so the popup does not outlive the
        // activity.
        if (mSelectListPopup != null) {
            mSelectListPopup.dismissWithOutAnimate();
            mSelectListPopup = null;
        }
    }
}
