package com.seldenix.space.zh.ui.collectioninfo;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelRegistrationStateBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen that resubmits a merchant's channel registration, as a single store or as a channel
 * group, and then routes on the registration state. The SkiActivity.ITimeChoose interface is
 * implemented here, but its callbacks are not among the methods in this file.
 */
public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    @BindView(R.id.benefitInfo_yes_cb)
    CheckBox benefitInfoYesCb;

    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;

    private String cardPositiveImageUrl; // 身份证正面照片URL
    private String cardSideImageUrl; // 身份证反面照片URL
    private String openingPermitImageUrl; // 开户许可证URL
    private String storeTopImageUrl; // 门头照
    private String bankCardUrl; // 结算银行卡图片URL
    private String businessLicenseImageUrl; // 营业执照图片URL
    private String settleAuthorityUrl; // 结算授权委托书图片URL
    private String handleSettleAuthorityUrl; // 结算授权及身份证(除法人结算)图片URL
    private String notLegalPersonPositiveUrl; // 结算非法人正面照片URL
    private String notLegalPersonSideUrl; // 结算非法人反面照片URL
    private String contactPositiveUrl; // 联系人正面证照URL
    private String contactSideUrl; // 联系人背面证照URL

    private int businessAccessType = 2; // 商家接入类型(1企业|2个体户)
    private int merchantSettlementType = 2; // 商家结算类型(1对公|2对私)
    private int storeLegalPrivateType = 1; // 1法人 2非法人

    private String mCapital; // 经营地址、营业执照地址
    private String mContactPersonPhone; // 小微收款业务联系人-电话
    private String mContactPersonCardNum; // 小微收款业务联系人-身份证号码
    private String mContactPersonName; // 小微收款业务联系人-名字

    private String mBusinessLicenseStartTime = ""; // 营业执照开始时间
    private String mBusinessLicenseEndTime = ""; // 营业执照失效时间
    private String mIndustryCode = "02"; // 小微行业类目
    private String mLegalCardStartTime = ""; // 法人证件有效期开始时间
    private String mLegalCardEndTime = ""; // 法人证件有效期结束时间
    private String mContactPersonStartTime = ""; // 联系人有效期开始时间
    private String mContactPersonEndTime = ""; // 联系人有效期结束时间
    private int resubmitType = 2; //1:企业;2:小微(重提类型)
    private int groupResubmitType = 3; //通道集团重提，1:企业;2:小微;3:小微和企业(重提类型)
    private int mIsEnableCashCollect;
    private int mIsEnableNonIndependentCashCollect;
    private int mIsIndependentDeploy; //是否独立部署商家用户

    private int jumpState = 1; //错误状态跳到修改页面
    private String storeLegalUserName; //法人姓名
    private String storeLegalPhone; //法人手机号
    private String storeSettlementName; //结算户名
    private String storeSettlementAccount; //结算账号
    private String storeSettlementBankName; //开户行
    private String storeSettlementBankNum; //开户行银行号
    private String storeLegalCardNum; //法人身份证号
    private String businessLicenseCode;//营业执照注册号
    private String businessLicenseName; //营业执照名称
    private String notLegalBankCardPhone;
    private String notLegalPersonCardNo;
    private String registerAddress; //商家注册地址
    private String mShowGroupName; //展示名称(通道集团)
    private String corpCardNo;

    private int childMerchantRegistAccountType; //集团子商户注册账号类型(1其他方式注册;2同通道集团注册)

    private boolean isCashCollect = false; //是否开通收银签约

    /**
     * Resubmits the single-store registration with every field collected on this screen. On an
     * "OK" status it queries the registration state to decide which page comes next.
     */
    private void payChannelResubmitRegistration() {
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The check-order store id must be a numeric string. Integer.parseInt throws here
        // otherwise, before any request is sent.
        jsonObject.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        jsonObject.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // Optional text fields are added only when non-empty, so blank values are left out of the
        // request entirely rather than sent as "".
        if (!TextUtils.isEmpty(businessLicenseImageUrl))
            jsonObject.put("businessLicenseImg", businessLicenseImageUrl);
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) jsonObject.put("faceImg", cardPositiveImageUrl);
        if (!TextUtils.isEmpty(cardSideImageUrl)) jsonObject.put("backImg", cardSideImageUrl);
        if (!TextUtils.isEmpty(storeLegalCardNum)) jsonObject.put("identityNo", storeLegalCardNum);
        if (!TextUtils.isEmpty(mLegalCardStartTime)) jsonObject.put("startDate", mLegalCardStartTime);
        if (!TextUtils.isEmpty(mLegalCardEndTime)) jsonObject.put("endDate", mLegalCardEndTime);
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime))
            jsonObject.put("establishDate", mBusinessLicenseStartTime);
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime))
            jsonObject.put("validPeriod", mBusinessLicenseEndTime);
        if (!TextUtils.isEmpty(businessLicenseCode)) jsonObject.put("licenseNo", businessLicenseCode);
        if (!TextUtils.isEmpty(businessLicenseName)) jsonObject.put("companyName", businessLicenseName);
        if (!TextUtils.isEmpty(storeLegalUserName)) jsonObject.put("legalPerson", storeLegalUserName);
        jsonObject.put("memberType", businessAccessType);
        if (!TextUtils.isEmpty(storeLegalPhone)) jsonObject.put("legalPhone", storeLegalPhone);
        if (!TextUtils.isEmpty(storeTopImageUrl)) jsonObject.put("storePhotoImg", storeTopImageUrl);
        if (!TextUtils.isEmpty(openingPermitImageUrl))
            jsonObject.put("accountImg", openingPermitImageUrl);
        // For private settlement (2) these keys are put without an emptiness check. Fastjson's
        // default serialization drops keys whose value is null, so an unset image URL is simply
        // absent from the JSON.
        if (merchantSettlementType == 2) {
            jsonObject.put("accountCardImg", bankCardUrl);
            jsonObject.put("authorizationLetterImg", settleAuthorityUrl);
            jsonObject.put("privateSettleType", storeLegalPrivateType);
        }
        if (!TextUtils.isEmpty(storeSettlementName))
            jsonObject.put("accountName", storeSettlementName);
        if (!TextUtils.isEmpty(storeSettlementAccount))
            jsonObject.put("accountCardNo", storeSettlementAccount);
        if (!TextUtils.isEmpty(storeSettlementBankName))
            jsonObject.put("accountBankName", storeSettlementBankName);
        if (!TextUtils.isEmpty(storeSettlementBankNum))
            jsonObject.put("accountBankNo", storeSettlementBankNum);
        jsonObject.put("accountType", merchantSettlementType);
        //集团子商户 使用通道集团资料注册 所以此处不用判断是否上传
        if (!(CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2)) {
            if (storeLegalPrivateType == 2) {
                jsonObject.put("holdAuthorizationLetterImg", handleSettleAuthorityUrl);
                jsonObject.put("accountIdentityNo", notLegalPersonCardNo);
                jsonObject.put("accountPhone", notLegalBankCardPhone);
                jsonObject.put("accountFaceImg", notLegalPersonPositiveUrl);
                jsonObject.put("accountBackImg", notLegalPersonSideUrl);
            }
        }
        //集团商家
        if (CheckOrderCommonUtils.isChildMerchantStore()) {
            if (childMerchantRegistAccountType == 2) {
                jsonObject.put("registAccountType", 2);
            } else {
                //其他注册方式
                jsonObject.put("registAccountType", 1);
            }
        }
        jsonObject.put("storeCategory", mIndustryCode); //经营类目
        // The business address is sent only for an individual business (access type 2).
        if (businessAccessType == 2)
            jsonObject.put("capital", mCapital);//经营地址
        // Contact-person fields are sent only when the "legal person does not receive messages"
        // box is checked. Unlike the fields above, they are sent without emptiness checks.
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            jsonObject.put("contactName", mContactPersonName);//联系人姓名
            jsonObject.put("contactIdentityNo", mContactPersonCardNum);//联系人身份证号
            jsonObject.put("contactStartDate", mContactPersonStartTime);//联系人有效期开始时间
            jsonObject.put("contactEndDate", mContactPersonEndTime);//联系人有效期结束时间
            jsonObject.put("contactFaceImg", contactPositiveUrl);//联系人正面证照
            jsonObject.put("contactBackImg", contactSideUrl);//联系人背面证照
            jsonObject.put("contactPhone", mContactPersonPhone);//联系人手机号
        }
        if (benefitInfoYesCb.isChecked()) {
            jsonObject.put("benefits", getBenefitInfoStr());
        }
        jsonObject.put("resubmitType", resubmitType); //重提类型
        //判断是否开通收银签约
        //集团商家时若是子商户注册方式为其他方式 需判断收银签约是否开通 为集团子商户注注册方式为通道集团注册时 不允许开通收银签
        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            jsonObject.put("isCashCollect", 0);
        } else {
            jsonObject.put("isCashCollect", isCashCollect ? 1 : 0);
        }

        jsonObject.put("corpCardNo", corpCardNo);
        jsonObject.put("registerAddress", registerAddress);
        jsonObject.put("source", "1");
        // The "data" entry must be in the map before the signature is computed, and "sign" is
        // added afterwards, so the signature covers the data but not itself.
        dataMap.put("data", jsonObject);
        dataMap.put("sign", ApiSignGateway.getSignAll(dataMap, this, 1, "", true));
        // The signed map is serialized once, and that same JSON string becomes the request body.
        final String json = JSON.toJSONString(dataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String paytransaction = UrlUtils.api_payChannelRegistrationResubmit;
        OkGo.<String>post(paytransaction, true).tag(paytransaction)
                .paramsObject(dataMap)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog is hidden before parsing, so it closes even when the
                        // body cannot be parsed. A parse exception is only printed, and the user
                        // sees no message.
                        hideCommitDialog();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // Only the exact status "OK" counts as success. Any other status,
                            // including an empty one, shows the server message in a dialog.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                                payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId());
                            } else {
                                MessageDialog.show(YishengSingleSubmitActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The commit dialog opens when the request starts. It is closed in
                        // onSuccess or onError, not in onFinish.
                        showCommitDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideCommitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Picks the group resubmit type and sends the group resubmit request. When both cash-collect
     * flags are 1 the type is 3 (both), narrowed by jumpState: 2 gives 1 (enterprise) and 4 gives
     * 2 (micro). Otherwise the non-independent flag wins over the cash flag, because its
     * assignment comes second: flags (1,1) give 3, (1,0) give 2, (0,1) give 1. With both flags 0
     * the field keeps its previous value, which is 3 on the first call.
     */
    private void payChannelRegistrationGroupResubmit() {

        // Only jumpState 2 and 4 change the type here. Any other jumpState, including the default
        // 1, keeps 3.
        if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
            groupResubmitType = 3;
            if (jumpState == 2) {
                groupResubmitType = 1;
            } else if (jumpState == 4) {
                groupResubmitType = 2;
            }
        } else {
            if (mIsEnableCashCollect == 1) {
                groupResubmitType = 2;
            }
            // This check must stay after the cash-collect check so that it overrides it.
            if (mIsEnableNonIndependentCashCollect == 1) {
                groupResubmitType = 1;
            }
        }
        Log.e("fxg", "groupResubmitType:" + groupResubmitType);
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        jsonObject.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(businessLicenseImageUrl))
            jsonObject.put("businessLicenseImg", businessLicenseImageUrl);
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) jsonObject.put("faceImg", cardPositiveImageUrl);
        if (!TextUtils.isEmpty(cardSideImageUrl)) jsonObject.put("backImg", cardSideImageUrl);
        if (!TextUtils.isEmpty(storeLegalCardNum)) jsonObject.put("identityNo", storeLegalCardNum);
        if (!TextUtils.isEmpty(mLegalCardStartTime)) jsonObject.put("startDate", mLegalCardStartTime);
        if (!TextUtils.isEmpty(mLegalCardEndTime)) jsonObject.put("endDate", mLegalCardEndTime);
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime))
            jsonObject.put("establishDate", mBusinessLicenseStartTime);
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime))
            jsonObject.put("validPeriod", mBusinessLicenseEndTime);
        if (!TextUtils.isEmpty(businessLicenseCode)) jsonObject.put("licenseNo", businessLicenseCode);
        if (!TextUtils.isEmpty(businessLicenseName)) jsonObject.put("companyName", businessLicenseName);
        if (!TextUtils.isEmpty(storeLegalUserName)) jsonObject.put("legalPerson", storeLegalUserName);
        jsonObject.put("memberType", businessAccessType);
        if (!TextUtils.isEmpty(storeLegalPhone)) jsonObject.put("legalPhone", storeLegalPhone);
        if (!TextUtils.isEmpty(storeTopImageUrl)) jsonObject.put("storePhotoImg", storeTopImageUrl);
        if (!TextUtils.isEmpty(openingPermitImageUrl))
            jsonObject.put("accountImg", openingPermitImageUrl);
        if (merchantSettlementType == 2) {
            jsonObject.put("accountCardImg", bankCardUrl);
            jsonObject.put("authorizationLetterImg", settleAuthorityUrl);
            jsonObject.put("privateSettleType", storeLegalPrivateType);
        }
        if (!TextUtils.isEmpty(storeSettlementName))
            jsonObject.put("accountName", storeSettlementName);
        if (!TextUtils.isEmpty(storeSettlementAccount))
            jsonObject.put("accountCardNo", storeSettlementAccount);
        if (!TextUtils.isEmpty(storeSettlementBankName))
            jsonObject.put("accountBankName", storeSettlementBankName);
        if (!TextUtils.isEmpty(storeSettlementBankNum))
            jsonObject.put("accountBankNo", storeSettlementBankNum);
        jsonObject.put("accountType", merchantSettlementType);
        jsonObject.put("businessName", mShowGroupName);//展示名称
        jsonObject.put("storeCategory", mIndustryCode); //经营类目
        if (businessAccessType == 2)
            jsonObject.put("capital", mCapital);//经营地址
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            jsonObject.put("contactName", mContactPersonName);//联系人姓名
            jsonObject.put("contactIdentityNo", mContactPersonCardNum);//联系人身份证号
            jsonObject.put("contactStartDate", mContactPersonStartTime);//联系人有效期开始时间
            jsonObject.put("contactEndDate", mContactPersonEndTime);//联系人有效期结束时间
            jsonObject.put("contactFaceImg", contactPositiveUrl);//联系人正面证照
            jsonObject.put("contactBackImg", contactSideUrl);//联系人背面证照
            jsonObject.put("contactPhone", mContactPersonPhone);//联系人手机号
        }
        if (benefitInfoYesCb.isChecked()) {
            jsonObject.put("benefits", getBenefitInfoStr());
        }
        jsonObject.put("resubmitType", groupResubmitType); //重提类型(通道集团)

        jsonObject.put("corpCardNo", corpCardNo);
        jsonObject.put("registerAddress", registerAddress);
        jsonObject.put("source", "1");

        // The non-legal-person settlement documents are sent only for an enterprise-only resubmit
        // (type 1) with a non-legal settler (storeLegalPrivateType 2).
        if (groupResubmitType == 1) {
            if (storeLegalPrivateType == 2) {
                jsonObject.put("holdAuthorizationLetterImg", handleSettleAuthorityUrl);
                jsonObject.put("accountIdentityNo", notLegalPersonCardNo);
                jsonObject.put("accountPhone", notLegalBankCardPhone);
                jsonObject.put("accountFaceImg", notLegalPersonPositiveUrl);
                jsonObject.put("accountBackImg", notLegalPersonSideUrl);
            }
        }
        dataMap.put("data", jsonObject);
        dataMap.put("sign", ApiSignGateway.getSignAll(dataMap, this, 1, "", true));
        final String json = JSON.toJSONString(dataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String paytransaction = UrlUtils.api_payChannelRegistrationGroupResubmit;
        OkGo.<String>post(paytransaction, true).tag(paytransaction)
                .paramsObject(dataMap)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideCommitDialog();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                                // If only cash collect is enabled, the next step is the result
                                // page, with no state query. All other flag combinations go on to
                                // query the group state.
                                if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 0) {
                                    gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                    finish();
                                } else {
                                    payChannelRegistrationGroupState();
                                }
                            } else {
                                MessageDialog.show(YishengSingleSubmitActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showCommitDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideCommitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Queries the channel registration state for the given store and opens the page that matches
     * it. Nothing happens on this screen if the status is empty or not "OK", or if the data is
     * empty or "{}".
     */
    private void payChannelRegistrationState(String storeId) {
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", storeId);
        dataMap.put("data", jsonObject);
        dataMap.put("sign", ApiSignGateway.getSignAll(dataMap, this, 1, "", true));
        final String json = JSON.toJSONString(dataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String paytransaction = UrlUtils.api_payChannelRegistrationState;
        OkGo.<String>post(paytransaction, true).tag(paytransaction)
                .paramsObject(dataMap)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            // An empty or non-"OK" status returns here silently, without showing
                            // any dialog.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()))
                                return;
                            if (!gatewayReturnBean.getStatus().equals("OK"))
                                return;
                            String data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();
                            String message = gatewayReturnBean.getMessage();
                            if (TextUtils.isEmpty(status) || !status.equals("OK")) {
                                MessageDialog.show(YishengSingleSubmitActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            // An empty payload or an empty JSON object means there is no state to
                            // act on, so the user stays on this screen.
                            if (StringUtils.isEmpty(data) || data.equals("{}")) {
                                return;
                            }
                            PayChannelRegistrationStateBean mPayChannelRegistrationStateBean = JSONObject.parseObject(data, PayChannelRegistrationStateBean.class);
                            if (mPayChannelRegistrationStateBean != null) {
                                mPayChannelRegistrationStateBean.getAllinPayState();
                                int easyPayState = mPayChannelRegistrationStateBean.getEasyPayState();//溢盛入网状态
                                int easyPayVirtualState = mPayChannelRegistrationStateBean.getEasyPayVirtualState();//虚拟号状态
                                // A child merchant registered through the group depends only on
                                // the virtual-number state. A value of 4 goes to the result page.
                                // Any other value falls through to the easyPayState switch below.
                                if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                                    //子商家且集团方式注册 只需判断虚拟号状态
                                    if (easyPayVirtualState == 4) {
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                        return;
                                    }
                                }
                                // States 1, 2 and 4 go to the result page. State 3 goes to the
                                // verification-code page, carrying isIndependentDeploy. Any other
                                // value leaves the user on this screen. Each route finishes this
                                // activity so that Back does not return to the form.
                                switch (easyPayState) {
                                    case 1:
                                    case 2:
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                        break;
                                    case 3:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengVerificationCodeActivity.class, bundle);
                                        finish();
                                        break;
                                    case 4:
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                        break;

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
