/*
 * Displays a patient's NRS nutrition screening result: a score, a status line and a list of
 * screening items. init styles the top bar and prepares the list, then requests the result from
 * the server through ApiHelp. The callback fills the list adapter and both text views once the
 * response arrives, so the screen stays empty until then.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NRSResultAdapter;
import com.renvavia.yykf.bean.NRSResultBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.widget.DividerItemDecoration;

import java.util.Locale;

public class NRSResultActivity extends NormalBaseActivity {
    @BindView(R.id.nrs_result_score_tv)
    TextView      mScoreTv;
    @BindView(R.id.nrs_result_status_tv)
    TextView      mStatusTv;
    @BindView(R.id.nrs_result_list_rv)
    RecyclerView mListRv;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopBarBlue();
        mTopBar.setMidText("NRS营养筛查结果");
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated with the blue divider drawable.
        mListRv.addItemDecoration(new DividerItemDecoration(this, R.drawable.recyclerview_blue_divider));

        // DialogCallback is constructed with this activity; only onSuccess is overridden here, so
        // other outcomes get that class's default handling.
        ApiHelp.getNutritionScreen(new DialogCallback<BaseResponseBean<NRSResultBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<NRSResultBean>> response) {
                NRSResultBean data = response.body().data;
                // A new adapter is created for each response, from the screening item list in the
                // body's data.
                NRSResultAdapter nrsResultAdapter = new NRSResultAdapter(data.nutritionScreening);
                mListRv.setAdapter(nrsResultAdapter);
                // Formats score with %d, so a score of 3 becomes the digit 3 followed by the
                // suffix; score must be an integral type or the format call throws.
                mScoreTv.setText(String.format(Locale.getDefault(), "%d分", data.score));
                mStatusTv.setText(data.status);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_nrs_result;
    }
}
