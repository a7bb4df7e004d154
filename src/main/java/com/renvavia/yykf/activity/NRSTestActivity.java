/*
 * Runs a stepwise nutrition screening questionnaire. It first downloads two stages of questions,
 * then shows one question at a time, chosen by a 1-based step counter and a second-stage flag kept
 * on the save bean. Each "next" click writes the chosen option's sord into the bean and then
 * advances, skips the second stage or asks the server for a score. A dialog with the score offers
 * a restart or a save. The question lists are null until getData succeeds, so initView and the
 * click handler depend on that request having finished.
 */
package com.renvavia.yykf.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NRSTestQuestionAdapter;
import com.renvavia.yykf.bean.NRSResultBean;
import com.renvavia.yykf.bean.NRSSaveBean;
import com.renvavia.yykf.bean.ScreeningTopic;
import com.renvavia.yykf.bean.ScreeningTopic.Content;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.OnChildViewClickListener;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.dialog.NRSScoreDialog;

import java.util.List;
import java.util.Locale;

public class NRSTestActivity extends NormalBaseActivity {

    @BindView(R.id.nrs_test_step_number_tv)
    TextView mStepNumberTv;
    @BindView(R.id.nrs_test_des_tv)
    TextView mDesTv;
    @BindView(R.id.nrs_test_step_chinese_tv)
    TextView mStepChineseTv;
    @BindView(R.id.nrs_test_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.nrs_last_btn)
    Button mLastBtn;
    @BindView(R.id.nrs_next_btn)
    Button mNextBtn;

