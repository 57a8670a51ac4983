package com.dorverel.app.lib_base.url;

/**
 * Business id and base URLs of the backend, set once at start from the manifest or the saved
 * custom config.
 */
public class UrlConstants {
    private static UrlConstants urlConstants;
    public int bizid;
    public String BASE_URL;
    public String HTML_BASE_URL;
    //比价H5页面
    public String TAOKE_H5_BIJIA;

    public static UrlConstants getInstance() {
        if (urlConstants == null) {
            urlConstants = new UrlConstants();
        }
        return urlConstants;
    }

    public void init(int bizid, String baseUrl, String htmlBaseUrl) {
        this.bizid = bizid;
        this.BASE_URL = baseUrl;
        this.HTML_BASE_URL = htmlBaseUrl;
        this.TAOKE_H5_BIJIA = htmlBaseUrl + "/h5/bijia";
    }
}
