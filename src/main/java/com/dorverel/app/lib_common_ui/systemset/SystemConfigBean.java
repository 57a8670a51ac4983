/*
 * Pair of strings for the custom test configuration, written as JSON by the settings dialog and
 * read back as a two-element array.
 */
package com.dorverel.app.lib_common_ui.systemset;

/**
 * 自定义系统配置(测试用), 以 JSON 存在 SYSTEM_SETTING_IP_INFO
 */
public class SystemConfigBean {
    private String bizid;
    private String base_url;

    public SystemConfigBean() {
    }

    public SystemConfigBean(String bizid, String base_url) {
        this.bizid = bizid;
        this.base_url = base_url;
    }

    /**
     * [0] 业务id, [1] 接口地址
     */
    public String[] getSystemConfig() {
        // Both values stay strings here; the id is not parsed.
        return new String[]{bizid, base_url};
    }
}
