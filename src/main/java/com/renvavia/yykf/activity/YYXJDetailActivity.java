/*
 * Shows one article fetched by id. The id arrives as the "articleId" intent extra and is read by
 * init. getData then requests the article and passes a non-null result to setData, which fills the
 * title, the date, the rich content and the two toggle rows. After that, the zan and collect rows
 * keep their state only in their shown labels: onViewClicked flips a label and icon at once and
 * fires zan() or sc(), and only their onError flips it back. mData holds the last loaded article
 * and is read only inside setData.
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
import com.renvavia.yykf.bean.RArticleDelBen;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.sendtion.xrichtext.RichTextEditor;
import com.sendtion.xrichtext.RichTextView;

import java.util.List;

/**
 * 营养宣教详情
 */
public class YYXJDetailActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopBar;
    @BindView(R.id.content_tv)
    RichTextView mRichTextView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.zan_img)
    ImageView mZanImg;
    @BindView(R.id.zan_tv)
    TextView mZanTv;
    @BindView(R.id.sc_img)
    ImageView mSCImg;
    @BindView(R.id.sc_tv)
    TextView mScTv;

    /**
     * Assigned on each successful load in setData and not read anywhere else.
     */
    private RArticleDelBen mData;
    /**
     * Null when the activity was started without the "articleId" extra; it is passed unchanged to
     * all three requests.
     */
    private String mArticleId;
    /**
     * The "articleId" key here must match the key read in getInt, or the screen requests with a
     * null id.
     */
    public static Intent getStartIntent(Context context, String articleId) {
        Intent intent = new Intent(context, YYXJDetailActivity.class);
        intent.putExtra("articleId", articleId);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("营养宣教详情");
        // getInt must run before getData, because the request reads mArticleId.
        getInt();
        getData();
    }

    private void getInt() {
        if (getIntent() != null) {
            mArticleId = getIntent().getStringExtra("articleId");
        }
    }

    private void getData() {
        ApiHelp.getArticleDel(mArticleId, new DialogCallback<BaseResponseBean<RArticleDelBen>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RArticleDelBen>> response) {
                RArticleDelBen data = response.body().data;
                // A successful response whose data is null leaves every view in its layout state.
                if (data != null) {
                    setData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RArticleDelBen>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void setData(RArticleDelBen data) {
        mData = data;
        mTitleTv.setText(mData.getTheme());
        mTimeTv.setText(TimeUtils.getTime(mData.getTime(), "yyyy-MM-dd"));
        // Content is parsed as a JSON list only when it contains both '[' and ']'; for example,
        // content "hello" adds nothing to mRichTextView.
        if (!StringUtils.isEmpty(mData.getContent()) && mData.getContent().contains("[") && mData.getContent().contains("]")) {
            List<RichTextEditor.EditData> editList = GsonUtil.jsonToList(mData.getContent(), RichTextEditor.EditData.class);
            // A null list from jsonToList ends the loop at once. Each element becomes at most one
            // view at its own index i. Text takes priority over image and image over video, so an
            // element with both text and an image shows only the text, and an element with all
            // three empty adds no view.
            for (int i = 0; editList != null && i < editList.size(); i++) {
                RichTextEditor.EditData itemData = editList.get(i);
                if (!StringUtils.isEmpty(itemData.inputStr)) {
                    mRichTextView.addTextViewAtIndex(i, itemData.inputStr);
                } else if (!StringUtils.isEmpty(itemData.imagePath)) {
                    mRichTextView.addImageViewAtIndex(i, itemData.imagePath);
                } else if (!StringUtils.isEmpty(itemData.videoPath)) {
                    mRichTextView.addVideoViewAtIndex(i, itemData.videoPath, this);
                }
            }
        }
        // The label must be exactly one of the two collect strings, because onViewClicked decides
        // the toggle by comparing it with R.string.collect.
        if (mData.isIsCollect()) {
            mScTv.setText(getString(R.string.cancle_collect));
            mSCImg.setImageResource(R.drawable.ic_collect_selected);
        } else {
            mScTv.setText(getString(R.string.collect));
            mSCImg.setImageResource(R.drawable.ic_sc);
        }

        // As with collect, the zan label must be exactly R.string.zan or R.string.cancle_zan for
        // the click handler's text comparison to work.
        if (mData.isIsPraise()) {
            mZanImg.setImageResource(R.drawable.ic_zan_select);
            mZanTv.setText(getString(R.string.cancle_zan));
        } else {
            mZanTv.setText(getString(R.string.zan));
            mZanImg.setImageResource(R.drawable.ic_zan_normal);
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_yyxjdetail;
    }

    /**
     * The shown label is the only toggle state. The text is compared with the unset string, and
     * the label and icon are flipped before the request is sent. A failed request flips them back.
     */
    @OnClick({R.id.zan_ll, R.id.collect_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zan_ll:
                // A label equal to R.string.zan is read as the unset state, so the row switches to
                // the set look before zan() is sent.
                if (mZanTv.getText().toString().equals(getString(R.string.zan))) {
                    mZanImg.setImageResource(R.drawable.ic_zan_select);
                    mZanTv.setText(getString(R.string.cancle_zan));
                } else {
                    mZanTv.setText(getString(R.string.zan));
                    mZanImg.setImageResource(R.drawable.ic_zan_normal);
                }
                // The request is sent after the flip; onSuccess does nothing, so the flipped look
                // stays when the call succeeds.
                zan();
                break;
            case R.id.collect_ll:
                if (mScTv.getText().toString().equals(getString(R.string.collect))) {
                    mScTv.setText(getString(R.string.cancle_collect));
                    mSCImg.setImageResource(R.drawable.ic_collect_selected);
                } else {
                    mScTv.setText(getString(R.string.collect));
                    mSCImg.setImageResource(R.drawable.ic_sc);
                }
                sc();
                break;
        }
    }

    private void zan() {
        ApiHelp.getPraise(mArticleId, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {

            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                // By now the label already shows the flipped state, so the same test inverts it
                // once more. Example: the label was "zan", the click showed cancle_zan, and here
                // the else branch restores "zan" and the normal icon.
                if (mZanTv.getText().toString().equals(getString(R.string.zan))) {
                    mZanImg.setImageResource(R.drawable.ic_zan_select);
                    mZanTv.setText(getString(R.string.cancle_zan));
                } else {
                    mZanTv.setText(getString(R.string.zan));
                    mZanImg.setImageResource(R.drawable.ic_zan_normal);
                }
            }
        });
    }

    private void sc() {
        ApiHelp.getArticleCollect(mArticleId, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {

            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                // Same reversal as in zan(): the label reads cancle_collect after a click from
                // "collect", so the else branch restores "collect" and ic_sc.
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
