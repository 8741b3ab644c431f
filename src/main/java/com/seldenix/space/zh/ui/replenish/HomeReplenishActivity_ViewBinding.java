/*
 * Binds the activity's one view pager field by id, searching the window decor view when no root is
 * given. unbind clears that field and throws IllegalStateException if it is called a second time.
 */
package com.seldenix.space.zh.ui.replenish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class HomeReplenishActivity_ViewBinding implements Unbinder {
  private HomeReplenishActivity target;

  public HomeReplenishActivity_ViewBinding(HomeReplenishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeReplenishActivity_ViewBinding(HomeReplenishActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HomeReplenishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
  }
}
