/*
 * Holds the database helper, master and session in static fields set by init, and getDaoSession
 * hands out the shared session. All other database calls in this code, such as those in LoginImpl
 * and MessageService, go through getDaoSession.
 */
package com.dorverel.app.lib_base.greendao;

import android.content.Context;

/**
 * 本地数据库（greenDAO）入口：Application 中先 init，之后通过 getDaoSession() 取各表的 DAO。
 */
public class DbManager {
    private static final String DB_NAME = "yqjx.db";
    private static DbManager mDbManager;
    private static DaoMaster.DevOpenHelper mDevOpenHelper;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (mDbManager == null) {
            synchronized (DbManager.class) {
                if (mDbManager == null) {
                    mDbManager = new DbManager();
                }
            }
        }
        return mDbManager;
    }

    /**
     * 打开（首次则创建）数据库。
     */
    public static void init(Context context) {
        // The application context keeps the helper from holding on to an activity; calling init
        // again opens a new helper and replaces the session.
        mDevOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * init 之前为 null。
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }
}
