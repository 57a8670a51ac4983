/*
 * Gson model for the channel authorization answer. Only data is exposed; by the time it is parsed,
 * BaseServiceImp has already turned any non-200 code into a failure.
 */
package com.dorverel.taoke.auth;

/**
 * 渠道授权状态: {code, msg, data:{auth(1 已授权), auth_url}}
 */
public class AuthBean {
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int auth;
        private String auth_url;

        public int getAuth() {
            return auth;
        }

        public String getAuth_url() {
            return auth_url;
        }
    }
}
