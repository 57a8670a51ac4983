/*
 * Gson model for the store tabs answer: a list of tabs with id, tag_name and spid. Setters let the
 * model also be built or changed in code.
 */
package com.dorverel.app.mall.base.store.bean;

import java.util.List;

/**
 * 店铺首页标签列表
 */
public class StoreTabBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One tab is passed as JSON to StoreHomeChildFragment.getInstance, which reads back only spid
     * for its product list.
     */
    public static class DataDTO {
        private String id;
        private String tag_name;
        private String spid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getSpid() {
            return spid;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }
    }
}