    /**
     * One numbering runs across both stages. With 4 first-stage and 3 second-stage questions,
     * steps 1–4 are first-stage sords 1–4 and steps 5–7 are second-stage sords 1–3.
     */
    private int mStep = 1;
    /**
     * Read from the intent and changed in place. It holds every answer and the isSecondStage flag,
     * and it is sent as is to both the scoring and the save requests.
     */
    private NRSSaveBean mSaveBean;
    private NRSTestQuestionAdapter mAdapter;
    private List<ScreeningTopic.Content> mFirstStageList;
    private List<ScreeningTopic.Content> mSecondStageList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_nrs_test;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopBarBlue();
        mTopBar.setMidText("NRS营养筛查");
        // The key must match the one written in getStartIntent. The bean's incoming isSecondStage
        // value decides which list getTestContent searches first.
        mSaveBean = ((NRSSaveBean) getIntent().getSerializableExtra("save_bean"));
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and initView fills it with the current question's options
        // after the questions arrive.
        mAdapter = new NRSTestQuestionAdapter(null);
        mListRv.setAdapter(mAdapter);
        // mFirstStageList and mSecondStageList are only assigned in this request's success
        // callback.
        getData();
    }

    private void getData() {
        ApiHelp.getScreeningTopic(new DialogCallback<BaseResponseBean<ScreeningTopic>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ScreeningTopic>> response) {
                ScreeningTopic body = response.body().data;
                mFirstStageList = body.firstStageContent;
                mSecondStageList = body.secondStageContent;
                initView();
            }
        });
    }

    /**
     * If no question matches the current step, the views keep showing whatever they showed before.
     */
    private void initView() {
        Content testContent = getTestContent();
        if (testContent != null) {
            mDesTv.setText(testContent.content);
            // The step gets a leading zero, so step 3 is shown as "03.".
            mStepNumberTv.setText(String.format(Locale.getDefault(), "0%d.", mStep));
            mStepChineseTv.setText(String.format("第%s步", StringUtils.getChineseNum(mStep)));
            mAdapter.replaceData(testContent.option);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search by sord in the list for the current stage. The first match wins if sords
     * repeat, and it returns null when none matches.
     */
    private Content getTestContent() {
        if (mSaveBean.isSecondStage) {
            // second-stage questions are numbered from 1 after the first stage
            for (int i = 0; i < mSecondStageList.size(); i++) {
                Content content = mSecondStageList.get(i);
                // Second-stage sords restart at 1. With 4 first-stage questions, step 6 looks for
                // sord 2.
                if (content.sord == (mStep - mFirstStageList.size())) {
                    return content;
                }
            }
        } else {
            for (int i = 0; i < mFirstStageList.size(); i++) {
                Content content = mFirstStageList.get(i);
                if (content.sord == mStep) {
                    return content;
                }
            }
        }
        return null;
    }

    @OnClick({R.id.nrs_last_btn, R.id.nrs_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nrs_last_btn:
                // Step 1 is the first question, so "back" does nothing there.
                if (mStep == 1) {
                    return;
                }
                mStep--;
                // Going back from the first second-stage step clears the flag. With 4 first-stage
                // questions, step 5 becomes 4 and the first list is searched again.
                if (mStep <= mFirstStageList.size()) {
                    mSaveBean.isSecondStage = false;
                }
                initView();
                break;
            case R.id.nrs_next_btn:
                ScreeningTopic.Content.OptionBean selectedItem = mAdapter.getSelectedItem();
                if (selectedItem == null) {
                    showError("请选择");
                    return;
                }
                // The answer is stored before the end-of-stage checks, so the last answer is
                // included in the screening request.
                setAnswer(selectedItem);
                // At the last first-stage question, if no first-stage answer equals 1, the second
                // stage is skipped. Its three answers are zeroed and scoring starts, and mStep is
                // not advanced.
                if (mStep == mFirstStageList.size() && !checkFirstStage()) {
                    mSaveBean.problemOne = 0;
                    mSaveBean.problemTwo = 0;
                    mSaveBean.problemThree = 0;
                    getNutritionScreening();
                    return;
                }
                // The last second-stage question ends the test without advancing.
                if (mStep == (mFirstStageList.size() + mSecondStageList.size())) {
                    getNutritionScreening();
                    return;
                }
                mStep++;
                // Moving past the last first-stage step switches lookups to the second-stage list.
                if (mStep > mFirstStageList.size()) {
                    mSaveBean.isSecondStage = true;
                }
                initView();
                break;
        }
    }

    /**
     * True when any of the four first-stage answers has the sord 1. This is what decides whether
     * the second stage is asked.
     */
    private boolean checkFirstStage() {
        return mSaveBean.isFirstStageOne == 1 || mSaveBean.isFirstStageTwo == 1 ||
                mSaveBean.isFirstStageThree == 1 || mSaveBean.isFirstStageFour == 1;
    }

    /**
     * Maps the step to a bean field: steps 1–4 are first-stage answers and 5–7 are problem
     * answers. Other steps store nothing.
     */
    private void setAnswer(Content.OptionBean selectedItem) {
        switch (mStep) {
            case 1:
                mSaveBean.isFirstStageOne = selectedItem.sord;
                break;
            case 2:
                mSaveBean.isFirstStageTwo = selectedItem.sord;
                break;
            case 3:
                mSaveBean.isFirstStageThree = selectedItem.sord;
                break;
            case 4:
                mSaveBean.isFirstStageFour = selectedItem.sord;
                break;
            case 5:
                mSaveBean.problemOne = selectedItem.sord;
                break;
            case 6:
                mSaveBean.problemTwo = selectedItem.sord;
                break;
            case 7:
                mSaveBean.problemThree = selectedItem.sord;
                break;
        }
    }

    /**
     * The server computes the score from the bean. On failure, the base callback's error handling
     * runs before handleThrowable.
     */
    private void getNutritionScreening() {
        ApiHelp.getNutritionScreening(mSaveBean, new DialogCallback<BaseResponseBean<NRSResultBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<NRSResultBean>> response) {
                NRSResultBean nrsResultBean = response.body().data;
                showScoreDialog(nrsResultBean);
            }

            @Override
            public void onError(Response<BaseResponseBean<NRSResultBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void showScoreDialog(NRSResultBean nrsResultBean) {
        new NRSScoreDialog(this)
                .setData(nrsResultBean.score, nrsResultBean.status)
                .setOnViewClickListener(new OnChildViewClickListener() {
                    @Override
                    public void onClick(Dialog d, View view) {
                        // The dialog is dismissed before either action, so it never stays open
                        // behind a restart or a save.
                        d.dismiss();
                        switch (view.getId()) {
                            case R.id.nrs_test_again_tv:
                                // A restart resets the step and the flag and downloads the
                                // questions again. Answers already on the bean are not cleared
                                // here; each one is overwritten when its step is answered again.
                                mStep = 1;
                                mSaveBean.isSecondStage = false;
                                getData();
                                break;
                            case R.id.nrs_save_tv:
                                saveNutritionScreening();
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Sends the same bean that was scored. The screen closes only after a successful response.
     */
    private void saveNutritionScreening() {
        ApiHelp.saveNutritionScreening(mSaveBean, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("保存成功");
                finish();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Callers pass the bean this screen fills in. It goes under the key that init reads.
     */
    public static Intent getStartIntent(Context context, NRSSaveBean nrsSaveBean) {
        Intent intent = new Intent(context, NRSTestActivity.class);
        intent.putExtra("save_bean", nrsSaveBean);
        return intent;
    }
}
