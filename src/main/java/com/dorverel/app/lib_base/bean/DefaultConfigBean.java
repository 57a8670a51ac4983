/*
 * Default app configuration response: code, msg, and data with the app name, service phone and
 * guide page images. The fields have only getters, so values are set only from outside the class,
 * and a missing list reads as null.
 */
package com.dorverel.app.lib_base.bean;

import java.util.List;

/**
 * 默认配置(/api/config/default)
 */
public class DefaultConfigBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String app_name;
        private String service_phone;
        //引导页图片
        private List<String> guide_page;

        public String getApp_name() {
            return app_name;
        }

        public String getService_phone() {
            return service_phone;
        }

        public List<String> getGuide_page() {
            return guide_page;
        }
    }
}
