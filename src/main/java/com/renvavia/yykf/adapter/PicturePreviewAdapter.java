/*
 * Pages through a list of image URLs in a ViewPager, giving each page a zoomable photo view whose
 * image Glide loads. Each inflated page view is also the key object that instantiateItem returns,
 * which is what isViewFromObject and destroyItem rely on. A tap anywhere on a picture finishes the
 * hosting activity, so the adapter assumes it is shown inside a full-screen preview activity.
 */
package com.renvavia.yykf.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.renvavia.yykf.R;

import java.util.List;

public class PicturePreviewAdapter extends PagerAdapter {

    private Activity mActivity;
    private List<String> images;

    public PicturePreviewAdapter(Activity activity, List<String> images) {
        this.mActivity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the inflated view itself as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so it can be cast and removed directly.
        container.removeView((View) object);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_picture_preview, container, false);
        PhotoView photoView = view.findViewById(R.id.preview_image);
        String imageUrl = images.get(position);
        // Only the decoded resource is cached on disk, not the original downloaded data.
        Glide.with(mActivity)
                .load(imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(photoView);
        // Tapping the picture closes the preview
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                mActivity.finish();
                // Zero gives the returning screen no enter animation, and R.anim.a3 plays as the
                // exit animation; this call must follow finish to take effect.
                mActivity.overridePendingTransition(0, R.anim.a3);
            }
        });
        container.addView(view, 0);
        return view;
    }
}
