/*
 * Binds the activity's two view fields for ButterKnife: the constructor finds tl_2 and vp in a
 * source view, which is the window's decor view by default, and assigns them, while unbind sets
 * both fields back to null.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class ShopInAuditListActivity_ViewBinding implements Unbinder {
  private ShopInAuditListActivity target;

  public ShopInAuditListActivity_ViewBinding(ShopInAuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopInAuditListActivity_ViewBinding(ShopInAuditListActivity target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or has the wrong type, and the description string
    // names the field in that error.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ShopInAuditListActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
