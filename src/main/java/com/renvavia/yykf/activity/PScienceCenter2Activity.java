/*
 * Lists nutrition-science articles for one category or search. The launch extras give the title,
 * category id and search key, and every list request sends them with the current page number. Each
 * reply replaces the list shown, and a footer under the list asks for the next page, so the screen
 * shows one page at a time. Each successful reply also sets the subscribe label and the banner;
 * tapping the label flips it at once and sends a subscribe request, restoring the earlier text on
 * failure. Tapping an article opens the detail screen with that article's id.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.PSCAdapter;
import com.renvavia.yykf.bean.RApticleBean;
import com.renvavia.yykf.bean.RArticleBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.List;

/**
 * 功能: 营养科普文章列表
 */
public class PScienceCenter2Activity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.top_img)
    ImageView mTopImg;
    @BindView(R.id.banner_rl)
    RelativeLayout mBannerRL;
    @BindView(R.id.subscr_tv)
    TextView mSubscrTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    // 页面参数
    private String mTitle;
    /**
     * Category id sent with both list and subscribe requests.
     */
    private String mId;
    /**
     * Search key; when it is empty the banner area is shown, otherwise it is hidden.
     */
    private String mSearchKey;
    private String mBanner;
    // 数据参数
    private PSCAdapter mAdapter;
    /**
     * Footer view that asks for the next page; it is kept so each reply can show or hide it.
     */
    private LinearLayout switch_ll;
    /**
     * Page number sent with each list request, starting at 1. The footer raises it and a failed
     * request lowers it again.
     */
    private int mPage = 1;

    public static Intent getStartIntent(Context context, String title, String artId, String searchKey) {
        Intent intent = new Intent(context, PScienceCenter2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("artId", artId);
        intent.putExtra("searchKey", searchKey);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pscience_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getInt must run first because getData reads the ids. initAdapter must run before getData
        // because the reply writes into mAdapter and into switch_ll, which findFoot creates.
        getInt();
        initAdapter();
        getData();
        mTopActionBar.setMidText(mTitle);
    }

    private void getInt() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mId = getIntent().getStringExtra("artId");
            mSearchKey = getIntent().getStringExtra("searchKey");
        }
    }

    private void initAdapter() {
        // The adapter starts with no data; the first reply supplies it.
        mAdapter = new PSCAdapter(R.layout.item_psc_apticle, null);
        mAdapter.addFooterView(findFoot());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(PScienceCenter2Activity.this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RApticleBean rApticleBean = mAdapter.getItem(position);
                // Passes the tapped article's id to the detail screen's intent builder.
                startActivity(PSCDetailActivity.getStartIntent(PScienceCenter2Activity.this, rApticleBean.getId()));
            }
        });
    }

    /**
     * 找点击切换部分视图
     */
    private View findFoot() {
        View view = LayoutInflater.from(PScienceCenter2Activity.this).inflate(R.layout.foot_psc_apticle, null);
        switch_ll = view.findViewById(R.id.switch_ll);
        switch_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page is raised before the request is sent. For example, a tap on page 1
                // requests page 2, and onError brings mPage back to 1.
                mPage = mPage + 1;
                getData();
            }
        });
        return view;
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        ApiHelp.getApticleList(mId, mPage, mSearchKey, new DialogCallback<BaseResponseBean<RArticleBean>>(PScienceCenter2Activity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RArticleBean>> response) {
                RArticleBean rArticleBean = response.body().data;
                // A reply without data leaves the screen as it is, as the detail screen does.
                if (rArticleBean == null) {
                    return;
                }
                List<RApticleBean> rApticleBeanList = rArticleBean.getArticle();
                // 加载数据
                if (rApticleBeanList != null && rApticleBeanList.size() > 0) {
                    // setNewData replaces the list rather than appending to it, so moving to page
                    // 2 swaps out page 1.
                    mAdapter.setNewData(rApticleBeanList);
                    switch_ll.setVisibility(View.VISIBLE);
                } else {
                    switch_ll.setVisibility(View.GONE);
                    // An empty reply on page 1 only hides the footer; the no-more toast appears
                    // only on a later page.
                    if (mPage != 1) {
                        ToastUtils.show("没有更多了窝！");
                    }
                }
                // 是否是订阅的
                boolean isSubscribe = response.body().data.isIsSubscribe();
                mBanner = rArticleBean.getBanner();
                // Runs on every successful reply, so the label and its click listener are set
                // again for each page, and the new listener replaces the old one.
                setSubscribe(isSubscribe);
                setBanner();
            }

            @Override
            public void onError(Response<BaseResponseBean<RArticleBean>> response) {
                super.onError(response);
                // Only undoes footer increments, so mPage never drops below 1.
                if (mPage > 1) {
                    mPage = mPage - 1;
                }
                handleThrowable(response);
            }
        });
    }

    private void setBanner() {
        // The search key decides only whether the banner area is visible; the image is loaded in
        // either case.
        if (StringUtils.isEmpty(mSearchKey)){
            mBannerRL.setVisibility(View.VISIBLE);
        }else {
            mBannerRL.setVisibility(View.GONE);
        }
        // 加载Banner
        Glide.with(PScienceCenter2Activity.this).load(mBanner).apply(GlideUtils.getDefaultOptions()).into(mTopImg);
    }

    private void setSubscribe(boolean isSubscribe) {
        // 判断订阅的情况
        if (isSubscribe) {
            mSubscrTv.setText(getString(R.string.unsubscribe));
        } else {
            mSubscrTv.setText(getString(R.string.subscribe));
        }
        // 点击订阅
        mSubscrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the label from before the tap so onError can restore exactly that text.
                final String previousText = mSubscrTv.getText().toString();
                // A label containing 取消 is taken as subscribed, so the tap switches it to
                // subscribe; any other label switches it to unsubscribe.
                if (mSubscrTv.getText().toString().contains("取消")) {
                    mSubscrTv.setText(getString(R.string.subscribe));
                } else {
                    mSubscrTv.setText(getString(R.string.unsubscribe));
                }
                // The same call serves both directions and passes only the category id; the label
                // already shows the new state before the request answers.
                ApiHelp.getSubscribe(mId, new JsonCallback<BaseResponseBean>() {
                    @Override
                    public void onError(Response<BaseResponseBean> response) {
                        super.onError(response);
                        mSubscrTv.setText(previousText);
                        handleThrowable(response);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                    }
                });
            }
        });
    }
}
