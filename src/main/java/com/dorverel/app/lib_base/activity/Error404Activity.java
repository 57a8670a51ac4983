/*
 * Fallback page that RouterManger opens when no activity or fragment route matches.
 */
package com.dorverel.app.lib_base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorverel.app.lib_base.R;

/**
 * 路由丢失时打开的页面, 显示 404 和传入的标题(extra "title")
 */
public class Error404Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error404);
        String title = getIntent().getStringExtra("title");
        TextView tv_title = findViewById(R.id.tv_404_title);
        // An empty or missing title leaves the window title and the layout's text unchanged.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            tv_title.setText(title);
        }
    }
}
