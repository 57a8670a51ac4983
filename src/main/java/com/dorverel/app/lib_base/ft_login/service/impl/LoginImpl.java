/*
 * Login state is read from the local user table on every call: hasLogin and getUserInfo read it
 * and saveUserInfo rewrites it, so DbManager.init must run before any of them.
 */
package com.dorverel.app.lib_base.ft_login.service.impl;

import com.dorverel.app.lib_base.greendao.DbManager;
import com.dorverel.app.lib_base.greendao.UserInfo;
import com.dorverel.app.lib_base.greendao.UserInfoDao;

import java.util.List;

/**
 * 当前登录用户, 存在本地数据库(只存一条)
 */
public class LoginImpl {
    private static LoginImpl loginImpl;

    private LoginImpl() {
    }

    public static LoginImpl getInstance() {
        if (loginImpl == null) {
            loginImpl = new LoginImpl();
        }
        return loginImpl;
    }

    public boolean hasLogin() {
        // Each call loads all rows from the database; no user is cached in memory.
        return getUserInfo() != null;
    }

    /**
     * 未登录时为 null
     */
    public UserInfo getUserInfo() {
        List<UserInfo> list = getDao().loadAll();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 保存登录用户, 替换之前的用户
     */
    public void saveUserInfo(UserInfo userInfo) {
        UserInfoDao dao = getDao();
        // Clearing first keeps at most one row, so getUserInfo's first row is always the user
        // saved last.
        dao.deleteAll();
        dao.insertOrReplace(userInfo);
    }

    private UserInfoDao getDao() {
        return DbManager.getDaoSession().getUserInfoDao();
    }
}
