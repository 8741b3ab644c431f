/*
 * Looks up five views of the contract preview screen, four text views and a button, and stores
 * them in the activity's fields, so the activity can use them without its own lookups. The binding
 * keeps the activity in `target` until `unbind` clears both that reference and the fields.
 * `unbind` works only once.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class ProductionContractPreviewPostActivity_ViewBinding implements Unbinder {
  private ProductionContractPreviewPostActivity target;

  public ProductionContractPreviewPostActivity_ViewBinding(
      ProductionContractPreviewPostActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductionContractPreviewPostActivity_ViewBinding(
      ProductionContractPreviewPostActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a `TextView`. The quoted field name only
    // labels that error.
    target.mTxtPTip = Utils.findRequiredViewAsType(source, R.id.txt_production_contract_preview_pos_tip, "field 'mTxtPTip'", TextView.class);
    target.mTxtOpenName = Utils.findRequiredViewAsType(source, R.id.txt_production_contract_preview_pos_open_name, "field 'mTxtOpenName'", TextView.class);
    target.mTxtBankName = Utils.findRequiredViewAsType(source, R.id.txt_production_contract_preview_pos_bank_name, "field 'mTxtBankName'", TextView.class);
    target.mTxtBankNo = Utils.findRequiredViewAsType(source, R.id.txt_production_contract_preview_pos_bank_no, "field 'mTxtBankNo'", TextView.class);
    target.mBtmCommint = Utils.findRequiredViewAsType(source, R.id.btn_production_contract_rechager_commit, "field 'mBtmCommint'", ShapeButton.class);
  }

  @Override
  public void unbind() {
    ProductionContractPreviewPostActivity target = this.target;
    // `target` is nulled below, so a second `unbind` call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPTip = null;
    target.mTxtOpenName = null;
    target.mTxtBankName = null;
    target.mTxtBankNo = null;
    target.mBtmCommint = null;
  }
}
