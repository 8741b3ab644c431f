/*
 * Generated ButterKnife binding that assigns the tab bar and pager fields of
 * BusinessDevelopActivity from a root view and clears them again on unbind.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class BusinessDevelopActivity_ViewBinding implements Unbinder {
  private BusinessDevelopActivity target;

  public BusinessDevelopActivity_ViewBinding(BusinessDevelopActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessDevelopActivity_ViewBinding(BusinessDevelopActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view has another type.
    target.tlBdCtl = Utils.findRequiredViewAsType(source, R.id.tl_bd_ctl, "field 'tlBdCtl'", CommonTabLayout.class);
    target.bdViewPager = Utils.findRequiredViewAsType(source, R.id.bd_viewPager, "field 'bdViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BusinessDevelopActivity target = this.target;
    // Only one unbind is allowed; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBdCtl = null;
    target.bdViewPager = null;
  }
}
