/*
 * ButterKnife binding that assigns the two text views of UnInstallMerchantFragment by id and
 * clears them on unbind.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class UnInstallMerchantFragment_ViewBinding implements Unbinder {
  private UnInstallMerchantFragment target;

  public UnInstallMerchantFragment_ViewBinding(UnInstallMerchantFragment target, View source) {
    this.target = target;

    // Both lookups are required. A missing id or a view that is not a TextView throws at bind
    // time.
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
  }

  @Override
  public void unbind() {
    UnInstallMerchantFragment target = this.target;
    // unbind may run once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBig = null;
    target.tvSmall = null;
  }
}
