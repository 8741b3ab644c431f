/*
 * Connects a checking screen to the views in its layout: finding each view by resource ID,
 * checking its type and storing it in a matching field on the activity, then later clearing those
 * fields. A caller builds an instance from the activity, or from the activity and a root view,
 * once the layout is in place. It keeps the returned Unbinder and calls unbind exactly once when
 * the views are no longer needed. The constructor and unbind share one state, the target
 * reference, which is non-null from construction until unbind and null afterwards.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Binds 56 view fields across the merchant license, legal person, settlement, audit, cash collect,
 * business detail and contact person parts of the screen. Each field set in the constructor has a
 * matching null assignment in unbind, so a new field must be added in both places.
 */
public class CheckChannelTwoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind uses it to tell a first call from a
   * repeated one.
   */
  private CheckChannelTwoInfoActivity target;

  /**
   * Searches the window's decor view, so the activity must already have set its content view.
   * Otherwise the IDs are absent and the first lookup fails.
   */
  public CheckChannelTwoInfoActivity_ViewBinding(CheckChannelTwoInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view only has to contain every listed ID somewhere in its tree; it need not be the
   * activity's own root. Lookups run in the order written, and the first failure stops the
   * constructor with the earlier fields already assigned.
   */
  public CheckChannelTwoInfoActivity_ViewBinding(CheckChannelTwoInfoActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the ID is not found
    // or the view is not of the given class, never leaving a null field. The quoted description
    // names the field in that error message.
    target.tvMerchantNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_network_type, "field 'tvMerchantNetworkType'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.tvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_business_license_No, "field 'tvBusinessLicenseNo'", TextView.class);
    target.tvMerchantRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_register_name, "field 'tvMerchantRegisterName'", TextView.class);
    target.tvBusinessLicenseValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_business_license_validity_time, "field 'tvBusinessLicenseValidityTime'", TextView.class);
    // The three LinearLayout sections bound here, at the legal person info and at the settle info
    // hold the grouped details; their title rows are bound a few lines below.
    target.llMerchantLicenseInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_license_info, "field 'llMerchantLicenseInfo'", LinearLayout.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_name, "field 'tvLegalPersonName'", TextView.class);
    target.tvLegalPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_ID_card_No, "field 'tvLegalPersonIDCardNo'", TextView.class);
    target.tvLegalPersonIDCardValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_ID_card_validity_time, "field 'tvLegalPersonIDCardValidityTime'", TextView.class);
    target.tvLegalPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone, "field 'tvLegalPersonPhone'", TextView.class);
    target.llMerchantLegalPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_legal_person_info, "field 'llMerchantLegalPersonInfo'", LinearLayout.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_No, "field 'tvAccountNo'", TextView.class);
    target.tvLineNumber = Utils.findRequiredViewAsType(source, R.id.tv_line_number, "field 'tvLineNumber'", TextView.class);
    target.tvSettleBankName = Utils.findRequiredViewAsType(source, R.id.tv_settle_bank_name, "field 'tvSettleBankName'", TextView.class);
    target.ivAccountLicense = Utils.findRequiredViewAsType(source, R.id.iv_account_license, "field 'ivAccountLicense'", ImageView.class);
    target.llMerchantSettleInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_settle_info, "field 'llMerchantSettleInfo'", LinearLayout.class);
    // Each section has a RelativeLayout title row plus a matching ImageView icon bound a few lines
    // below, for license, legal person and settle info.
    target.rlMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_license_info_title, "field 'rlMerchantLicenseInfoTitle'", RelativeLayout.class);
    target.rlMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_legal_person_info_title, "field 'rlMerchantLegalPersonInfoTitle'", RelativeLayout.class);
    target.rlMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_settle_info_title, "field 'rlMerchantSettleInfoTitle'", RelativeLayout.class);
    target.ivIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_front, "field 'ivIDCardFront'", ImageView.class);
    target.ivIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_back, "field 'ivIDCardBack'", ImageView.class);
    target.ivMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_license_info_title, "field 'ivMerchantLicenseInfoTitle'", ImageView.class);
    target.ivMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_legal_person_info_title, "field 'ivMerchantLegalPersonInfoTitle'", ImageView.class);
    target.ivMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_settle_info_title, "field 'ivMerchantSettleInfoTitle'", ImageView.class);
    // The only NestedScrollView bound; a layout using a plain ScrollView under this ID fails the
    // type check here.
    target.channelTwoScrollView = Utils.findRequiredViewAsType(source, R.id.channel_two_scrollview, "field 'channelTwoScrollView'", NestedScrollView.class);
    target.ivShopFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_photo, "field 'ivShopFrontPhoto'", ImageView.class);
    target.llAccountLicense = Utils.findRequiredViewAsType(source, R.id.ll_account_license, "field 'llAccountLicense'", LinearLayout.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvOperateStatus = Utils.findRequiredViewAsType(source, R.id.tv_operate_status, "field 'tvOperateStatus'", TextView.class);
    target.ivBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_photo, "field 'ivBankCardPhoto'", ImageView.class);
    target.llBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_photo, "field 'llBankCardPhoto'", LinearLayout.class);
    target.tvLegalPersonPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone_title, "field 'tvLegalPersonPhoneTitle'", TextView.class);
    // Cash collect, open account number and business show name each come as a text view plus the
    // container holding it, so the container can be handled apart from its text.
    target.tvCashCollect = Utils.findRequiredViewAsType(source, R.id.tv_cash_collect, "field 'tvCashCollect'", TextView.class);
    target.llCashCollect = Utils.findRequiredViewAsType(source, R.id.ll_cash_collect, "field 'llCashCollect'", LinearLayout.class);
    target.tvOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_open_account_No, "field 'tvOpenAccountNo'", TextView.class);
    target.rlOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.rl_open_account_No, "field 'rlOpenAccountNo'", RelativeLayout.class);
    target.tvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'tvBusinessAddress'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvRegisterCaptial = Utils.findRequiredViewAsType(source, R.id.tv_register_captial, "field 'tvRegisterCaptial'", TextView.class);
    target.llBusinessShowName = Utils.findRequiredViewAsType(source, R.id.ll_business_show_name, "field 'llBusinessShowName'", LinearLayout.class);
    target.tvBusinessShowName = Utils.findRequiredViewAsType(source, R.id.tv_business_show_name, "field 'tvBusinessShowName'", TextView.class);
    // Contact person info is bound as a full block with its own title row, icon, ID card images,
    // name, number, validity, phone title and phone, mirroring the legal person fields above.
    target.llContactPersonInfoBlock = Utils.findRequiredViewAsType(source, R.id.ll_contact_person_info_block, "field 'llContactPersonInfoBlock'", LinearLayout.class);
    target.tvContactPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_info_title, "field 'tvContactPersonInfoTitle'", TextView.class);
    target.ivContactPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_contact_person_info_title, "field 'ivContactPersonInfoTitle'", ImageView.class);
    target.rlContactPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_contact_person_info_title, "field 'rlContactPersonInfoTitle'", RelativeLayout.class);
    target.ivContactIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_contact_ID_card_front, "field 'ivContactIDCardFront'", ImageView.class);
    target.ivContactIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_contact_ID_card_back, "field 'ivContactIDCardBack'", ImageView.class);
    target.tvContactPersonName = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_name, "field 'tvContactPersonName'", TextView.class);
    target.tvContactPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_ID_card_No, "field 'tvContactPersonIDCardNo'", TextView.class);
    target.tvContactPersonIDCardValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_ID_card_validity_time, "field 'tvContactPersonIDCardValidityTime'", TextView.class);
    target.tvContactPersonPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_phone_title, "field 'tvContactPersonPhoneTitle'", TextView.class);
    target.tvContactPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_phone, "field 'tvContactPersonPhone'", TextView.class);
    // After this line all 56 fields are non-null; a layout missing any one of the IDs never gets
    // here.
    target.llContactPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_contact_person_info, "field 'llContactPersonInfo'", LinearLayout.class);
  }

  /**
   * Meant to be called once, when the views are no longer needed; views must not be used from the
   * activity's fields after this returns.
   */
  @Override
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the view fields are reset.
    CheckChannelTwoInfoActivity target = this.target;
    // A second call finds the field null and fails at once instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here means later calls hit the check above and the activity is no
    // longer reachable from this object.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so views are not held
    // after unbind; any later use of a field throws NullPointerException.
    target.tvMerchantNetworkType = null;
    target.ivBusinessLicense = null;
    target.tvBusinessLicenseNo = null;
    target.tvMerchantRegisterName = null;
    target.tvBusinessLicenseValidityTime = null;
    target.llMerchantLicenseInfo = null;
    target.tvLegalPersonName = null;
    target.tvLegalPersonIDCardNo = null;
    target.tvLegalPersonIDCardValidityTime = null;
    target.tvLegalPersonPhone = null;
    target.llMerchantLegalPersonInfo = null;
    target.tvAccountType = null;
    target.tvAccountName = null;
    target.tvAccountNo = null;
    target.tvLineNumber = null;
    target.tvSettleBankName = null;
    target.ivAccountLicense = null;
    target.llMerchantSettleInfo = null;
    target.rlMerchantLicenseInfoTitle = null;
    target.rlMerchantLegalPersonInfoTitle = null;
    target.rlMerchantSettleInfoTitle = null;
    target.ivIDCardFront = null;
    target.ivIDCardBack = null;
    target.ivMerchantLicenseInfoTitle = null;
    target.ivMerchantLegalPersonInfoTitle = null;
    target.ivMerchantSettleInfoTitle = null;
    target.channelTwoScrollView = null;
    target.ivShopFrontPhoto = null;
    target.llAccountLicense = null;
    target.tvAuditStatus = null;
    target.tvAuditTime = null;
    target.tvOperateStatus = null;
    target.ivBankCardPhoto = null;
    target.llBankCardPhoto = null;
    target.tvLegalPersonPhoneTitle = null;
    target.tvCashCollect = null;
    target.llCashCollect = null;
    target.tvOpenAccountNo = null;
    target.rlOpenAccountNo = null;
    target.tvBusinessAddress = null;
    target.tvIndustry = null;
    target.tvRegisterCaptial = null;
    target.llBusinessShowName = null;
    target.tvBusinessShowName = null;
    target.llContactPersonInfoBlock = null;
    target.tvContactPersonInfoTitle = null;
    target.ivContactPersonInfoTitle = null;
    target.rlContactPersonInfoTitle = null;
    target.ivContactIDCardFront = null;
    target.ivContactIDCardBack = null;
    target.tvContactPersonName = null;
    target.tvContactPersonIDCardNo = null;
    target.tvContactPersonIDCardValidityTime = null;
    target.tvContactPersonPhoneTitle = null;
    target.tvContactPersonPhone = null;
    // Last of the 56 null assignments, matching the final lookup in the constructor one for one.
    target.llContactPersonInfo = null;
  }
}
