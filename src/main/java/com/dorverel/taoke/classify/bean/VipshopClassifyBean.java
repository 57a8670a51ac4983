/*
 * Read-only model of the category list response: a status code, a message and a flat list of
 * categories. Each entry carries its own level and a pid.
 */
package com.dorverel.taoke.classify.bean;

import java.util.List;

/**
 * 分类列表: {code, msg, data:[{id, name, level, pid}]}
 */
public class VipshopClassifyBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All four fields are strings, including id, level and pid, so matching a pid to an id is a
     * string comparison.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String level;
        private String pid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getPid() {
            return pid;
        }
    }
}
