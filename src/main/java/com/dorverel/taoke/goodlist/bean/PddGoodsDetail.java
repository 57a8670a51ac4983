/*
 * Goods record with read-only authorization fields. BaseDetailsFragment.share checks for this
 * class to choose its path, and is_oauth is 0 when absent.
 */
package com.dorverel.taoke.goodlist.bean;

/**
 * 拼多多商品: 带授权信息(is_oauth 1 需要授权).
 */
public class PddGoodsDetail extends GoodsDetail {
    private int is_oauth;
    private String oauth_url;
    private String oauth_content;

    public int getIs_oauth() {
        return is_oauth;
    }

    public String getOauth_url() {
        return oauth_url;
    }

    public String getOauth_content() {
        return oauth_content;
    }
}
