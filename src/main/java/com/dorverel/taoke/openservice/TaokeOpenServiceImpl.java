/*
 * Routed service with two jobs. getGoodsLink asks AuthService for a converted short link and
 * always reports a String to the callback. jumpApp hands a URL to a channel-specific app chosen by
 * an int type. init must run before getGoodsLink, because getGoodsLink uses the stored context to
 * reach AuthService.
 */
package com.dorverel.taoke.openservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.openservice.TaokeOpenService;
import com.dorverel.app.lib_base.openservice.TaokeOpenServiceCallBack;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.auth.AuthService;
import com.dorverel.taoke.auth.GoodLinkBean;
import com.dorverel.taoke.auth.jd.KaipuleUtils;
import com.dorverel.taoke.auth.pdd.PddAuthUtils;

/**
 * 淘客开放服务: 转链, 用第三方电商 APP 打开链接
 */
@Route(path = "/taoke/openservice")
public class TaokeOpenServiceImpl implements TaokeOpenService {
    /**
     * Set only by init and null until then.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void getGoodsLink(int bytype, String goodsid, String couponurl, String goodsLink, final TaokeOpenServiceCallBack callBack) {
        AuthService.getInstance(mContext).getGoodsLink(bytype, goodsid, couponurl, goodsLink, new OnLoadListener<GoodLinkBean>() {
            @Override
            public void success(GoodLinkBean bean) {
                // A null bean, null data or null short_url all become an empty string, so the
                // callback never gets null; fail reports an empty string as well.
                String link = bean == null || bean.getData() == null ? "" : bean.getData().getShort_url();
                callBack.taokeOpenServiceCallBack(link == null ? "" : link);
            }

            @Override
            public void fail(Object o) {
                callBack.taokeOpenServiceCallBack("");
            }
        });
    }

    @Override
    public void jumpApp(Context context, int type, String url) {
        switch (type) {
            case 1:
                //淘宝: 网页链接换成 taobao:// 协议
                startView(context, url.replaceFirst("^https?://", "taobao://"));
                break;
            case 2:
                //京东
                KaipuleUtils.getInstance(context).gotoUrl(url);
                break;
            case 3:
                //拼多多
                PddAuthUtils.jumpPddFormWebView(context, url, "", true);
                break;
            case 5:
                //唯品会
                startView(context, "vipshop://showWebview?url=" + Uri.encode(url));
                break;
            // Any other type, 4 included, is ignored without feedback to the caller.
            default:
                break;
        }
    }

    private void startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
