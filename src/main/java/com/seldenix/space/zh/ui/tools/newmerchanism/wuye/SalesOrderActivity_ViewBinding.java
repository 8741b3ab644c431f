/*
 * Binds SalesOrderActivity's tab strip and pager by id under a root view, which defaults to the
 * window's decor view. unbind nulls both fields, and a second unbind throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.wuye;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class SalesOrderActivity_ViewBinding implements Unbinder {
  private SalesOrderActivity target;

  public SalesOrderActivity_ViewBinding(SalesOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesOrderActivity_ViewBinding(SalesOrderActivity target, View source) {
    this.target = target;

    // Either id missing from the layout, or bound to another view type, makes binding throw at
    // once.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SalesOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
