/*
 * Store endpoint URLs, built once when the class is first loaded, so a later change to
 * UrlConstants' BASE_URL is not picked up.
 */
package com.dorverel.app.mall.base.store.modle;

import com.dorverel.app.lib_base.url.UrlConstants;

public class UrlStoreConstants {
    public static String BASE_URL = UrlConstants.getInstance().BASE_URL;
    //店铺首页标签
    public static String STORE_TABS = BASE_URL + "/api/mall/store/tabs";
    //店铺商品列表
    public static String STORE_GOODS = BASE_URL + "/api/mall/store/goods";
}
