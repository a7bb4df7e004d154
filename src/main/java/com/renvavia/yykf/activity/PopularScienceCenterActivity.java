/*
 * Main screen of the education center: a search box, a header with three featured articles and a
 * four-column grid of section headers and category tiles. init builds the adapter and header, then
 * getData requests the data; setData fills the header slots and their article ids, then flattens
 * subscriptions and categories into one list for the adapter. Featured articles lead to
 * PSCDetailActivity, while tiles and searches lead to PScienceCenter2Activity.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.PopularScienceAdapter;
import com.renvavia.yykf.bean.PopularScienceBean;
import com.renvavia.yykf.bean.RPSCenterBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：宣教中心 主界面
 */
public class PopularScienceCenterActivity extends NormalBaseActivity {
    @BindView(R.id.title_bar_left_iv)
    ImageView mTopBackImg;
    @BindView(R.id.title_bar_search_et)
    EditText mSearchEt;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private PopularScienceAdapter mAdapter;

    /**
     * These views live in the header inflated by findHead, not in the activity layout, so they are
     * found by hand instead of through binding.
     */
    private ImageView mHeadLeftImg, mHeadRightImg, mHeadBottomImg;//图片
    private TextView mHeadLeftTv, mHeadRightTv, mHeadBottomTv;//描述
    private LinearLayout mHeadLeftLL, mHeadRightLL, mHeadBottomLL;//条目点击

    /**
     * Article ids for the three header slots; they stay null until setData runs, so a tap before
     * the data arrives passes null to PSCDetailActivity.
     */
    private String mLeftId, mRightId, mBottomId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_popular_science_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter and its header must exist before data can arrive, since setData writes into
        // both.
        initAdapter();
        getData();
        mTopBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or an Enter key event starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String keyword = mSearchEt.getText().toString().trim();
                    // The keyword is trimmed first, so blank or whitespace-only input only shows a
                    // toast.
                    if (StringUtils.isEmpty(keyword)) {
                        ToastUtils.show("搜索内容不能为空!");
                    } else if (!DoubleClickUtils.isFastDoubleClick()) {
                        KeyboardUtils.hideSoftInput(PopularScienceCenterActivity.this);
                        // Searches open the second-level screen with "搜索", an empty category id
                        // and the keyword.
                        startActivity(PScienceCenter2Activity.getStartIntent(PopularScienceCenterActivity.this, "搜索", "", keyword));
                    }

