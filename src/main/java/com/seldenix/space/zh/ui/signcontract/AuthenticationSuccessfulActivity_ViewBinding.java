/*
 * Connects the fields of AuthenticationSuccessfulActivity to views in its layout through
 * ButterKnife, and later releases them. The constructor looks up each view by id, casts it to the
 * field's type and writes it straight into the activity's fields, so those fields must be
 * reachable from this package. unbind sets every one of those fields back to null. The binding has
 * to be built after the activity's content view is set. unbind may run only once, because a second
 * call finds no target and throws.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class AuthenticationSuccessfulActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private AuthenticationSuccessfulActivity target;

    /**
     * Searches from the window's decor view, so it finds views anywhere in the activity's content.
     * If this runs before setContentView, the ids are absent and the first lookup throws.
     */
    public AuthenticationSuccessfulActivity_ViewBinding(AuthenticationSuccessfulActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException, naming the field in its quoted text, if the id is
     * missing under source or the view is not of the given class. Lookups run in order, so one
     * failure stops binding partway and leaves every later field unassigned.
     */
    public AuthenticationSuccessfulActivity_ViewBinding(AuthenticationSuccessfulActivity target, View source) {
        this.target = target;

        target.etMerchantRe = Utils.findRequiredViewAsType(source, R.id.et_merchant_re, "field 'etMerchantRe'", EditText.class);
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
        target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", EditText.class);
        target.etCommercial = Utils.findRequiredViewAsType(source, R.id.et_commercial, "field 'etCommercial'", EditText.class);
        target.etRegistered = Utils.findRequiredViewAsType(source, R.id.et_registered, "field 'etRegistered'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'etPhone1'", EditText.class);
        target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
        target.etLegalId = Utils.findRequiredViewAsType(source, R.id.et_legal_id, "field 'etLegalId'", EditText.class);
        target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", EditText.class);
        target.btnCertification = Utils.findRequiredViewAsType(source, R.id.btn_certification, "field 'btnCertification'", Button.class);
        target.tabMerchantName = Utils.findRequiredViewAsType(source, R.id.tab_merchant_name, "field 'tabMerchantName'", TableRow.class);
        target.tabMerchantRz = Utils.findRequiredViewAsType(source, R.id.tab_merchant_rz, "field 'tabMerchantRz'", TableRow.class);
        target.tabShxydm = Utils.findRequiredViewAsType(source, R.id.tab_shxydm, "field 'tabShxydm'", TableRow.class);
        target.tabGszch = Utils.findRequiredViewAsType(source, R.id.tab_gszch, "field 'tabGszch'", TableRow.class);
        target.tabZch = Utils.findRequiredViewAsType(source, R.id.tab_zch, "field 'tabZch'", TableRow.class);
        target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", TableRow.class);
        target.tabId = Utils.findRequiredViewAsType(source, R.id.tab_id, "field 'tabId'", TableRow.class);
        target.tabPhone1 = Utils.findRequiredViewAsType(source, R.id.tab_phone1, "field 'tabPhone1'", TableRow.class);
        target.tabLegalName = Utils.findRequiredViewAsType(source, R.id.tab_legal_name, "field 'tabLegalName'", TableRow.class);
        target.tabLegalId = Utils.findRequiredViewAsType(source, R.id.tab_legal_id, "field 'tabLegalId'", TableRow.class);
        target.tabLegalPhone = Utils.findRequiredViewAsType(source, R.id.tab_legal_phone, "field 'tabLegalPhone'", TableRow.class);
        target.tvLegalNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_name_title, "field 'tvLegalNameTitle'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    /**
     * Clears the bindings so the activity stops holding view references. After this returns, every
     * bound field is null, and code that still touches them gets a NullPointerException.
     */
    @Override
    public void unbind() {
        AuthenticationSuccessfulActivity target = this.target;
        // A second call reaches this line with target already cleared and fails, so each binding
        // can be released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, while the local copy is kept for nulling the views below.
        this.target = null;

        // Every field assigned in the constructor is reset here in the same order. A field added
        // there must also be added here, or it keeps its view after unbind.
        target.etMerchantRe = null;
        target.etMerchantName = null;
        target.etCredit = null;
        target.etCommercial = null;
        target.etRegistered = null;
        target.etName = null;
        target.etId = null;
        target.etPhone1 = null;
        target.etLegalName = null;
        target.etLegalId = null;
        target.etLegalPhone = null;
        target.btnCertification = null;
        target.tabMerchantName = null;
        target.tabMerchantRz = null;
        target.tabShxydm = null;
        target.tabGszch = null;
        target.tabZch = null;
        target.tabName = null;
        target.tabId = null;
        target.tabPhone1 = null;
        target.tabLegalName = null;
        target.tabLegalId = null;
        target.tabLegalPhone = null;
        target.tvLegalNameTitle = null;
        target.llBottom = null;
    }
}
