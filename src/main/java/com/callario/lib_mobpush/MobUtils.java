/*
 * Keeps the MobPush alias and tags in step with app events through one lazily created instance.
 * Creating it registers the instance on the event bus and adds the guest tag. After that, bus
 * events with codes 2002, 2003, 2005 and 2006 set or clear the alias and replace, reset, add or
 * delete tags. initMob separately registers a push receiver that logs incoming messages and alias
 * results and sends failed tag operations again.
 */
package com.callario.lib_mobpush;

import android.content.Context;
import android.util.Log;

import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.ft_login.model.user.UserContent;
import com.google.gson.Gson;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobUtils {
    private static MobUtils mobUtils;
    private Context mContext;
    private MobUtils(){
        EventBusUtils.register(this);
        MobPush.addTags(new String[]{"guest"});
    }
    /**
     * Creates the instance only on the first call, so the constructor's bus registration and guest
     * tag happen on that call alone.
     */
    public static MobUtils getInstance(){
        if(mobUtils==null){
            mobUtils = new MobUtils();
        }
        return mobUtils;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.getCode() == 2002) {
            //3.登录成功之后添加标签
            UserContent userContent = (UserContent)message.getData();
            MobPush.setAlias(userContent.getUserInfo().getNo());
            String[] tags = userContent.getUserInfo().getPush_tags();
            // Clearing first removes the guest tag and any earlier tags, so the user's push tags
            // replace them instead of being added to them.
            MobPush.cleanTags();
            MobPush.addTags(tags);
        }else if(message.getCode() == 2003){
            //4.登出成功之后清除标签添加游客
            MobPush.cleanTags();
            MobPush.addTags(new String[]{"guest"});
            MobPush.deleteAlias();
        }else if(message.getCode() == 2005){
            //添加标签
            if(message.getData()!=null) {
                // Data for this code must be a List of String; a null payload is ignored, and any
                // other type fails the cast.
                List<String> addlist = (List<String>) message.getData();
                String[] strings = addlist.toArray(new String[addlist.size()]);
                MobPush.addTags(strings);
            }
        }else if(message.getCode() == 2006){
            //删除标签
            if(message.getData()!=null) {
                List<String> deleteList = (List<String>) message.getData();
                String[] strings = deleteList.toArray(new String[deleteList.size()]);
                MobPush.deleteTags(strings);
            }
        }
    }

    public void initMob(Context context){
        MobPush.addPushReceiver(new MobPushReceiver() {

            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
                //接收自定义消息回调此方法。
                Log.i("MOB","========"+"接收到自定义消息"+"============");
            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
                //接收通知消息回调此方法。
                Log.i("MOB","========"+"接收到通知消息"+"============");
            }

            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
                //通知被点击时回调此方法。
                Log.i("MOB","========"+"通知被点击事件"+"============");
            }

            @Override
            public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
                //标签操作后回调此方法，失败时重试。
                Log.i("MOB","========"+"标签操作回调"+"========="+"operation="+operation+"====errorCode=="+errorCode+new Gson().toJson(tags));
                // A nonzero error code repeats the same request: operation 2 deletes the tags
                // again and operation 1 adds them again. No attempt count is kept, so each new
                // failure triggers one more retry.
                if(errorCode!=0) {
                    if(operation==2) {
                        MobPush.deleteTags(tags);
                    }else if(operation==1){
                        MobPush.addTags(tags);
                    }
                }
            }

            @Override
            public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
                //别名操作后回调此方法。
                Log.i("MOB","========"+"别名操作回调"+"========="+"alias==="+alias+"==="+"operation="+operation+"====errorCode=="+errorCode);
            }
        });
    }
}
