/*
 * Network and local-storage access for messages, behind one lazily built shared instance.
 * getMessageMainList requests the first page through the inherited call. insertMessage and
 * delAllMessage write the greenDAO message table, so DbManager.init must have run first.
 */
package com.callario.lib_msg_notification.model;

import android.content.Context;

import com.callario.lib_msg_notification.UrlMsgConstants;
import com.callario.lib_msg_notification.index.bean.MsgContentBean;
import com.dorverel.app.lib_base.greendao.DbManager;
import com.dorverel.app.lib_base.greendao.MessageInfo;
import com.dorverel.app.lib_network.BaseServiceImp;
import com.dorverel.app.lib_network.OnLoadListener;

import java.util.HashMap;

/**
 * 消息接口，以及本地消息表（greenDAO）的读写。
 */
public class MessageService extends BaseServiceImp {
    private static MessageService messageService;

    public MessageService(Context context) {
        super(context);
    }

    public static MessageService getInstance(Context context) {
        // The first non-null context builds the instance and later contexts are ignored; with a
        // null context and no instance yet, null is returned.
        if (context != null && messageService == null) {
            synchronized (MessageService.class) {
                if (messageService == null) {
                    messageService = new MessageService(context);
                }
            }
        }
        return messageService;
    }

    /**
     * 消息列表（第一页）
     */
    public void getMessageMainList(OnLoadListener loadListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", "20");
        // MsgContentBean.class is passed as the type of the response handed to the listener.
        call(UrlMsgConstants.MSG_MESSAGE_LIST, params, loadListener, MsgContentBean.class);
    }

    /**
     * 存入本地消息表；同一消息id再次存入时覆盖原记录
     */
    public void insertMessage(MsgContentBean.MsgContent msgContent) {
        // The local id is null, so the DAO assigns a new row id. The server id goes into msg_id,
        // whose UNIQUE constraint makes insertOrReplace replace the older row.
        MessageInfo messageInfo = new MessageInfo(null, msgContent.getId(), msgContent.getTitle(),
                msgContent.getContent(), msgContent.getType(), msgContent.getCreate_time());
        DbManager.getDaoSession().getMessageInfoDao().insertOrReplace(messageInfo);
    }

    /**
     * 清空本地消息表
     */
    public void delAllMessage() {
        DbManager.getDaoSession().getMessageInfoDao().deleteAll();
    }
}
