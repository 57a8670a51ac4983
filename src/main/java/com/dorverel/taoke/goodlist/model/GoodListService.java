/*
 * Builds string parameter maps for the goods list and detail endpoints and hands them to the
 * inherited call together with the class to parse the response into. Each list method fixes its
 * bytype, from 1 to 4, and its callback class, and all of them share listParams. The single
 * instance keeps the Context from the first getInstance call with a non-null argument, though the
 * constructor is also public.
 */
package com.dorverel.taoke.goodlist.model;

import android.content.Context;

import com.dorverel.app.lib_base.url.UrlConstants;
import com.dorverel.app.lib_network.BaseServiceImp;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.goodlist.bean.GoodListCallBackBean;

import java.util.HashMap;

/**
 * 淘客商品列表与详情接口. bytype: 1 淘宝 2 京东 3 拼多多 4 唯品会.
 */
public class GoodListService extends BaseServiceImp {
    //商品列表
    public static String GOODS_LIST = UrlConstants.getInstance().BASE_URL + "/api/taoke/goods/list";
    //商品详情
    public static String GOODS_DETAIL = UrlConstants.getInstance().BASE_URL + "/api/taoke/goods/detail";

    private static GoodListService goodListService;

    public GoodListService(Context context) {
        super(context);
    }

    public static GoodListService getInstance(Context context) {
        // Returns null when context is null and no instance exists yet.
        if (context != null && goodListService == null) {
            synchronized (GoodListService.class) {
                if (goodListService == null) {
                    goodListService = new GoodListService(context);
                }
            }
        }
        return goodListService;
    }

    /**
     * 淘宝商品列表
     *
     * @param hasCoupon 1 只要有券商品
     * @param sort      0 综合 1 销量 2 价格升 3 价格降 4 券额
     */
    public void getTaoBaoList(int hasCoupon, String categoryId, String level, String keyword, int sort, int page, int pageSize, OnLoadListener<GoodListCallBackBean.TaobaoCallback> loadListener) {
        // hasCoupon is stringified, so 0 is sent as "0"; types 1 to 3 always send has_coupon.
        call(GOODS_LIST, listParams(1, String.valueOf(hasCoupon), categoryId, level, keyword, sort, page, pageSize), loadListener, GoodListCallBackBean.TaobaoCallback.class);
    }

    /**
     * 京东商品列表
     */
    public void getJingDongList(int hasCoupon, String categoryId, String level, String keyword, int sort, int page, int pageSize, OnLoadListener<GoodListCallBackBean.JdCallback> loadListener) {
        call(GOODS_LIST, listParams(2, String.valueOf(hasCoupon), categoryId, level, keyword, sort, page, pageSize), loadListener, GoodListCallBackBean.JdCallback.class);
    }

    /**
     * 拼多多商品列表
     */
    public void getPddList(int hasCoupon, String categoryId, String level, String keyword, int sort, int page, int pageSize, OnLoadListener<GoodListCallBackBean.PddCallback> loadListener) {
        call(GOODS_LIST, listParams(3, String.valueOf(hasCoupon), categoryId, level, keyword, sort, page, pageSize), loadListener, GoodListCallBackBean.PddCallback.class);
    }

    /**
     * 唯品会商品列表(不分有券无券)
     */
    public void getWphList(String categoryId, String level, String keyword, int sort, int page, int pageSize, OnLoadListener<GoodListCallBackBean.WphCallback> loadListener) {
        // Type 4 is the only one that passes null for has_coupon.
        call(GOODS_LIST, listParams(4, null, categoryId, level, keyword, sort, page, pageSize), loadListener, GoodListCallBackBean.WphCallback.class);
    }

    /**
     * 商品详情, 返回的 JSON 解析为 clazz.
     */
    public void getGoodDetails(int type, String goodsId, Class<?> clazz, OnLoadListener loadListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bytype", String.valueOf(type));
        params.put("goodsid", goodsId);
        call(GOODS_DETAIL, params, loadListener, clazz);
    }

    /**
     * hasCoupon 为 null 时不发送(空值参数不进表单)
     */
    private HashMap<String, String> listParams(int bytype, String hasCoupon, String categoryId, String level, String keyword, int sort, int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        // Numbers are stringified. Strings such as categoryId pass through unchanged, including ""
        // as sent by the recommendation list.
        params.put("bytype", String.valueOf(bytype));
        // HashMap accepts a null value, so the key is present with null.
        params.put("has_coupon", hasCoupon);
        params.put("category_id", categoryId);
        params.put("level", level);
        params.put("keyword", keyword);
        params.put("sort", String.valueOf(sort));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }
}
