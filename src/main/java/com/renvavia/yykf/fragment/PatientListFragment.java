/*
 * Shows a paged, filterable list of patients and lets the user open a patient's detail, start an
 * NRS test or confirm a discharge. One PatientListBean holds every filter, sort flag and the page
 * number. The drop-down tabs, popups and search box change that bean and then call autoRefresh,
 * whose refresh callback resets the page to 1 and fetches through getListData. getData must run
 * first because it creates the bean and loads the department and status lists behind the tab
 * popups; until those loads succeed, opening those tabs only shows an error toast. Load-more
 * raises the page, and a failed load lowers it again.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.HZDetailActivity;
import com.renvavia.yykf.activity.NRSStartActivity;
import com.renvavia.yykf.adapter.PatientListAdapter;
import com.renvavia.yykf.bean.PatientListBean;
import com.renvavia.yykf.bean.RDiseaseBean;
import com.renvavia.yykf.bean.RPatientListBean;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.DropDownMenu;
import com.renvavia.yykf.widget.popup.SimplePopup;
import com.renvavia.yykf.widget.popup.SortItemPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PatientListFragment extends NormalBaseFragment {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.menuLayout)
    DropDownMenu mMenuLayout;
    /**
     * The order of these tabs decides which switchOther case handles each one: 0 department, 1
     * bed, 2 time, 3 status.
     */
    String[] mTitle = {"科室", "床位", "时间", "状态"};//其他用户身份
    /**
     * Doctors get no department tab, so in switchDoctor each index is one lower: 0 bed, 1 time, 2
     * status.
     */
    String[] mTitle2 = {"床位", "时间", "状态"};//医生
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.bed_num_et)
    EditText mBedNumEt;
    @BindView(R.id.name_et)
    EditText mNameEt;

    /**
     * Raw department beans. mDeparts holds their names in the same order, so one popup position
     * indexes both lists alike.
     */
    private List<RDiseaseBean> mDepartmentList;
    private List<String> mDeparts;
    /**
     * Status beans from the server. mApticles holds their names in matching order, and each bean's
     * value is parsed to become the status filter.
     */
    private List<RRegisterSelectPopupBean> mApticleList;
    private List<String> mApticles;
    private PatientListAdapter mAdapter;
    /**
     * The current query, holding filters, sort flags and page number. It is created in getData, so
     * every handler that reads it relies on getData having run.
     */
    private PatientListBean mPatientListBean;
    /**
     * The discharge confirmation popup, built on first use and reused after that.
     */
    private SimplePopup mSimplePopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_patient_list;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        mTopActionBar.setLeftImageVisib(false);
        mTopActionBar.setMidText("患者列表");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        initMenu();
        initRefresh();
        initAdapter();
        getData();
    }

    /**
     * The tab set is chosen by role once, but the listener checks the role again on every event to
     * route it to the matching switch.
     */
    private void initMenu() {
        //医生
        if (UserInfoHelp.isDoctor()) {
            mMenuLayout.setMenuTabs(Arrays.asList(mTitle2));
        } else {
            //其他的用户身份
            mMenuLayout.setMenuTabs(Arrays.asList(mTitle));
        }
        mMenuLayout.setMenuListener(new DropDownMenu.MenuOnClick() {
            @Override
            public void onTabOnClickListener(View menuView, int position) {
                Log.e("data", "tab_position=" + position);
            }

            // Opening a tab passes isShow true and closing it passes false. On a sort tab this
            // flips the flag between 2 and 1, so opening and then closing the bed tab fetches with
            // bedSort 2 and then with bedSort 1.
            @Override
            public void onShowPositionListener(int showPosition) {
                Log.e("data", "showPosition=" + showPosition);
                if (UserInfoHelp.isDoctor()) {
                    switchDoctor(true, showPosition);
                } else {
                    switchOther(true, showPosition);
                }
            }

            @Override
            public void onClosePositionListener(int closePosition) {
                Log.e("data", "closePosition=" + closePosition);
                if (UserInfoHelp.isDoctor()) {
                    switchDoctor(false, closePosition);
                } else {
                    switchOther(false, closePosition);
                }
            }
        });
    }

    /**
     * Cases 0 and 1 are sort toggles that refetch at once. Case 2 only opens the status popup,
     * which refetches when an item is picked. Other positions do nothing.
     */
    private void switchDoctor(boolean isShow, int showPosition) {
        switch (showPosition) {
            case 0:
                if (isShow) {
                    mPatientListBean.setBedSort(2);
                } else {
                    mPatientListBean.setBedSort(1);
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case 1:
                if (isShow) {
                    mPatientListBean.setSort(2);
                } else {
                    mPatientListBean.setSort(1);
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case 2:
                // mApticles stays null until the status lookup in getData succeeds.
                if (mApticles == null) {
                    ToastUtils.show("出错了!");
                } else {
                    showPopup(2, mApticles);
                }
                break;
            default:
        }
    }

    /**
     * Works like switchDoctor with the department tab added at 0, so the sort and status cases
     * each move up by one.
     */
    private void switchOther(boolean isShow, int showPosition) {
        switch (showPosition) {
            case 0:
                if (mDeparts == null) {
                    ToastUtils.show("出错了!");
                } else {
                    showPopup(1, mDeparts);
                }
                break;
            case 1:
                if (isShow) {
                    mPatientListBean.setBedSort(2);
                } else {
                    mPatientListBean.setBedSort(1);
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case 2:
                if (isShow) {
                    mPatientListBean.setSort(2);
                } else {
                    mPatientListBean.setSort(1);
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case 3:
                if (mApticles == null) {
                    ToastUtils.show("出错了!");
                } else {
                    showPopup(2, mApticles);
                }
                break;
            default:
        }
    }

    /**
     * Type 1 selects a department and any other type selects a status. The clicked position
     * indexes the bean list behind the names shown, so picking the third name sets departmentId
     * from mDepartmentList.get(2).
     */
    private void showPopup(int type, List<String> data) {
        SortItemPopWindow popWindow = new SortItemPopWindow(getContext());
        popWindow.setSortData(data);
        popWindow.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {//科室
                    String id = mDepartmentList.get(position).getId();
                    mPatientListBean.setDepartmentId(id);
                } else {
                    String value = mApticleList.get(position).getValue();
                    // The status bean's value is a string, and Integer.valueOf throws
                    // NumberFormatException if it is not a whole number.
                    mPatientListBean.setStatus(Integer.valueOf(value));
                }
                mSmartRefreshLayout.autoRefresh();
            }
        }).setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuLayout.closeMenu();
            }
        }).showPopupWindow(mMenuLayout);
    }

    /**
     * The adapter starts with no data, and rows arrive from getListData. Clicks on child views and
     * clicks on whole rows are handled separately.
     */
    private void initAdapter() {
        mAdapter = new PatientListAdapter(getContext(), R.layout.item_patient_list, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RPatientListBean.PageDataBean item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_nrs_test://nrs测试
                        startActivity(NRSStartActivity.getStartIntent(getContext(), item.getId()));
                        break;
                    case R.id.out_tv:
                        // showTipPopup acts only when the status is 1 and ignores every other
                        // status.
                        showTipPopup(item.getId(), item.getStatus());
                        break;
                    default:
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RPatientListBean.PageDataBean item = mAdapter.getItem(position);
                startActivity(HZDetailActivity.getStartIntent(getContext(), item.getId()));
            }
        });
    }

    private void showTipPopup(final String id, int status) {
        if (status == 1) {
            // The title and button texts are set once, when the popup is created.
            if (mSimplePopup == null) {
                mSimplePopup = new SimplePopup(getActivity());
                mSimplePopup.setCancleText(getString(R.string.cancle));
                mSimplePopup.setOkText("确认");
                mSimplePopup.setTitleText("确认患者出院？");
            }
            // The OK listener is replaced on every call, so it captures the id of the row just
            // tapped and not the first one.
            mSimplePopup.setOkOnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiHelp.getConfirmLeaveHospital(id, new DialogCallback<BaseResponseBean>(getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean> response) {
                            // Only this success path dismisses the popup and reloads the list from
                            // page 1.
                            mSimplePopup.dismissWithOutAnimate();
                            ToastUtils.show("已经确认出院");
                            mSmartRefreshLayout.autoRefresh();
                        }
                    });
                }
            });
            mSimplePopup.showPopupWindow();
        }
    }

    /**
     * Load-more is enabled but does not fire on its own at the end of the list, so the user must
     * pull up to fetch the next page.
     */
    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the fetch, and onError lowers it again if the request
                // fails: page 3 failing goes back to 2.
                mPatientListBean.setPage(mPatientListBean.getPage() + 1);
                getListData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every filter change reaches this point through autoRefresh and restarts at page
                // 1, so the new results replace the old list.
                mPatientListBean.setPage(1);
                getListData();
            }
        });
    }

    /**
     * Sets the default filters, requests the two lookup lists, and fetches the first page without
     * waiting for them. The three requests do not depend on each other.
     */
    private void getData() {
        mPatientListBean = new PatientListBean();
        // The default query is bedSort 1, status 1 and sort 1, which are the same sort values the
        // tabs set when they close.
        mPatientListBean.setBedSort(1);
        mPatientListBean.setStatus(1);
        mPatientListBean.setSort(1);
        //获取科室
        ApiHelp.getHospitalDepartMent(new DialogCallback<BaseResponseBean<List<RDiseaseBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                mDepartmentList = response.body().data;
                mDeparts = new ArrayList<>();
                // Names are copied in list order so that popup positions map back to
                // mDepartmentList.
                for (RDiseaseBean bean : mDepartmentList) {
                    mDeparts.add(bean.getName());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                handleThrowable(response);
            }
        });
        //获取住院等状态
        ApiHelp.getApticleStatuList(new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mApticleList = response.body().data;
                // Names are kept in the same order as mApticleList for the same position mapping.
                mApticles = new ArrayList<>();
                for (RRegisterSelectPopupBean bean : mApticleList) {
                    mApticles.add(bean.getName());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
        getListData();
    }

    private void getListData() {
        // Page 1 replaces the adapter data and later pages append to it. This request uses
        // JsonCallback, not the DialogCallback used for the lookups.
        ApiHelp.getPatientList(mPatientListBean, new JsonCallback<BaseResponseBean<RPatientListBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RPatientListBean>> response) {
                List<RPatientListBean.PageDataBean> pageData = response.body().data.getPageData();
                if (mPatientListBean.getPage() == 1) {
                    mAdapter.setNewData(pageData);
                } else {
                    // A later page with fewer than 20 rows is treated as the last one. For
                    // example, 7 rows on page 3 disables further load-more until a page-1 load
                    // calls resetNoMoreData.
                    if (pageData.size() < 20 && mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // An empty later page adds nothing, but the load is still finished below.
                    if (pageData.size() > 0) {
                        mAdapter.addData(pageData);
                    }
                }
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<RPatientListBean>> response) {
                super.onError(response);
                handleThrowable(response);
                finishRefreshLoadError();
                // This rolls back the increment from onLoadMore so the next pull retries the same
                // page. Page 1 never drops below 1.
                if (mPatientListBean.getPage() > 1) {
                    mPatientListBean.setPage(mPatientListBean.getPage() - 1);
                }
            }
        });
    }

    /**
     * The page decides which indicator to stop. Page 1 came from a refresh and any later page from
     * load-more. resetNoMoreData turns load-more back on after an earlier last page.
     */
    private void finishRefreshLoad() {
        if (mPatientListBean.getPage() == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Same split as finishRefreshLoad, but passing false marks the refresh or load as failed.
     */
    private void finishRefreshLoadError() {
        if (mPatientListBean.getPage() == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @OnClick(R.id.search_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_ll:
                // At least one of bed number and name must be non-blank. Both trimmed values are
                // then stored, so the empty one becomes an empty string in the query.
                if (StringUtils.isEmpty(mBedNumEt.getText().toString().trim()) &&
                        StringUtils.isEmpty(mNameEt.getText().toString().trim())) {
                    ToastUtils.show("请输入床位号或患者姓名");
                    return;
                }
                mPatientListBean.setBed(mBedNumEt.getText().toString().trim());
                mPatientListBean.setMemberName(mNameEt.getText().toString().trim());
                // The search refetches from page 1 through the refresh listener and keeps the
                // current sort, department and status filters.
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
        }
    }
}
