/*
 * Base page activity with one hook that tells the home page from other pages.
 */
package com.dorverel.app.lib_base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 是否是主页面(首页), 首页之外的页面在回首页时关闭
     */
    public boolean isMainActivity() {
        return false;
    }
}
