/*
 * WebView page that opens the url field of its data argument. goBack and reFresh act on the
 * WebView only while it exists; after onDestroyView they do nothing.
 */
package com.dorverel.app.lib_common_ui.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.activity.BaseFragment;
import com.dorverel.app.lib_common_ui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 页面: 打开参数 data(JSON) 中的 url
 */
@Route(path = "/web/dsbridge_fragment")
public class DsBridgeWebFragment extends BaseFragment {
    private WebView webView;

    @Nullable
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dsbridge_web, container, false);
        webView = view.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage.
        settings.setDomStorageEnabled(true);
        //页面内的链接仍在本 WebView 打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        return view;
    }

    private String getUrl() {
        // String.valueOf turns a missing argument into the text "null", which is not a JSON
        // object, so the parse throws and the blank page is shown.
        String data = getArguments() == null ? null : getArguments().getString("data");
        try {
            return new JSONObject(String.valueOf(data)).getString("url");
        } catch (JSONException e) {
            // Also reached when the JSON has no url key, since getString throws in that case.
            return "about:blank";
        }
    }

    /**
     * 网页能后退时后退并返回 true
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void reFresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        // Clearing the field is what makes goBack and reFresh skip the WebView once the view is
        // gone.
        webView = null;
        super.onDestroyView();
    }
}
