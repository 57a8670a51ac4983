package com.dorverel.app.lib_base.openservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 业务模块初始化服务(淘客模块: "/taoke/initservice")
 */
public interface InitModulesService extends IProvider {

    /**
     * 初始化模块, context 传 Application
     */
    void initModule(Context context);
}
