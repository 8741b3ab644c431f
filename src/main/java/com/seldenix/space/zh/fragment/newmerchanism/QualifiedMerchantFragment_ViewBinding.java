/*
 * Binds tvBig and tvSmall of QualifiedMerchantFragment by id under the given root view, and nulls
 * them on unbind, which throws if called twice.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class QualifiedMerchantFragment_ViewBinding implements Unbinder {
  private QualifiedMerchantFragment target;

  public QualifiedMerchantFragment_ViewBinding(QualifiedMerchantFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or is not a TextView.
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
  }

  @Override
  public void unbind() {
    QualifiedMerchantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at the null check above.
    this.target = null;

    target.tvBig = null;
    target.tvSmall = null;
  }
}
