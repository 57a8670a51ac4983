package com.dorverel.app.lib_base.eventbus;

/**
 * An event on the app's bus: a code and its data.
 */
public class EventMessage<T> {
    private int code;
    private T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
