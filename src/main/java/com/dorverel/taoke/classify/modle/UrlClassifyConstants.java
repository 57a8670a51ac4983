/*
 * Endpoint URLs for category and goods-source data, built by appending paths to the base URL read
 * once when the class is initialised.
 */
package com.dorverel.taoke.classify.modle;

import com.dorverel.app.lib_base.url.UrlConstants;

public class UrlClassifyConstants {
    public static String BASE_URL = UrlConstants.getInstance().BASE_URL;
    //分类
    public static String CLASSIFY = BASE_URL + "/api/taoke/classify";
    //商品数据源
    public static String GOOD_DATA_SOUCE = BASE_URL + "/api/taoke/goods/source";
    //天猫超市
    public static String SKY_CAT = BASE_URL + "/api/taoke/skycat";
}
