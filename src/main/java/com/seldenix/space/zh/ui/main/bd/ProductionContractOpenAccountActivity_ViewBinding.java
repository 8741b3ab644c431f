/*
 * Finds the four views ProductionContractOpenAccountActivity reads, its three account inputs and
 * the next button, under a root view and writes them into its fields; unbind nulls the same four
 * fields and throws if called a second time.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class ProductionContractOpenAccountActivity_ViewBinding implements Unbinder {
  private ProductionContractOpenAccountActivity target;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set.
   */
  public ProductionContractOpenAccountActivity_ViewBinding(ProductionContractOpenAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductionContractOpenAccountActivity_ViewBinding(ProductionContractOpenAccountActivity target, View source) {
    this.target = target;

    target.mEdtOpenAccount = Utils.findRequiredViewAsType(source, R.id.edt_production_contract_open_account, "field 'mEdtOpenAccount'", EditText.class);
    target.mEdtBankName = Utils.findRequiredViewAsType(source, R.id.edt_production_contract_open_bank_name, "field 'mEdtBankName'", EditText.class);
    target.mEdtBankNo = Utils.findRequiredViewAsType(source, R.id.edt_production_contract_open_bank_no, "field 'mEdtBankNo'", EditText.class);
    // A missing id or a different widget class here makes the constructor throw an
    // IllegalStateException that names mBtnNext.
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_production_contract_rechager_commit, "field 'mBtnNext'", ShapeButton.class);
  }

  @Override
  public void unbind() {
    ProductionContractOpenAccountActivity target = this.target;
    // A null target means unbind already ran; clearing target before the fields is what makes a
    // repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtOpenAccount = null;
    target.mEdtBankName = null;
    target.mEdtBankNo = null;
    target.mBtnNext = null;
  }
}
