/*
 * Response wrappers for the goods detail request, one per goods class. Each pairs a code and
 * message with one typed goods object, and only data is exposed.
 */
package com.dorverel.taoke.details.bean;

import com.dorverel.taoke.goodlist.bean.JdGoodsDetail;
import com.dorverel.taoke.goodlist.bean.PddGoodsDetail;

/**
 * 商品详情接口返回: {code, msg, data:商品}, 各平台一个类
 */
public class GoodDetailsBean {

    public static class JdDetailsCallback {
        private int code;
        private String msg;
        private JdGoodsDetail data;

        public JdGoodsDetail getData() {
            return data;
        }
    }

    public static class PddDetailsCallback {
        private int code;
        private String msg;
        private PddGoodsDetail data;

        public PddGoodsDetail getData() {
            return data;
        }
    }
}
