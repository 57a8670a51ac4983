/*
 * Full-screen WebView page driven by three intent extras. url is loaded once at creation.
 * isopenapp names the single non-web scheme whose links go to the system. injection_js runs after
 * each page finishes. The page title follows the document title, and back steps through WebView
 * history before closing.
 */
package com.dorverel.taoke.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorverel.app.lib_base.activity.BaseActivity;

/**
 * 淘客 H5 页面. extras: url 页面地址; isopenapp 页面中可唤起的 APP 协议头(如 pinduoduo://);
 * injection_js 页面加载完成后注入的脚本
 */
public class TaoKeWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        final String openApp = getIntent().getStringExtra("isopenapp");
        final String injectionJs = getIntent().getStringExtra("injection_js");
        WebSettings settings = webView.getSettings();
        // JavaScript must be on both for the pages and for the javascript: injection in
        // onPageFinished.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) 在页面内打开; isopenapp 协议的链接交给系统唤起 APP(没装时留在页面), 其它协议不处理
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                if (!TextUtils.isEmpty(openApp) && TextUtils.equals(Uri.parse(openApp).getScheme(), Uri.parse(url).getScheme())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Returning true for every non-http link stops the WebView from trying to load a
                // scheme it cannot render.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(injectionJs)) {
                    // Runs after every page that finishes, not only after the first url.
                    view.loadUrl("javascript:" + injectionJs);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before super releases its resources while the Activity is still
        // alive.
        webView.destroy();
        super.onDestroy();
    }
}
