/*
 * Shows one help center article. It reads the "id" extra and requests that article's content. On
 * success it puts the theme in the top bar title, loads the picture URL into the image view with
 * Glide and renders the content as rich text into the text view. Callers build the launch intent
 * with getStartIntent so the extra key matches.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.HelpCenterContent;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.zzhoujay.richtext.RichText;

/**
 * 帮助中心内容详情
 */
public class HelpCenterContentActivity extends NormalBaseActivity {

    @BindView(R.id.help_center_content_pic_iv)
    ImageView mPicIv;
    @BindView(R.id.help_center_content_tv)
    TextView mContentTv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_help_center_content;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        final String id = getIntent().getStringExtra("id");

        // The views stay empty until this callback succeeds; the DialogCallback is bound to this
        // activity while the request runs.
        ApiHelp.getHelpCenterContent(id, new DialogCallback<BaseResponseBean<HelpCenterContent>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<HelpCenterContent>> response) {
                HelpCenterContent item = response.body().data;
                mTopBar.setMidText(item.theme);

                Glide.with(HelpCenterContentActivity.this)
                        .load(item.fileUrl)
                        .apply(GlideUtils.getDefaultOptions())
                        .into(mPicIv);

                // The content is parsed as rich text rather than set as plain text, so markup in
                // it is rendered.
                RichText.from(item.content).into(mContentTv);
            }
        });

    }

    /**
     * The id is stored under "id", the same key init reads back.
     */
    public static Intent getStartIntent(Context context, String id) {
        Intent intent = new Intent(context, HelpCenterContentActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

}
