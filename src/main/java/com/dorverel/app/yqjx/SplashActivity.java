/*
 * Startup screen that asks DefaultConfigUtil to load the default config and moves on through
 * next() whether that succeeds or fails. next() checks the APP_IS_FIRST preference to either open
 * GuideActivity or route to /home/index, then finishes this screen.
 */
package com.dorverel.app.yqjx;

import android.content.Intent;
import android.os.Bundle;

import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_network.OnLoadListener;

/**
 * 启动页: 拉取默认配置后, 首次启动进引导页, 否则进首页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultConfigUtil.getDefaultConfigUtil().loadDefaultConfig(this, new OnLoadListener<DefaultConfigBean>() {
            @Override
            public void success(DefaultConfigBean bean) {
                next();
            }

            @Override
            public void fail(Object o) {
                next();
            }
        });
    }

    private void next() {
        boolean isFirst = (boolean) SharedPreferencesUtils.get(this, "APP_IS_FIRST", true);
        if (isFirst) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            RouterManger.startActivity(this, "/home/index", false, "", "主页");
        }
        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish();
    }
}
