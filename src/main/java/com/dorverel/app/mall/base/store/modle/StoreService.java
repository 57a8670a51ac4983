/*
 * Store requests on BaseServiceImp: a store's tab list and its paged goods list. Each is posted as
 * a form to a URL from UrlStoreConstants and parsed into StoreTabBean or GoodsListItemBean.
 * getInstance lazily creates one shared instance and keeps the first context it is given.
 */
package com.dorverel.app.mall.base.store.modle;

import android.content.Context;

import com.dorverel.app.lib_network.BaseServiceImp;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.base.goodslist.bean.GoodsListItemBean;
import com.dorverel.app.mall.base.store.bean.StoreTabBean;

import java.util.HashMap;

/**
 * 店铺接口: 首页标签, 商品列表
 */
public class StoreService extends BaseServiceImp {
    private static StoreService storeService;

    public StoreService(Context context) {
        super(context);
    }

    public static StoreService getInstance(Context context) {
        // Returns null while no instance exists and the context is null.
        if (context != null && storeService == null) {
            synchronized (StoreService.class) {
                if (storeService == null) {
                    storeService = new StoreService(context);
                }
            }
        }
        return storeService;
    }

    /**
     * 店铺 spid 的标签列表
     */
    public void getStoreHomeTab(String spid, OnLoadListener loadListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("spid", spid);
        call(UrlStoreConstants.STORE_TABS, params, loadListener, StoreTabBean.class);
    }

    /**
     * 店铺商品列表; p1 未用; field 排序字段(sort|sale_num|price|score), type asc|desc
     */
    public void getStoreProductList(String p1, String keyword, int page, int pageSize, String field, String type, String spid, OnLoadListener loadListener) {
        HashMap<String, String> params = new HashMap<>();
        // call() drops a null keyword, field, type or spid rather than sending it. page and
        // pageSize go as decimal strings, so 2 and 20 become "2" and "20".
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("field", field);
        params.put("type", type);
        params.put("spid", spid);
        call(UrlStoreConstants.STORE_GOODS, params, loadListener, GoodsListItemBean.class);
    }
}
