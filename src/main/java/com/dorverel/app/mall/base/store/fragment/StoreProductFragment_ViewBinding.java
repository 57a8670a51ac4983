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

/**
 * Binds the views and click handlers of StoreProductFragment, and releases them in unbind().
 */
public class StoreProductFragment_ViewBinding implements Unbinder {
  private StoreProductFragment target;

  /**
   * Views with click listeners are kept so unbind() can detach the listeners. Views without
   * listeners are not stored.
   */
  private View view2669;

  private View view3076;

  private View view3790;

  private View view3798;

  @UiThread
  public StoreProductFragment_ViewBinding(final StoreProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tuijian_text, "field 'tuijianText' and method 'onClick'");
    target.tuijianText = Utils.castView(view, R.id.tuijian_text, "field 'tuijianText'", TextView.class);
    view2669 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang_text, "field 'xiaoliangText' and method 'onClick'");
    target.xiaoliangText = Utils.castView(view, R.id.xiaoliang_text, "field 'xiaoliangText'", TextView.class);
    view3076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.priceArrowUp = Utils.findRequiredViewAsType(source, R.id.price_arrow_up, "field 'priceArrowUp'", ImageView.class);
    target.priceArrowDown = Utils.findRequiredViewAsType(source, R.id.price_arrow_down, "field 'priceArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price_line, "field 'priceLine' and method 'onClick'");
    target.priceLine = Utils.castView(view, R.id.price_line, "field 'priceLine'", LinearLayout.class);
    view3798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_style_ima, "field 'priceStyleIma' and method 'onClick'");
    target.priceStyleIma = Utils.castView(view, R.id.price_style_ima, "field 'priceStyleIma'", ImageView.class);
    view3790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresgLayout = Utils.findRequiredViewAsType(source, R.id.refresg_layout, "field 'refresgLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProductFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and the listeners lets the views be released after unbinding.
    target.tuijianText = null;
    target.xiaoliangText = null;
    target.priceText = null;
    target.priceArrowUp = null;
    target.priceArrowDown = null;
    target.priceLine = null;
    target.priceStyleIma = null;
    target.recycleView = null;
    target.refresgLayout = null;

    view2669.setOnClickListener(null);
    view2669 = null;
    view3076.setOnClickListener(null);
    view3076 = null;
    view3798.setOnClickListener(null);
    view3798 = null;
    view3790.setOnClickListener(null);
    view3790 = null;
  }
}
