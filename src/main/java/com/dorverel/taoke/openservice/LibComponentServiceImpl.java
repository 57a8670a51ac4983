/*
 * Exposes two routed entry points that check, through AuthService, whether the current user has
 * authorized channel type 1 or channel type 3. Both pass a type and a title to checkAuth.
 * checkAuth asks the backend asynchronously and shows an AuthDialog only when the reply says auth
 * is not 1. In that dialog, button index 0 opens the returned auth URL in TaoKeWebViewActivity,
 * and every button press is passed on to the caller's listener. A failed request is ignored, so
 * the listener is never called in that case.
 */
package com.dorverel.taoke.openservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.openservice.LibComponentService;
import com.dorverel.app.lib_base.openservice.gloableinterface.AuthDialogButClickLister;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.R;
import com.dorverel.taoke.auth.AuthBean;
import com.dorverel.taoke.auth.AuthDialog;
import com.dorverel.taoke.auth.AuthService;
import com.dorverel.taoke.webview.TaoKeWebViewActivity;

/**
 * 组件授权: 向后台查当前用户的渠道授权, 未授权时弹 AuthDialog, 去授权打开授权页
 */
@Route(path = "/compon/component")
public class LibComponentServiceImpl implements LibComponentService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void setTaobaoAuth(Context context, AuthDialogButClickLister lister) {
        // The same type value goes to the backend and is later appended as type= to the auth URL.
        checkAuth(context, 1, context.getString(R.string.taoke_taobao_auth_title), lister);
    }

    @Override
    public void setPddAuth(Context context, AuthDialogButClickLister lister) {
        checkAuth(context, 3, context.getString(R.string.taoke_pdd_auth_title), lister);
    }

    /**
     * 已授权时什么也不做; 未授权时弹框, 0 打开授权页(带 type 和用户 token), 两个按钮都回调 lister
     */
    private void checkAuth(final Context context, final int type, final String title, final AuthDialogButClickLister lister) {
        AuthService.getInstance(context).getComponentAuth(type, new OnLoadListener<AuthBean>() {
            @Override
            public void success(AuthBean bean) {
                // A null reply, missing data or auth == 1 all end here, so neither the dialog nor
                // the listener fires.
                if (bean == null || bean.getData() == null || bean.getData().getAuth() == 1) {
                    return;
                }
                final String authUrl = bean.getData().getAuth_url();
                AuthDialog authDialog = new AuthDialog(context, R.style.dialog, title, context.getString(R.string.taoke_auth_content), type, false, new AuthDialog.OnAuthDialogClickLister() {
                    @Override
                    public void onclick(int index) {
                        if (index == 0 && !TextUtils.isEmpty(authUrl)) {
                            Intent intent = new Intent(context, TaoKeWebViewActivity.class);
                            intent.putExtra("url", authUrl + (authUrl.contains("?") ? "&" : "?") + "type=" + type + "&token=" + Uri.encode(AuthService.getToken()));
                            // A non-Activity context, such as the Application passed in at init,
                            // needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        }
                        if (lister != null) {
                            lister.onclick(index);
                        }
                    }
                });
                authDialog.show();
            }

            @Override
            public void fail(Object o) {
            }
        });
    }
}
