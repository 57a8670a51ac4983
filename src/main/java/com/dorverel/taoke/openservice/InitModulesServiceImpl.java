/*
 * Routed initializer that creates the module singletons early: initModule reduces any context it
 * gets to the Application context and passes it to AuthService and KaipuleUtils, while init does
 * nothing.
 */
package com.dorverel.taoke.openservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.openservice.InitModulesService;
import com.dorverel.taoke.auth.AuthService;
import com.dorverel.taoke.auth.jd.KaipuleUtils;

/**
 * 淘客模块初始化: 用 Application 创建模块的单例(转链服务, 京东开普勒),
 * 它们只保存第一次传入的 context, 之后页面拿到的都是不随页面销毁的 Application
 */
@Route(path = "/taoke/initservice")
public class InitModulesServiceImpl implements InitModulesService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void initModule(Context context) {
        Context app = context.getApplicationContext();
        AuthService.getInstance(app);
        KaipuleUtils.getInstance(app);
    }
}
