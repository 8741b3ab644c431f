/*
 * Connects the channel-one merchant screen's fields to views by id and releases them on unbind.
 * The constructor fills every field in one pass from a root view, and unbind nulls the same fields
 * so the activity stops referencing its views. The fields are written directly from this class, so
 * in the activity they cannot be private. Binding is all-or-nothing: the first missing or mistyped
 * view throws, leaving the later fields unassigned.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChannelOneMerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null target marks the bindings as
   * cleared.
   */
  private ChannelOneMerchantInfoActivity target;

  /**
   * Convenience form for an activity whose content view is already set; the lookups then search
   * the whole window.
   */
  public ChannelOneMerchantInfoActivity_ViewBinding(ChannelOneMerchantInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the fields can be bound against a view other than the decor view as
   * long as it contains every id below.
   */
  public ChannelOneMerchantInfoActivity_ViewBinding(ChannelOneMerchantInfoActivity target,
      View source) {
    this.target = target;

    // The Spinner type is checked at bind time, so a layout that declares another widget under
    // this id fails here rather than at first use.
    target.spMerchantStyle = Utils.findRequiredViewAsType(source, R.id.sp_merchant_style, "field 'spMerchantStyle'", Spinner.class);
    // First of three company image slots. Each slot binds five views: an Iv and an ImgV ImageView,
    // an ivClosed ImageView, a FrameLayout around the ImgV, and an outer LinearLayout.
    target.companyPositiveIv = Utils.findRequiredViewAsType(source, R.id.company_positive_iv, "field 'companyPositiveIv'", ImageView.class);
    target.companyPositiveImgV = Utils.findRequiredViewAsType(source, R.id.company_positive_imgV, "field 'companyPositiveImgV'", ImageView.class);
    target.ivClosed3 = Utils.findRequiredViewAsType(source, R.id.iv_closed3, "field 'ivClosed3'", ImageView.class);
    target.companyPositiveImgVLayout = Utils.findRequiredViewAsType(source, R.id.company_positive_imgV_layout, "field 'companyPositiveImgVLayout'", FrameLayout.class);
    target.companyPositiveLayout = Utils.findRequiredViewAsType(source, R.id.company_positive_layout, "field 'companyPositiveLayout'", LinearLayout.class);
    // Second company slot, paired with ivClosed4.
    target.companyBackIv = Utils.findRequiredViewAsType(source, R.id.company_back_iv, "field 'companyBackIv'", ImageView.class);
    target.companyBackImgV = Utils.findRequiredViewAsType(source, R.id.company_back_imgV, "field 'companyBackImgV'", ImageView.class);
    target.ivClosed4 = Utils.findRequiredViewAsType(source, R.id.iv_closed4, "field 'ivClosed4'", ImageView.class);
    target.companyBackImgVLayout = Utils.findRequiredViewAsType(source, R.id.company_back_imgV_layout, "field 'companyBackImgVLayout'", FrameLayout.class);
    target.companyBackLayout = Utils.findRequiredViewAsType(source, R.id.company_back_layout, "field 'companyBackLayout'", LinearLayout.class);
    // Third company slot, paired with ivClosed5. The company slots take the closed numbers 3 to 5,
    // while the two person slots below take 1 and 2.
    target.companyLicenseIv = Utils.findRequiredViewAsType(source, R.id.company_license_iv, "field 'companyLicenseIv'", ImageView.class);
    target.companyLicenseImgV = Utils.findRequiredViewAsType(source, R.id.company_license_imgV, "field 'companyLicenseImgV'", ImageView.class);
    target.ivClosed5 = Utils.findRequiredViewAsType(source, R.id.iv_closed5, "field 'ivClosed5'", ImageView.class);
    target.companyLicenseImgVLayout = Utils.findRequiredViewAsType(source, R.id.company_license_imgV_layout, "field 'companyLicenseImgVLayout'", FrameLayout.class);
    target.companyLicenseLayout = Utils.findRequiredViewAsType(source, R.id.company_license_layout, "field 'companyLicenseLayout'", LinearLayout.class);
    // businessLayout and personLayout are LinearLayouts bound after their groups of slots. Each
    // lookup is independent, so the order of these lines does not change the result.
    target.businessLayout = Utils.findRequiredViewAsType(source, R.id.business_layout, "field 'businessLayout'", LinearLayout.class);
    // First person slot, paired with ivClosed1, following the same five-view pattern as the
    // company slots.
    target.personPositiveIv = Utils.findRequiredViewAsType(source, R.id.person_positive_iv, "field 'personPositiveIv'", ImageView.class);
    target.personPositiveImgV = Utils.findRequiredViewAsType(source, R.id.person_positive_imgV, "field 'personPositiveImgV'", ImageView.class);
    target.ivClosed1 = Utils.findRequiredViewAsType(source, R.id.iv_closed1, "field 'ivClosed1'", ImageView.class);
    target.personPositiveImgVLayout = Utils.findRequiredViewAsType(source, R.id.person_positive_imgV_layout, "field 'personPositiveImgVLayout'", FrameLayout.class);
    target.personPositiveLayout = Utils.findRequiredViewAsType(source, R.id.person_positive_layout, "field 'personPositiveLayout'", LinearLayout.class);
    // Second person slot, paired with ivClosed2.
    target.personBackIv = Utils.findRequiredViewAsType(source, R.id.person_back_iv, "field 'personBackIv'", ImageView.class);
    target.personBackImgV = Utils.findRequiredViewAsType(source, R.id.person_back_imgV, "field 'personBackImgV'", ImageView.class);
    target.ivClosed2 = Utils.findRequiredViewAsType(source, R.id.iv_closed2, "field 'ivClosed2'", ImageView.class);
    target.personBackImgVLayout = Utils.findRequiredViewAsType(source, R.id.person_back_imgV_layout, "field 'personBackImgVLayout'", FrameLayout.class);
    target.personBackLayout = Utils.findRequiredViewAsType(source, R.id.person_back_layout, "field 'personBackLayout'", LinearLayout.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", LinearLayout.class);
    // Three containers in a row: drawerLayoutSearchMenu is bound as a LinearLayout, followed by
    // merchantCompanyLayout and merchantPersonLayout.
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
    target.merchantCompanyLayout = Utils.findRequiredViewAsType(source, R.id.merchant_company_layout, "field 'merchantCompanyLayout'", LinearLayout.class);
    target.merchantPersonLayout = Utils.findRequiredViewAsType(source, R.id.merchant_person_layout, "field 'merchantPersonLayout'", LinearLayout.class);
    // Nine EditTexts follow, from etCompanyName to etCompanyToPublicAccount; each view must be an
    // EditText or a subclass of it.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etAuthenticationType = Utils.findRequiredViewAsType(source, R.id.et_authentication_type, "field 'etAuthenticationType'", EditText.class);
    target.etUnifiedSocialCredit = Utils.findRequiredViewAsType(source, R.id.et_unified_social_credit, "field 'etUnifiedSocialCredit'", EditText.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    // Several ids keep upper-case letters, such as et_legal_person_ID_card, so the layout must use
    // exactly the same casing.
    target.etLegalPersonIDCard = Utils.findRequiredViewAsType(source, R.id.et_legal_person_ID_card, "field 'etLegalPersonIDCard'", EditText.class);
    target.etLegalPersonAuthenticationPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_person_authentication_phone, "field 'etLegalPersonAuthenticationPhone'", EditText.class);
    target.etOpenAccountBankName = Utils.findRequiredViewAsType(source, R.id.et_open_account_bank_name, "field 'etOpenAccountBankName'", EditText.class);
    target.etSubBranchBankNo = Utils.findRequiredViewAsType(source, R.id.et_sub_branch_bank_No, "field 'etSubBranchBankNo'", EditText.class);
    target.etCompanyToPublicAccount = Utils.findRequiredViewAsType(source, R.id.et_company_to_public_account, "field 'etCompanyToPublicAccount'", EditText.class);
    // Four more EditTexts follow, etIDCard through etBankcardNo.
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_ID_Card, "field 'etIDCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etVerificationPhone = Utils.findRequiredViewAsType(source, R.id.et_verificationPhone, "field 'etVerificationPhone'", EditText.class);
    target.etBankcardNo = Utils.findRequiredViewAsType(source, R.id.et_bankcardNo, "field 'etBankcardNo'", EditText.class);
    // Last lookup: if it succeeds, all 45 fields are set.
    target.tvChannelOneCommit = Utils.findRequiredViewAsType(source, R.id.tv_channel_one_commit, "field 'tvChannelOneCommit'", TextView.class);
  }

  /**
   * Must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    ChannelOneMerchantInfoActivity target = this.target;
    // Reading the field into a local first lets the method clear this.target before touching the
    // activity, so any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 45 fields the constructor set, in the same order, so the activity no longer
    // holds any bound view.
    target.spMerchantStyle = null;
    target.companyPositiveIv = null;
    target.companyPositiveImgV = null;
    target.ivClosed3 = null;
    target.companyPositiveImgVLayout = null;
    target.companyPositiveLayout = null;
    target.companyBackIv = null;
    target.companyBackImgV = null;
    target.ivClosed4 = null;
    target.companyBackImgVLayout = null;
    target.companyBackLayout = null;
    target.companyLicenseIv = null;
    target.companyLicenseImgV = null;
    target.ivClosed5 = null;
    target.companyLicenseImgVLayout = null;
    target.companyLicenseLayout = null;
    target.businessLayout = null;
    target.personPositiveIv = null;
    target.personPositiveImgV = null;
    target.ivClosed1 = null;
    target.personPositiveImgVLayout = null;
    target.personPositiveLayout = null;
    target.personBackIv = null;
    target.personBackImgV = null;
    target.ivClosed2 = null;
    target.personBackImgVLayout = null;
    target.personBackLayout = null;
    target.personLayout = null;
    target.drawerLayoutSearchMenu = null;
    target.merchantCompanyLayout = null;
    target.merchantPersonLayout = null;
    target.etCompanyName = null;
    target.etAuthenticationType = null;
    target.etUnifiedSocialCredit = null;
    target.etLegalPersonName = null;
    target.etLegalPersonIDCard = null;
    target.etLegalPersonAuthenticationPhone = null;
    target.etOpenAccountBankName = null;
    target.etSubBranchBankNo = null;
    target.etCompanyToPublicAccount = null;
    target.etIDCard = null;
    target.etName = null;
    target.etVerificationPhone = null;
    target.etBankcardNo = null;
    target.tvChannelOneCommit = null;
  }
}
