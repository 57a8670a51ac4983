/*
 * Robolectric UI tests for goods detail pages, which RouterManger opens inside
 * FragmentContainerActivity, with the local backend on port 18080 behind them. open routes to a
 * path with a goodsid and waits for the title text. find and click locate views by their visible
 * text. next waits for the next started Activity and checks its class name. login taps buy,
 * expects the login page and saves a user.
 */
package com.dorverel.app;

import static com.dorverel.app.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import com.dorverel.app.lib_base.activity.FragmentContainerActivity;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.greendao.UserInfo;
import com.dorverel.taoke.R;
import com.dorverel.taoke.auth.*;
import com.dorverel.taoke.auth.jd.KaipuleUtils;
import com.dorverel.taoke.auth.pdd.PddAuthUtils;
import com.dorverel.taoke.goodlist.bean.GoodsDetail;
import com.google.gson.Gson;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** JD/PDD goods details, buy, reminder, PDD auth and share. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
  /**
   * S is the backend base URL, B is the text of the buy button, and P is the product title shared
   * by both pdd tests.
   */
  String S = "http://127.0.0.1:18080/", B = "领券购买", P = "卫龙辣条大礼包";
  Application app = RuntimeEnvironment.getApplication();
  View root;

  @Before
  public void setUp() {
    AppTestSupport.startBackend();
    // Clears the KaipuleUtils singleton, so each test creates a fresh one.
    ReflectionHelpers.setStaticField(KaipuleUtils.class, "kaipuleUtils", null);
  }

  Intent next(String c) {
    Intent[] n = new Intent[1];
    // The assignment inside the lambda keeps the Intent that ended the wait; a null c skips the
    // class-name check.
    waitUntil(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertTrue(c == null || n[0].getComponent().getClassName().contains(c));
    return n[0];
  }

  View find(String s) {
    ArrayList<View> l = new ArrayList<>();
    root.findViewsWithText(l, s, View.FIND_VIEWS_WITH_TEXT);
    return l.isEmpty() ? null : l.get(0);
  }

  ActivityController<?> open(String path, String id, String title) {
    RouterManger.startActivity(app, path, false, "{\"goodsid\":" + id + "}", "");
    var c = Robolectric.buildActivity(FragmentContainerActivity.class, next("Container")).setup();
    root = c.get().getWindow().getDecorView();
    waitUntil(() -> find(title) != null);
    return c;
  }

  Dialog click(String s) {
    find(s).performClick();
    // Returns the last dialog shown, which may be an older one if the click opened none.
    return ShadowDialog.getLatestDialog();
  }

  void login() {
    click(B);
    next("Login");
    LoginImpl.getInstance().saveUserInfo(new UserInfo());
  }

  void web(Dialog d, String url) {
    assertTrue(d instanceof StartAppDialog && d.isShowing());
    // The dialog must start TaoKeWebViewActivity with S plus the short-link path and then close
    // itself.
    assertEquals(S + url, next("TaoKeWeb").getStringExtra("url"));
    assertFalse(d.isShowing());
  }

  @Test
  public void jd() {
    open("/taoke/jd_detail", "200600959", "罗技无线鼠标");
    assertNotNull(find("券后¥69.0"));
    login();
    web(click(B), "s/2/200600959");
    PackageInfo p = new PackageInfo();
    p.packageName = "com.jingdong.app.mall";
    // Once this package is installed, buying starts a VIEW intent with the app scheme instead of
    // the web page.
    shadowOf(app.getPackageManager()).installPackage(p);
    click(B);
    assertTrue(next(null).getDataString().startsWith("openapp.jdmobile://virtual?params="));
  }

  @Test
  public void pdd() {
    var c = open("/taoke/pdd_detail", "300601644", P);
    waitUntil(() -> ShadowDialog.getLatestDialog() != null);
    Dialog d = ShadowDialog.getLatestDialog();
    d.findViewById(R.id.tv_dialog_negative).performClick();
    assertEquals(S + "h5/bijia?byType=3", new Gson().fromJson(next("DsBridge").getStringExtra("data"), Map.class).get("url"));
    // Pausing and resuming must bring up a new dialog, which is checked by identity against d.
    c.pause().resume();
    waitUntil(() -> ShadowDialog.getLatestDialog() != d);
    login();
    click(B).findViewById(R.id.tv_auth_continue).performClick();
    web(ShadowDialog.getLatestDialog(), "s/3/300601644");
  }

  @Test
  public void pddAuthShare() {
    open("/taoke/pdd_detail", "300601644", P);
    login();
    click(B).findViewById(R.id.tv_auth_go).performClick();
    assertEquals(S + "auth/pdd", next("TaoKeWeb").getStringExtra("url"));
    click("分享").findViewById(R.id.tv_auth_continue).performClick();
    assertTrue(next("Share").getStringExtra("data").contains(S + "s/3/300601644"));
    // With goodsid 0 the share flow ends in the toast that the next line waits for.
    PddAuthUtils.gotoSharePage(app, new Gson().fromJson("{type:3,goodsid:0}", GoodsDetail.class));
    waitUntil(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
  }
}
