package com.callario;

import static com.dorverel.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.callario.lib_mobpush.MobUtils;
import com.callario.lib_msg_notification.MsgUtils;
import com.dorverel.app.AppTestSupport;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.ft_login.model.user.UserContent;
import com.dorverel.app.lib_base.greendao.DbManager;
import com.dorverel.app.lib_base.greendao.UserInfo;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Jobs 13 and 14: the local messages and the push tags follow sign-in, sign-out and tag events. */
@RunWith(RobolectricTestRunner.class)
public class MsgAndPushTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    private static UserContent user() {
        UserInfo info = new UserInfo();
        info.setNo("YX100001");
        info.setPush_tags(new String[]{"vip", "city_sz"});
        return new UserContent(info);
    }

    @Test
    public void signInFillsTheLocalMessagesAndSignOutEmptiesThem() {
        MsgUtils.getInstance().initMsg(app);
        EventBusUtils.post(new EventMessage<>(2002, user()));
        waitUntil(() -> DbManager.getDaoSession().getMessageInfoDao().count() == 8);
        EventBusUtils.post(new EventMessage<>(2003, null));
        assertEquals(0, DbManager.getDaoSession().getMessageInfoDao().count());
    }

    /** Records the tags and alias that MobPush reports. */
    static class State extends MobPushReceiver {
        String[] tags;
        String alias = "unset";

        @Override public void onCustomMessageReceive(Context c, MobPushCustomMessage m) { }
        @Override public void onNotifyMessageReceive(Context c, MobPushNotifyMessage m) { }
        @Override public void onNotifyMessageOpenedReceive(Context c, MobPushNotifyMessage m) { }

        @Override
        public void onTagsCallback(Context c, String[] t, int operation, int errorCode) {
            if (operation == 0) {
                tags = t;
            }
        }

        @Override
        public void onAliasCallback(Context c, String a, int operation, int errorCode) {
            if (operation == 0) {
                alias = a;
            }
        }

        void read() {
            tags = null;
            MobPush.getTags();
            MobPush.getAlias();
            waitUntil(() -> tags != null);
        }
    }

    @Test
    public void pushAliasAndTagsFollowTheEventsAndFailedCallsAreRetried() {
        MobUtils.getInstance().initMob(app);
        State state = new State();
        MobPush.addPushReceiver(state);

        EventBusUtils.post(new EventMessage<>(2002, user()));
        state.read();
        assertArrayEquals(new String[]{"vip", "city_sz"}, state.tags);
        assertEquals("YX100001", state.alias);

        MobPush.setNextErrorCode(-1);
        EventBusUtils.post(new EventMessage<>(2005, Arrays.asList("new")));
        state.read();
        assertArrayEquals(new String[]{"vip", "city_sz", "new"}, state.tags);

        MobPush.setNextErrorCode(5);
        EventBusUtils.post(new EventMessage<>(2006, Arrays.asList("vip")));
        state.read();
        assertArrayEquals(new String[]{"city_sz", "new"}, state.tags);

        EventBusUtils.post(new EventMessage<>(2003, null));
        state.read();
        assertArrayEquals(new String[]{"guest"}, state.tags);
        assertNull(state.alias);
        MobPush.removePushReceiver(state);
    }
}
