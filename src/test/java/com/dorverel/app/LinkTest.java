/*
 * Robolectric tests for LinkManager.startLink and getFragment, each run from MainActivity with the
 * local backend up. m builds a Gson LinkedTreeMap from a relaxed JSON fragment r plus a type and a
 * url. k adds an access_control entry with one sys key. x pops the next started Intent. n waits
 * for an Intent whose text contains a given string.
 */
package com.dorverel.app;

import static com.dorverel.app.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.widget.TextView;
import com.dorverel.app.lib_base.activity.Error404Activity;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.greendao.UserInfo;
import com.dorverel.app.lib_common_ui.link.LinkManager;
import com.dorverel.app.lib_common_ui.systemset.SetingIPDialog;
import com.dorverel.app.yqjx.*;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Link dispatch. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {
  Activity a;
  LinkManager l = LinkManager.getInstance();

  @Before
  public void s() {
    AppTestSupport.startBackend();
    a = Robolectric.buildActivity(MainActivity.class).setup().get();
  }
  static LinkedTreeMap m(String j) { return new Gson().fromJson(j, LinkedTreeMap.class); }
  /**
   * For example, m(1, "h", "params:{id:8},") parses {params:{id:8},type:1,url:'h'}.
   */
  static LinkedTreeMap m(int t, String u, String r) { return m("{" + r + "type:" + t + ",url:'" + u + "'}"); }
  void go(int t, String u, String r) { l.startLink(a, m(t, u, r)); }
  static String k(int n) { return "access_control:{sys:[{key:" + n + "}]},"; }
  Intent x() { return shadowOf(a.getApplication()).getNextStartedActivity(); }
  Intent n(String c) {
    Intent[] i = {null};
    waitUntil(() -> (i[0] = x()) != null);
    assertTrue(i[0].toString().contains(c));
    return i[0];
  }
  static Object u(Intent i) { return m(i.getStringExtra("data")).get("url"); }
  static String t() { return ShadowToast.getTextOfLatestToast(); }

  @Test
  public void gates() {
    // With key 1 and no saved user, types 1, 2 and 5 each open Login.
    go(1, "h", k(1));
    n("Login");
    go(2, "", k(1));
    n("Login");
    go(5, "/x/y", k(1));
    n("Login");
    // After saving a user whose seventh constructor value is 1, key 2 sends even /home/index to
    // the inviter page.
    LoginImpl.getInstance().saveUserInfo(new UserInfo(null, null, null, null, null, null, 1, null, null));
    go(0, "/home/index", k(2));
    assertEquals("邀请码", n("Inviter").getStringExtra("title"));
  }

  @Test
  public void route() {
    go(0, "/login/fillnlnviter", "name:'T',params:{k:1},");
    Intent i = n("Inviter");
    assertEquals("T", i.getStringExtra("title"));
    // Gson reads the number 1 in params as a double, so it comes back as 1.0.
    assertEquals("{\"k\":1.0}", i.getStringExtra("data"));
    go(0, "/mall/storesearchresult", "");
    // A route path opens in the container with _fragment appended; an unknown path opens the 404
    // page.
    assertEquals("/mall/storesearchresult_fragment", n("Container").getStringExtra("path"));
    assertNotNull(l.getFragment(a, m(0, "/mall/storesearchresult", "")));
    go(0, "/no/route", "");
    n("404");
  }

  @Test
  public void h5() {
    go(1, "h?a=1", "params:{id:'7'},");
    // Params are joined with & whether or not the url already holds ?, so h with id 8 gives
    // h&id=8; type 3 leaves o?b=2 unchanged.
    assertEquals("h?a=1&id=7", u(n("Web")));
    go(1, "h", "params:{id:8},");
    assertEquals("h&id=8", u(n("Web")));
    go(3, "o?b=2", "params:{id:'7'},");
    assertEquals("o?b=2", u(n("Web")));
    assertTrue(l.getFragment(a, m(1, "h/q", "params:{},")).getArguments().getString("data").contains("h/q"));
    assertTrue(l.getFragment(a, m(1, "h/r", "")).getArguments().getString("data").contains("h/r"));
    go(1, "h/m", "params:{goodsid:'1'},user_cps_link:{addon:'ByTbk'},");
    assertEquals("h/m", u(n("Web")));
    // With goodsid and the ByTbk addon, the link opens its own url first and then a second web
    // page with the converted short link.
    go(1, "h/p", "params:{bytype:2,goodsid:'200600959',couponurl:''},user_cps_link:{addon:'ByTbk'},");
    assertEquals("h/p", u(x()));
    assertEquals("http://127.0.0.1:18080/s/2/200600959", u(n("Web")));
    int[] c = {0};
    // Idles the looper 25 more times to show that no further page starts.
    waitUntil(() -> ++c[0] > 25);
    assertNull(x());
  }

  @Test
  public void apps() {
    go(2, "u", "params:{},");
    go(4, "", "params:{},");
    // Type 4 without appid shows no toast; with an appid it asks for an app install.
    assertNull(t());
    go(4, "", "params:{appid:'gh_1'},");
    assertEquals("请安装微信app", t());
    go(2, "u", "params:{open_app:'pdd'},");
    assertEquals("请安装拼多多app", t());
    shadowOf(a.getPackageManager()).addPackage("com.taobao.taobao");
    go(2, "http://t/1", "params:{open_app:'taobao'},");
    // Once the package exists, the http link is opened under the app scheme in a VIEW intent.
    assertEquals("taobao://t/1", n("VIEW").getDataString());
  }

  @Test
  public void events() {
    go(6, "scan", "");
    assertTrue(ShadowDialog.getLatestDialog() instanceof SetingIPDialog);
    go(6, "alert", "params:{msg:'M'},");
    assertEquals("M", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText());
    go(6, "toast", "params:{msg:'T'},");
    assertEquals("T", t());
    go(6, "systemSet", "");
    n("DETAILS");
    go(6, "goback", "");
    assertTrue(a.isFinishing());
    // home is tested from Error404Activity: it must start MainActivity and finish the current
    // page.
    a = Robolectric.buildActivity(Error404Activity.class).setup().get();
    go(6, "home", "");
    n("Main");
    assertTrue(a.isFinishing());
  }
}
