/*
 * Login requests built on BaseServiceImp. Each method puts its values into a form map and posts it
 * through call() to a path under UrlConstants' BASE_URL. The answer is parsed into UserContent and
 * handed to the listener on the main thread. getInstance lazily creates one shared instance.
 */
package com.dorverel.app.lib_login.modle;

import android.content.Context;

import com.dorverel.app.lib_base.ft_login.model.user.UserContent;
import com.dorverel.app.lib_base.url.UrlConstants;
import com.dorverel.app.lib_network.BaseServiceImp;
import com.dorverel.app.lib_network.OnLoadListener;

import java.util.HashMap;

/**
 * 登录相关接口
 */
public class LoginService extends BaseServiceImp {
    private static LoginService loginService;

    public LoginService(Context context) {
        super(context);
    }

    /**
     * Double-checked creation under the class lock; with a null context and no instance yet, it
     * returns null.
     */
    public static LoginService getInstance(Context context) {
        if (context != null && loginService == null) {
            synchronized (LoginService.class) {
                if (loginService == null) {
                    loginService = new LoginService(context.getApplicationContext());
                }
            }
        }
        return loginService;
    }

    /**
     * 手机号登录
     */
    public void phoneLogin(String phone, OnLoadListener<UserContent> loadListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // BASE_URL is read at every call, so the request always uses the current value of
        // UrlConstants.
        call(UrlConstants.getInstance().BASE_URL + "/api/login/phone", params, loadListener, UserContent.class);
    }

    /**
     * 绑定邀请码
     */
    public void bindCode(String token, String code, OnLoadListener<UserContent> loadListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("code", code);
        call(UrlConstants.getInstance().BASE_URL + "/api/login/bindcode", params, loadListener, UserContent.class);
    }
}
