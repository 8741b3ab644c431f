/*
 * Connects the two button fields of MechanismPurchaseEntryActivity to views found by id under a
 * root view, and unbind sets them back to null. A second unbind throws.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class MechanismPurchaseEntryActivity_ViewBinding implements Unbinder {
  private MechanismPurchaseEntryActivity target;

  public MechanismPurchaseEntryActivity_ViewBinding(MechanismPurchaseEntryActivity target) {
    // Searching from the decor view covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public MechanismPurchaseEntryActivity_ViewBinding(MechanismPurchaseEntryActivity target,
      View source) {
    this.target = target;

    target.btnMechanismPurchaseBig = Utils.findRequiredViewAsType(source, R.id.btn_mechanism_purchase_big, "field 'btnMechanismPurchaseBig'", Button.class);
    target.btnMechanismPurchaseSmall = Utils.findRequiredViewAsType(source, R.id.btn_mechanism_purchase_small, "field 'btnMechanismPurchaseSmall'", Button.class);
  }

  @Override
  public void unbind() {
    MechanismPurchaseEntryActivity target = this.target;
    // The stored target is cleared first, so any later unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMechanismPurchaseBig = null;
    target.btnMechanismPurchaseSmall = null;
  }
}
