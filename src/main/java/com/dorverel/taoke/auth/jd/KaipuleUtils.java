/*
 * Opens a link in an external app or in TaoKeWebViewActivity. When the package named by
 * PackageUtils.JD is installed, the link goes inside a JSON params value on a custom URI scheme;
 * otherwise it goes to the in-app page as the "url" extra. One lazily created instance holds the
 * Context given to the first getInstance call with a non-null argument, and gotoUrl is its only
 * operation.
 */
package com.dorverel.taoke.auth.jd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorverel.app.lib_base.util.AppUtils;
import com.dorverel.app.lib_base.util.PackageUtils;
import com.dorverel.taoke.webview.TaoKeWebViewActivity;
import com.google.gson.JsonObject;

/**
 * 京东开普勒: 装了京东 APP 时用 APP 打开链接, 否则在 TaoKeWebViewActivity 中打开
 */
public class KaipuleUtils {
    private static KaipuleUtils kaipuleUtils;
    private final Context mContext;

    private KaipuleUtils(Context context) {
        this.mContext = context;
    }

    /**
     * 只有第一次传入的 context 被保存, 所以模块初始化时传 Application
     */
    public static KaipuleUtils getInstance(Context context) {
        // When no instance exists yet and context is null, this returns null. Once the instance
        // exists, the outer check skips the lock entirely.
        if (context != null && kaipuleUtils == null) {
            synchronized (KaipuleUtils.class) {
                if (kaipuleUtils == null) {
                    kaipuleUtils = new KaipuleUtils(context);
                }
            }
        }
        return kaipuleUtils;
    }

    public void gotoUrl(String url) {
        Intent intent;
        if (AppUtils.isAppAvilible(mContext, PackageUtils.JD)) {
            //京东 APP 的跳转协议: openapp.jdmobile://virtual?params={"category":"jump","des":"m","url":...}
            JsonObject params = new JsonObject();
            params.addProperty("category", "jump");
            params.addProperty("des", "m");
            params.addProperty("url", url);
            // Uri.encode percent-escapes the whole JSON text, so its quotes and braces, and the
            // '?' and '&' inside the nested url, stay inside the single params value.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("openapp.jdmobile://virtual?params=" + Uri.encode(params.toString())));
        } else {
            intent = new Intent(mContext, TaoKeWebViewActivity.class);
            intent.putExtra("url", url);
        }
        // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
        // non-Activity context such as the Application; without it startActivity throws.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
