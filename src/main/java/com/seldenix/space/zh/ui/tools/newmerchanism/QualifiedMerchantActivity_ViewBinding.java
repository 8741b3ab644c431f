/*
 * Connects QualifiedMerchantActivity's vp field to the NoScrollViewPager with id R.id.vp, and
 * nulls it again on unbind.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class QualifiedMerchantActivity_ViewBinding implements Unbinder {
  private QualifiedMerchantActivity target;

  public QualifiedMerchantActivity_ViewBinding(QualifiedMerchantActivity target) {
    // The one-argument form searches the activity's decor view, so it works only once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public QualifiedMerchantActivity_ViewBinding(QualifiedMerchantActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    QualifiedMerchantActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
