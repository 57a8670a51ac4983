/*
 * Process-wide holder for the default configuration. loadDefaultConfig requests it through
 * DefaultConfigService, caches the bean on success and forwards success or failure to the caller's
 * listener. getDefaultConfigBean returns the cached bean afterwards.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;

import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.dorverel.app.lib_base.modle.DefaultConfigService;
import com.dorverel.app.lib_network.OnLoadListener;

/**
 * 启动时拉取并保存默认配置, 之后各页面从这里读
 */
public class DefaultConfigUtil {
    private static DefaultConfigUtil defaultConfigUtil;
    /**
     * Set only on success, so a failed load leaves any earlier value in place.
     */
    private DefaultConfigBean defaultConfigBean;

    private DefaultConfigUtil() {
    }

    public static DefaultConfigUtil getDefaultConfigUtil() {
        if (defaultConfigUtil == null) {
            defaultConfigUtil = new DefaultConfigUtil();
        }
        return defaultConfigUtil;
    }

    /**
     * 拉取默认配置; 成功则保存, 结果都交给 listener(可为 null)
     */
    public void loadDefaultConfig(Context context, OnLoadListener<DefaultConfigBean> listener) {
        DefaultConfigService.getInstance(context).getDefaultConfig(new OnLoadListener<DefaultConfigBean>() {
            @Override
            public void success(DefaultConfigBean bean) {
                // The bean is cached before the listener is notified, so the listener can already
                // read it through getDefaultConfigBean.
                defaultConfigBean = bean;
                if (listener != null) {
                    listener.success(bean);
                }
            }

            @Override
            public void fail(Object o) {
                if (listener != null) {
                    listener.fail(o);
                }
            }
        });
    }

    /**
     * 未拉取成功时为 null
     */
    public DefaultConfigBean getDefaultConfigBean() {
        return defaultConfigBean;
    }
}
