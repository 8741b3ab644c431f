/*
 * Fills CouponListActivity's four view fields by looking each ID up in a root view and casting it
 * to the field's type, and clears those fields again on unbind. The one-argument constructor uses
 * the activity's window decor view as that root, so binding must happen after the layout is set.
 */
package com.seldenix.space.zh.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent or the view has another
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llBasetitleSecondSearch = null;
    target.tl2 = null;
    target.vp = null;
  }
}
