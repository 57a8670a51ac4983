/*
 * Routed screen that hosts DsBridgeWebFragment in fl_web_container and passes it the data extra.
 * Back presses go to the web history first, and reFresh reloads the page through the fragment.
 */
package com.dorverel.app.lib_common_ui.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_common_ui.R;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;

/**
 * H5 页面, 参数 data(JSON, 含 url) 与 title, 内容由 DsBridgeWebFragment 显示
 */
@Route(path = "/web/dsbridge")
public class DsBridgeWebActivity extends NewBaseActivity {
    private DsBridgeWebFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsbridge_web);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // After recreation the fragment manager already holds the fragment, so looking it up first
        // stops a second one being added.
        fragment = (DsBridgeWebFragment) getSupportFragmentManager().findFragmentById(R.id.fl_web_container);
        if (fragment == null) {
            fragment = new DsBridgeWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", getIntent().getStringExtra("data"));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_web_container, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when the page has no history left.
        if (!fragment.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void reFresh() {
        fragment.reFresh();
    }
}
