/*
 * Shows the user's saved addresses as a paged list that is reloaded each time the screen resumes,
 * and returns the tapped address to the caller as the activity result. Pull-to-refresh resets
 * mPage to 1 and load-more increments it, and both call getData. Its callback either replaces or
 * appends the adapter data, then closes the refresh or load-more state through finishRefreshLoad
 * or finishRefreshLoadError, which read the same mPage. Row buttons open AddressManagerActivity
 * for editing, delete an address and refresh, or move the default flag to another row.
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.AddressListAdapter;
import com.renvavia.yykf.bean.AddressDetailBean;
import com.renvavia.yykf.bean.RAddressBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;

/**
 * 先选择 地址
 */

public class AddressListActivity extends NormalBaseActivity
{
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_address_tv)
    TextView mAddAddressTv;
    /**
     * 数据源
     */
    private AddressListAdapter mAdapter;
    /**
     * 当前分页
     */
    private int mPage;
    /**
     * Extra key under which the tapped AddressDetailBean is put into the result Intent; a caller
     * reading the result must use the same key.
     */
    public static final String KEY_ADDRESS_RESULUT = "key_address_resulut";

    @Override
    protected void init(Bundle savedInstanceState)
    {
        mTopActionBar.setMidText(R.string.write_order);
        // No load starts here; the first request comes from the autoRefresh in onResume.
        initRefresh();
        initAdapter();
        mAddAddressTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                // Setting the add flag to true makes AddressManagerActivity open in add mode;
                // without it the flag reads false there and the screen opens as an edit form.
                bundle.putBoolean(AddressManagerActivity.ADD_TYPE_KEY, true);
                toActivity(AddressManagerActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_address_list;
    }
    /**
     * 初始化Adapter
     */
    private void initAdapter()
    {
        // The adapter starts with no data; rows arrive with the first refresh.
        mAdapter = new AddressListAdapter(this, R.layout.item_address_list, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                switch (view.getId())
                {
                    case R.id.edit_ll:
                        AddressDetailBean bean = mAdapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        // The row's bean is passed as the edit data, so the form is filled from
                        // it, and the same object, after the form's changes, is what the update
                        // request sends.
                        bundle.putSerializable(AddressManagerActivity.EDIT_DATA_KEY, bean);
                        toActivity(AddressManagerActivity.class, bundle);
                        break;
                    case R.id.delete_ll:
                        deleteAddress(position);
                        break;
                    case R.id.default_rbn:
                        switchAddress(position);
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Intent intent = new Intent();
                // Tapping a row ends the selection: the address goes back under
                // KEY_ADDRESS_RESULUT with RESULT_OK and the screen closes.
                intent.putExtra(KEY_ADDRESS_RESULUT, (Serializable) mAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 删除地址
     *
     * @param position
     */
    private void deleteAddress(int position)
    {
        AddressDetailBean bean = mAdapter.getData().get(position);
        // The address is removed on the server by its id; the local list is not edited, and
        // autoRefresh on success reloads it from page 1 instead.
        ApiHelp.getDeleteAddress(bean.getId(), new DialogCallback<BaseResponseBean>(this)
        {
            @Override
            public void onSuccess(Response<BaseResponseBean> response)
            {
                ToastUtils.show("删除成功");
                mSmartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 设为首选地址
     *
     * @param position
     */
    private void switchAddress(int position)
    {
        List<AddressDetailBean> dataList = mAdapter.getData();
        // Clears the current default first: the loop stops at the first row whose flag is 1 and
        // writes 2 to it, so at most one row is cleared. Example: rows flagged [2,1,2] with
        // position 2 tapped end as [2,2,1].
        for (int i = 0; i < dataList.size(); i++)
        {
            AddressDetailBean bean = dataList.get(i);
            if (bean.getIsDefaults() == 1)
            {
                bean.setIsDefaults(2);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }

        // The chosen row is marked even if it was already the default; the change is shown locally
        // before the request is sent, and the success callback leaves the list as it is.
        AddressDetailBean bean = dataList.get(position);
        bean.setIsDefaults(1);
        mAdapter.notifyItemChanged(position);
        ApiHelp.getDefaultAddress(bean.getId(), new JsonCallback<BaseResponseBean>()
        {
            @Override
            public void onSuccess(Response<BaseResponseBean> response)
            {

            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited in AddressManagerActivity,
        // and also performs the first load.
        mSmartRefreshLayout.autoRefresh();
    }


    /**
     * 初始化刷新与加载更多
     */
    private void initRefresh()
    {
        mSmartRefreshLayout.setEnableRefresh(true);//启用刷新
        mSmartRefreshLayout.setEnableLoadMore(true);//启用加载
        mSmartRefreshLayout.setEnableAutoLoadMore(false);//禁用列表惯性滑动到底部时自动加载更多
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // Moves to the next page; if that request fails, finishRefreshLoadError steps
                // mPage back.
                mPage = mPage + 1;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // A refresh always restarts from page 1, which also makes getData replace the list
                // rather than append.
                mPage = 1;
                getData();
            }
        });
    }

    /**
     * 请求数据
     */
    private void getData()
    {
        ApiHelp.getAddressList(mPage, new JsonCallback<BaseResponseBean<RAddressBean>>()
        {
            @Override
            public void onSuccess(Response<BaseResponseBean<RAddressBean>> response)
            {
                RAddressBean rCarAuditBean = response.body().data;
                List<AddressDetailBean> beanList = rCarAuditBean.getPageData();

                // Page 1 replaces the whole list; later pages are appended.
                if (mPage == 1)
                {
                    //设置数据
                    mAdapter.setNewData(beanList);
                }
                else
                {
                    // A later page with fewer than 20 rows is taken as the last one and load-more
                    // is closed with no-more-data; the check is not made for page 1. Example: page
                    // 3 returning 7 rows stops further loading, while 20 rows leaves it open.
                    if (beanList.size() < 20)
                    {
                        // 完全加载完毕
                        if (mSmartRefreshLayout != null)
                        {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    if (beanList.size() > 0)
                    {
                        //添加数据
                        mAdapter.addData(beanList);
                    }
                }
                // Runs on every successful response whatever the page size, so the spinner always
                // stops; it reads mPage, which must not change before it runs.
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<RAddressBean>> response)
            {
                super.onError(response);
                // The response goes to the base class's handleThrowable before the spinner is
                // stopped.
                handleThrowable(response);
                finishRefreshLoadError();
            }
        });
    }
    /**
     * 完成刷新
     */
    private void finishRefreshLoad()
    {
        // Page 1 means the request came from a refresh, so the refresh header is closed and any
        // no-more-data state from an earlier last page is cleared, letting load-more work again.
        if (mPage == 1)
        {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        }
        else
        {
            mSmartRefreshLayout.finishLoadMore();
        }
    }
    /**
     * 完成刷新   失败
     */
    private void finishRefreshLoadError()
    {
        if (mPage == 1)
        {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.resetNoMoreData();
        }
        else
        {
            mSmartRefreshLayout.finishLoadMore(false);
            // Undoing the increment from onLoadMore makes the next load-more ask for the same page
            // again. Example: loading page 3 fails, mPage returns to 2, and the next pull asks for
            // page 3.
            mPage = mPage - 1;
        }
    }
}
