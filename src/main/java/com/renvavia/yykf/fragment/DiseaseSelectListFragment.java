/*
 * Shows the sub-conditions under one parent disease id as a four-column grid of names and images.
 * Tapping one posts that item on the default EventBus and closes the host activity, handing the
 * choice to whatever subscriber listens for it. The lazy-loading base calls initData, which reads
 * the id argument, builds the adapter and only then requests the list, so the adapter exists
 * before any response arrives.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RFoodTypeBean2;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 疾病病况选择
 */

public class DiseaseSelectListFragment extends LazyLoadingFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private DiseaseSelectAdapter mAdapter;
    List<String> datas = new ArrayList<>();
    private String mPid;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_disease_select_list;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {

    }

    /**
     * Order matters: getData sends mPid set by getInt, and its callback fills the adapter made by
     * initAdapter.
     */
    @Override
    protected void initData() {
        getInt();
        initAdapter();
        getData();
    }

    @Override
    protected void bindData() {

    }


    /**
     * Leaves mPid null when the fragment has no arguments; newInstance always stores the "id" key.
     */
    private void getInt() {
        if (getArguments() != null) {
            mPid = getArguments().getString("id");
        }
    }

    private void initAdapter() {
        mAdapter = new DiseaseSelectAdapter(R.layout.item_disease_select, null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RFoodTypeBean2 item = mAdapter.getItem(position);
                // Subscribers receive the same RFoodTypeBean2 instance shown in the grid, and
                // finish() follows at once, so this post is the screen's only result.
                EventBus.getDefault().post(item);
                getActivity().finish();
            }
        });
    }

    private void getData() {
        ApiHelp.getDiseaseLower(mPid, new JsonCallback<BaseResponseBean<List<RFoodTypeBean2>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                List<RFoodTypeBean2> data = response.body().data;
                // A null or empty result leaves the adapter unchanged, so the grid keeps what it
                // showed instead of being cleared.
                if (data != null && data.size() > 0) {
                    mAdapter.setNewData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });

    }


    /**
     * Fills one grid cell per RFoodTypeBean2: the name text plus an image loaded by Glide with the
     * shared default options.
     */
    class DiseaseSelectAdapter extends BaseQuickAdapter<RFoodTypeBean2, BaseViewHolder> {

        DiseaseSelectAdapter(int layoutResId, @Nullable List<RFoodTypeBean2> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RFoodTypeBean2 item) {
            helper.setText(R.id.name_tv, item.getName());
            Glide.with(DiseaseSelectListFragment.this.getContext())
                    .load(item.getImgUrl())
                    .apply(GlideUtils.getDefaultOptions())
                    .into((ImageView) helper.getView(R.id.img_item));

        }
    }


    /**
     * The parent disease id is stored under "id", the key getInt reads.
     */
    public static DiseaseSelectListFragment newInstance(String id) {
        DiseaseSelectListFragment fragment = new DiseaseSelectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
