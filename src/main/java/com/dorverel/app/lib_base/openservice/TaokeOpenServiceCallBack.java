/*
 * Callback that receives the converted goods link string from getGoodsLink.
 */
package com.dorverel.app.lib_base.openservice;

/**
 * 转链结果回调
 */
public interface TaokeOpenServiceCallBack {

    void taokeOpenServiceCallBack(String linkStr);
}