                    return false;
                }
                return true;
            }
        });
    }

    private void initAdapter() {
        // The data list starts as null and is filled later by setNewData in setData.
        mAdapter = new PopularScienceAdapter(this, R.layout.item_ps_center_body, R.layout.item_ps_center_head, null);
        mAdapter.addHeaderView(findHead());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's name and childrenId are passed on to PScienceCenter2Activity
                // with an empty keyword.
                PopularScienceBean data = mAdapter.getData().get(position);
                String name = data.getName();
                String childrenId = data.getChildrenId();
                switch (view.getId()) {
                    // A tile's image and its name lead to the same place.
                    case R.id.content_img:
                    case R.id.content_name_tv:
                        startActivity(PScienceCenter2Activity.getStartIntent(PopularScienceCenterActivity.this, name, childrenId, ""));
                        break;
                }
            }
        });
    }

    private View findHead() {
        View headView = LayoutInflater.from(this).inflate(R.layout.head_popular_science, null);

        mHeadLeftImg = headView.findViewById(R.id.left_img);
        mHeadRightImg = headView.findViewById(R.id.right_img);
        mHeadLeftTv = headView.findViewById(R.id.left_tv);
        mHeadRightTv = headView.findViewById(R.id.right_tv);
        mHeadBottomImg = headView.findViewById(R.id.bottom_img);
        mHeadBottomTv = headView.findViewById(R.id.bottom_tv);
        mHeadLeftLL = headView.findViewById(R.id.left_ll);
        mHeadRightLL = headView.findViewById(R.id.right_ll);
        mHeadBottomLL = headView.findViewById(R.id.bottom_ll);

        // Each slot reads its id field at click time, so the ids set later by setData are the ones
        // used.
        mHeadLeftLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail(mLeftId);
            }
        });
        mHeadRightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail(mRightId);
            }
        });
        mHeadBottomLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail(mBottomId);
            }
        });
        return headView;
    }

    private void toDetail(String id) {
        startActivity(PSCDetailActivity.getStartIntent(this, id));
    }

    //获取数据
    private void getData() {
        // On error the base DialogCallback handling runs first, then the response is passed to
        // handleThrowable.
        ApiHelp.getApticleTypeList(new DialogCallback<BaseResponseBean<RPSCenterBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RPSCenterBean>> response) {
                // A null data payload is accepted here and ignored by setData.
                RPSCenterBean rpsCenterBean = response.body().data;
                setData(rpsCenterBean);
            }

            @Override
            public void onError(Response<BaseResponseBean<RPSCenterBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void setData(RPSCenterBean data) {
        if (data == null) return;
        // Articles fill the header in order: index 0 left, 1 right, 2 bottom; any beyond the third
        // are ignored, and slots without an article keep their previous content.
        for (int i = 0; data.getArticle() != null && i < data.getArticle().size(); i++) {
            RPSCenterBean.ArticleBean articleBean = data.getArticle().get(i);
            if (i == 0) {
                mLeftId = articleBean.getId();
                // Null URLs and null short texts are replaced with empty strings before they reach
                // Glide or the text views.
                Glide.with(this).load(articleBean.getFileUrl() == null ? "" : articleBean.getFileUrl())
                        .apply(GlideUtils.getDefaultOptions()).into(mHeadLeftImg);
                mHeadLeftTv.setText(articleBean.getShortContent() == null ? "" : articleBean.getShortContent());
            } else if (i == 1) {
                mRightId = articleBean.getId();
                Glide.with(this).load(articleBean.getFileUrl() == null ? "" : articleBean.getFileUrl())
                        .apply(GlideUtils.getDefaultOptions()).into(mHeadRightImg);
                mHeadRightTv.setText(articleBean.getShortContent() == null ? "" : articleBean.getShortContent());
            } else if (i == 2) {
                mBottomId = articleBean.getId();
                Glide.with(this).load(articleBean.getFileUrl() == null ? "" : articleBean.getFileUrl())
                        .apply(GlideUtils.getDefaultOptions()).into(mHeadBottomImg);
                mHeadBottomTv.setText(articleBean.getShortContent() == null ? "" : articleBean.getShortContent());
            }
        }
        // The grid list is flat: a header entry (first argument true) is followed by its tiles
        // (false). Example: two subscriptions and one category with three children give header, 2
        // tiles, header, 3 tiles, seven entries in all.
        List<PopularScienceBean> list = new ArrayList<>();
        if (data.getSubscribe() != null) {
            for (int i = 0; data.getSubscribe() != null && i < data.getSubscribe().size(); i++) {//我的订阅
                RPSCenterBean.SubscribeBean subscribeBean = data.getSubscribe().get(i);
                PopularScienceBean tempBean;
                // The "我的订阅" header goes before subscription entry 0.
                if (i == 0) {
                    list.add(new PopularScienceBean(true, "我的订阅"));
                }
                tempBean = new PopularScienceBean(false, "");
                // A subscription's own id goes into childrenId, so tapping it opens the same kind
                // of screen as a category tile.
                tempBean.setChildrenId(subscribeBean.getId());
                tempBean.setImgUrl(subscribeBean.getImgUrl());
                tempBean.setName(subscribeBean.getName());
                list.add(tempBean);
            }
        }

        if (data.getType() != null) {
            List<RPSCenterBean.TypeBean> typeList = data.getType();
            for (int i = 0; i < typeList.size(); i++) {
                RPSCenterBean.TypeBean typeBean = typeList.get(i);
                // Null categories are skipped entirely, but a category with no children still gets
                // its header.
                if (typeBean == null) continue;
                list.add(new PopularScienceBean(true, typeBean.getName() == null ? "" : typeBean.getName()));
                for (int j = 0; typeBean.getLowerData() != null && j < typeBean.getLowerData().size(); j++) {
                    RPSCenterBean.TypeBean.LowerDataBean lowerDataBean = typeBean.getLowerData().get(j);
                    PopularScienceBean tempBean = new PopularScienceBean(false, "");
                    tempBean.setChildrenId(lowerDataBean.getId());
                    tempBean.setImgUrl(lowerDataBean.getImgUrl());
                    tempBean.setName(lowerDataBean.getName());
                    list.add(tempBean);
                }
            }
        }
        // setNewData replaces the whole list, so fetching again does not append duplicates.
        mAdapter.setNewData(list);
    }
}
