/*
 * Binds the six view fields of AccountMerchanismFragment to views found under a root View, and
 * clears them again on unbind. The constructor resolves each id with Utils.findRequiredViewAsType,
 * which fails with the quoted field description when a view is missing or has another type. unbind
 * nulls those same fields and can run only once per binding.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class AccountMerchanismFragment_ViewBinding implements Unbinder {
  private AccountMerchanismFragment target;

  public AccountMerchanismFragment_ViewBinding(AccountMerchanismFragment target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.ivShopLeft = Utils.findRequiredViewAsType(source, R.id.iv_shop_left, "field 'ivShopLeft'", ImageButton.class);
    target.tvShopRight = Utils.findRequiredViewAsType(source, R.id.tv_shop_right, "field 'tvShopRight'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountMerchanismFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.tvAllTopView = null;
    target.ivShopLeft = null;
    target.tvShopRight = null;
    target.rlInfo = null;
  }
}
