/*
 * Shows a horizontal row of food-type tags under one parent type and, below it, rich-text guidance
 * for the checked tag. After initFragment reads "type_id" and builds the tag adapter, the
 * lazy-loading base calls initData, which loads the tags, checks the first one, requests its
 * guidance through getDetail and then calls bindData. Each guidance response is kept in mContent
 * and rendered with RichText. Tapping another tag moves the check mark and fetches that tag's
 * guidance.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RFoodGuideBean;
import com.renvavia.yykf.bean.RFoodTypeBean;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * @desc 宜忌列表
 */
public class DrinkFoodGuidFragment extends LazyLoadingFragment {

    @BindView(R.id.tag_list_rv)
    RecyclerView mTagListRv;
    @BindView(R.id.content_tv)
    TextView mContentTv;

    /**
     * Parent type id from the arguments; stays null when none were given.
     */
    private String mTypeId;
    private YYXJAdapter mAdapter;
    /**
     * Last guidance text received; getDetail overwrites it on each response and bindData redraws
     * it.
     */
    private String mContent;
    private List<RFoodTypeBean> mTypeDataList;

    /**
     * typeId is stored under "type_id", the key initFragment reads.
     */
    public static DrinkFoodGuidFragment newInstance(String typeId) {

        DrinkFoodGuidFragment fragment = new DrinkFoodGuidFragment();

        Bundle args = new Bundle();
        args.putString("type_id", typeId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_drink_food_guid;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeId = bundle.getString("type_id");

        }
        initAdapter();

    }

    /**
     * Pushes the current tag list into the adapter and re-renders stored content; guidance for a
     * newly checked tag comes through getDetail's own callback, which renders it itself.
     */
    @Override
    protected void bindData() {
        mAdapter.setNewData(mTypeDataList);
        mAdapter.notifyDataSetChanged();
        if(!TextUtils.isEmpty(mContent)){
            RichText.from(mContent).resetSize(true).into(mContentTv);
        }
    }

    @Override
    protected void initData() {
        ApiHelp.getFoodTypeLower(mTypeId, new DialogCallback<BaseResponseBean<List<RFoodTypeBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RFoodTypeBean>>> response) {
                mTypeDataList = response.body().data;

                // Only a non-empty list gets a default selection; otherwise no guidance is
                // requested and the tag row is bound with what the server returned.
                if (mTypeDataList != null && !mTypeDataList.isEmpty()) {
                    RFoodTypeBean itemBean = mTypeDataList.get(0);
                    itemBean.setCheck(true);
                    getDetail(itemBean.getId());
                }
                bindData();
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RFoodTypeBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Fetches guidance for one tag id; a response with no data or empty content leaves mContent
     * null or empty and the text view keeps what it last showed.
     */
    private void getDetail(String itemKey) {
        ApiHelp.getFoodGuide(itemKey, new DialogCallback<BaseResponseBean<RFoodGuideBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RFoodGuideBean>> response) {
                RFoodGuideBean bean = response.body().data;
                mContent = bean != null ? bean.content : null;

                if(!TextUtils.isEmpty(mContent)){
                    RichText.from(mContent).resetSize(true).into(mContentTv);
                }

            }

            @Override
            public void onError(Response<BaseResponseBean<RFoodGuideBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new YYXJAdapter(R.layout.item_disease_select_condition, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagListRv.setLayoutManager(layoutManager);
        mTagListRv.setAdapter(mAdapter);
        // Unchecks every tag whose id differs from the tapped one and checks the tapped one.
        // Example: with A checked and B not, tapping B unchecks A, calls getDetail for B since it
        // was unchecked, and checks B; tapping B again sends no request.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RFoodTypeBean itemBean = mAdapter.getItem(position);
                List<RFoodTypeBean> data = mAdapter.getData();
                for (RFoodTypeBean bean : data) {
                    if (!bean.getId().equals(itemBean.getId())) {
                        bean.setCheck(false);
                    } else {
                        if (!itemBean.isCheck()) {
                            getDetail(itemBean.getId());
                        }
                        itemBean.setCheck(true);
                    }
                }
                // One full redraw after the loop so every tag's colors match its new check state.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Draws each tag as a rounded label: the checked one with the blue stroke background and
     * primary text color, the rest with the gray background and gray text.
     */
    class YYXJAdapter extends BaseQuickAdapter<RFoodTypeBean, BaseViewHolder> {


        YYXJAdapter(int layoutResId, @Nullable List<RFoodTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RFoodTypeBean item) {

            if (item.isCheck()) {

                helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_stroke_corner_12dp_blue_bg)
                        .setTextColor(R.id.name_tv, ContextCompat.getColor(DrinkFoodGuidFragment.this.getContext(), R.color.colorPrimary));
            } else {
                helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_stroke_corner_12dp_gray_bg)
                        .setTextColor(R.id.name_tv, ContextCompat.getColor(DrinkFoodGuidFragment.this.getContext(), R.color.text_gray_99));
            }
            helper.setText(R.id.name_tv, item.getName());
        }

    }
}
