package com.dorverel.app.lib_base.openservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorverel.app.lib_base.openservice.gloableinterface.AuthDialogButClickLister;

/**
 * 组件授权服务("/compon/component"): 检查当前用户的渠道授权, 未授权时弹授权框
 */
public interface LibComponentService extends IProvider {

    /**
     * 淘宝授权, lister 可为 null
     */
    void setTaobaoAuth(Context context, AuthDialogButClickLister lister);

    /**
     * 拼多多授权, lister 可为 null
     */
    void setPddAuth(Context context, AuthDialogButClickLister lister);
}
