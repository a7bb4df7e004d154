package com.renvavia.yykf.utils;

import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.request.RequestOptions;

/**
 * Shared Glide request options.
 */
public class GlideUtils {
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    /**
     * A new instance on every call, so callers may add centerCrop() and the like to their own copy.
     * A light grey box shows while loading and when the load fails or the url is empty.
     */
    public static RequestOptions getDefaultOptions() {
        return new RequestOptions()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .fallback(new ColorDrawable(PLACEHOLDER_COLOR));
    }
}
