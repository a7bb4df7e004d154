/*
 * Shows one nutrition-science article: the id from the launch intent is read first, then a detail
 * request fills the title, date, HTML body and collect state. Tapping the collect area flips the
 * collect label and icon at once and then sends the collect request, and a failed request flips
 * them back. The collect label text is the only record of whether the article is collected; no
 * separate flag is kept.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RPSCArticleDelBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.zzhoujay.richtext.RichText;

/**
 * 功能: 营养科普文章详情
 */
public class PSCDetailActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopBar;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.content_rv)
    TextView mContnetTv;
    @BindView(R.id.sc_img)
    ImageView mSCImg;
    @BindView(R.id.sc_tv) TextView mScTv;
    // 页面参数
    private String mArticleId;

    /**
     * Builds the launch intent; the "articleId" extra key must match the one read in getInt, or
     * the detail request would go out with a null id.
     */
    public static Intent getStartIntent(Context context, String articleId) {
        Intent intent = new Intent(context, PSCDetailActivity.class);
        intent.putExtra("articleId", articleId);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pscdetail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getInt has to run before getData, because the request reads mArticleId.
        mTopBar.setMidText("营养科普详情");
        getInt();
        getData();
    }

    private void getInt() {
        mArticleId = getIntent().getStringExtra("articleId");
    }

    private void getData() {
        // The views are filled only when the reply carries data, so an empty reply leaves the
        // layout's default text and icon in place.
        ApiHelp.getPSCArticleDel(mArticleId, new DialogCallback<BaseResponseBean<RPSCArticleDelBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RPSCArticleDelBean>> response) {
                RPSCArticleDelBean rPSCArticleDelBean = response.body().data;
                if (rPSCArticleDelBean != null) {
                    // 加载页面数据
                    mTitleTv.setText(rPSCArticleDelBean.getTheme());
                    mTimeTv.setText(TimeUtils.getTime(rPSCArticleDelBean.getCreateTime(), "yyyy-MM-dd"));
                    // RichText renders the HTML body into the plain TextView.
                    RichText.fromHtml(rPSCArticleDelBean.getContent()).into(mContnetTv);
                    // 是否被收藏
                    if (rPSCArticleDelBean.isIsCollect()) {
                        mScTv.setText(getString(R.string.cancle_collect));
                        mSCImg.setImageResource(R.drawable.ic_collect_selected);
                    } else {
                        mScTv.setText(getString(R.string.collect));
                        mSCImg.setImageResource(R.drawable.ic_sc);
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RPSCArticleDelBean>> response) {
                super.onError(response);
                // Errors go to the base activity's handleThrowable, and the views stay as they
                // were laid out.
                handleThrowable(response);
            }
        });
    }

    @OnClick(R.id.collect_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_ll:
                // If the label reads collect, the article is treated as not collected and switches
                // to the collected look; otherwise it switches back. The UI changes before the
                // request answers.
                if (mScTv.getText().toString().equals(getString(R.string.collect))) {
                    mScTv.setText(getString(R.string.cancle_collect));
                    mSCImg.setImageResource(R.drawable.ic_collect_selected);
                } else {
                    mScTv.setText(getString(R.string.collect));
                    mSCImg.setImageResource(R.drawable.ic_sc);
                }
                // The same call is made for both directions, and it passes only the article id.
                collectArticle();
                break;
        }
    }

    /**
     * 收藏文章
     */
    private void collectArticle() {
        // Nothing is needed on success, because onViewClicked has already switched the label and
        // icon.
        ApiHelp.getPSCArticleCollect(mArticleId, new DialogCallback<BaseResponseBean>(PSCDetailActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                // 请求失败时恢复收藏状态
                if (mScTv.getText().toString().equals(getString(R.string.collect))) {
                    mScTv.setText(getString(R.string.cancle_collect));
                    mSCImg.setImageResource(R.drawable.ic_collect_selected);
                } else {
                    mScTv.setText(getString(R.string.collect));
                    mSCImg.setImageResource(R.drawable.ic_sc);
                }
            }
        });
    }
}
