/*
 * Holds one shared WeChat OpenSDK API object. setWXAppId creates it with the application context
 * and registers the app id, replacing any object made by an earlier call.
 */
package com.dorverel.app.lib_share;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享: 微信 AppId 注册到微信开放平台 SDK
 */
public class YMshare {
    private static YMshare ymShare;
    private IWXAPI wxApi;

    private YMshare() {
    }

    public static YMshare getInstance() {
        if (ymShare == null) {
            ymShare = new YMshare();
        }
        return ymShare;
    }

    public void setWXAppId(Context context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        wxApi.registerApp(appId);
    }
}
