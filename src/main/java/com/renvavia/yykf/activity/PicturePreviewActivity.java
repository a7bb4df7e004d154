/*
 * Full-screen image viewer that pages through a list of URLs from the start intent, opening at a
 * given index and showing a current/total counter. getStartIntent packs the list and start
 * position; init reads them, finishes at once if the list is null or empty, and otherwise wires a
 * PicturePreviewAdapter to the pager. Both the back image and the system back key close it with
 * the a3 exit animation.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.PicturePreviewAdapter;
import com.renvavia.yykf.common.base.NormalBaseActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 作用：图片查看
 */
public class PicturePreviewActivity extends NormalBaseActivity {
    @BindView(R.id.preview_index_tv)
    TextView mIndexTv;
    @BindView(R.id.preview_pager)
    PreviewViewPager mPreviewPager;
    @BindView(R.id.preview_back_iv)
    ImageView mPreviewBackIv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_picture_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusColor(R.color.black);
        initStatusBarFontDark(false);
        Intent intent = getIntent();
        // The list travels as a Serializable extra, which is why getStartIntent takes an ArrayList
        // rather than a List.
        final ArrayList<String> urls = (ArrayList<String>) intent.getSerializableExtra("url_list");
        if (urls == null || urls.isEmpty()) {
            finish();
            return;
        }
        int position = intent.getIntExtra("position", 0);
        PicturePreviewAdapter pagerAdapter = new PicturePreviewAdapter(this, urls);
        mPreviewPager.setAdapter(pagerAdapter);
        mPreviewPager.setCurrentItem(position);
        // The counter is one-based: opening at position 0 of 3 URLs shows "1/3".
        mIndexTv.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, urls.size()));
        mPreviewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This position parameter shadows the start position, so the counter follows the
                // newly selected page.
                mIndexTv.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, urls.size()));
            }
        });
    }

    @OnClick(R.id.preview_back_iv)
    public void onViewClicked() {
        finish();
        // Zero means no enter animation for the screen being revealed.
        overridePendingTransition(0, R.anim.a3);
    }

    public static Intent getStartIntent(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putExtra("url_list", urls);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.a3);
    }
}
