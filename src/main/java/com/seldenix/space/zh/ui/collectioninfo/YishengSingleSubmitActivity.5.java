package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.ToastUtil;
import com.seldenix.space.zh3721.organization.R;

public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    //店铺结算方式
    private int merchantSettlementType = 2;
    //对私结算是否法人本人：1是、2否
    private int storeLegalPrivateType = 1;

    private String businessLicenseImageUrl;
    private String businessLicenseCode;
    private String businessLicenseName;
    private String mBusinessLicenseStartTime = "";
    private String mBusinessLicenseEndTime = "";
    private String mCapital;
    private String registerAddress;
    /**
     * Starts as "02", so the industry check passes unless this is cleared.
     */
    private String mIndustryCode = "02";//行业类别编码

    private String storeSettlementName;
    private String storeSettlementAccount;
    private String storeSettlementBankNum;
    private String storeSettlementBankName;

    private String storeLegalUserName;
    private String storeLegalCardNum;
    private String mLegalCardStartTime = "";
    private String mLegalCardEndTime = "";
    private String cardPositiveImageUrl;
    private String cardSideImageUrl;

    private String storeLegalPhone;
    private String corpCardNo;

    private String settleAuthorityUrl;
    private String handleSettleAuthorityUrl;

    private String notLegalPersonCardNo;
    private String notLegalBankCardPhone;

    @BindView(R.id.store_settlement_private_cb)
    CheckBox storeSettlementPrivateCb;
    @BindView(R.id.store_settlement_public_cb)
    CheckBox storeSettlementPublicCb;
    @BindView(R.id.store_no_legal_person_settlement_private_cb)
    CheckBox storeNoLegalPersonPrivateCb;
    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;

    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;

    //银行卡照片
    private String bankCardUrl;

    //提交时的入网流程状态
    private int jumpState = 1;

    @BindView(R.id.upload_settle_authority_ll)
    LinearLayout uploadSettleAuthorityLl;

    //受益人1
    RelativeLayout benefitPersonFirstLayout;

    private EditText firstBenefitNameEt;
    private EditText firstBenefitCardNumEt;
    private TextView firstBenefitCardValidityTv;
    private String firstBenefitPositiveUrl;
    private String firstBenefitSideUrl;
    private EditText firstBenefitRateEt;
    private EditText firstBenefitAddressEt;

    //受益人2
    RelativeLayout benefitPersonSecondLayout;

    private EditText secondBenefitNameEt;
    private EditText secondBenefitCardNumEt;
    private TextView secondBenefitCardValidityTv;
    private String secondBenefitPositiveUrl;
    private String secondBenefitSideUrl;
    private EditText secondBenefitRateEt;
    private EditText secondBenefitAddressEt;

    //受益人3
    RelativeLayout benefitPersonThirdLayout;

    private EditText thirdBenefitNameEt;
    private EditText thirdBenefitCardNumEt;
    private TextView thirdBenefitCardValidityTv;
    private String thirdBenefitPositiveUrl;
    private String thirdBenefitSideUrl;
    private EditText thirdBenefitRateEt;
    private EditText thirdBenefitAddressEt;

    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;
    @BindView(R.id.collection_show_name_ll)
    LinearLayout collectionShowNameLl;
    @BindView(R.id.benefitInfo_yes_cb)
    CheckBox benefitInfoYesCb;


    private int childMerchantRegistAccountType;
    //    联系人照片正面
    private String contactPositiveUrl;
    //    联系人照片反面
    private String contactSideUrl;
    //    联系人姓名
    private String mContactPersonName;
    //    联系人身份证号
    private String mContactPersonCardNum;
    //    联系人身份证号开始时间
    private String mContactPersonStartTime = "";
    //    联系人身份证号结束时间
    private String mContactPersonEndTime = "";
    //    联系人手机号
    private String mContactPersonPhone;
    //    收款显示名称
    private String mShowGroupName;
    /**
     * Starts at 3; only jumpState 2 or 4 in the group-store branch of the confirmation dialog
     * changes it.
     */
    private int registAccountType = 3;

    /**
     * Runs the form checks in a fixed order and stops at the first failure with a toast, so the
     * order decides which message the user sees. With isSubmit true, every check and the
     * confirmation dialog are skipped and the channel calls get argument 1 instead of 2.
     */
    private void checkData(boolean isSubmit) {
        // This branch only picks channel calls by store kind. It reads none of the form fields and
        // never sets corpCardNo.
        if (isSubmit) {
            if (CheckOrderCommonUtils.isNormalMerchantStore() || CheckOrderCommonUtils.isChildMerchantStore()) {
                payChannelRegistration(1);
            }
            if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                payChannelGroupRegistration(1);
            }
            return;
        }

        // A child merchant store with childMerchantRegistAccountType 2 skips this block: the
        // license photo, license address, registered capital, legal person ID photos and bank card
        // photo are not required. Every other store must pass it.
        if (!CheckOrderCommonUtils.isChildMerchantStore()
                || childMerchantRegistAccountType != 2) {
            if (TextUtils.isEmpty(businessLicenseImageUrl)) {
                ToastUtil.show(this, "请上传营业执照！");
                return;
            }
            if (TextUtils.isEmpty(registerAddress)) {
                ToastUtil.show(this, "请输入营业执照地址！");
                return;
            }
            // Registered capital is required only while its row is visible, so hiding the row also
            // drops the requirement.
            if (rlRegisterCapital.getVisibility() == View.VISIBLE
                    && TextUtils.isEmpty(mCapital)) {
                ToastUtil.show(this, "请输入注册资本！");
                return;
            }
            if (TextUtils.isEmpty(cardPositiveImageUrl)) {
                ToastUtil.show(this, "请上传法人身份证正面图片！");
                return;
            }
            if (TextUtils.isEmpty(cardSideImageUrl)) {
                ToastUtil.show(this, "请上传法人身份证背面图片！");
                return;
            }
            // The bank card photo is required only for settlement type 2, which is the starting
            // value of merchantSettlementType.
            if (merchantSettlementType == 2 && TextUtils.isEmpty(bankCardUrl)) {
                ToastUtil.show(this, "请上传银行卡照片！");
                return;
            }
        }

        if (TextUtils.isEmpty(businessLicenseCode)) {
            ToastUtil.show(this, "请输入营业执照号！");
            return;
        }
        if (TextUtils.isEmpty(businessLicenseName)) {
            ToastUtil.show(this, "请输入商户注册名称！");
            return;
        }
        if (collectionShowNameLl.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(mShowGroupName)) {
            ToastUtil.show(this, "请输入收款显示名称！");
            return;
        }
        // Both ends of the license validity period must be chosen; the fields start as "" so an
        // untouched picker fails here.
        if (TextUtils.isEmpty(mBusinessLicenseStartTime)
                || TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            ToastUtil.show(this, "请选择营业执照有效期！");
            return;
        }
        // Requires at least one settlement-account checkbox to be ticked. It does not require
        // exactly one.
        if (!storeSettlementPrivateCb.isChecked() &&
                !storeSettlementPublicCb.isChecked() &&
                !storeNoLegalPersonPrivateCb.isChecked()) {
            ToastUtil.show(this, "请选择结算账户类型！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementName)) {
            ToastUtil.show(this, "请输入结算户名！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementAccount)) {
            ToastUtil.show(this, "请输入结算账号！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementBankNum)) {
            ToastUtil.show(this, "请输入结算行号！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementBankName)) {
            ToastUtil.show(this, "请输入结算银行！");
            return;
        }
        if (TextUtils.isEmpty(mIndustryCode)) {
            ToastUtil.show(this, "请选择行业类别！");
            return;
        }
        if (TextUtils.isEmpty(storeLegalUserName)) {
            ToastUtil.show(this, "请输入法人姓名！");
            return;
        }
        if (TextUtils.isEmpty(storeLegalCardNum)) {
            ToastUtil.show(this, "请输入法人身份证号！");
            return;
        }
        // Both ends of the legal person ID validity period must be set, as with the license period
        // above.
        if (TextUtils.isEmpty(mLegalCardStartTime)
                || TextUtils.isEmpty(mLegalCardEndTime)) {
            ToastUtil.show(this, "请选择法人身份证有效期！");
            return;
        }
        if (TextUtils.isEmpty(storeLegalPhone)) {
            ToastUtil.show(this, "请输入手机号！");
            return;
        }
        // corpCardNo is read from the input only while its row is visible. When the row is hidden,
        // the field keeps whatever value it held before, and settlement type 1 overwrites it later
        // anyway.
        if (corpCardNoLl.getVisibility() == View.VISIBLE) {
            corpCardNo = corpCardNoEt.getText().toString().trim();
            if (TextUtils.isEmpty(corpCardNo)) {
                ToastUtil.show(this, "请填写企业对公账号！");
                return;
            }
        }
        // The clearance authorization image is required whenever its upload row is visible,
        // whatever the settlement type.
        if (uploadSettleAuthorityLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(settleAuthorityUrl)) {
                ToastUtil.show(this, "请上传清算授权书图片！");
                return;
            }
        }
        //针对结算方式为对私如果法人不是账户太数据处理
        if (storeLegalPrivateType == 2) {
            if (TextUtils.isEmpty(notLegalPersonCardNo)) {
                ToastUtil.show(this, "请输入结算人身份证号！");
                return;
            }
            if (TextUtils.isEmpty(notLegalBankCardPhone)) {
                ToastUtil.show(this, "请输入结算银行卡预留手机号！");
                return;
            }
            if (TextUtils.isEmpty(settleAuthorityUrl)) {
                ToastUtil.show(this, "请上传清算授权书图片！");
                return;
            }
            if (TextUtils.isEmpty(handleSettleAuthorityUrl)) {
                ToastUtil.show(this, "请上传手持清算授权书图片！");
                return;
            }
        }

        //不接收信息人联系人
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            if (TextUtils.isEmpty(contactPositiveUrl)) {
                ToastUtil.show(this, "请上传联系人身份证正面图片！");
                return;
            }
            if (TextUtils.isEmpty(contactSideUrl)) {
                ToastUtil.show(this, "请上传联系人身份证背面图片！");
                return;
            }
            if (TextUtils.isEmpty(mContactPersonName)) {
                ToastUtil.show(this, "请输入联系人姓名！");
                return;
            }
            if (TextUtils.isEmpty(mContactPersonCardNum)) {
                ToastUtil.show(this, "请输入联系人身份证号！");
                return;
            }
            if (TextUtils.isEmpty(mContactPersonStartTime)
                    || TextUtils.isEmpty(mContactPersonEndTime)) {
                ToastUtil.show(this, "请选择联系人身份证有效期！");
                return;
            }

            if (TextUtils.isEmpty(mContactPersonPhone)) {
                ToastUtil.show(this, "请输入联系人手机号！");
                return;
            }
        }


        // Beneficiary checks run only when the beneficiary-info box is ticked, and each
        // beneficiary only while its own layout is visible. A hidden layout is skipped entirely,
        // even if its inputs still hold text.
        if (benefitInfoYesCb.isChecked()) {
            //受益人1
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {

                String firstName = firstBenefitNameEt.getText().toString().trim();
                String firstCardNum = firstBenefitCardNumEt.getText().toString().trim();
                // Validity is taken from the text shown in the TextView, so any non-blank shown
                // text passes. No start or end value is checked separately.
                String firstCardTime = firstBenefitCardValidityTv.getText().toString().trim();
                String firstRate = firstBenefitRateEt.getText().toString().trim();
                String firstAddress = firstBenefitAddressEt.getText().toString().trim();

                if (TextUtils.isEmpty(firstBenefitPositiveUrl)) {
                    // With only beneficiary 1 visible, messages leave out the number "1". Once
                    // another beneficiary is visible, the numbered wording is used.
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请上传受益人身份证正面图片！");
                    } else {
                        ToastUtil.show(this, "请上传受益人1身份证正面图片！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstBenefitSideUrl)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请上传受益人身份证反面图片！");
                    } else {
                        ToastUtil.show(this, "请上传受益人1身份证反面图片！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstName)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请输入受益人姓名！");
                    } else {
                        ToastUtil.show(this, "请输入受益人1姓名！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstCardNum)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请输入受益人身份证号！");
                    } else {
                        ToastUtil.show(this, "请输入受益人1身份证号！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstCardTime)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请选择受益人身份证有效期！");
                    } else {
                        ToastUtil.show(this, "请选择受益人1身份证有效期！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstRate)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请输入受益人份额比例！");
                    } else {
                        ToastUtil.show(this, "请输入受益人1份额比例！");
                    }
                    return;
                }
                // A share must parse as a whole number of at least 25. For example "30" passes,
                // "20" fails the range check, and "25.5" or "abc" throws and falls into the catch.
                // Each share is checked on its own.
                try {
                    int irate = Integer.parseInt(firstRate);
                    if (irate < 25) {
                        if (isBenefitSecondAndThirdHide()) {
                            ToastUtil.show(this, "受益人份额比例请输入大于等于25的整数！");
                        } else {
                            ToastUtil.show(this, "受益人1份额比例请输入大于等于25的整数！");
                        }
                        return;
                    }
                } catch (Exception e) {
                    // This message has no beneficiary number, even when several beneficiaries are
                    // shown.
                    ToastUtil.show(this, "受益人份额比例请输入值解析异常！");
                    return;
                }
                if (TextUtils.isEmpty(firstAddress)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请输入受益人地址！");
                    } else {
                        ToastUtil.show(this, "请输入受益人1地址！");
                    }
                    return;
                }
            }

            //受益人2
            if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {

                String secondName = secondBenefitNameEt.getText().toString().trim();
                String secondCardNum = secondBenefitCardNumEt.getText().toString().trim();
                String secondCardTime = secondBenefitCardValidityTv.getText().toString().trim();
                String secondRate = secondBenefitRateEt.getText().toString().trim();
                String secondAddress = secondBenefitAddressEt.getText().toString().trim();

                if (TextUtils.isEmpty(secondBenefitPositiveUrl)) {
                    ToastUtil.show(this, "请上传受益人2身份证正面图片！");
                    return;
                }
                if (TextUtils.isEmpty(secondBenefitSideUrl)) {
                    ToastUtil.show(this, "请上传受益人2身份证反面图片！");
                    return;
                }
                if (TextUtils.isEmpty(secondName)) {
                    ToastUtil.show(this, "请输入受益人2姓名！");
                    return;
                }
                if (TextUtils.isEmpty(secondCardNum)) {
                    ToastUtil.show(this, "请输入受益人2身份证号！");
                    return;
                }
                if (TextUtils.isEmpty(secondCardTime)) {
                    ToastUtil.show(this, "请选择受益人2身份证有效期！");
                    return;
                }
                if (TextUtils.isEmpty(secondRate)) {
                    ToastUtil.show(this, "请输入受益人2份额比例！");
                    return;
                }
                try {
                    // Same whole-number, at-least-25 rule as for beneficiary 1.
                    int irate = Integer.parseInt(secondRate);
                    if (irate < 25) {
                        ToastUtil.show(this, "受益人2份额比例请输入大于等于25的整数！");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, "受益人2份额比例请输入值解析异常！");
                    return;
                }
                if (TextUtils.isEmpty(secondAddress)) {
                    ToastUtil.show(this, "请输入受益人2地址！");
                    return;
                }
            }

            //受益人3
            if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {

                String thirdName = thirdBenefitNameEt.getText().toString().trim();
                String thirdCardNum = thirdBenefitCardNumEt.getText().toString().trim();
                String thirdCardTime = thirdBenefitCardValidityTv.getText().toString().trim();
                String thirdRate = thirdBenefitRateEt.getText().toString().trim();
                String thirdAddress = thirdBenefitAddressEt.getText().toString().trim();

                if (TextUtils.isEmpty(thirdBenefitPositiveUrl)) {
                    ToastUtil.show(this, "请上传受益人3身份证正面图片！");
                    return;
                }
                if (TextUtils.isEmpty(thirdBenefitSideUrl)) {
                    ToastUtil.show(this, "请上传受益人3身份证反面图片！");
                    return;
                }
                if (TextUtils.isEmpty(thirdName)) {
                    ToastUtil.show(this, "请输入受益人3姓名！");
                    return;
                }
                if (TextUtils.isEmpty(thirdCardNum)) {
                    ToastUtil.show(this, "请输入受益人3身份证号！");
                    return;
                }
                if (TextUtils.isEmpty(thirdCardTime)) {
                    ToastUtil.show(this, "请选择受益人3身份证有效期！");
                    return;
                }
                if (TextUtils.isEmpty(thirdRate)) {
                    ToastUtil.show(this, "请输入受益人3份额比例！");
                    return;
                }
                try {
                    // Same whole-number, at-least-25 rule as for beneficiary 1.
                    int irate = Integer.parseInt(thirdRate);
                    if (irate < 25) {
                        ToastUtil.show(this, "受益人3份额比例请输入大于等于25的整数！");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, "受益人3份额比例请输入值解析异常！");
                    return;
                }
                if (TextUtils.isEmpty(thirdAddress)) {
                    ToastUtil.show(this, "请输入受益人3地址！");
                    return;
                }
            }
        }

        //如果是结算账号类型是对公结算
        if (merchantSettlementType == 1) {
            corpCardNo = storeSettlementAccount;
        }

        // Nothing is sent until the user confirms; cancelling only closes the dialog and keeps all
        // entered data.
        SelectDialog.show(this, "提交确认", "请仔细核对入网信息与证件是否相符",
                "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the channel call is made.
                        dialog.dismiss();

                        if (CheckOrderCommonUtils.isNormalMerchantStore()
                                || CheckOrderCommonUtils.isChildMerchantStore()) {
                            // Normal and child stores act only on jumpState 1 (new registration)
                            // and 3 (resubmit). Any other state closes the dialog and sends
                            // nothing.
                            switch (jumpState) {
                                case 1:
                                    payChannelRegistration(2);
                                    break;
                                case 3:
                                    payChannelResubmitRegistration();
                                    break;
                            }
                        }

                        // Group stores handle jumpState 1 to 4. States 2 and 4 use the same
                        // registration call as 1, but first set registAccountType. Other states
                        // send nothing.
                        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                            Log.e("fxg", "集团商户数据提交");
                            Log.e("fxg", "集团商户数据提交 jumpState：" + jumpState);


                            switch (jumpState) {
                                case 1:
                                    payChannelGroupRegistration(2);
                                    break;
                                case 2:
                                    // registAccountType stays changed after this call, so later
                                    // submissions from this screen reuse 2 instead of the starting
                                    // value 3.
                                    registAccountType = 2;
                                    payChannelGroupRegistration(2);
                                    break;
                                case 3:
                                    payChannelRegistrationGroupResubmit();
                                    break;
                                case 4:
                                    // As with state 2, the value 1 persists for any later
                                    // submission from this screen.
                                    registAccountType = 1;
                                    payChannelGroupRegistration(2);
                                    break;
                            }
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

}
