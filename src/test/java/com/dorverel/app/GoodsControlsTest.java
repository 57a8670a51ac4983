/*
 * Robolectric tests that feed template JSON to TBKGoodsGroupView and TBKGoodsListView. They
 * compare the rendered titles against the same goods list fetched directly from the local backend.
 * shows waits until the RecyclerView rows spell exactly that list.
 */
package com.dorverel.app;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.callario.lib_component.bean.template.TBKGoodsGroupBean;
import com.callario.lib_component.view.base.BaseVewImp;
import com.dorverel.app.lib_common_ui.base.fragment.NewBasePageFragment;
import com.dorverel.taoke.R;
import com.dorverel.taoke.component.*;
import com.google.gson.*;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Goods group and list controls fed template JSON. */
@RunWith(RobolectricTestRunner.class)
public class GoodsControlsTest {
  AppCompatActivity a = Robolectric.setupActivity(AppCompatActivity.class);

  <V extends View & BaseVewImp> V put(V v, int t, String g) throws Exception {
    AppTestSupport.startBackend();
    a.setContentView(v);
    v.updateView(new Gson().fromJson("{content_style:{sell_price_color:{},line_price_color:{},goods_sales:{}},global_element:{goods_type:"
      + t + ",list_type:1,show_type:1},goods:{" + g + "}}", TBKGoodsGroupBean.class));
    return v;
  }

  String use(int s) {
    // Goods fragment with sort s, limit 2 and one level-1 category c1, matching the query that
    // shows sends.
    return "use_goods:{sort:" + s + ",limit:2,category:[{params:{level:1,category_id:c1}}]}";
  }

  void shows(RecyclerView r, int s, int n, int t) throws Exception {
    String e = "";
    // Expected titles come from /api/taoke/goods/list with the same category, sort, page size and
    // type, each followed by a comma, so two goods give "A,B,".
    for (JsonElement g : JsonParser.parseString(new String(new URL("http://127.0.0.1:18080/api/taoke/goods/list?category_id=c1&sort="
      + s + "&pageSize=" + n + "&bytype=" + t).openStream().readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list"))
      e += g.getAsJsonObject().get("title").getAsString() + ",";
    String f = e;
    AppTestSupport.waitUntil(() -> {
      // Layout is forced on each round so rows get bound; rows without a title view, such as a
      // header, are skipped.
      r.layout(0, 0, 900, 9000);
      String l = "";
      for (int i = 0; i < r.getChildCount(); i++) {
        TextView x = r.getChildAt(i).findViewById(R.id.tbk_goods_title);
        if (x != null) l += x.getText() + ",";
      }
      return l.equals(f);
    });
  }

  @Test
  public void group() throws Exception {
    // t takes the values 1 and then 4.
    for (int t = 1; t < 5; t += 3)
      shows(put(new TBKGoodsGroupView(a), t, use(1)).findViewById(R.id.tbk_listview), 1, 2, t);
    // An empty goods fragment or an empty category list must hide the list.
    for (String g : new String[]{"", "use_goods:{category:[]}"})
      org.junit.Assert.assertEquals(View.GONE, put(new TBKGoodsGroupView(a), 1, g).findViewById(R.id.tbk_listview).getVisibility());
  }

  @Test
  public void list() throws Exception {
    for (int t = 2; t < 4; t++) {
      TBKGoodsListView v = new TBKGoodsListView(a);
      v.setPageFragment(new NewBasePageFragment() {
        public void loadNextPage(int p) {} public void onReLoad(int p) {}
        protected boolean needHeard() { return false; } protected int getContentViewId() { return 0; }
        protected void initView(View v) {} protected void initData() {}
      });
      View h = new View(a);
      v.addHeadView(h);
      RecyclerView r = put(v, t, use(2)).getListview();
      shows(r, 2, 2, t);
      // After nextpage(2), the rows must equal the backend list for pageSize 3.
      v.nextpage(2);
      shows(r, 2, 3, t);
      // The header's parent must span the 900-pixel layout width.
      org.junit.Assert.assertEquals(900, ((View) h.getParent()).getWidth());
    }
    // These incomplete fragments only need to be handled without throwing.
    for (String g : new String[]{"", "use_goods:{category:[]}", "use_goods:{category:[{}]}"})
      put(new TBKGoodsListView(a), 2, g);
  }
}
