/*
 * Shows the detail of one food. getStartIntent stores the id under "foodId", and init reads it
 * back, prepares the ingredient list and requests the detail by that id. setData then fills the
 * name, the two text blocks, the thumbnail and one list row per ingredient. In init, getInt must
 * run before getData so that the request carries the id, and initAdapter must run before any
 * response arrives.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RSCBKDetailBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class SCBKDetailActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.top_img)
    RoundImageView mTopImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.nl_tv)
    TextView mNLTv;
    @BindView(R.id.bottom_hint_tv)
    TextView mBottomHintTv;

    private SCBKDetailAdapter mAdapter;
    /**
     * This is null when the activity starts without the "foodId" extra, and it is then passed
     * unchanged to the request.
     */
    private String mFoodId;

    /**
     * The extra key must match the one getInt reads.
     */
    public static Intent getStartIntent(Context context, String foodId) {
        Intent intent = new Intent(context, SCBKDetailActivity.class);
        intent.putExtra("foodId", foodId);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_scbkdetail;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText("食品详情页");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        getInt();
        initAdapter();
        getData();
    }

    private void getInt() {
        if (getIntent() != null) {
            mFoodId = getIntent().getStringExtra("foodId");
        }
    }

    private void initAdapter() {
        mAdapter = new SCBKDetailAdapter(R.layout.item_scbk_detail, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.recyclerview_blue_divider));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        ApiHelp.getFoodInfoDel(mFoodId, new DialogCallback<BaseResponseBean<RSCBKDetailBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RSCBKDetailBean>> response) {
                BaseResponseBean<RSCBKDetailBean> body = response.body();
                RSCBKDetailBean data = body.data;
                // A response without data leaves every view as it was inflated.
                if (data != null) {
                    setData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RSCBKDetailBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Each row shows an ingredient's name, its unit, its gram content and its kJ content, one
     * value in each of four text views.
     */
    class SCBKDetailAdapter extends BaseQuickAdapter<RSCBKDetailBean.FoodInfoDelBean, BaseViewHolder> {
        SCBKDetailAdapter(int layoutResId, @Nullable List<RSCBKDetailBean.FoodInfoDelBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RSCBKDetailBean.FoodInfoDelBean item) {
            helper.setText(R.id.item_tv, item.getIngredient())
                  .setText(R.id.item_tv2, item.getUnit())
                  .setText(R.id.item_tv3, item.getGContent() + "")
                  .setText(R.id.item_tv4, item.getKjContent() == 0d ? "-" : "" + item.getKjContent());
        }
    }

    private void setData(RSCBKDetailBean bean) {
        mAdapter.setNewData(bean.getFoodInfoDel());
        mNameTv.setText(bean.getName());
        mNLTv.setText(bean.getContent());
        mBottomHintTv.setText(bean.getFoodContent());
        // Glide.with(this) ties the image load to this activity's lifecycle, and the default
        // options from GlideUtils are applied before the thumbnail goes into the round image.
        Glide.with(this).load(bean.getThumbnail()).apply(GlideUtils.getDefaultOptions()).into(mTopImg);
    }
}
