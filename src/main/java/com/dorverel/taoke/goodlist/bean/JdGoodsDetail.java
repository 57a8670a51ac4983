/*
 * Adds the goods' own link to the shared fields for type 2 list results.
 */
package com.dorverel.taoke.goodlist.bean;

/**
 * 京东商品: 转链需要商品原链接.
 */
public class JdGoodsDetail extends GoodsDetail {
    public String goods_link;
}
