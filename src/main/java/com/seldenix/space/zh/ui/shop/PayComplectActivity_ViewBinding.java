/*
 * Attaches the payment result screen's eight views to the fields of PayComplectActivity and
 * detaches them on unbind. The constructors find each view by resource id under a root view.
 * unbind clears every field and the activity reference, and it may run only once.
 */
package com.seldenix.space.zh.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class PayComplectActivity_ViewBinding implements Unbinder {
  private PayComplectActivity target;

  public PayComplectActivity_ViewBinding(PayComplectActivity target) {
    // Searches the window's decor view, which covers all the content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PayComplectActivity_ViewBinding(PayComplectActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw, so the layout must
    // contain every listed view with the matching type.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.status_des_tv = Utils.findRequiredViewAsType(source, R.id.status_des_tv, "field 'status_des_tv'", TextView.class);
    target.repay_tv = Utils.findRequiredViewAsType(source, R.id.repay_tv, "field 'repay_tv'", TextView.class);
    target.success_ll = Utils.findRequiredViewAsType(source, R.id.success_ll, "field 'success_ll'", LinearLayout.class);
    target.back_home_tv = Utils.findRequiredViewAsType(source, R.id.back_home_tv, "field 'back_home_tv'", TextView.class);
    target.go_order_tv = Utils.findRequiredViewAsType(source, R.id.go_order_tv, "field 'go_order_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayComplectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above.
    this.target = null;

    target.rlLeftBack = null;
    target.iv_icon = null;
    target.status_tv = null;
    target.status_des_tv = null;
    target.repay_tv = null;
    target.success_ll = null;
    target.back_home_tv = null;
    target.go_order_tv = null;
  }
}
