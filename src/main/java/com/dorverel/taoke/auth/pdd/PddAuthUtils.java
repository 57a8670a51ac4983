/*
 * Routes a goods purchase or share through an optional authorization step and then to a converted
 * goods link. buyGood and shareGood show an AuthDialog only when an authorization URL is present.
 * Its first button opens that URL in the in-app web activity; the second button, or a missing URL,
 * asks AuthService for the goods link. For buying, the short link opens in the installed app
 * through a hidden WebView when the app package is found, and otherwise in the in-app web
 * activity. For sharing, the short link replaces the goods' coupon URL and the goods go to the
 * share route as JSON.
 */
package com.dorverel.taoke.auth.pdd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.openservice.gloableinterface.AuthDialogButClickLister;
import com.dorverel.app.lib_base.util.AppUtils;
import com.dorverel.app.lib_base.util.TextUtil;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.R;
import com.dorverel.taoke.auth.AuthDialog;
import com.dorverel.taoke.auth.AuthService;
import com.dorverel.taoke.auth.GoodLinkBean;
import com.dorverel.taoke.auth.StartAppDialog;
import com.dorverel.taoke.goodlist.bean.GoodsDetail;
import com.dorverel.taoke.goodlist.bean.PddGoodsDetail;
import com.dorverel.taoke.webview.TaoKeWebViewActivity;
import com.google.gson.Gson;

/**
 * 拼多多授权工具类
 */
public class PddAuthUtils {
    /**
     * @param oauthUrl（跳转还是使用H5打开，内部判断）
     * @param content（可以放内容）
     */
    public static void buyGood(final Context context, final int type, final String goodsid, final String coupon_url,
                               final String oauthUrl, final int is_show, String content, final String estimated_earnings,
                               final AuthDialogButClickLister authDialogButClickLister) {
        // An empty or null oauthUrl means no authorization step, so the buy flow starts at once;
        // is_show reaches the dialog as a boolean that is true only for 1.
        if (!TextUtil.isEmpty(oauthUrl)) {
            AuthDialog authDialog = new AuthDialog(context, R.style.dialog, "申请拼多多授权", content, type, is_show == 1, new AuthDialog.OnAuthDialogClickLister() {
                @Override
                public void onclick(int index) {
                    // With an external listener, that listener gets every index and only index 0
                    // is handled here; index 1 does not open the buy page, so the caller must do
                    // it.
                    if (authDialogButClickLister != null) {
                        authDialogButClickLister.onclick(index);
                        if (index == 0) {
                            jumpPDDH5(context, oauthUrl,"");
                        }
                    } else {
                        // Without a listener, index 0 opens the authorization page and index 1
                        // continues to buying; other indexes do nothing.
                        if (index == 0) {
                            jumpPDDH5(context, oauthUrl,"");
                        } else if (index == 1) {
                            gotoBuyPage(context, coupon_url, type, goodsid, estimated_earnings);
                        }
                    }

                }
            });
            authDialog.show();
        } else {
            gotoBuyPage(context, coupon_url, type, goodsid, estimated_earnings);
        }
    }

