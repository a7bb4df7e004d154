/* Stand-in for OkGo: a small working replacement written for this project from its call sites. */
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Cache;

/**
 * Response cache. This stand-in caches nothing itself (the project sets no cache mode); clear
 * empties the OkHttp cache of OkGo's client if it has one.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean clear() {
        Cache cache = OkGo.getInstance().getOkHttpClient().cache();
        if (cache == null) {
            return true;
        }
        try {
            cache.evictAll();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
