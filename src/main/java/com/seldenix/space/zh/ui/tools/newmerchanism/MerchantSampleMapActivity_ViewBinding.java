/*
 * Connects MerchantSampleMapActivity's vp field to the NoScrollViewPager with id vp for
 * ButterKnife, and nulls it on unbind. The one-argument constructor searches the decor view, so it
 * must run after setContentView; a missing or mistyped view makes findRequiredViewAsType throw,
 * and a second unbind throws.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class MerchantSampleMapActivity_ViewBinding implements Unbinder {
  private MerchantSampleMapActivity target;

  public MerchantSampleMapActivity_ViewBinding(MerchantSampleMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSampleMapActivity_ViewBinding(MerchantSampleMapActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MerchantSampleMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
