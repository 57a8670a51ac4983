/*
 * Robolectric tests for background data jobs triggered by EventBus codes. Each test starts the
 * local backend on port 18080, marks permission granted and reruns Application.onCreate. It then
 * posts code 2002 with a user built from "Y" and the tags v and s. The tests cover three
 * ClassifyService queries, message sync and clearing, and MobPush tags and alias.
 */
package com.dorverel.app;

import static com.dorverel.app.AppTestSupport.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import com.dorverel.app.lib_base.eventbus.*;
import com.dorverel.app.lib_base.ft_login.model.user.UserContent;
import com.dorverel.app.lib_base.greendao.*;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.taoke.classify.bean.VipshopClassifyBean;
import com.dorverel.taoke.classify.modle.ClassifyService;
import com.dorverel.taoke.goodlist.bean.GoodListCallBackBean;
import com.dorverel.taoke.skycat.SkyCatBean;
import com.mob.pushsdk.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Category queries, message sync, push tags, alias. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest implements MobPushReceiver {
  android.app.Application x = RuntimeEnvironment.getApplication();
  String alias, tags[];
  /**
   * Posts an EventMessage with code c and payload d on the app's event bus.
   */
  static void p(int c, Object d) { EventBusUtils.post(new EventMessage<>(c, d)); }
  @Before
  public void up() {
    AppTestSupport.startBackend();
    SharedPreferencesUtils.put(x, "APP_HAS_PERMISSION", true);
    x.onCreate();
    p(2002, new UserContent(new UserInfo(null, "Y", "", "", "", "", 0, "", new String[]{"v", "s"})));
  }
  /**
   * Stores either the success bean or the failure object in slot i, so a filled slot only means
   * the call has ended.
   */
  OnLoadListener l(Object[] r, int i) {
    return new OnLoadListener() {
      public void success(Object b) { r[i] = b; }
      public void fail(Object o) { r[i] = o; }
    };
  }
  @Test
  public void classify() {
    var s = ClassifyService.getInstance(x);
    var r = new Object[3];
    s.postForClassify("1", "2", "c1", l(r, 0));
    s.getGoodDataSouce("3", "1", "c1", "2", l(r, 1));
    s.getSkyCat("1", "1", l(r, 2));
    waitUntil(() -> !asList(r).contains(null));
    assertEquals("连衣裙", ((VipshopClassifyBean) r[0]).getData().get(0).getName());
    var g = ((GoodListCallBackBean.BaseCallback) r[1]).getData();
    assertEquals(15, g.getPageSize());
    assertEquals("300601918", g.getList().get(0).goodsid);
    assertEquals(4, ((SkyCatBean) r[2]).getData().getTotal());
  }
  @Test
  public void messages() throws Exception {
    var d = DbManager.getDaoSession().getMessageInfoDao();
    waitUntil(() -> d.count() > 0);
    var m = d.loadAll().get(0);
    // The stored title and content must appear as adjacent JSON fields in the served data.json,
    // which ties the row to that file.
    assertTrue(new String(getClass().getResourceAsStream("/stub/data.json").readAllBytes(), "UTF-8")
        .contains(m.getTitle() + "\",\"content\":\"" + m.getContent()));
    p(2003, null);
    assertEquals(0, d.count());
  }
  public void onCustomMessageReceive(Context c, MobPushCustomMessage m) {}
  public void onNotifyMessageReceive(Context c, MobPushNotifyMessage m) {}
  public void onNotifyMessageOpenedReceive(Context c, MobPushNotifyMessage m) {}
  public void onTagsCallback(Context c, String[] t, int o, int e) { if (o == 0) tags = t; }
  public void onAliasCallback(Context c, String s, int o, int e) { if (o == 0) alias = s; }

  void check(String a, String... t) {
    // waitUntil(() -> true) idles the main looper once, so queued tag and alias jobs run before
    // the queries.
    waitUntil(() -> true);
    MobPush.getTags();
    MobPush.getAlias();
    waitUntil(() -> tags != null);
    assertEquals(a, alias);
    assertArrayEquals(t, tags);
    tags = null;
  }
  @Test
  public void push() {
    MobPush.addPushReceiver(this);
    // Each of the two tag changes is preceded by one forced error code. The expected tags s, b
    // still equal the tags v, s plus a, b minus a, v, so the app must apply both changes.
    MobPush.setNextErrorCode(1);
    p(2005, asList("a", "b"));
    MobPush.setNextErrorCode(1);
    p(2006, asList("a", "v"));
    check("Y", "s", "b");
    p(2003, null);
    check(null, "guest");
  }
}
