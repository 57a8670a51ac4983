package com.dorverel.app.lib_common_ui.base.activity;

import com.dorverel.app.lib_base.activity.BaseActivity;

/**
 * 可被公用事件 "refresh" 刷新的页面
 */
public abstract class NewBaseActivity extends BaseActivity {

    /**
     * 重新加载页面内容
     */
    public abstract void reFresh();
}
