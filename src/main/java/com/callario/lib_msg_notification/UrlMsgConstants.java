/*
 * Message-service endpoint URLs, each built by appending a path to BASE_URL when the class loads,
 * so a later change to BASE_URL does not change the others.
 */
package com.callario.lib_msg_notification;

import com.dorverel.app.lib_base.url.UrlConstants;

public class UrlMsgConstants {
    public static String BASE_URL = UrlConstants.getInstance().BASE_URL;
    //消息类型列表接口
    public static String MSG_TYPE_LIST = BASE_URL+"/platform/message/type-list";
    //消息类型列表详情
    public static String MSG_MESSAGE_LIST = BASE_URL+"/platform/message/list";
    //实现栏目消息置顶
    public static String MSG_DINGTOP = BASE_URL+"/platform/message/type-set-top";
    //删除消息
    public static String MSG_DEL = BASE_URL+"/platform/message/del";
}
