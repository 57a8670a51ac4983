/*
 * Wraps a UserInfo either from a parsed response or from the one-argument constructor, which
 * leaves code 0 and msg null; getUserInfo returns the data field.
 */
package com.dorverel.app.lib_base.ft_login.model.user;

import com.dorverel.app.lib_base.greendao.UserInfo;

/**
 * 登录/绑定邀请码接口的返回, data 为用户信息; 登录成功后随事件 2002 发出
 */
public class UserContent {
    private int code;
    private String msg;
    private UserInfo data;

    public UserContent() {
    }

    public UserContent(UserInfo userInfo) {
        this.data = userInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getUserInfo() {
        return data;
    }
}
