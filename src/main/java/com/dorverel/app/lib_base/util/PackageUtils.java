/*
 * Maps a store type code to a known package name and checks through AppUtils.isAppAvilible whether
 * that package is installed.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;

/**
 * 第三方电商 APP 是否安装; type: 1 淘宝, 2 京东, 3 拼多多, 5 唯品会
 */
public class PackageUtils {
    public static final String TAOBAO = "com.taobao.taobao";
    public static final String JD = "com.jingdong.app.mall";
    public static final String PDD = "com.xunmeng.pinduoduo";
    public static final String WPH = "com.achievo.vipshop";

    public static boolean checkHasApp(Context context, int type) {
        switch (type) {
            case 1:
                return AppUtils.isAppAvilible(context, TAOBAO);
            case 2:
                return AppUtils.isAppAvilible(context, JD);
            case 3:
                return AppUtils.isAppAvilible(context, PDD);
            case 5:
                return AppUtils.isAppAvilible(context, WPH);
            // Any code other than 1, 2, 3 or 5, including 4, reports false.
            default:
                return false;
        }
    }
}
