package com.renvavia.yykf.db;

import android.content.Context;

import greendao.DaoMaster;
import greendao.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds the app's one database session. init runs once at startup, before any getDaoSession.
 */
public class DaoManager {
    private static final String DB_NAME = "yykf.db";
    private static final DaoManager INSTANCE = new DaoManager();
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens (creating or upgrading) the database. The session keeps no identity cache, so every
     * load reads the stored row.
     */
    public void init(Context context) {
        MyDevOpenHelper helper = new MyDevOpenHelper(context.getApplicationContext(), DB_NAME, null);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
