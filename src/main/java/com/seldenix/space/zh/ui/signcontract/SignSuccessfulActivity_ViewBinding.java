/*
 * Wires the views of SignSuccessfulActivity's layout into its twenty-four @BindView fields and
 * clears them again. The one-argument constructor searches the window's decor view, while the
 * other searches any given root. Each field is looked up by resource id and cast to its widget
 * class. unbind() drops the activity and nulls the same fields, and may run only once.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SignSuccessfulActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind(), which is how a repeated call is detected.
   */
  private SignSuccessfulActivity target;

  /**
   * Looks under the whole window, so it has to run after setContentView; called before that, the
   * first required lookup fails.
   */
  public SignSuccessfulActivity_ViewBinding(SignSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignSuccessfulActivity_ViewBinding(SignSuccessfulActivity target, View source) {
    this.target = target;

    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
    target.etLegalId = Utils.findRequiredViewAsType(source, R.id.et_legal_id, "field 'etLegalId'", EditText.class);
    target.etContractNo = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'etContractNo'", EditText.class);
    target.etContractValidity = Utils.findRequiredViewAsType(source, R.id.et_contract_validity, "field 'etContractValidity'", EditText.class);
    target.etOrgnation = Utils.findRequiredViewAsType(source, R.id.et_orgnation, "field 'etOrgnation'", EditText.class);
    target.btnCertification = Utils.findRequiredViewAsType(source, R.id.btn_certification, "field 'btnCertification'", Button.class);
    target.tabMerchantName = Utils.findRequiredViewAsType(source, R.id.tab_merchant_name, "field 'tabMerchantName'", TableRow.class);
    target.tabShxydm = Utils.findRequiredViewAsType(source, R.id.tab_shxydm, "field 'tabShxydm'", TableRow.class);
    target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", TableRow.class);
    target.tabLegalName = Utils.findRequiredViewAsType(source, R.id.tab_legal_name, "field 'tabLegalName'", TableRow.class);
    target.tabLegalId = Utils.findRequiredViewAsType(source, R.id.tab_legal_id, "field 'tabLegalId'", TableRow.class);
    target.tabContractNo = Utils.findRequiredViewAsType(source, R.id.tab_contract_no, "field 'tabContractNo'", TableRow.class);
    target.tabContractValidity = Utils.findRequiredViewAsType(source, R.id.tab_contract_validity, "field 'tabContractValidity'", TableRow.class);
    target.tabOrgnation = Utils.findRequiredViewAsType(source, R.id.tab_orgnation, "field 'tabOrgnation'", TableRow.class);
    target.etOrganizaCode = Utils.findRequiredViewAsType(source, R.id.et_organizaCode, "field 'etOrganizaCode'", EditText.class);
    target.tabOrganizaCode = Utils.findRequiredViewAsType(source, R.id.tab_organizaCode, "field 'tabOrganizaCode'", TableRow.class);
    target.etTaxCode = Utils.findRequiredViewAsType(source, R.id.et_taxCode, "field 'etTaxCode'", EditText.class);
    target.tabTaxCode = Utils.findRequiredViewAsType(source, R.id.tab_taxCode, "field 'tabTaxCode'", TableRow.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is cleared first, so a second
    // call throws before touching any field.
    SignSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSuccess = null;
    target.tvSuccess = null;
    target.etMerchantName = null;
    target.etCredit = null;
    target.etName = null;
    target.etLegalName = null;
    target.etLegalId = null;
    target.etContractNo = null;
    target.etContractValidity = null;
    target.etOrgnation = null;
    target.btnCertification = null;
    target.tabMerchantName = null;
    target.tabShxydm = null;
    target.tabName = null;
    target.tabLegalName = null;
    target.tabLegalId = null;
    target.tabContractNo = null;
    target.tabContractValidity = null;
    target.tabOrgnation = null;
    target.etOrganizaCode = null;
    target.tabOrganizaCode = null;
    target.etTaxCode = null;
    target.tabTaxCode = null;
    target.llBottom = null;
  }
}
