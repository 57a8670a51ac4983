// Stand-in for JVerification, JiGuang's one-tap sign-in SDK (cn.jiguang.verifysdk.api.JVerificationInterface, not served on Maven Central).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Initialises, then answers every pre-login that one-tap login is unavailable here (no carrier
 * network), so callers fall back to their phone sign-in. Answers come on the main thread.
 */
public class JVerificationInterface {
    /** 初始化成功 */
    public static final int CODE_INIT_SUCCESS = 8000;
    /** 当前网络环境不支持认证 */
    public static final int CODE_UNSUPPORTED_NETWORK = 2016;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean debugMode;

    public static void init(Context context, int timeout, final RequestCallback<String> callback) {
        if (callback != null) {
            handler.post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
        }
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** Whether the current network allows one-tap login: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onResult(CODE_UNSUPPORTED_NETWORK, "当前网络环境不支持认证"));
        }
    }
}
