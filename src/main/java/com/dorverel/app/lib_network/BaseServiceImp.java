/*
 * Shared HTTP layer for the services. call() turns a string map into a form body, posts it
 * asynchronously with one static OkHttp client, and decides success or failure from the JSON
 * answer. Both outcomes reach the listener only through the static main-thread Handler, so
 * listeners may touch views. Network errors become an OkHttpException with code -1, and server
 * errors carry the JSON code and msg.
 */
package com.dorverel.app.lib_network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the services: posts the params as a form and hands the JSON answer, parsed into the
 * given class, to the listener on the main thread. An answer whose code is not 200 fails.
 */
public class BaseServiceImp {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Context mContext;

    public BaseServiceImp(Context context) {
        this.mContext = context;
    }

    public void call(String url, Map<String, String> params, OnLoadListener listener, Class<?> clazz) {
        FormBody.Builder form = new FormBody.Builder();
        // A null map sends an empty form. Entries with a null value are left out, so an unset
        // optional parameter is simply absent from the request.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new OkHttpException(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                // Any RuntimeException from parsing, such as a body that is not a JSON object or a
                // Gson type mismatch, becomes a failure with the HTTP status and the exception
                // message.
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    // The JSON code wins over the HTTP status. For example, HTTP 200 with
                    // {"code":401,"msg":"expired"} fails with 401 and expired, while a body
                    // without code under HTTP 200 counts as success.
                    int code = json.has("code") ? json.get("code").getAsInt() : response.code();
                    if (code != 200) {
                        fail(listener, new OkHttpException(code, json.has("msg") ? json.get("msg").getAsString() : ""));
                        return;
                    }
                    Object bean = new Gson().fromJson(json, clazz);
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.success(bean);
                        }
                    });
                } catch (RuntimeException e) {
                    fail(listener, new OkHttpException(response.code(), String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private void fail(OnLoadListener listener, OkHttpException e) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.fail(e);
            }
        });
    }
}
