/*
 * Connects IdentityAuthenticationActivity's fields to the views of its layout with ButterKnife,
 * and clears them again. The two-argument constructor looks up each id under a root view, casts it
 * to the field's type and writes it straight into the activity, so those fields must be reachable
 * from this package. The one-argument form uses the window's decor view as that root. unbind
 * resets every field it set to null and drops the target. Calling unbind a second time throws.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null on unbind and checked there, so a second release is
     * rejected.
     */
    private IdentityAuthenticationActivity target;

    /**
     * Searching the decor view means the activity's content must already be set, or the first
     * required lookup fails.
     */
    public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom. Each throws IllegalStateException, naming the field in its quoted
     * text, when the id is absent or the view is of another class. So a layout lacking one id
     * stops binding at that point and leaves every later field unassigned.
     */
    public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target, View source) {
        this.target = target;

        // Check boxes and buttons come in pairs here: individual, company, credit and commercial
        // each have a CheckBox bound next to a Button.
        target.cbIndividual = Utils.findRequiredViewAsType(source, R.id.cb_individual, "field 'cbIndividual'", CheckBox.class);
        target.btnIndividual = Utils.findRequiredViewAsType(source, R.id.btn_individual, "field 'btnIndividual'", Button.class);
        target.cbCompany = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
        target.btnCompany = Utils.findRequiredViewAsType(source, R.id.btn_company, "field 'btnCompany'", Button.class);
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
        target.cbCredit = Utils.findRequiredViewAsType(source, R.id.cb_credit, "field 'cbCredit'", CheckBox.class);
        target.btnCredit = Utils.findRequiredViewAsType(source, R.id.btn_credit, "field 'btnCredit'", Button.class);
        target.cbCommercial = Utils.findRequiredViewAsType(source, R.id.cb_commercial, "field 'cbCommercial'", CheckBox.class);
        target.btnCommercial = Utils.findRequiredViewAsType(source, R.id.btn_commercial, "field 'btnCommercial'", Button.class);
        // Credit and commercial also get a text input each, in addition to their check box and
        // button above.
        target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", EditText.class);
        target.etCommercial = Utils.findRequiredViewAsType(source, R.id.et_commercial, "field 'etCommercial'", EditText.class);
        target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'etOrganization'", EditText.class);
        target.etTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'etTax'", EditText.class);
        target.etRegistered = Utils.findRequiredViewAsType(source, R.id.et_registered, "field 'etRegistered'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'etPhone1'", EditText.class);
        target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
        target.etLegalId = Utils.findRequiredViewAsType(source, R.id.et_legal_id, "field 'etLegalId'", EditText.class);
        target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", EditText.class);
        // ibPicture1 to 3 are bound as ImageView. A layout view declared as ImageButton also
        // passes the cast, because it extends ImageView. ivClosed1 to 3 follow with the same
        // digits.
        target.ibPicture1 = Utils.findRequiredViewAsType(source, R.id.ib_picture1, "field 'ibPicture1'", ImageView.class);
        target.ibPicture2 = Utils.findRequiredViewAsType(source, R.id.ib_picture2, "field 'ibPicture2'", ImageView.class);
        target.ibPicture3 = Utils.findRequiredViewAsType(source, R.id.ib_picture3, "field 'ibPicture3'", ImageView.class);
        target.ivClosed1 = Utils.findRequiredViewAsType(source, R.id.iv_closed1, "field 'ivClosed1'", ImageView.class);
        target.ivClosed2 = Utils.findRequiredViewAsType(source, R.id.iv_closed2, "field 'ivClosed2'", ImageView.class);
        target.ivClosed3 = Utils.findRequiredViewAsType(source, R.id.iv_closed3, "field 'ivClosed3'", ImageView.class);
        target.btnLastStep = Utils.findRequiredViewAsType(source, R.id.btn_last_step, "field 'btnLastStep'", Button.class);
        target.btnCertification = Utils.findRequiredViewAsType(source, R.id.btn_certification, "field 'btnCertification'", Button.class);
        target.tabMerchantName = Utils.findRequiredViewAsType(source, R.id.tab_merchant_name, "field 'tabMerchantName'", TableRow.class);
        target.linGsrz = Utils.findRequiredViewAsType(source, R.id.lin_gsrz, "field 'linGsrz'", LinearLayout.class);
        target.linGsrz1 = Utils.findRequiredViewAsType(source, R.id.lin_gsrz1, "field 'linGsrz1'", LinearLayout.class);
        // Unlike the other lookups, this one only checks that the id exists and casts nothing, so
        // any kind of view in the layout satisfies it.
        target.viewGsrz = Utils.findRequiredView(source, R.id.view_gsrz, "field 'viewGsrz'");
        // Eleven TableRow lookups run from here to tabLegalPhone, making twelve together with
        // tabMerchantName above.
        target.tabShxydm = Utils.findRequiredViewAsType(source, R.id.tab_shxydm, "field 'tabShxydm'", TableRow.class);
        target.tabGszch = Utils.findRequiredViewAsType(source, R.id.tab_gszch, "field 'tabGszch'", TableRow.class);
        target.tabZzjgdm = Utils.findRequiredViewAsType(source, R.id.tab_zzjgdm, "field 'tabZzjgdm'", TableRow.class);
        target.tabSwdjh = Utils.findRequiredViewAsType(source, R.id.tab_swdjh, "field 'tabSwdjh'", TableRow.class);
        target.tabZch = Utils.findRequiredViewAsType(source, R.id.tab_zch, "field 'tabZch'", TableRow.class);
        target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", TableRow.class);
        target.tabId = Utils.findRequiredViewAsType(source, R.id.tab_id, "field 'tabId'", TableRow.class);
        target.tabPhone1 = Utils.findRequiredViewAsType(source, R.id.tab_phone1, "field 'tabPhone1'", TableRow.class);
        target.tabLegalName = Utils.findRequiredViewAsType(source, R.id.tab_legal_name, "field 'tabLegalName'", TableRow.class);
        target.tabLegalId = Utils.findRequiredViewAsType(source, R.id.tab_legal_id, "field 'tabLegalId'", TableRow.class);
        target.tabLegalPhone = Utils.findRequiredViewAsType(source, R.id.tab_legal_phone, "field 'tabLegalPhone'", TableRow.class);
        target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
        target.tvCardInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_card_info1, "field 'tvCardInfo1'", TextView.class);
        target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        // Assignment uses direct field access. Renaming a field in the activity therefore means
        // renaming it here and in unbind as well.
        target.checkedStoreValueAgreement = Utils.findRequiredViewAsType(source, R.id.checked_store_value_agreement, "field 'checkedStoreValueAgreement'", CheckBox.class);
        target.llStoreValueAgreement = Utils.findRequiredViewAsType(source, R.id.ll_store_value_agreement, "field 'llStoreValueAgreement'", LinearLayout.class);
    }

    /**
     * Releases the bindings. Afterwards every field set in the constructor is null, so code that
     * still uses them gets a NullPointerException.
     */
    @Override
    public void unbind() {
        IdentityAuthenticationActivity target = this.target;
        // Reached on a second call, because the first call cleared target. Each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, while the local copy is used to null the views below.
        this.target = null;

        // The 51 fields reset here are exactly those bound in the constructor, in the same order.
        // A field added there needs a matching line here, or it keeps its view after unbind.
        target.cbIndividual = null;
        target.btnIndividual = null;
        target.cbCompany = null;
        target.btnCompany = null;
        target.etMerchantName = null;
        target.cbCredit = null;
        target.btnCredit = null;
        target.cbCommercial = null;
        target.btnCommercial = null;
        target.etCredit = null;
        target.etCommercial = null;
        target.etOrganization = null;
        target.etTax = null;
        target.etRegistered = null;
        target.etName = null;
        target.etId = null;
        target.etPhone1 = null;
        target.etLegalName = null;
        target.etLegalId = null;
        target.etLegalPhone = null;
        target.ibPicture1 = null;
        target.ibPicture2 = null;
        target.ibPicture3 = null;
        target.ivClosed1 = null;
        target.ivClosed2 = null;
        target.ivClosed3 = null;
        target.btnLastStep = null;
        target.btnCertification = null;
        target.tabMerchantName = null;
        target.linGsrz = null;
        target.linGsrz1 = null;
        target.viewGsrz = null;
        target.tabShxydm = null;
        target.tabGszch = null;
        target.tabZzjgdm = null;
        target.tabSwdjh = null;
        target.tabZch = null;
        target.tabName = null;
        target.tabId = null;
        target.tabPhone1 = null;
        target.tabLegalName = null;
        target.tabLegalId = null;
        target.tabLegalPhone = null;
        target.tvCardInfo = null;
        target.tvCardInfo1 = null;
        target.tvPhone1 = null;
        target.llBottom = null;
        target.tvNameTitle = null;
        target.tvPhoneTitle = null;
        target.checkedStoreValueAgreement = null;
        target.llStoreValueAgreement = null;
    }
}
