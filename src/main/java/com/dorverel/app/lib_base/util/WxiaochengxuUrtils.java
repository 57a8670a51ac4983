/*
 * Launches a WeChat mini program through the WeChat SDK. startWx creates the API with the app's
 * WeChat AppId from manifest metadata, checks that WeChat is installed, and sends a launch request
 * for the release build.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开微信小程序(微信开放平台 SDK), 应用的微信 AppId 取 manifest meta-data WX_APPID
 */
public class WxiaochengxuUrtils {

    /**
     * @param appid 小程序原始id(gh_ 开头)
     * @param page  小程序页面路径, 为空或 "null" 时打开首页
     */
    public static void startWx(Context context, String appid, String page) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, getWxAppId(context));
        // Without WeChat installed, it only shows a toast and sends nothing.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请安装微信app");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appid;
        if (!TextUtils.isEmpty(page) && !"null".equals(page)) {
            req.path = page;
        }
        // Always targets the released mini program, not a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private static String getWxAppId(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the WX_APPID metadata; if the package lookup fails, an empty id is used.
            return appInfo.metaData.getString("WX_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
