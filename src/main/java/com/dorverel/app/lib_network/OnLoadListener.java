package com.dorverel.app.lib_network;

/**
 * Result of a service call, delivered on the main thread.
 */
public interface OnLoadListener<T> {
    void success(T bean);

    /**
     * o is an OkHttpException, or null.
     */
    void fail(Object o);
}
