/*
 * Binds the six annotated GoodInventoryActivity view fields to their layout views and clears them
 * again on unbind.
 */
package com.seldenix.space.zh.ui.goodinventory;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class GoodInventoryActivity_ViewBinding implements Unbinder {
  private GoodInventoryActivity target;

  public GoodInventoryActivity_ViewBinding(GoodInventoryActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodInventoryActivity_ViewBinding(GoodInventoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has a different view type, so the
    // layout must contain all six ids.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    target.top_trips_tv = Utils.findRequiredViewAsType(source, R.id.top_trips_tv, "field 'top_trips_tv'", TextView.class);
    target.tv_total_stock_num = Utils.findRequiredViewAsType(source, R.id.tv_total_stock_num, "field 'tv_total_stock_num'", TextView.class);
    target.tv_all_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_total_amount, "field 'tv_all_total_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodInventoryActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.et_search = null;
    target.top_trips_tv = null;
    target.tv_total_stock_num = null;
    target.tv_all_total_amount = null;
  }
}
