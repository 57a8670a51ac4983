/*
 * Sets up app-wide services once per process start. A static block registers the default header
 * and footer for every SmartRefreshLayout. onCreate stores the singleton and reads the saved
 * "APP_HAS_PERMISSION" flag. It then always sets up app info, routing, the database, the network
 * base addresses and MMKV. The SDKs that read device identifiers or call outside services start
 * only when that flag is true; GuideActivity sets the flag after permissions are granted.
 * getResources pins the font scale to 1.0, and the class also supplies the picture selector engine
 * and the CameraX configuration.
 */
package com.dorverel.app.yqjx;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bun.miitmdid.core.JLibrary;
import com.dorverel.app.BaseApplication;
import com.dorverel.app.lib_base.greendao.DbManager;
import com.dorverel.app.lib_base.openservice.InitModulesService;
import com.dorverel.app.lib_base.url.UrlConstants;
import com.dorverel.app.lib_base.util.AppUtils;
import com.dorverel.app.lib_base.util.MmkvUtils;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_common_ui.pictureselector.PictureSelectorEngineImp;
import com.dorverel.app.lib_common_ui.systemset.SystemConfigBean;
import com.dorverel.app.lib_login.jpush.JpushLoginUtils;
import com.dorverel.app.lib_share.YMshare;
import com.dorverel.app.mall.base.collection.CollectionUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;
import com.callario.lib_mobpush.MobUtils;
import com.callario.lib_msg_notification.MsgUtils;
import com.callario.lib_msg_notification.UrlMsgConstants;

public class AppApplication extends BaseApplication implements IApp, CameraXConfig.Provider {
    public static final boolean ISSELECT_SYSTEM=true;
    /**
     * Filled by initUmengInfo from the manifest meta-data "WX_APPID"; it stays null for a process
     * whose saved permission flag was false at start.
     */
    public static String wxAppId;
    /**
     * Assigned at the start of onCreate, so getInstance returns null to anything that calls it
     * before the application is created.
     */
    private static AppApplication mApplication;
    public static  AppApplication getInstance(){
        return  mApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Snapshot of the saved flag, read once in onCreate; storing true later in GuideActivity does
     * not change it, so that activity repeats the gated setup itself.
     */
    private boolean hasPermission;
    //设置全局的Header构建器
    static {
        // Runs when the class loads, before any layout exists; each SmartRefreshLayout without its
        // own header gets a ClassicsHeader with white primary and dark grey accent colours.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, android.R.color.darker_gray);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setPrimaryColorsId(R.color.white, android.R.color.darker_gray);//全局设置主题颜色
                // Same colours as the header; the footer's arrow and progress drawables are sized
                // to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the init calls, because initNetInfo reads preferences through
        // mApplication and the verification callback passes it to JpushLoginUtils.
        mApplication=this;
        // Read before initAppUtil, because that method checks hasPermission to decide whether to
        // read the version and IMEI.
        hasPermission= (boolean) SharedPreferencesUtils.get(this,"APP_HAS_PERMISSION",false);
        initAppUtil();
        // ARouter has to be ready before initTaoke looks up the "/taoke/initservice" route.
        initARouter();
        initGreenDao();
        // Runs after initAppUtil, so in the custom-system branch the biz id from the saved config
        // overwrites the manifest PMID.
        initNetInfo();
        initMMKV();
        // Everything in this block touches device identifiers or outside SDKs and is skipped until
        // the user has granted permissions once.
        if (hasPermission){
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){//android 9.0
                initWebViewDataDirectory(this);
            }
            JLibrary.InitEntry(context);//获取oaid
            AppUtils.getIMEI(this);
            PictureAppMaster.getInstance().setApp(this);
            initJPush();
            initTaoke();
            initUmengInfo();
            initMob();
            initMessage();
            initCollection();
        }
    }

    private void initMMKV() {
        try {
            // Any failure here is swallowed, so start-up continues even if MMKV or MmkvUtils
            // cannot start.
            MMKV.initialize(this);
            MmkvUtils.getInstance();
        }catch (Exception e){
        }

    }

