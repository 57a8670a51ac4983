// Stand-in for JVerification's result callback (cn.jiguang.verifysdk.api.RequestCallback, not served on Maven Central).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
