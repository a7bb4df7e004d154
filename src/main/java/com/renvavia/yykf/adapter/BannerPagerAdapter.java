/*
 * Serves banner pages to a ViewPager. The pager asks getCount for the page count and calls
 * instantiateItem to build and add an ImageView for a position. It matches pages through
 * isViewFromObject and removes them in destroyItem. The listener is read at tap time, so setting
 * it after pages already exist still takes effect.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvavia.yykf.common.interf.IPictureUrl;
import com.renvavia.yykf.common.interf.OnItemClickListener;
import com.renvavia.yykf.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages: one full-size picture per item, loaded from its url. A tap reports the page
 * position to the listener, if one is set.
 */
public class BannerPagerAdapter<T extends IPictureUrl> extends PagerAdapter {
    private final Context mContext;
    private final List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public BannerPagerAdapter(Context context, List<T> data) {
        mContext = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the whole
        // match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(mContext).load(mData.get(position).getUrl())
                .apply(GlideUtils.getDefaultOptions())
                .into(imageView);
        // position is final and captured here, so each page reports the index it was built for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
        // The view must be in the container before it is returned. destroyItem later removes this
        // same object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
