/*
 * Binds ShopInManagerActivity's tab strip (tl2) and non-swiping pager (vp) by id from a source
 * view, or from the window's decor view when none is given. unbind() then sets both fields to
 * null.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class ShopInManagerActivity_ViewBinding implements Unbinder {
  private ShopInManagerActivity target;

  public ShopInManagerActivity_ViewBinding(ShopInManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopInManagerActivity_ViewBinding(ShopInManagerActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ShopInManagerActivity target = this.target;
    // The first unbind clears the target reference, so a second call throws instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
