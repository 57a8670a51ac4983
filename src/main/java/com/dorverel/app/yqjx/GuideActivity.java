/*
 * First-launch guide screen. It shows guide images from the default config in a pager and marks
 * the app as no longer on first launch. Tapping the last page opens a permission notice, then
 * requests phone-state and storage permissions. On grant it saves "APP_HAS_PERMISSION" and runs
 * the same SDK setup that AppApplication skipped when the flag was false, then opens the home
 * route. On denial it shows a toast and still opens home. Either way the activity finishes, so
 * back does not return here.
 */
package com.dorverel.app.yqjx;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bun.miitmdid.core.JLibrary;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.dorverel.app.lib_base.openservice.InitModulesService;
import com.dorverel.app.lib_base.util.AppUtils;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.MmkvUtils;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_common_ui.PermissionBaseActivity;
import com.dorverel.app.lib_common_ui.dialog.CommonDialog;
import com.dorverel.app.lib_login.jpush.JpushLoginUtils;
import com.dorverel.app.lib_share.YMshare;
import com.dorverel.app.mall.base.collection.CollectionUtils;
import com.luck.picture.lib.app.PictureAppMaster;
import com.tencent.mmkv.MMKV;
import com.callario.lib_mobpush.MobUtils;
import com.callario.lib_msg_notification.MsgUtils;

import java.util.Collections;
import java.util.List;

public class GuideActivity extends PermissionBaseActivity {

    ViewPager view_pager;
    /**
     * Image URLs from the default config; initView makes sure it holds at least one entry before
     * the adapter reads it.
     */
    private List<String> guide_page;
    private int lastPosition = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    /*
    *   引导页处理
    *   初始化操作在此处请求权限后进行
    *
    * */

    @Override
    protected void initView() {
        view_pager = findViewById(R.id.view_pager);
        // Keeps two pages built on each side of the current one, so swiping does not rebuild the
        // images.
        view_pager.setOffscreenPageLimit(2);
        // Written before any page is shown, so leaving midway still counts as past the first
        // launch.
        SharedPreferencesUtils.put(this, "APP_IS_FIRST",false);//标记已非首次启动
        // Each level may be null; guide_page stays null unless both the config and its data exist.
        DefaultConfigBean config=DefaultConfigUtil.getDefaultConfigUtil().getDefaultConfigBean();
        if (config!=null){
            DefaultConfigBean.DataDTO dataDTO=config.getData();
            if (dataDTO!=null){
                guide_page = dataDTO.getGuide_page();
            }
        }
        // Without guide pages one blank page stands in, so a tap still opens the permission notice.
        if (guide_page==null || guide_page.size()==0){
            guide_page = Collections.singletonList("");
        }
        view_pager.setAdapter(new ImagePagerAdapter());


    }
    @Override
    public void initData() {

    }

    private void initJPush() {
        // 初始化极光认证并预取号，关闭debug模式
        JVerificationInterface.init(this,5000,new RequestCallback<String>() {
            @Override
            public void onResult(int code, String msg) {
                try {
                    JpushLoginUtils.getInstance(GuideActivity.this).jiguang_preLogin();
                    Log.d("tag","code = " + code + " msg = " + msg);
                }catch (Exception e){

                }
            }
        });
        JVerificationInterface.setDebugMode(false);
    }

    private void initTaoke() {
        try {
            InitModulesService initTaoKeService = (InitModulesService) ARouter.getInstance().build("/taoke/initservice").navigation();
            // Passes the application rather than this activity, so the module is not tied to a
            // screen that finishes right after.
            initTaoKeService.initModule(AppApplication.getInstance());
        }catch (Exception e){

        }
    }

    private void initUmengInfo() {
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Local variable only; AppApplication.wxAppId is left null for this process.
            String wxAppId = appInfo.metaData.getString("WX_APPID");
            YMshare.getInstance().setWXAppId(this,wxAppId );
            Log.i("applicationId", "initUmengInfo: "+appInfo.metaData.getString("JPUSH_PKGNAME"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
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

    private void initMMKV() {
        try {
            // Called at the end of the granted path, although AppApplication has already run its
            // own MMKV setup in this process.
            MMKV.initialize(this);
            MmkvUtils.getInstance();
        }catch (Exception e){
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void initWebViewDataDirectory(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Secondary processes get their own WebView data directory; the main process keeps the
            // default one.
            String processName = getProcessName(context);
            if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        // Matches this process's pid against the running processes; it returns null for a null
        // context, when nothing matches, or on an exception.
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

    private void initBugly() {
    }


    /**
     * Builds one ImageView per guide URL; only the last page acts on a tap.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guide_page.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView guide_image = new ImageView(GuideActivity.this);
            // CENTER shows the image at its own size without scaling.
            guide_image.setScaleType(ImageView.ScaleType.CENTER);
            // DATA caches the downloaded source on disk, so revisiting a page does not download it
            // again.
            Glide.with(GuideActivity.this)
                    .load(guide_page.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(guide_image);
            if (position == (guide_page.size() - 1)) {
                guide_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonDialog dialog = new CommonDialog(GuideActivity.this, R.style.dialog, "1.存储权限：存储一些临时数据，增加应用流畅性；\n" +
                                "2.电话权限：获取手机型号与设备信息,用于应用崩溃记录,更高效解决app异常问题；", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Only the positive button starts the permission request.
                                if (confirm) {// 点击确定按钮
                                    dialog.dismiss();
                                    //申请手机信息、存储权限
                                    requestPermission("获取手机信息-获取手机号码、IMEI、IMSI权限\n" +
                                            "读写手机存储-读写手机存储"
                                            , new CallBack() {
                                                @Override
                                                public void hasPermission() {// 权限申请通过，初始化操作
                                                    // Saved before the setup runs, so on the next cold
                                                    // start AppApplication runs the gated setup itself.
                                                    SharedPreferencesUtils.put(GuideActivity.this, "APP_HAS_PERMISSION",true);
                                                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){//android 9.0
                                                        initWebViewDataDirectory(GuideActivity.this);
                                                    }
                                                    JLibrary.InitEntry(GuideActivity.this);//获取oaid
                                                    AppUtils.getIMEI(GuideActivity.this);
                                                    AppUtils.getVersion(GuideActivity.this);
                                                    PictureAppMaster.getInstance().setApp(AppApplication.getInstance());
                                                    initJPush();
                                                    initTaoke();
                                                    initUmengInfo();
                                                    initMob();
                                                    initMessage();
                                                    initCollection();
                                                    initMMKV();
                                                    // Opens home and finishes, so back does not bring
                                                    // the guide back.
                                                    RouterManger.startActivity(GuideActivity.this, "/home/index", false, "", "主页");
                                                    finish();
                                                }

                                                @Override
                                                public void lossPermission() {
                                                    Toast.makeText(GuideActivity.this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                                                    // On denial the flag stays false, so later starts
                                                    // keep skipping the gated SDK setup.
                                                    RouterManger.startActivity(GuideActivity.this, "/home/index", false, "", "主页");
                                                    finish();
                                                }
                                            }, Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);// 申请权限
                                }
                            }
                        });
                        // An empty negative label is passed so only the "知道了" confirm button is
                        // offered.
                        dialog.setNegativeButton("").setTitle("权限说明");
                        dialog.setPositiveButton("知道了", "#FF0000");
                        dialog.setCancel(true);
                        dialog.show();
                        dialog.setContentGravity(Gravity.LEFT);
                    }
                });
            }
            // Returns the same view it added, so isViewFromObject can match pages by identity.
            container.addView(guide_image);
            return guide_image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page the pager no longer keeps within the offscreen limit.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
