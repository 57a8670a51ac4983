/*
 * Response models for goods list requests. ListCallback is a generic envelope around a paged
 * DataBean of goods of type T. The empty subclasses fix T, so GoodListService can pass a concrete
 * class literal and the list is parsed into the matching goods class despite type erasure.
 */
package com.dorverel.taoke.goodlist.bean;

import java.util.List;

/**
 * 商品列表接口返回: {code, msg, data:{page, pageSize, total, next_page, list}}, 各平台一个子类.
 */
public class GoodListCallBackBean {

    public static class ListCallback<T extends GoodsDetail> {
        private int code;
        private String msg;
        private DataBean<T> data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean<T> getData() {
            return data;
        }
    }

    public static class DataBean<T extends GoodsDetail> {
        private int page;
        private int pageSize;
        private int total;
        private int next_page;
        /**
         * May be null when the response has no list. BaseDetailsFragment checks for that before
         * iterating.
         */
        private List<T> list;

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getNext_page() {
            return next_page;
        }

        public List<T> getList() {
            return list;
        }
    }

    /**
     * 商品数据源(不分平台)
     */
    public static class BaseCallback extends ListCallback<GoodsDetail> {
    }

    /**
     * This callback and WphCallback keep plain GoodsDetail because their goods carry no extra
     * fields.
     */
    public static class TaobaoCallback extends ListCallback<GoodsDetail> {
    }

    /**
     * Elements parse as JdGoodsDetail, so goods_link is filled.
     */
    public static class JdCallback extends ListCallback<JdGoodsDetail> {
    }

    /**
     * Elements parse as PddGoodsDetail, so authorization fields are available and share() picks
     * its other path.
     */
    public static class PddCallback extends ListCallback<PddGoodsDetail> {
    }

    public static class WphCallback extends ListCallback<GoodsDetail> {
    }
}
