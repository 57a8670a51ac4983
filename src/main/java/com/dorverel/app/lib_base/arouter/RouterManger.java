/*
 * Navigation entry point built on ARouter. startActivity checks login first, then tries the path
 * as an activity, then falls back to a fragment registered at path + "_fragment" hosted in
 * FragmentContainerActivity, and ends at Error404Activity. getFragment returns a routed fragment
 * with "data" in its arguments. Both methods read login state from LoginImpl, which needs the
 * local database opened first.
 */
package com.dorverel.app.lib_base.arouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorverel.app.lib_base.activity.BaseFragment;
import com.dorverel.app.lib_base.activity.Error404Activity;
import com.dorverel.app.lib_base.activity.FragmentContainerActivity;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;

/**
 * 路由统一入口
 */
public class RouterManger {
    //登录页
    public static final String LOGIN_PATH = "/login/index";

    /**
     * 打开 path 对应的页面, 参数 data/title 以 extra 传入.
     * path 没有 Activity 但有 path + "_fragment" 时, 用 FragmentContainerActivity 承载该 Fragment;
     * 都没有时打开 Error404Activity; needLogin 且未登录时打开登录页.
     */
    public static void startActivity(Context context, String path, boolean needLogin, String data, String title) {
        // When redirecting to login, only data and the "login" flag travel along; path and title
        // are dropped.
        if (needLogin && !LoginImpl.getInstance().hasLogin()) {
            ARouter.getInstance().build(LOGIN_PATH).withBoolean("login", true).withString("data", data).navigation(context);
            return;
        }
        Postcard postcard;
        try {
            postcard = ARouter.getInstance().build(path);
        } catch (RuntimeException e) {
            //路径不合法(为空或不以 / 开头)
            start404(context, title);
            return;
        }
        // onLost runs when ARouter finds no route for the path; onArrival needs no extra work.
        postcard.withString("data", data).withString("title", title).navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
                // Example: "/goods/detail" falls back to "/goods/detail_fragment", with data and
                // title passed on as extras for the container to hand over.
                String fragmentPath = path + "_fragment";
                if (hasFragment(fragmentPath)) {
                    Intent intent = new Intent(context, FragmentContainerActivity.class);
                    intent.putExtra("path", fragmentPath);
                    intent.putExtra("data", data);
                    intent.putExtra("title", title);
                    startIntent(context, intent);
                } else {
                    start404(context, title);
                }
            }
        });
    }

    /**
     * 取路由对应的 Fragment, 参数 "data" 放在它的 arguments 里; 需要登录且未登录时打开登录页并返回 null
     */
    public static BaseFragment getFragment(String path, boolean needLogin, String data) {
        if (needLogin && !LoginImpl.getInstance().hasLogin()) {
            // navigation() is called without a context here, since this method has none to pass.
            ARouter.getInstance().build(LOGIN_PATH).withBoolean("login", true).withString("data", data).navigation();
            return null;
        }
        // For a fragment route navigation() returns a new instance; any other result, including
        // null, is not a BaseFragment, and the method returns null.
        Object object = ARouter.getInstance().build(path).withString("data", data).navigation();
        if (object instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) object;
            // Keeps any arguments already set and adds "data", so every returned fragment has a
            // non-null Bundle, which FragmentContainerActivity relies on.
            Bundle bundle = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
            bundle.putString("data", data);
            fragment.setArguments(bundle);
            return fragment;
        }
        return null;
    }

    private static boolean hasFragment(String fragmentPath) {
        try {
            Postcard postcard = ARouter.getInstance().build(fragmentPath);
            // completion fills in the route's type and throws NoRouteFoundException when nothing
            // is registered at the path; only a FRAGMENT route counts as a match.
            LogisticsCenter.completion(postcard);
            return postcard.getType() == RouteType.FRAGMENT;
        } catch (NoRouteFoundException e) {
            return false;
        }
    }

    private static void start404(Context context, String title) {
        Intent intent = new Intent(context, Error404Activity.class);
        intent.putExtra("title", title);
        startIntent(context, intent);
    }

    private static void startIntent(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
