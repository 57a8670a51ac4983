/*
 * Keeps a local message table in step with app events through one lazily created instance that is
 * registered on the event bus. initMsg must supply a context first, and until it does both handled
 * event codes are ignored. Code 2002 fetches the message list and stores each entry locally, and
 * code 2003 deletes all stored messages.
 */
package com.callario.lib_msg_notification;

import android.content.Context;
import android.util.Log;

import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_network.OnLoadListener;
import com.google.gson.Gson;
import com.callario.lib_msg_notification.index.bean.MsgContentBean;
import com.callario.lib_msg_notification.model.MessageService;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgUtils {
    private Context mContext;
    private static MsgUtils msgUtils;
    private MsgUtils(){
        // Registering in the constructor means the instance receives bus events from the first
        // getInstance call onward.
        EventBusUtils.register(this);
    }
    public static MsgUtils getInstance(){
        if(msgUtils==null){
            msgUtils = new MsgUtils();
        }
        return msgUtils;
    }
    public void initMsg(Context context){
        mContext = context;
    }

    /**
     * Returns early when there is no context, so the fetch never runs before initMsg.
     */
    private void initMessage(){
        if(mContext==null){
            return;
        }
        MessageService.getInstance(mContext).getMessageMainList(new OnLoadListener<MsgContentBean>() {
            @Override
            public void success(MsgContentBean msgContentBean) {
                // Nothing is stored when the response, its data or its list is null or empty.
                // Entries are inserted one by one in list order, and a failed request is ignored.
                if(msgContentBean!=null&&msgContentBean.getData()!=null&&msgContentBean.getData().getList()!=null
                        &&msgContentBean.getData().getList().size()>0){
                    ArrayList<MsgContentBean.MsgContent> data = msgContentBean.getData().getList();
                    Log.i("SADA","==========="+new Gson().toJson(data));
                    for(int i=0;i<data.size();i++){
                        MessageService.getInstance(mContext).insertMessage(data.get(i));
                    }
                }


            }

            @Override
            public void fail(Object object) {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.getCode() == 2002) {
            if(mContext!=null){
                initMessage();
            }
        }else if(message.getCode() == 2003){
            if(mContext!=null) {
                //清除本地消息表
                MessageService.getInstance(mContext).delAllMessage();
            }
        }
    }
}
