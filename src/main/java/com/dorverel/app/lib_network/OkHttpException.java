package com.dorverel.app.lib_network;

/**
 * A failed request: the server's code and message, or -1 with the network error.
 */
public class OkHttpException extends Exception {
    private final int ecode;
    private final String emsg;

    public OkHttpException(int ecode, String emsg) {
        super(emsg);
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public int getEcode() {
        return ecode;
    }

    public String getEmsg() {
        return emsg;
    }
}
