package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh3721.organization.R;

/**
 * Form for entering a merchant's collection registration details; the ITimeChoose callback is
 * implemented for the date fields such as the licence and ID card validity.
 */
public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.business_license_code_et)
    EditText businessLicenseCodeEt;
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;
    @BindView(R.id.register_capital_et)
    EditText registerCapitalEt;
    @BindView(R.id.business_license_address_et)
    EditText businessLicenseAddressEt;
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.store_legal_user_name_tv)
    EditText storeLegalUserNameTv;
    @BindView(R.id.store_legal_card_num_tv)
    EditText storeLegalCardNumTv;
    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    @BindView(R.id.store_legal_card_validity_tv)
    TextView storeLegalCardValidityTv;
    @BindView(R.id.fund_collect_group_yes_cb)
    CheckBox fundCollectGroupYesCb;
    @BindView(R.id.fund_collect_group_no_cb)
    CheckBox fundCollectGroupNoCb;
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;
    @BindView(R.id.legal_person_receive_msg_yes_cb)
    CheckBox legalPersonReceiveMsgYesCb;
    @BindView(R.id.legal_person_receive_msg_info_ll)
    LinearLayout legalPersonReceiveMsgInfoLl;
    @BindView(R.id.collection_show_name_ll)
    LinearLayout collectionShowNameLl;
    @BindView(R.id.benefitInfo_no_cb)
    CheckBox benefitInfoNoCb;
    @BindView(R.id.benefitInfo_layout)
    LinearLayout benefitInfoLayout;
    @BindView(R.id.btn_draft_collection)
    TextView btnDraftCollection;
    @BindView(R.id.business_license_photo_xing)
    TextView busniessLicensePhotoXing;
    @BindView(R.id.register_capital_xing)
    TextView registerCapitalXing;
    @BindView(R.id.store_top_xing)
    TextView storeTopPhotoXing;
    @BindView(R.id.business_license_address_xing)
    TextView businessLicenseAddressXing;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.bank_card_xing)
    TextView bankCardXing;
    @BindView(R.id.opening_permit_xing)
    TextView openingPermitXing;
    @BindView(R.id.legal_card_photo_xing)
    TextView legalCardPhotoXing;
    @BindView(R.id.ll_legal_person_receive_msg)
    LinearLayout llLegalPersonReceiveMsg;

    private int businessAccessType = 2;

    private int jumpState = 1;

    private int childMerchantRegistAccountType;

    /**
     * Sets the form's default state and then, depending on jumpState and the store type from
     * CheckOrderCommonUtils, queries existing registration data and hides or locks fields.
     */
    private void initView() {
        businessAccessType = 2;
        businessCompanyCb.setChecked(true);
        businessPersonCb.setChecked(false);
        fundCollectGroupYesCb.setChecked(false);
        fundCollectGroupNoCb.setChecked(true);
        industryTv.setText("餐饮");

        // The checkbox defaults are set first, so these two status setters run against the company
        // and no-fund-collection-group choices.
        setBusinessCompanyStatus();
        setStoreSettlementPublicStatus();
        legalPersonReceiveMsgYesCb.setChecked(true);
        benefitInfoNoCb.setChecked(true);
        // When jumpState is 1, the draft button is shown and registration data is loaded only for
        // normal or child merchant stores. Any other jumpState loads registration data for every
        // store type.
        if (jumpState == 1) {
            btnDraftCollection.setVisibility(View.VISIBLE);
            if (CheckOrderCommonUtils.isNormalMerchantStore() || CheckOrderCommonUtils.isChildMerchantStore()) {
                queryRegistrationInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
            }
            //集团商户
            if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                collectionShowNameLl.setVisibility(View.VISIBLE);
            } else {
                collectionShowNameLl.setVisibility(View.GONE);
            }
        } else {
            queryRegistrationInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
        }

        //集团商户
        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
            queryGroupRegistrationInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
        }
        if (CheckOrderCommonUtils.isChildMerchantStore()) {
            // childMerchantRegistAccountType is read here but never assigned in this method, so it
            // must be set before initView runs. Otherwise its default of 0 skips this block.
            if (childMerchantRegistAccountType==2){
                // For child merchants of account type 2, the legal person message and benefit
                // sections are hidden, along with every required-field star marker.
                legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
                llLegalPersonReceiveMsg.setVisibility(View.GONE);
                benefitInfoLayout.setVisibility(View.GONE);
                busniessLicensePhotoXing.setVisibility(View.GONE);
                registerCapitalXing.setVisibility(View.GONE);
                storeTopPhotoXing.setVisibility(View.GONE);
                businessLicenseAddressXing.setVisibility(View.GONE);
                industryXing.setVisibility(View.GONE);
                bankCardXing.setVisibility(View.GONE);
                openingPermitXing.setVisibility(View.GONE);
                legalCardPhotoXing.setVisibility(View.GONE);
                // If jumpState is not 1, the licence and legal person fields are also disabled.
                // Because the values come from the registration query, they are shown read-only.
                if (jumpState != 1) {
                    businessPersonCb.setEnabled(false);
                    businessCompanyCb.setEnabled(false);
                    businessLicenseCodeEt.setEnabled(false);
                    businessLicenseNameEt.setEnabled(false);
                    businessLicenseValidityTv.setEnabled(false);
                    registerCapitalEt.setEnabled(false);
                    businessLicenseAddressEt.setEnabled(false);
                    industryTv.setEnabled(false);
                    corpCardNoEt.setEnabled(false);
                    storeLegalUserNameTv.setEnabled(false);
                    storeLegalCardNumTv.setEnabled(false);
                    storeLegalCardValidityTv.setEnabled(false);
                }
            }
        }
    }

}
