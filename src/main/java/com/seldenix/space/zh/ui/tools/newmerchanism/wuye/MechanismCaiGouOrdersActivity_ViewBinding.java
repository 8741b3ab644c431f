/*
 * Binds the activity's tab strip and pager fields to the views R.id.tl_2 and R.id.vp. It searches
 * the window's decor view unless a different root view is passed in. Each lookup fails if the view
 * is missing or has the wrong type. unbind nulls both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.wuye;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class MechanismCaiGouOrdersActivity_ViewBinding implements Unbinder {
  private MechanismCaiGouOrdersActivity target;

  @UiThread
  public MechanismCaiGouOrdersActivity_ViewBinding(MechanismCaiGouOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismCaiGouOrdersActivity_ViewBinding(MechanismCaiGouOrdersActivity target,
      View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismCaiGouOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
