/*
 * Home screen routed at /home/index. It shows StoreHomeMainFragment in fl_main_container, creating
 * it only when none is there, with hasTab false, an empty spid and single_setting 1. reFresh is
 * forwarded to that fragment.
 */
package com.dorverel.app.yqjx;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;
import com.dorverel.app.mall.base.store.fragment.StoreHomeMainFragment;

/**
 * 首页: 显示商城首页(全部店铺分类)
 */
@Route(path = "/home/index")
public class MainActivity extends NewBaseActivity {
    private StoreHomeMainFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a configuration change the fragment manager has already restored the fragment, and
        // reusing it avoids adding a second copy.
        fragment = (StoreHomeMainFragment) getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        if (fragment == null) {
            fragment = new StoreHomeMainFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasTab", false);
            //顶级店铺
            bundle.putString("spid", "");
            //显示分类栏
            bundle.putInt("single_setting", 1);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_container, fragment).commit();
        }
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    @Override
    public void reFresh() {
        // Relies on onCreate having set fragment.
        fragment.reFresh();
    }
}
