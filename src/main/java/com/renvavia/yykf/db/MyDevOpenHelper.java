/*
 * Opens the app database through the generated development helper, but overrides its upgrade step
 * so a version change migrates the user table instead.
 */
package com.renvavia.yykf.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import greendao.DaoMaster;
import greendao.UserInforDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级时迁移用户信息表
 */
public class MyDevOpenHelper extends DaoMaster.DevOpenHelper {
    public MyDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Both version numbers are ignored.
        MigrationHelper.getInstance().migrate(db, UserInforDao.class);
    }
}
