/*
 * Data holder for a server-configured link. type picks how it opens, url and params feed the
 * target, access_control lists checks that must pass first, and user_cps_link carries the
 * conversion settings. Only url has a setter; the other values are read-only here.
 */
package com.dorverel.app.lib_common_ui.link.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 服务端配置的链接: type 0 路由, 1 我方H5, 2 第三方APP, 3 第三方H5, 4 小程序, 5 转链, 6 公用事件
 */
public class Link {
    private int type;
    private String name;
    private String url;
    /**
     * LinkedTreeMap is Gson's map type for parsed JSON objects and keeps keys in the order they
     * arrived.
     */
    private LinkedTreeMap params;
    //访问控制: sys 中 key 1 需要登录, 2 需要邀请码, 3 需要授权
    private AccessControl access_control;
    //转链配置
    private UserCpsLink user_cps_link;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public LinkedTreeMap getParams() {
        return params;
    }

    public AccessControl getAccess_control() {
        return access_control;
    }

    public UserCpsLink getUser_cps_link() {
        return user_cps_link;
    }

    public static class AccessControl {
        /**
         * Each entry is one check, and its key picks the kind listed on the access_control
         * comment.
         */
        private ArrayList<ControlItem> sys;

        public ArrayList<ControlItem> getSys() {
            return sys;
        }
    }

    public static class ControlItem {
        private int key;
        //key 3 时: addon, need(平台列表)
        private HashMap data;

        public int getKey() {
            return key;
        }

        public HashMap getData() {
            return data;
        }
    }

    public static class UserCpsLink {
        private String addon;

        public String getAddon() {
            return addon;
        }
    }
}
