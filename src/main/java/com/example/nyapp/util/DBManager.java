/*
 * Lazily opens one database through DaoMaster.DevOpenHelper and caches a single write session per
 * instance. That helper drops and recreates the user and cart tables on a schema upgrade, so
 * stored data is lost when SCHEMA_VERSION rises.
 */
package com.example.nyapp.util;

import android.content.Context;

import com.example.nyapp.db.DaoMaster;
import com.example.nyapp.db.DaoSession;

/**
 * 数据库管理：一个数据库 nyapp.db，存放登录用户和本地购物车
 */
public class DBManager {
    private static final String DB_NAME = "nyapp.db";
    private static DBManager sInstance;
    private final Context mContext;
    private final DaoMaster.DevOpenHelper mOpenHelper;
    private DaoSession mWriteDaoSession;

    private DBManager(Context context) {
        mContext = context.getApplicationContext();
        mOpenHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
    }

    public static synchronized DBManager getInstance(Context context) {
        // 新的应用实例（进程）使用新的数据库连接
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new DBManager(context);
        }
        return sInstance;
    }

    public synchronized DaoSession getWriteDaoSession() {
        if (mWriteDaoSession == null) {
            // getWritableDb opens or creates the file on first use; later calls return the cached
            // session.
            mWriteDaoSession = new DaoMaster(mOpenHelper.getWritableDb()).newSession();
        }
        return mWriteDaoSession;
    }
}
