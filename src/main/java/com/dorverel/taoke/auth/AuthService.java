/*
 * Link conversion and channel authorization requests on BaseServiceImp. Both methods add the
 * current user's token from getToken, post through call(), and parse into GoodLinkBean or
 * AuthBean. The endpoint URLs are fixed when the class loads. getInstance lazily creates one
 * shared instance, or returns null for a null context before one exists.
 */
package com.dorverel.taoke.auth;

import android.content.Context;

import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.greendao.UserInfo;
import com.dorverel.app.lib_base.url.UrlConstants;
import com.dorverel.app.lib_network.BaseServiceImp;
import com.dorverel.app.lib_network.OnLoadListener;

import java.util.HashMap;

/**
 * 转链与渠道授权接口
 */
public class AuthService extends BaseServiceImp {
    //商品转链
    public static String GOODS_LINK = UrlConstants.getInstance().BASE_URL + "/api/taoke/goods/link";
    //渠道授权状态
    public static String COMPONENT_AUTH = UrlConstants.getInstance().BASE_URL + "/api/component/auth";

    private static AuthService authService;

    public AuthService(Context context) {
        super(context);
    }

    public static AuthService getInstance(Context context) {
        if (context != null && authService == null) {
            synchronized (AuthService.class) {
                if (authService == null) {
                    authService = new AuthService(context);
                }
            }
        }
        return authService;
    }

    /**
     * 商品转链
     *
     * @param type      1 淘宝 2 京东 3 拼多多 4 唯品会
     * @param couponUrl 优惠券链接
     * @param goodsLink 商品原链接(京东转链用, 其余传 "")
     */
    public void getGoodsLink(int type, String goodsid, String couponUrl, String goodsLink, OnLoadListener<GoodLinkBean> loadListener) {
        HashMap<String, String> params = new HashMap<>();
        // type is sent under the key bytype here, but as type in getComponentAuth.
        params.put("bytype", String.valueOf(type));
        params.put("goodsid", goodsid);
        // A null couponUrl or goodsLink is left out of the form by call().
        params.put("couponurl", couponUrl);
        params.put("goods_link", goodsLink);
        // The token is fetched at each request, so it follows login and logout. When logged out,
        // an empty token is sent because getToken never returns null.
        params.put("token", getToken());
        call(GOODS_LINK, params, loadListener, GoodLinkBean.class);
    }

    /**
     * 当前用户的渠道授权状态
     *
     * @param type 1 淘宝 3 拼多多
     */
    public void getComponentAuth(int type, OnLoadListener<AuthBean> loadListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("token", getToken());
        call(COMPONENT_AUTH, params, loadListener, AuthBean.class);
    }

    /**
     * 未登录时为 ""
     */
    public static String getToken() {
        UserInfo userInfo = LoginImpl.getInstance().getUserInfo();
        return userInfo == null || userInfo.getToken() == null ? "" : userInfo.getToken();
    }
}
