package com.seldenix.space.zh.ui.collectioninfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.loading.dialog.IOSLoadingDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh3721.organization.R;
import java.util.ArrayList;
import java.util.List;

public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    @BindView(R.id.legal_person_receive_msg_yes_cb)
    CheckBox legalPersonReceiveMsgYesCb;

    @BindView(R.id.industry_tv)
    TextView industryTv;

    @BindView(R.id.ll_handle_settle_authority_block)
    LinearLayout llHandleSettleAuthorityBlock;

    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;

    @BindView(R.id.store_settlement_public_cb)
    CheckBox storeSettlementPublicCb;
    @BindView(R.id.store_settlement_private_cb)
    CheckBox storeSettlementPrivateCb;
    @BindView(R.id.store_no_legal_person_settlement_private_cb)
    CheckBox storeNoLegalPersonPrivateCb;

    @BindView(R.id.ll_not_legal_person_card_info)
    LinearLayout llNotLegalPersonCardInfo;

    @BindView(R.id.not_legal_person_store_legal_card_num_tv)
    EditText notLegalPersonStoreLegalCardNumTv;

    @BindView(R.id.store_settlement_bank_card_phone_ll)
    LinearLayout storeSettleBankCardPhoneLl;

    @BindView(R.id.store_settlement_bank_card_phone_tv)
    EditText storeSettleBankCardPhoneTv;

    @BindView(R.id.not_legal_person_card_positive_camera_iv)
    ImageView notLegalPersonCardPositiveCameraIv;
    @BindView(R.id.not_legal_person_card_positive_camera_close_iv)
    ImageView notLegalPersonCardPositiveCameraCloseIv;
    @BindView(R.id.not_legal_person_card_positive_iv)
    ImageView notLegalPersonCardPositiveIv;

    @BindView(R.id.not_legal_person_card_side_camera_iv)
    ImageView notLegalPersonCardSideCameraIv;
    @BindView(R.id.not_legal_person_card_side_camera_close_iv)
    ImageView notLegalPersonCardSideCameraCloseIv;
    @BindView(R.id.not_legal_person_card_side_iv)
    ImageView notLegalPersonCardSideIv;

    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;

    @BindView(R.id.upload_opening_permit_ll)
    LinearLayout uploadOpeningPermitLl;

    @BindView(R.id.upload_bank_card_ll)
    LinearLayout uploadBankCardLl;

    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;

    @BindView(R.id.ll_legal_person_receive_msg)
    LinearLayout llLegalPersonReceiveMsg;
    @BindView(R.id.legal_person_receive_msg_info_ll)
    LinearLayout legalPersonReceiveMsgInfoLl;

    @BindView(R.id.store_legal_phone_title_tv)
    TextView storeLegalPhoneTitleTv;
    @BindView(R.id.store_legal_phone_tv)
    EditText storeLegalPhoneTv;
    @BindView(R.id.store_legal_user_name_tv)
    EditText storeLegalUserNameTv;

    @BindView(R.id.store_settlement_name_tv)
    EditText storeSettlementNameTv;
    @BindView(R.id.store_settlement_account_tv)
    EditText storeSettlementAccountTv;
    @BindView(R.id.store_settlement_bank_name_tv)
    EditText storeSettlementBankNameTv;
    @BindView(R.id.store_settlement_bank_num_tv)
    EditText storeSettlementBankNumTv;

    /**
     * 结算授权书地址
     */
    private String settleAuthorityUrl;

    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;
    @BindView(R.id.upload_settle_authority_iv)
    ImageView upLoadSettleAuthorityIv;
    @BindView(R.id.upload_settle_authority_close_iv)
    ImageView uploadSettleAuthorityCloseIv;
    @BindView(R.id.upload_settle_authority_ll)
    LinearLayout uploadSettleAuthorityLl;

    @BindView(R.id.upload_handle_settle_authority_close_iv)
    ImageView uploadHandleSettleAuthCloseIv;
    @BindView(R.id.upload_handle_settle_authority_iv)
    ImageView uploadHandleSettleAuthIv;

    /**
     * 2 is company and 3 is sole proprietor, as set by setBusinessCompanyStatus and
     * setBusinessPersonStatus.
     */
    private int businessAccessType=2; //默认企业类型
    /**
     * 1 is public settlement and 2 is private, for both the legal person and a non-legal person.
     */
    private int merchantSettlementType=2; //默认结算方式
    /**
     * 0 is public, 1 is legal-person private and 2 is non-legal-person private.
     */
    private int storeLegalPrivateType=1;

    private String mIndustryCode="02";

    private IOSLoadingDialog iosLoadingDialog;


    private int registAccountType=3;//开户类型

    private int childMerchantRegistAccountType;

    private int mIsIndependentDeploy;

    /**
     * Selecting sole proprietor (businessAccessType 3) only checks the private box. It does not
     * call setStoreSettlementPrivateStatus, so merchantSettlementType and the dependent rows keep
     * their previous state unless the caller switches them.
     */
    private void setBusinessPersonStatus() {
        businessAccessType = 3;
        businessCompanyCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(true);
        // The registered capital row appears only if mCapital already holds a value. mCapital is
        // filled by getInputData, so before the first read it is null and the row is hidden.
        if(!TextUtils.isEmpty(mCapital)){
            rlRegisterCapital.setVisibility(View.VISIBLE);
        }else{
            rlRegisterCapital.setVisibility(View.GONE);
        }
        if(merchantSettlementType == 2){
            uploadBankCardLl.setVisibility(View.VISIBLE);
            uploadOpeningPermitLl.setVisibility(View.GONE);
        }
    }

    /**
     * Selecting company (businessAccessType 2) checks the public box without calling
     * setStoreSettlementPublicStatus. The rows below are therefore derived from the current
     * merchantSettlementType.
     */
    private void setBusinessCompanyStatus() {
        businessAccessType = 2;
        businessPersonCb.setChecked(false);
        storeSettlementPublicCb.setChecked(true);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        rlRegisterCapital.setVisibility(View.VISIBLE);
        if (merchantSettlementType == 2) {
            uploadBankCardLl.setVisibility(View.VISIBLE);
            if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                corpCardNoLl.setVisibility(View.GONE);
            } else {
                corpCardNoLl.setVisibility(View.VISIBLE);
            }
        } else {
            uploadBankCardLl.setVisibility(View.GONE);
            corpCardNoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Switches settlement to the public account (merchantSettlementType 1, storeLegalPrivateType
     * 0). The payee name is copied from the licence name field at the moment of the switch and is
     * not kept in sync with later edits to it. Account, bank name and bank number are emptied so
     * values from a private account are not submitted with a public one.
     */
    private void setStoreSettlementPublicStatus() {
        merchantSettlementType = 1;
        storeLegalPrivateType = 0;
        storeSettlementPrivateCb.setChecked(false);
        storeSettlementPublicCb.setChecked(true);

        storeNoLegalPersonPrivateCb.setChecked(false);
        uploadSettleAuthorityLl.setVisibility(View.GONE);
        llHandleSettleAuthorityBlock.setVisibility(View.GONE);
        llNotLegalPersonCardInfo.setVisibility(View.GONE);

        storeSettleBankCardPhoneLl.setVisibility(View.GONE);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);

        uploadBankCardLl.setVisibility(View.GONE);

        String storeName=businessLicenseNameEt.getText().toString();
        storeSettlementNameTv.setText(storeName);
        storeSettlementAccountTv.setText("");
        storeSettlementBankNameTv.setText("");
        storeSettlementBankNumTv.setText("");
        ocrPicHandle(3008);
        storeLegalPhoneTitleTv.setText("法人手机号");
        storeLegalPhoneTv.setHint("请输入法人手机号");
        // For a company with public settlement the corporate card number row is hidden. For a sole
        // proprietor its visibility is left as it was before the switch.
        if (businessAccessType == 2) {
            corpCardNoLl.setVisibility(View.GONE);
        }
        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            llLegalPersonReceiveMsg.setVisibility(View.GONE);
        } else {
            llLegalPersonReceiveMsg.setVisibility(View.VISIBLE);
        }
        legalPersonReceiveMsgNoCb.setChecked(false);
        legalPersonReceiveMsgYesCb.setChecked(true);
        // Called last with isPublic true, so the settlement authority letter is wiped as well as
        // all non-legal-person data.
        clearPrivateInfo(true);
    }

    /**
     * Private settlement to the legal person (storeLegalPrivateType 1). The settlement authority
     * upload is shown only when registAccountType is 1 and the store is not a child merchant with
     * childMerchantRegistAccountType 2.
     */
    private void setStoreSettlementPrivateStatus() {
        merchantSettlementType = 2;
        storeLegalPrivateType=1;
        storeSettlementPublicCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(true);

        storeNoLegalPersonPrivateCb.setChecked(false);
        if(registAccountType==1) {
            if(CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2){
                uploadSettleAuthorityLl.setVisibility(View.GONE);
            }else{
                uploadSettleAuthorityLl.setVisibility(View.VISIBLE);
            }
        }else {
            uploadSettleAuthorityLl.setVisibility(View.GONE);
        }
        llHandleSettleAuthorityBlock.setVisibility(View.GONE);
        // isPublic false keeps any uploaded settlement authority letter, because this mode may
        // still display it.
        clearPrivateInfo(false);

        llNotLegalPersonCardInfo.setVisibility(View.GONE);

        //非法人 短信持卡人电话
        storeSettleBankCardPhoneLl.setVisibility(View.GONE);

        // The payee name is the legal person's name as typed at the moment of switching.
        String storeLegalUserName = storeLegalUserNameTv.getText().toString();
        storeSettlementNameTv.setText(storeLegalUserName);

        setPrivateCommonStatus();
    }

    /**
     * Private settlement to someone other than the legal person (storeLegalPrivateType 2). The
     * authority letter, the handled authority block, the card ID fields and the cardholder phone
     * are always shown here, with no registAccountType or child-merchant check. Earlier
     * non-legal-person inputs are not cleared on entry.
     */
    private void setStoreSettlementNotLegalPersonPrivateStatus() {
        merchantSettlementType = 2;
        storeLegalPrivateType=2;
        storeSettlementPublicCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(false);
        storeNoLegalPersonPrivateCb.setChecked(true);
        uploadSettleAuthorityLl.setVisibility(View.VISIBLE);

        llHandleSettleAuthorityBlock.setVisibility(View.VISIBLE);
        llNotLegalPersonCardInfo.setVisibility(View.VISIBLE);

        //非法人 短信持卡人电话
        storeSettleBankCardPhoneLl.setVisibility(View.VISIBLE);

        // The payee is a different person, so the name is blanked for manual entry.
        storeSettlementNameTv.setText("");

        setPrivateCommonStatus();
    }

    /**
     * Shared tail of both private modes. Clears account data, shows the bank card upload, switches
     * the phone label to the bank-reserved phone and resets the SMS choice to yes. It must run
     * after merchantSettlementType and storeLegalPrivateType are set, because the opening permit
     * rule reads businessAccessType and registAccountType.
     */
    private void setPrivateCommonStatus() {
        storeSettlementAccountTv.setText("");
        storeSettlementBankNameTv.setText("");
        storeSettlementBankNumTv.setText("");

        uploadBankCardLl.setVisibility(View.VISIBLE);

        // The same child-merchant rule used throughout: when isChildMerchantStore() is true and
        // childMerchantRegistAccountType is 2, the corporate card number and legal-person SMS rows
        // are hidden.
        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            corpCardNoLl.setVisibility(View.GONE);
        } else {
            corpCardNoLl.setVisibility(View.VISIBLE);
        }

        // 个体工商户在开户类型为1或独立部署时不显示开户许可证
        if ((registAccountType == 1 || mIsIndependentDeploy==1)
                && businessAccessType == 3) {
            uploadOpeningPermitLl.setVisibility(View.GONE);
        } else {
            uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        }

        //法人手机号标题
        storeLegalPhoneTitleTv.setText("手机号(银行卡预留手机号)");
        storeLegalPhoneTv.setHint("请输入银行卡预留手机号");

        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            llLegalPersonReceiveMsg.setVisibility(View.GONE);
        } else {
            llLegalPersonReceiveMsg.setVisibility(View.VISIBLE);
        }

        legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
        legalPersonReceiveMsgNoCb.setChecked(false);
        legalPersonReceiveMsgYesCb.setChecked(true);
    }

    /**
     * Resets every field entered for a non-legal-person private payee: ID number, reserved bank
     * phone, both ID photo URLs and their placeholder images. The settlement authority letter is
     * cleared only when isPublic is true, because the legal-person private mode can still show
     * that upload. The handled authority letter is always cleared, since neither caller keeps its
     * block visible.
     */
    private void clearPrivateInfo(boolean isPublic){
        notLegalPersonCardNo="";
        notLegalPersonStoreLegalCardNumTv.setText("");
        notLegalBankCardPhone="";
        storeSettleBankCardPhoneTv.setText("");
        notLegalPersonPositiveUrl="";
        notLegalPersonCardPositiveCameraIv.setVisibility(View.VISIBLE);
        notLegalPersonCardPositiveCameraCloseIv.setVisibility(View.GONE);
        notLegalPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        notLegalPersonSideUrl="";
        notLegalPersonCardSideCameraIv.setVisibility(View.VISIBLE);
        notLegalPersonCardSideCameraCloseIv.setVisibility(View.GONE);
        notLegalPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        if(isPublic){
            settleAuthorityUrl="";
            uploadSettleAuthorityCloseIv.setVisibility(View.GONE);
            upLoadSettleAuthorityIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        }
        handleSettleAuthorityUrl="";
        uploadHandleSettleAuthCloseIv.setVisibility(View.GONE);
        uploadHandleSettleAuthIv.setImageResource(R.mipmap.handle_card_side_icon);
    }

    /**
     * Single-column picker over industryBeanList. The chosen index maps directly back into the
     * same list, so the names and the list must stay in the same order. Initial selection index 1
     * assumes at least two entries.
     */
    private void showStoreTypePickView(final List<NetWorkIndustryBean> industryBeanList) {
        int customColor = getResources().getColor(R.color.color_333333);
        int backGroundColor = getResources().getColor(R.color.color_fedb01);
        List<String> itemNames=new ArrayList<>();
        for (int i = 0; i < industryBeanList.size(); i++) {
            itemNames.add(industryBeanList.get(i).getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = industryBeanList.get(options1).getName();
            // mIndustryCode starts as "02" and changes only when the user confirms a choice here.
            mIndustryCode=industryBeanList.get(options1).getId();
            industryTv.setText(tx);
            industryTv.setTextColor(getResources().getColor(R.color.color_333333));
        }).setSelectOptions(1)//默认选中项
                .setCancelColor(customColor)
                .setSubmitColor(customColor)
                .setTitleBgColor(backGroundColor)
                .build();
        pvOptions.setNPicker(itemNames, null, null);
        pvOptions.setTitleText("选择行业类型");
        pvOptions.show();
    }

    /**
     * Only one dialog is created while iosLoadingDialog is non-null, so repeated calls do not
     * stack dialogs. hideCommitDialog must null the field so the next commit can show the dialog
     * again.
     */
    public void showCommitDialog() {
        if (iosLoadingDialog == null) {
            iosLoadingDialog = new IOSLoadingDialog().setOnTouchOutside(false);
            iosLoadingDialog.setHintMsg("正在等待支付渠道接收中，请勿关闭本页面");
            iosLoadingDialog.show(getFragmentManager(), "iosLoadingDialog");
        }
    }

    public void hideCommitDialog() {
        if (iosLoadingDialog != null) {
            iosLoadingDialog.dismiss();
            iosLoadingDialog = null;
        }
    }
    private String businessLicenseCode; //营业执照注册号
    private String businessLicenseName; //营业执照企业名称

    //非法人
    private String notLegalPersonCardNo;//非法人身份证号
    private String notLegalBankCardPhone;//非法人银行卡预留手机号
    private String notLegalPersonPositiveUrl;
    private String notLegalPersonSideUrl;

    private String mCapital;//注册资金

    /**
     * 授权处理授权书 地址
     */
    private String handleSettleAuthorityUrl;
    /**
     * 读取输入项
     */
    private void getInputData() {
        businessLicenseCode = businessLicenseCodeEt.getText().toString().trim();
        businessLicenseName = businessLicenseNameEt.getText().toString().trim();
        registerAddress = businessLicenseAddressEt.getText().toString().trim();
        storeLegalUserName = storeLegalUserNameTv.getText().toString().trim();
        storeLegalCardNum = storeLegalCardNumTv.getText().toString().trim();
        storeLegalPhone = storeLegalPhoneTv.getText().toString().trim();
        confirmStoreLegalPhone = confirmStoreLegalPhoneTv.getText().toString().trim();
        storeSettlementName = storeSettlementNameTv.getText().toString().trim();
        notLegalPersonCardNo = notLegalPersonStoreLegalCardNumTv.getText().toString().trim();
        notLegalBankCardPhone = storeSettleBankCardPhoneTv.getText().toString().trim();
        storeSettlementAccount = storeSettlementAccountTv.getText().toString().trim();
        storeSettlementBankNum = storeSettlementBankNumTv.getText().toString().trim();
        storeSettlementBankName = storeSettlementBankNameTv.getText().toString().trim();
        mContactPersonName = contactsNameTv.getText().toString().trim();
        mContactPersonCardNum = contactsCardNumTv.getText().toString().trim();
        mContactPersonPhone = contactsPhoneTv.getText().toString().trim();
        mCapital = registerCapitalEt.getText().toString().trim();
        mShowGroupName = collectionShowNameEt.getText().toString().trim();
    }

}
