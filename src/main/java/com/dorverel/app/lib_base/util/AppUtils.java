/*
 * Static holder for the business id, the app version name and a device id. The version and device
 * id getters query the system on each call and cache the result in static fields, which start as
 * empty strings.
 */
package com.dorverel.app.lib_base.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * 业务id, 版本号, 设备号
 */
public class AppUtils {
    /**
     * Stays 0 until setBizid is called.
     */
    private static int bizid;
    private static String version = "";
    private static String imei = "";

    public static void setBizid(int id) {
        bizid = id;
    }

    public static int getBizid() {
        return bizid;
    }

    /**
     * 读取并保存版本名
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the previously cached value is returned, which is empty on the
            // first call.
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 读取并保存设备号: 有电话权限时取 IMEI, 系统不再给 IMEI(Android 10+)或没有权限时取 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        // The IMEI is only tried when READ_PHONE_STATE is granted; a SecurityException thrown when
        // the system withholds it is treated as no IMEI.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                id = tm.getDeviceId();
            } catch (SecurityException e) {
                id = null;
            }
        }
        // A null or empty IMEI falls back to ANDROID_ID, and a null ANDROID_ID is then stored and
        // returned as an empty string.
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        imei = id == null ? "" : id;
        return imei;
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            // Flag 0 only checks that the package exists; NameNotFoundException means it is not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