    /**
     * 唤起app
     */
    private static void startApp(Context context, String url) {
        // Any exception while starting the view intent, such as no activity handling the URI,
        // falls back to opening the same URL in the in-app web activity.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent=new Intent(context, TaoKeWebViewActivity.class);
            intent.putExtra("url",url);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转购买
     */
    private static void gotoBuyPage(final Context context, String coupon_url,int type,String goodsid,String estimated_earnings) {
        // The dialog is dismissed in both success and fail; on success it closes even when the
        // bean is null or reading it throws.
        final Dialog mProgressDialog = new StartAppDialog(context, R.style.dialog,type,estimated_earnings);
        mProgressDialog.show();
        AuthService.getInstance(context).getGoodsLink(type, goodsid, coupon_url, "", new OnLoadListener<GoodLinkBean>() {
            @Override
            public void success(GoodLinkBean goodLinkBean) {
                if (goodLinkBean != null) {
                    try {
                        String pUrl = goodLinkBean.getData().getShort_url();
                        String js = "";
                        // The script is optional: if the extras chain throws, js stays empty and
                        // the link still opens.
                        try{
                            js = goodLinkBean.getData().getExtras().getJs();
                        }catch (Exception e){
                        }
                        // With the package installed, the link goes through the hidden WebView
                        // with scheme rewriting on; otherwise the in-app web activity loads it
                        // together with the script.
                        if (AppUtils.isAppAvilible(context, "com.xunmeng.pinduoduo")) {
                            jumpPddFormWebView(context, pUrl,js,true);
                        } else {
                            jumpPDDH5(context,  pUrl,js);
                        }
                    } catch (Exception e) {
                    }
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void fail(Object msg) {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * 拼多多H5打开
     */
    private static void jumpPDDH5( Context context,  String url,String injection_js) {
        // Extras read by TaoKeWebViewActivity: the page URL, the app scheme root under isopenapp,
        // gohome as "0", and the script to inject, which is empty for authorization pages.
        Intent intent = new Intent();
        intent.setClass(context, TaoKeWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isopenapp", "pinduoduo://com.xunmeng.pinduoduo/");
        intent.putExtra("gohome", "0");
        intent.putExtra("injection_js",injection_js);
        context.startActivity(intent);
    }


    /**
     * 拼多多APP打开
     *
     * @param isChangHeader 是否把http改为pinduoduo
     */
    public static void jumpPddFormWebView(final Context context, String pDDLongLink, final String injection_js, final boolean isChangHeader) {
        // The WebView is never added to a layout here; it only loads the link so its redirects can
        // be caught below.
        WebView webView = new WebView(context);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page and clicks the element with id buy-button, if
                // present, to push the page into its next redirect.
                String js="document.getElementById('buy-button').click()";
                view.loadUrl("javascript:" + js);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (isChangHeader) {
                        url = url.replace("https", "pinduoduo").replace("http", "pinduoduo");
                    }
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context; the
                    // WebView is then cleared and destroyed, and true keeps it from loading the
                    // URL itself.
                    if (url.contains("pinduoduo")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        webView.clearHistory();
                        webView.clearFormData();
                        webView.destroy();
                        System.gc();
                        return true;
                    }
                } catch (Exception e) {
                    // If building or starting the intent throws, the URL, already rewritten when
                    // isChangHeader is true, opens in the in-app web activity and the WebView is
                    // torn down the same way.
                    jumpPDDH5(context, url,injection_js);
                    webView.clearHistory();
                    webView.clearFormData();
                    webView.destroy();
                    System.gc();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        if (!TextUtils.isEmpty(pDDLongLink)) {
            webView.loadUrl(pDDLongLink);
        }
    }

    /**
     * 分享商品
     */
    public static void shareGood(final Context context, final GoodsDetail goodDetailsBeanNew) {
        // The cast requires a PddGoodsDetail; any other GoodsDetail subtype throws
        // ClassCastException here.
        final PddGoodsDetail currentData = (PddGoodsDetail) goodDetailsBeanNew;
        int should_authorize = currentData.getIs_oauth();
        final String oauth_url = currentData.getOauth_url();
        String oauth_content = currentData.getOauth_content();
        if (!TextUtil.isEmpty(oauth_url)) {
            final AuthDialog authDialog = new AuthDialog(context, R.style.dialog, "申请拼多多授权", oauth_content, goodDetailsBeanNew.type, should_authorize == 1, new AuthDialog.OnAuthDialogClickLister() {
                @Override
                public void onclick(int index) {
                    // Index 0 opens the authorization page with no script, index 1 goes on to
                    // sharing, and other indexes do nothing.
                    if (index == 0) {
                        jumpPDDH5(context, oauth_url,"");
                    } else if (index == 1) {
                        gotoSharePage(context, goodDetailsBeanNew);
                    }
                }
            });
            authDialog.show();
        } else {
            gotoSharePage(context, goodDetailsBeanNew);
        }
    }

    /**
     * 跳转到分享页
     */
    public static void gotoSharePage(final Context context, final GoodsDetail goodDetailsBeanNew) {
        AuthService.getInstance(context).getGoodsLink(goodDetailsBeanNew.type, goodDetailsBeanNew.goodsid, goodDetailsBeanNew.coupon_url, "", new OnLoadListener<GoodLinkBean>() {
            @Override
            public void success(GoodLinkBean goodLinkBean) {
                if (goodLinkBean != null) {
                    try {
                        String pUrl = goodLinkBean.getData().getShort_url();
                        // The caller's goods object is changed in place: its coupon URL becomes
                        // the short link before Gson serializes it for the /taoke/share route.
                        goodDetailsBeanNew.setCoupon_url(pUrl);
                        RouterManger.startActivity(context, "/taoke/share", true, new Gson().toJson(goodDetailsBeanNew), "分享");
                    } catch (Exception e) {
                        // A null bean, an exception while reading the link or routing, and a
                        // failed request all end in the same centered toast.
                        ToastUtils.showCenter(context, context.getString(R.string.taoke_lqsjsb));
                    }
                } else {
                    ToastUtils.showCenter(context, context.getString(R.string.taoke_lqsjsb));
                }
            }

            @Override
            public void fail(Object msg) {
                ToastUtils.showCenter(context, context.getString(R.string.taoke_lqsjsb));
            }
        });
    }
}
