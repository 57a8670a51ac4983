/*
 * Butter Knife binder for StoreHomeMainFragment. The constructor fills the fragment's viewPager
 * and tabIndictor fields from the given root view. unbind clears them so the fragment stops
 * holding views.
 */
package com.dorverel.app.mall.base.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorverel.app.lib_common_ui.tablayout.SlidingTabLayout;
import com.dorverel.app.mall.R;

/**
 * Binds the pager and tab strip of StoreHomeMainFragment, and releases them in unbind().
 */
public class StoreHomeMainFragment_ViewBinding implements Unbinder {
  private StoreHomeMainFragment target;

  @UiThread
  public StoreHomeMainFragment_ViewBinding(StoreHomeMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabIndictor = Utils.findRequiredViewAsType(source, R.id.tab_indictor, "field 'tabIndictor'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeMainFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabIndictor = null;
  }
}
