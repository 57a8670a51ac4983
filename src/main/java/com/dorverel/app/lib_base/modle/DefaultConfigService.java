/*
 * Network service for the app's default configuration, kept as a lazily created singleton bound to
 * the application context. getDefaultConfig calls the configured base URL and hands a parsed
 * DefaultConfigBean to the listener.
 */
package com.dorverel.app.lib_base.modle;

import android.content.Context;

import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.dorverel.app.lib_base.url.UrlConstants;
import com.dorverel.app.lib_network.BaseServiceImp;
import com.dorverel.app.lib_network.OnLoadListener;

import java.util.HashMap;

/**
 * 应用默认配置接口
 */
public class DefaultConfigService extends BaseServiceImp {
    private static DefaultConfigService defaultConfigService;

    public DefaultConfigService(Context context) {
        super(context);
    }

    public static DefaultConfigService getInstance(Context context) {
        // Double-checked creation; with a null context and no instance yet, it returns null.
        if (context != null && defaultConfigService == null) {
            synchronized (DefaultConfigService.class) {
                if (defaultConfigService == null) {
                    // Keeps the application context so the singleton does not hold on to an
                    // Activity.
                    defaultConfigService = new DefaultConfigService(context.getApplicationContext());
                }
            }
        }
        return defaultConfigService;
    }

    /**
     * 默认配置(应用名, 客服电话, 引导页)
     */
    public void getDefaultConfig(OnLoadListener<DefaultConfigBean> loadListener) {
        call(UrlConstants.getInstance().BASE_URL + "/api/config/default", new HashMap<>(), loadListener, DefaultConfigBean.class);
    }
}
