/*
 * Attaches the view pager of MerchanismBGShopCarActivity from its layout and detaches it on
 * unbind, which may run only once.
 */
package com.seldenix.space.zh.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class MerchanismBGShopCarActivity_ViewBinding implements Unbinder {
  private MerchanismBGShopCarActivity target;

  public MerchanismBGShopCarActivity_ViewBinding(MerchanismBGShopCarActivity target) {
    // The window's decor view serves as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MerchanismBGShopCarActivity_ViewBinding(MerchanismBGShopCarActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MerchanismBGShopCarActivity target = this.target;
    // The target was set to null by an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
  }
}