    private void initTaoke() {
        try {
            // A missing route or a failed cast throws inside the try and is ignored, leaving the
            // taoke module without setup.
            InitModulesService initTaoKeService = (InitModulesService) ARouter.getInstance().build("/taoke/initservice").navigation();
            initTaoKeService.initModule(this);
        }catch (Exception e){

        }
    }

    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        // Walks the running processes and returns the name whose pid matches this one; it returns
        // null for a null context, when nothing matches, or on any exception.
        if (context == null) return null;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void initWebViewDataDirectory(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            // From Android 9 a WebView data directory cannot be shared between processes, so each
            // secondary process gets its own name as a suffix while the main process keeps the
            // default.
            if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    private void initMob() {
        MobUtils.getInstance().initMob(this);
    }

    private void initMessage() {
        MsgUtils.getInstance().initMsg(this);
    }

    private void initCollection() {
        CollectionUtils.getInstance().init(this);
    }

    private void initUmengInfo() {
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            wxAppId = appInfo.metaData.getString("WX_APPID");
            YMshare.getInstance().setWXAppId(this,wxAppId );
            Log.i("applicationId", "initUmengInfo: "+appInfo.metaData.getString("JPUSH_PKGNAME"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initJPush() {
        // 初始化极光认证并预取号，关闭debug模式
        JVerificationInterface.init(this,5000,new RequestCallback<String>() {
            @Override
            public void onResult(int code,String msg) {
                try {
                    JpushLoginUtils.getInstance(mApplication).jiguang_preLogin();
                    Log.d("tag","code = " + code + " msg = " + msg);
                }catch (Exception e){

                }
            }
        });
        JVerificationInterface.setDebugMode(false);
    }

    private void initNetInfo(){
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A saved "CUSTOM_SYSTEM" flag makes the saved config win over the manifest values.
            boolean is_custom= (boolean) SharedPreferencesUtils.get(mApplication, "CUSTOM_SYSTEM",false);
            if (is_custom){
                String system_ip= String.valueOf(SharedPreferencesUtils.get(mApplication, "SYSTEM_SETTING_IP_INFO",""));
                SystemConfigBean systemConfigBean=new SystemConfigBean();
                if (!TextUtils.isEmpty(system_ip)){
                    systemConfigBean=new Gson().fromJson(system_ip,SystemConfigBean.class);
                }
                UrlConstants.getInstance().init(Integer.valueOf(systemConfigBean.getSystemConfig()[0]), systemConfigBean.getSystemConfig()[1],
                        appInfo.metaData.getString("HTML_BASE_URL"));
                AppUtils.setBizid(Integer.valueOf(systemConfigBean.getSystemConfig()[0]));
                UrlMsgConstants.BASE_URL=systemConfigBean.getSystemConfig()[1];//消息长连接地址
            }else{
                // Default path: PMID, BASE_URL and HTML_BASE_URL all come from the manifest
                // meta-data.
                UrlConstants.getInstance().init(appInfo.metaData.getInt("PMID"), appInfo.metaData.getString("BASE_URL"),
                        appInfo.metaData.getString("HTML_BASE_URL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }



    private void initGreenDao() {
        try {
            // Errors here are logged and do not stop the other init steps.
            DbManager.getInstance();
            DbManager.init(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("ERROR", "数据库初始化失败");
        }
    }

    //获取业务id,版本号和imei
    private void initAppUtil() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // getInt gives 0 when the PMID key is absent.
            int pmid = appInfo.metaData.getInt("PMID");
            Log.i("pmid", "initAppUtil: " + pmid);
            AppUtils.setBizid(pmid);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (hasPermission){
            AppUtils.getVersion(this);
            AppUtils.getIMEI(this);
        }

    }

    private void initBugly() {
    }

    //初始化路由
    private void initARouter() {
        ARouter.init(this);
    }

    @Override
    public Context getAppContext() {
        return this;
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Keeps layouts fixed whatever the system font size; a user setting of 1.3 is reset to 1.0
        // on each call that finds a different value.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine instance is created on every call.
        return new PictureSelectorEngineImp();
    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX is set up with the standard Camera2 backend.
        return Camera2Config.defaultConfig();
    }
}
