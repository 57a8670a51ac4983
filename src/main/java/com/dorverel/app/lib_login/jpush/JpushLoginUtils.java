/*
 * Prefetches the phone number for one-tap login through the JVerification SDK. getInstance creates
 * one shared instance holding the application context. jiguang_preLogin first checks that the
 * current network supports verification, and only then starts the prefetch.
 */
package com.dorverel.app.lib_login.jpush;

import android.content.Context;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

/**
 * 极光一键登录: 预取号
 */
public class JpushLoginUtils {
    private static final String TAG = "JpushLoginUtils";
    private static JpushLoginUtils jpushLoginUtils;
    private final Context context;

    private JpushLoginUtils(Context context) {
        // Only the application context is kept, so the Activity passed in is not retained by the
        // shared instance.
        this.context = context.getApplicationContext();
    }

    public static JpushLoginUtils getInstance(Context context) {
        if (jpushLoginUtils == null) {
            jpushLoginUtils = new JpushLoginUtils(context);
        }
        return jpushLoginUtils;
    }

    /**
     * 预取号; 当前网络不支持认证时不预取
     */
    public void jiguang_preLogin() {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            Log.d(TAG, "当前网络环境不支持认证");
            return;
        }
        // 5000 is passed as the timeout, and the result code and message are only written to the
        // log.
        JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                Log.d(TAG, "[" + code + "]message=" + content);
            }
        });
    }
}
