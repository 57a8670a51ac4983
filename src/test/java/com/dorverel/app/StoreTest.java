/*
 * Robolectric tests of the mall's store home, product list and search screens against the backend
 * started once in the static block. Results arrive asynchronously, so each check goes through w(),
 * which advances the main looper and polls. a() finds the goods adapter in a view, and top() reads
 * the id of its first item. c() clicks a control and waits until that first id becomes the
 * expected one; the expected ids depend on the backend's data and sort order.
 */
package com.dorverel.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import com.dorverel.app.lib_base.activity.FragmentContainerActivity;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.goodslist.adapter.*;
import com.dorverel.app.mall.base.store.fragment.StoreProductFragment;
import com.dorverel.app.mall.base.store.modle.UrlStoreConstants;
import com.dorverel.app.mall.base.store.search.StoreSearchResultFragment;
import com.dorverel.app.yqjx.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Store home, products, search. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
  static { AppTestSupport.startBackend(); }
  /**
   * Every poll first advances the main looper by 50 ms, so posted callbacks and delays can run.
   * Any RuntimeException, such as a missing view or an empty list, counts as not ready yet, so
   * polling continues.
   */
  static void w(BooleanSupplier c) {
    AppTestSupport.waitUntil(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      try { return c.getAsBoolean(); } catch (RuntimeException e) { return false; }
    });
  }

  /**
   * Gives null when no activity has been started since the last call.
   */
  static Intent next() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }
  static GoodsListAdapter a(View v) { return (GoodsListAdapter) ((RecyclerView) v.findViewById(R.id.recycle_view)).getAdapter(); }
  /**
   * Throws on an empty list; inside w() that only means keep waiting.
   */
  static String top(View v) { return a(v).getData().get(0).getGoods_id(); }
  /**
   * With f null, the wait ends after its first 50 ms idle, so the click simply gets one slice of
   * looper time.
   */
  static void c(View v, int id, String f) {
    v.findViewById(id).performClick();
    w(() -> f == null || f.equals(top(v)));
  }

  /**
   * Throws until a fragment with tag "f" + i is added and has a view, which w() absorbs.
   */
  static View tab(FragmentActivity m, int i) { return m.getSupportFragmentManager().findFragmentByTag("f" + i).getView(); }

  @Test
  public void home() {
    String u = UrlStoreConstants.STORE_TABS;
    // Port 1 is pointed at while MainActivity sets up, so the tabs request made during setup
    // fails. The URL is restored straight after, so the following requests reach the backend.
    UrlStoreConstants.STORE_TABS = "http://127.0.0.1:1";
    var m = Robolectric.buildActivity(MainActivity.class).setup().get();
    UrlStoreConstants.STORE_TABS = u;
    ViewGroup t = m.findViewById(R.id.tab_indictor), r = (ViewGroup) t.getParent().getParent();
    // The tab row's grandparent gains children once the screen has loaded; the second child is
    // clicked.
    w(() -> r.getChildCount() > 1);
    r.getChildAt(1).performClick();
    var s = (ViewGroup) t.getChildAt(0);
    // Waits for four tabs in the strip, then opens tab 1 and expects its first item to be G1014.
    w(() -> s.getChildCount() == 4);
    s.getChildAt(1).performClick();
    w(() -> "G1014".equals(top(tab(m, 1))));
  }

  @Test
  public void products() {
    Fragment f = new StoreProductFragment();
    f.setArguments(new Bundle());
    // commitNow attaches the fragment synchronously, so getView() on the next line is not null.
    Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    View v = f.getView();
    w(() -> "G1014".equals(top(v)));
    c(v, R.id.xiaoliang_text, "G1025");
    // Clicking the price header twice flips the order: G1002 first, then G1017.
    c(v, R.id.price_line, "G1002");
    c(v, R.id.price_line, "G1017");
    SmartRefreshLayout l = v.findViewById(R.id.refresg_layout);
    // Each auto-load must start and grow the list to 20, 30 and then 32 items. The fourth call
    // must be refused (false); n == 0 skips its count wait.
    for (int n : new int[]{20, 30, 32, 0}) {
      w(() -> l.getState() == RefreshState.None);
      assertEquals(n > 0, l.autoLoadMore());
      w(() -> n == 0 || a(v).getItemCount() == n);
    }
    // Re-sorting by sales goes back to the first page of 10.
    c(v, R.id.xiaoliang_text, "G1025");
    assertEquals(10, a(v).getItemCount());
    for (int i = 0; i < 3; i++) c(v, R.id.price_style_ima, null);
    RecyclerView rv = v.findViewById(R.id.recycle_view);
    // After three clicks on the price-style control, exactly one item decoration must remain.
    assertEquals(1, rv.getItemDecorationCount());
    rv.getChildAt(0).performClick();
    // The activity started by clicking the first row is rebuilt from its recorded intent.
    var d = Robolectric.buildActivity(FragmentContainerActivity.class, next()).setup().get();
    ViewGroup g = (ViewGroup) d.getSupportFragmentManager().getFragments().get(0).getView();
    assertEquals("美丽说天猫旗舰店", ((TextView) g.getChildAt(4)).getText().toString());
  }

  @Test
  public void search() {
    RouterManger.startActivity(RuntimeEnvironment.getApplication(), "/mall/storesearchresult", false,
        "{\"keyword\":\"0\",\"spid\":\"\"}", "s");
    // RouterManger's start is recorded as an intent; the container activity is built from it.
    var s = Robolectric.buildActivity(FragmentContainerActivity.class, next()).setup().get();
    View v = s.findViewById(android.R.id.content);
    w(() -> a(v).getItemCount() == 6);
    TextView e = v.findViewById(R.id.search_edit);
    // Clears the search box before the empty search below.
    c(v, R.id.clear_search, null);
    // Action 3 is EditorInfo.IME_ACTION_SEARCH; with the box empty it shows a toast instead of
    // searching.
    e.onEditorAction(3);
    assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    ((StoreSearchResultFragment) s.getSupportFragmentManager().getFragments().get(0)).loadNextPage(2);
    e.setText("电");
    e.onEditorAction(3);
    // Searching "电" must put G1023 first; the score sort then puts G1022 first.
    w(() -> "G1023".equals(top(v)));
    c(v, R.id.store_search_score, "G1022");
    c(v, R.id.back_line, null);
    assertTrue(s.isFinishing());
  }
}
