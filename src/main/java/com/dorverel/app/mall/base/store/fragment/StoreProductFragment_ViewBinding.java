/*
 * Connects StoreProductFragment's annotated view fields and its onClick method to views in a
 * layout. The constructor finds each view by id in source, casts it to the field's type and stores
 * it on the target. The four clickable views also get a DebouncingOnClickListener that forwards to
 * target.onClick. Those four are kept in fields so that unbind can detach their listeners. unbind
 * clears the target's view fields and listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.dorverel.app.mall.base.store.fragment;

import android.view.View;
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

public class StoreProductFragment_ViewBinding implements Unbinder {
  private StoreProductFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTuijianText;

  private View viewXiaoliangText;

  private View viewPriceStyleIma;

  private View viewPriceLine;

  @UiThread
  public StoreProductFragment_ViewBinding(final StoreProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from source; the cast then checks the view type.
    view = Utils.findRequiredView(source, R.id.tuijian_text, "field 'tuijianText' and method 'onClick'");
    target.tuijianText = Utils.castView(view, R.id.tuijian_text, "field 'tuijianText'", TextView.class);
    viewTuijianText = view;
    // The debouncing listener ignores a click that follows right after another, so quick double
    // taps do not fire onClick twice.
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
    // Views with no click handling are looked up and cast in one step.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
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
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresg_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProductFragment target = this.target;
    // target is null once unbind has run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later line fails, calling unbind again still ends at
    // the check above.
    this.target = null;

    // Nulling the fields stops the fragment holding views from a layout it no longer shows.
    target.tuijianText = null;
    target.xiaoliangText = null;
    target.priceText = null;
    target.priceArrowUp = null;
    target.priceArrowDown = null;
    target.priceLine = null;
    target.priceStyleIma = null;
    target.recycleView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references to the target, held through the anonymous
    // listeners.
    viewTuijianText.setOnClickListener(null);
    viewTuijianText = null;
    viewXiaoliangText.setOnClickListener(null);
    viewXiaoliangText = null;
    viewPriceLine.setOnClickListener(null);
    viewPriceLine = null;
    viewPriceStyleIma.setOnClickListener(null);
    viewPriceStyleIma = null;
  }
}
