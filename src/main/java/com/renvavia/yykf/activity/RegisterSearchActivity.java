/*
 * Lets the user search one of four kinds of registration choices (hospital, department, doctor or
 * disease), chosen by the search type passed in the starting intent, and returns the tapped result
 * to the caller. init reads the intent extras first, because both the title and the request choice
 * depend on the search type read there. Submitting a query calls search, which picks one ApiHelp
 * request; each request's success callback replaces the list shown by the shared adapter. Tapping
 * a row puts that item in the result intent with SEARCH_RESULT_CODE and closes the screen.
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.RegisterSelectAdapter;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.List;

/**
 * 预约挂号搜索
 */

public class RegisterSearchActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private int mSearchType;//1:医院;2:科室;3:医生;5:疾病
    private String mHospitalsId;//医院id
    private String mDepartmentId;//科室id

    private RegisterSelectAdapter mAdapter;

    /**
     * Extra keys read from the starting intent; the hospital id is sent with department and doctor
     * searches, the department id only with doctor searches.
     */
    public static final String SEARCH_TYPE_KEY = "search_type_key";
    public static final String HOSPITAL_ID_KEY = "hospital_id_key";
    public static final String DEPARTMENT_ID_KEY = "department_id_key";
    /**
     * Used as the result code instead of RESULT_OK, so the caller has to compare its result code
     * against 123 to pick up the selection.
     */
    public static final int SEARCH_RESULT_CODE = 123;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before initTopBar and initSearch, because both depend on mSearchType.
        getInt();
        initTopBar();
        initAdapter();
        initSearch();
    }

    /**
     * Without extras every field keeps its default: type 0, which matches no case, and null ids.
     * When extras exist but lack the type key, getInt also yields 0.
     */
    private void getInt() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mSearchType = bundle.getInt(SEARCH_TYPE_KEY);
            mHospitalsId = bundle.getString(HOSPITAL_ID_KEY);
            mDepartmentId = bundle.getString(DEPARTMENT_ID_KEY);
        }
    }

    private void initTopBar() {
        mTopActionBar.setLeftImage(R.mipmap.icon_black_back);
        mTopActionBar.setMidTextColor(R.color.text_black_33);

        // Generic title that stays when mSearchType is not 1, 2, 3 or 5, for example 0 when no
        // type extra was sent.
        mTopActionBar.setMidText(getString(R.string.search));

        mTopActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A type-specific title replaces the generic one; for example type 3 shows the doctor
        // search title.
        switch (mSearchType) {
            case 1:
                mTopActionBar.setMidText("搜索医院");
                break;
            case 2:
                mTopActionBar.setMidText("搜索科室");
                break;
            case 3:
                mTopActionBar.setMidText("搜索医生");
                break;
            case 5:
                mTopActionBar.setMidText("搜索疾病");
                break;
        }
    }

    private void initAdapter() {
        // The null check makes repeated calls reuse the existing adapter and listener.
        if (mAdapter == null) {
            // Starts with no data; the list fills only after a search succeeds.
            mAdapter = new RegisterSelectAdapter(R.layout.item_popup_register_select, null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is taken from the adapter's current data by position, so it is the
                    // row from the most recent successful search.
                    RRegisterSelectPopupBean bean = (RRegisterSelectPopupBean) mAdapter.getData().get(position);

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // putSerializable requires the bean to be Serializable; the caller reads it
                    // back under the key search_result_key.
                    bundle.putSerializable("search_result_key", bean);
                    intent.putExtras(bundle);
                    setResult(SEARCH_RESULT_CODE, intent);
                    finish();
                }
            });
        }
    }

    private void initSearch() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit that DoubleClickUtils judges too soon after the previous one is
                // dropped, so a quick double submit sends one request.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return false;
                }
                // Empty queries send no request.
                if (StringUtils.isEmpty(query)) {
                    return false;
                }
                search(query);
                // Returning false in every branch leaves SearchView to run its default submit
                // handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone triggers nothing; results only change on submit.
                return false;
            }
        });
    }

    /**
     * Chooses the request by mSearchType; any other type, including the default 0, makes a submit
     * do nothing.
     */
    private void search(String key) {
        switch (mSearchType) {
            case 1:
                getHositalData(key);
                break;
            case 2:
                getDepartmentData(key);
                break;
            case 3:
                getDoctorData(key);
                break;
            case 5:
                getDiseaseData();
                break;
        }
    }

    private void getHositalData(String key) {
        // The callback is built with this activity; onSuccess hands the response's data list
        // straight to setNewData, replacing any earlier results.
        ApiHelp.getHospitalsList(key, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mAdapter.setNewData(response.body().data);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                // The parent's error handling runs before handleThrowable, the activity's own
                // handling of the failed response.
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void getDepartmentData(String key) {
        // Scopes the department search to mHospitalsId from the intent, which is null when the
        // caller did not send it.
        ApiHelp.getDepartMentList(mHospitalsId, key, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mAdapter.setNewData(response.body().data);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void getDoctorData(String key) {
        // Doctor search is narrowed by both the hospital id and the department id from the intent.
        ApiHelp.getDoctorList(mHospitalsId, mDepartmentId, key, new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mAdapter.setNewData(response.body().data);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Takes no arguments, so for type 5 neither the typed key nor the stored ids are sent.
     */
    private void getDiseaseData() {
        ApiHelp.getDiseaseTypeList(new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mAdapter.setNewData(response.body().data);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }


    /**
     * Layout for this screen; it has to contain the three ids bound to the fields above.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_register_search;
    }
}
