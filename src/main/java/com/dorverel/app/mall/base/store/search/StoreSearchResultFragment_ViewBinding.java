/*
 * Connects the fragment to its layout: the constructor finds each view by id, assigns it to the
 * matching field on the fragment, and attaches a debouncing click listener to the seven clickable
 * views that forward to the fragment's onClick. The views that carry listeners are also kept here,
 * so that unbind can detach those listeners and clear every field it set. The constructor must run
 * after the fragment's layout exists, and unbind may run only once per binding.
 */
package com.dorverel.app.mall.base.store.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorverel.app.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  private StoreSearchResultFragment target;

  /**
   * Views that have click listeners, held only so unbind can remove those listeners.
   */
  private View viewTuijianText;

  private View viewXiaoliangText;

  private View viewStoreSearchScore;

  private View viewPriceLine;

  private View viewPriceStyleIma;

  private View viewBackLine;

  private View viewClearSearch;

  @UiThread
  public StoreSearchResultFragment_ViewBinding(final StoreSearchResultFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an exception naming the field when the id is missing or
    // the view is of another type, so a layout change shows up at bind time.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", LinearLayout.class);
    target.cancleBut = Utils.findRequiredViewAsType(source, R.id.cancle_but, "field 'cancleBut'", ImageView.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.search_bar_line, "field 'barView'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresg_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, stored for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tuijian_text, "field 'tuijianText' and method 'onClick'");
    target.tuijianText = Utils.castView(view, R.id.tuijian_text, "field 'tuijianText'", TextView.class);
    viewTuijianText = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // dispatched, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang_text, "field 'xiaoliangText' and method 'onClick'");
    target.xiaoliangText = Utils.castView(view, R.id.xiaoliang_text, "field 'xiaoliangText'", TextView.class);
    viewXiaoliangText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // priceText and the two price arrows only get fields, because taps on the price area are
    // handled through price_line.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_search_score, "field 'store_search_score' and method 'onClick'");
    target.store_search_score = Utils.castView(view, R.id.store_search_score, "field 'store_search_score'", TextView.class);
    viewStoreSearchScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceArrowUp = Utils.findRequiredViewAsType(source, R.id.price_arrow_up, "field 'priceArrowUp'", ImageView.class);
    target.priceArrowDown = Utils.findRequiredViewAsType(source, R.id.price_arrow_down, "field 'priceArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price_line, "field 'priceLine' and method 'onClick'");
    target.priceLine = Utils.castView(view, R.id.price_line, "field 'priceLine'", LinearLayout.class);
    viewPriceLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_style_ima, "field 'priceStyleIma' and method 'onClick'");
    target.priceStyleIma = Utils.castView(view, R.id.price_style_ima, "field 'priceStyleIma'", ImageView.class);
    viewPriceStyleIma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_line and clear_search have no field on the fragment. They are looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.back_line, "method 'onClick'");
    viewBackLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search, "method 'onClick'");
    viewClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchResultFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.searchEdit = null;
    target.searchLine = null;
    target.cancleBut = null;
    target.barView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.tuijianText = null;
    target.xiaoliangText = null;
    target.priceText = null;
    target.store_search_score = null;
    target.priceArrowUp = null;
    target.priceArrowDown = null;
    target.priceLine = null;
    target.priceStyleIma = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // stored view is released.
    viewTuijianText.setOnClickListener(null);
    viewTuijianText = null;
    viewXiaoliangText.setOnClickListener(null);
    viewXiaoliangText = null;
    viewStoreSearchScore.setOnClickListener(null);
    viewStoreSearchScore = null;
    viewPriceLine.setOnClickListener(null);
    viewPriceLine = null;
    viewPriceStyleIma.setOnClickListener(null);
    viewPriceStyleIma = null;
    viewBackLine.setOnClickListener(null);
    viewBackLine = null;
    viewClearSearch.setOnClickListener(null);
    viewClearSearch = null;
  }
}
