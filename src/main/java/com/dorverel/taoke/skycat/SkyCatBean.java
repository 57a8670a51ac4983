/*
 * Read-only model of a paged goods reply, with the shape code, msg, and data. data holds a page
 * number, a total count and a list of GoodsDetail; each field is exposed only through a getter.
 */
package com.dorverel.taoke.skycat;

import com.dorverel.taoke.goodlist.bean.GoodsDetail;

import java.util.List;

/**
 * 天猫超市商品: {code, msg, data:{page, total, list}}
 */
public class SkyCatBean {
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
        private int page;
        private int total;
        private List<GoodsDetail> list;

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public List<GoodsDetail> getList() {
            return list;
        }
    }
}
