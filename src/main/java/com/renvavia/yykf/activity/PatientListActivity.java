/*
 * Shows a paged, pull-to-refresh list of patients, filtered through a drop-down tab menu, a
 * bed-number and name search, and two lookup lists fetched at start. init builds the menu, the
 * refresh layout and the adapter, then getData creates the shared PatientListBean query object,
 * requests the department and status lists, and asks for the first page. Every filter change
 * writes into that query object and calls autoRefresh. Its onRefresh resets the page to 1 and
 * calls getListData, while pulling up increments the page instead. The query object must exist
 * before any menu, search or refresh callback runs, and the call order in init provides that.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.renvavia.yykf.adapter.PatientListAdapter;
import com.renvavia.yykf.bean.PatientListBean;
import com.renvavia.yykf.bean.RDiseaseBean;
import com.renvavia.yykf.bean.RPatientListBean;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.DropDownMenu;
import com.renvavia.yykf.widget.popup.SortItemPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PatientListActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.menuLayout)
    DropDownMenu mMenuLayout;
    @BindView(R.id.bed_num_et)
    EditText mBedNumEt;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Tab titles for users who are not doctors; mTitle2 drops the first tab, so the same position
     * means a different filter for each role.
     */
    String[] mTitle = {"科室", "床位", "时间", "状态"};
    String[] mTitle2 = {"床位", "时间", "状态"};

    /**
     * Filled by the department request in getData; popup row positions index straight into this
     * list, so it must keep the same order as mDeparts.
     */
    private List<RDiseaseBean> mDepartmentList;
    /**
     * Status options from the second lookup request; mApticles holds their names for display, and
     * this list supplies the value sent in the query.
     */
    private List<RRegisterSelectPopupBean> mApticleList;
    /**
     * mDeparts and mApticles stay null until their requests succeed; the menu handlers check for
     * null and show an error toast instead of opening a popup.
     */
    private List<String> mDeparts;
    private List<String> mApticles;
    /**
     * Query sent with every list request, carrying page, the two sort flags, department, status,
     * bed and name; created in getData.
     */
    private PatientListBean mPatientListBean;

    private PatientListAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_patient_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopActionBar.setMidText("患者列表");
        initMenu();
        initRefresh();
        initAdapter();
        getData();
    }

    private void initMenu() {
        // Doctors get the three-tab layout without the department filter; everyone else gets all
        // four tabs.
        if (UserInfoHelp.isDoctor()) {
            mMenuLayout.setMenuTabs(Arrays.asList(mTitle2));
        } else {
            mMenuLayout.setMenuTabs(Arrays.asList(mTitle));
        }
        mMenuLayout.setMenuListener(new DropDownMenu.MenuOnClick() {
            @Override
            public void onTabOnClickListener(View view, int tab_position) {
                Log.e("data", "tab_position=" + tab_position);
            }

            @Override
            public void onShowPositionListener(int showPosition) {
                Log.e("data", "showPosition=" + showPosition);
                // Opening and closing a tab both go to the same switch method, which receives an
                // open flag.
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
     * Doctor tab positions: 0 bed sort, 1 time sort, 2 status popup. A sort tab sets value 2 when
     * opened and 1 when closed (1 is the default set in getData), and each change reloads from
     * page 1 through autoRefresh.
     */
    private void switchDoctor(boolean open, int position) {
        switch (position) {
            case 0:
                if (open) {
                    mPatientListBean.setBedSort(2);
                } else {
                    mPatientListBean.setBedSort(1);
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case 1:
                if (open) {
                    mPatientListBean.setSort(2);
                } else {
                    mPatientListBean.setSort(1);
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case 2:
                // The status names arrive asynchronously, so before that request succeeds this tab
                // only shows a toast.
                if (mApticles == null) {
                    ToastUtils.show("出错了!");
                    break;
                }
                showPopup(2, mApticles);
                break;
            default:
                break;
        }
    }

    /**
     * The same mapping shifted by one for the four-tab layout: 0 department popup, 1 bed sort, 2
     * time sort, 3 status popup.
     */
    private void switchOther(boolean open, int position) {
        switch (position) {
            case 0:
                if (mDeparts == null) {
                    ToastUtils.show("出错了!");
                    break;
                }
                showPopup(1, mDeparts);
                break;
            case 1:
                if (open) {
                    mPatientListBean.setBedSort(2);
                } else {
                    mPatientListBean.setBedSort(1);
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case 2:
                if (open) {
                    mPatientListBean.setSort(2);
                } else {
                    mPatientListBean.setSort(1);
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case 3:
                if (mApticles == null) {
                    ToastUtils.show("出错了!");
                    break;
                }
                showPopup(2, mApticles);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a list popup anchored to the menu; type 1 selects a department and any other type
     * selects a status. The clicked position indexes the matching bean list, which works because
     * each name list was built from its bean list in the same order. Dismissing the popup closes
     * the drop-down menu.
     */
    private void showPopup(final int type, List<String> mDatas) {
        new SortItemPopWindow(this)
                .setSortData(mDatas)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (type == 1) {
                            String value = mDepartmentList.get(position).getId();
                            mPatientListBean.setDepartmentId(value);
                        } else {
                            String value = mApticleList.get(position).getValue();
                            // The status value arrives as a string and is parsed here; a value
                            // that is not numeric makes Integer.valueOf throw
                            // NumberFormatException.
                            mPatientListBean.setStatus(Integer.valueOf(value));
                        }
                        mSmartRefreshLayout.autoRefresh();
                    }
                })
                .setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuLayout.closeMenu();
            }
        }).showPopupWindow(mMenuLayout);
    }


    private void initAdapter() {
        // Starts with no rows; the first page response fills it through setNewData.
        mAdapter = new PatientListAdapter(this, R.layout.item_patient_list, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RPatientListBean.PageDataBean bean = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.out_tv:
                        bean.getStatus();
                        break;
                    case R.id.item_nrs_test:
                        //护理评估
                        startActivity(NRSStartActivity.getStartIntent(PatientListActivity.this, bean.getId()));
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RPatientListBean.PageDataBean bean = mAdapter.getItem(position);
                //跳住院信息详情
                startActivity(HZDetailActivity.getStartIntent(PatientListActivity.this, bean.getId()));
            }
        });
    }

    private void initRefresh() {
        // Automatic load-more is off, so the next page is requested only when the user pulls up.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; if it fails, onError steps it back so
                // the next pull retries the same page.
                mPatientListBean.setPage(mPatientListBean.getPage() + 1);
                getListData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPatientListBean.setPage(1);
                getListData();
            }
        });
    }


    private void getData() {
        // Defaults: bed sort, status and time sort all start at 1, and department, bed and name
        // are left unset until the user picks them.
        mPatientListBean = new PatientListBean();
        mPatientListBean.setBedSort(1);
        mPatientListBean.setStatus(1);
        mPatientListBean.setSort(1);
        ApiHelp.getHospitalDepartMent(new DialogCallback<BaseResponseBean<List<RDiseaseBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                mDepartmentList = response.body().data;
                // Names are collected in the same order as mDepartmentList, so a popup position
                // maps back to the right department id.
                mDeparts = new ArrayList<>();
                for (RDiseaseBean bean : mDepartmentList) {
                    mDeparts.add(bean.getName());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RDiseaseBean>>> response) {
                handleThrowable(response);
            }
        });

        ApiHelp.getApticleStatuList(new DialogCallback<BaseResponseBean<List<RRegisterSelectPopupBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RRegisterSelectPopupBean>>> response) {
                mApticleList = response.body().data;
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
        // The first list request goes out without waiting for either lookup callback, using only
        // the defaults set above.
        getListData();
    }

    /**
     * Sends the current query. Page 1 replaces the adapter data, and later pages are appended. A
     * later page with fewer than 20 rows marks the end: for example, page 3 returning 7 rows
     * appends those 7 and stops further loading. A first page is never marked as the last one
     * here.
     */
    private void getListData() {
        ApiHelp.getPatientList(mPatientListBean, new JsonCallback<BaseResponseBean<RPatientListBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RPatientListBean>> response) {
                List<RPatientListBean.PageDataBean> pageDataBeans = response.body().data.getPageData();
                if (mPatientListBean.getPage() == 1) {
                    mAdapter.setNewData(pageDataBeans);
                } else {
                    // The null check covers a response arriving after the views have been unbound.
                    if (pageDataBeans.size() < 20 && mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (pageDataBeans.size() > 0) {
                        mAdapter.addData(pageDataBeans);
                    }
                }
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<RPatientListBean>> response) {
                super.onError(response);
                handleThrowable(response);
                finishRefreshLoadError();
                // Undoes the increment from onLoadMore; page 1 stays as it is because onRefresh
                // sets it directly.
                if (mPatientListBean.getPage() > 1) {
                    mPatientListBean.setPage(mPatientListBean.getPage() - 1);
                }
            }
        });
    }

    /**
     * Ends whichever gesture started the request, chosen by page: page 1 means a refresh, any
     * higher page means load-more. Resetting the no-more-data state after a refresh lets the user
     * load again after an earlier query had reached its end.
     */
    private void finishRefreshLoad() {
        if (mPatientListBean.getPage() == 1) {
            mSmartRefreshLayout.finishRefresh();
            // 解决刷新，上拉加载，没有更多数据问题
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Same split as finishRefreshLoad, but passes false so the layout shows the attempt as failed.
     */
    private void finishRefreshLoadError() {
        if (mPatientListBean.getPage() == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            // 解决刷新，上拉加载，没有更多数据问题
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }


    @OnClick(R.id.search_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_ll:
                if (StringUtils.isEmpty(mBedNumEt.getText().toString().trim()) && StringUtils.isEmpty(mNameEt.getText().toString().trim())) {
                    ToastUtils.show("请输入床位号或患者姓名");
                    return;
                }
                mPatientListBean.setBed(mBedNumEt.getText().toString().trim());
                mPatientListBean.setMemberName(mNameEt.getText().toString().trim());
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }
}
