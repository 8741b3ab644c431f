/*
 * Binds the inventory detail screen's list and its two text views to the activity's fields by view
 * id, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view, and unbind throws IllegalStateException on a second call.
 */
package com.seldenix.space.zh.ui.goodinventory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoodInventoryDetailActivity_ViewBinding implements Unbinder {
  private GoodInventoryDetailActivity target;

  public GoodInventoryDetailActivity_ViewBinding(GoodInventoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodInventoryDetailActivity_ViewBinding(GoodInventoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the source or the
    // view is not of the given type.
    target.rcySwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcySwipeTarget'", SwipeMenuRecyclerView.class);
    target.stock_num_tv = Utils.findRequiredViewAsType(source, R.id.stock_num_tv, "field 'stock_num_tv'", TextView.class);
    target.product_unit_tv = Utils.findRequiredViewAsType(source, R.id.product_unit_tv, "field 'product_unit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodInventoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcySwipeTarget = null;
    target.stock_num_tv = null;
    target.product_unit_tv = null;
  }
}
