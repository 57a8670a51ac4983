// Stand-in for JVerification's pre-login listener (cn.jiguang.verifysdk.api.PreLoginListener, not served on Maven Central).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
