/*
 * Gson model for a link conversion answer: short and long URLs plus an extras object carrying a
 * script. After call() succeeds, code is 200, or 0 when the answer had no code.
 */
package com.dorverel.taoke.auth;

/**
 * 转链结果: {code, msg, data:{short_url, long_url, extras:{js}}}
 */
public class GoodLinkBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String short_url;
        private String long_url;
        /**
         * Null when the answer has no extras.
         */
        private Extras extras;

        public String getShort_url() {
            return short_url;
        }

        public String getLong_url() {
            return long_url;
        }

        public Extras getExtras() {
            return extras;
        }
    }

    public static class Extras {
        //打开链接后注入页面的脚本
        private String js;

        public String getJs() {
            return js;
        }
    }
}
