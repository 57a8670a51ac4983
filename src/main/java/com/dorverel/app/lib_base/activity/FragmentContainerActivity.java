/*
 * Hosts one routed fragment named by the "path" extra, which RouterManger sets to the original
 * path plus "_fragment".
 */
package com.dorverel.app.lib_base.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorverel.app.lib_base.R;
import com.dorverel.app.lib_base.arouter.RouterManger;

/**
 * 只有 Fragment 路由(path + "_fragment")的页面由此承载, 参数 data/title 交给 Fragment
 */
public class FragmentContainerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        String path = getIntent().getStringExtra("path");
        String data = getIntent().getStringExtra("data");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Runs only on first creation: after a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            BaseFragment fragment = RouterManger.getFragment(path, false, data);
            if (fragment != null) {
                // needLogin is false, so no login check happens here, and a null result leaves the
                // container empty. getFragment always gives its result a Bundle, so getArguments()
                // is not null here.
                fragment.getArguments().putString("title", title);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, fragment).commit();
            }
        }
    }
}
