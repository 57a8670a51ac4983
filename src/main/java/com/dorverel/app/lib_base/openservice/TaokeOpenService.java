package com.dorverel.app.lib_base.openservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 淘客开放服务("/taoke/openservice"): 转链, 打开第三方电商 APP
 */
public interface TaokeOpenService extends IProvider {

    /**
     * 转链, 结果(短链, 失败时为空串)交给 callBack
     *
     * @param bytype 1 淘宝 2 京东 3 拼多多 4 唯品会
     */
    void getGoodsLink(int bytype, String goodsid, String couponurl, String goodsLink, TaokeOpenServiceCallBack callBack);

    /**
     * 用第三方 APP 打开 url
     *
     * @param type 1 淘宝 2 京东 3 拼多多 5 唯品会
     */
    void jumpApp(Context context, int type, String url);
}
