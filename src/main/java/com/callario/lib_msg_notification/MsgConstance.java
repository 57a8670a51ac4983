/*
 * Route path strings for the message main screen and message details screen.
 */
package com.callario.lib_msg_notification;

public class MsgConstance {
    public static final String MSGMAIN_ACTIVITY =  "/news/index";
    public static final String MSGLISTDETAILS_ACTIVITY =  "/news/details";
}
