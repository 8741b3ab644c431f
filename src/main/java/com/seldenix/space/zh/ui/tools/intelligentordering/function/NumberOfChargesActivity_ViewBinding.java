/*
 * Binds the name field, price field and confirm button of NumberOfChargesActivity by id and nulls
 * them on unbind. Calling unbind twice throws, because the target is cleared on the first call.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class NumberOfChargesActivity_ViewBinding implements Unbinder {
  private NumberOfChargesActivity target;

  public NumberOfChargesActivity_ViewBinding(NumberOfChargesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NumberOfChargesActivity_ViewBinding(NumberOfChargesActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // btnConfirm is bound to btn_personal_center_receiving_addr_confirm, the same id that the
    // activity's onClick switches on, so a rename must change both places.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    NumberOfChargesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPrice = null;
    target.btnConfirm = null;
  }
}
