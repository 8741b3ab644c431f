package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.CheckBox;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen that collects merchant onboarding data and sends it as either a single-store or a group
 * registration. The field defaults (access type 2, settlement type 2, private settle type 1,
 * register account type 3, category "02") are what is sent if the user never changes them.
 */
public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    @BindView(R.id.benefitInfo_yes_cb)
    CheckBox benefitInfoYesCb;//受益信息-是复选框
    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;//接收短信-否复选框
    private int businessAccessType = 2;//商家接入类型
    private int merchantSettlementType = 2;//商家结算类型
    private int storeLegalPrivateType = 1;//对私结算类型
    private String storeSettlementBankName;//开户行全称
    private String storeSettlementBankNum;//开户行行号
    private String storeSettlementAccount;//结算账户
    private String storeSettlementName;//结算户名
    private String storeLegalUserName;//法人姓名
    private String storeLegalCardNum;//法人身份证号
    private String storeLegalPhone;//法人手机号
    private String settleAuthorityUrl;//银行卡委托结算授权书(60*2)
    private String bankCardUrl;//银行卡正面照(60*2)
    private String mBusinessLicenseStartTime = "";//证件有效期开始
    private String mBusinessLicenseEndTime = "";//证件有效期结束
    private String mLegalCardStartTime = "";//法人有效期开始
    private String mLegalCardEndTime = "";//法人有效期结束
    private String mIndustryCode = "02";//一级经营目录
    private String mCapital;//注册资本
    private String notLegalPersonPositiveUrl;//不是法人银行卡户主身份证正面
    private String notLegalPersonSideUrl;//不是法人银行卡户主身份证反面
    private String notLegalPersonCardNo;//不是法人银行卡户主身份证号码
    private String notLegalBankCardPhone;//不是法人银行卡户主手机号
    private String handleSettleAuthorityUrl;//不是法人银行卡户主银行卡委托结算授权书
    private String businessLicenseName;//营业执照名称
    private String businessLicenseCode;//营业执照注册
    private String registerAddress;//证件地址
    private String storeTopImageUrl;//门店门头图片
    private String contactPositiveUrl;//被授权人身份证正面
    private String contactSideUrl;//被授权人身份证反面
    private String mContactPersonName;//被授权人姓名
    private String mContactPersonCardNum;//被授权人身份证号
    private String mContactPersonPhone;//被授权人手机号码
    private String businessLicenseImageUrl;//营业执照(60*2)
    private String openingPermitImageUrl;//开户许可证
    private String cardPositiveImageUrl;//身份证正面(100*2)
    private String cardSideImageUrl;//身份证反面(100*2)
    private String mContactPersonStartTime = "";//被授权人有效期开始
    private String mContactPersonEndTime = "";//被授权人有效期结束
    private int registType = 2;
    private int registAccountType = 3;
    private String mShowGroupName;
    private int childMerchantRegistAccountType;//子商户时进件的打款账户类型
    private String corpCardNo; //公司营业执照code
    private int jumpState = 1; //集团进件提交成功后的去向：1：查询进件状态 2、4：重新提交
    private int mIsEnableCashCollect;
    private int mIsEnableNonIndependentCashCollect;
    private boolean isCashCollect = false;

    /**
     * Builds and sends the single-store registration. operateType 1 saves a draft and closes the
     * screen. operateType 2 submits and then queries the registration state for the same store id.
     * Optional text fields are added only when non-empty, so a blank input leaves the key out
     * instead of sending "".
     */
    private void payChannelRegistration(int operateType) {
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // Integer.parseInt throws NumberFormatException if the stored store id is empty or not
        // numeric. This happens before any dialog is shown, so nothing is sent.
        object.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        object.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
            object.put("businessLicenseImg", businessLicenseImageUrl);//营业执照正本
        }
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
            object.put("faceImg", cardPositiveImageUrl);//法人证件照正面
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)) {
            object.put("backImg", cardSideImageUrl);//法人证件照反面
        }
        if (!TextUtils.isEmpty(storeLegalCardNum)) {
            object.put("identityNo", storeLegalCardNum);//法人证件号码
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            object.put("startDate", mLegalCardStartTime);//法人证件有效期开始
        }
        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            object.put("endDate", mLegalCardEndTime);//法人证件有效期结束
        }
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime)) {
            object.put("establishDate", mBusinessLicenseStartTime);//营业执照有效期开始
        }
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            object.put("validPeriod", mBusinessLicenseEndTime);//营业执照有效期结束
        }
        if (!TextUtils.isEmpty(businessLicenseCode)) {
            object.put("licenseNo", businessLicenseCode);//营业执照注册号
        }
        if (!TextUtils.isEmpty(businessLicenseName)) {
            object.put("companyName", businessLicenseName);//营业执照名称
        }
        if (!TextUtils.isEmpty(storeLegalUserName)) {
            object.put("legalPerson", storeLegalUserName);//法人姓名
        }
        object.put("memberType", businessAccessType);//商家接入类型
        if (!TextUtils.isEmpty(storeLegalPhone)) {
            object.put("legalPhone", storeLegalPhone);//法人手机号
        }
        if (!TextUtils.isEmpty(storeTopImageUrl)) {
            object.put("storePhotoImg", storeTopImageUrl);//门店门头照
        }
        if (!TextUtils.isEmpty(openingPermitImageUrl)) {
            object.put("accountImg", openingPermitImageUrl);//开户许可证
        }
        // These three keys depend only on settlement type 2 and are written without an emptiness
        // check. With any other settlement type they are left out even if images were uploaded.
        if (merchantSettlementType == 2) {
            object.put("accountCardImg", bankCardUrl);//银行卡正面照
            object.put("authorizationLetterImg", settleAuthorityUrl);//结算委托书
            object.put("privateSettleType", storeLegalPrivateType);//法人私人结算类型
        }
        if (!TextUtils.isEmpty(storeSettlementName)) {
            object.put("accountName", storeSettlementName);//开户人姓名
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)) {
            object.put("accountCardNo", storeSettlementAccount);//结算银行卡号
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)) {
            object.put("accountBankName", storeSettlementBankName);//开户行总行
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)) {
            object.put("accountBankNo", storeSettlementBankNum);//开户行行号
        }
        object.put("accountType", merchantSettlementType);//收款账号类型
        object.put("storeCategory", mIndustryCode);//网点－经营类目
        // For a child merchant store the account type is sent as a string. Any value other than 2
        // becomes "1". For other stores the key is not written here at all.
        if (CheckOrderCommonUtils.isChildMerchantStore()) {
            if (childMerchantRegistAccountType == 2) {
                object.put("registAccountType", "2");
            } else {
                object.put("registAccountType", "1");
            }
        }
        // Same condition as above, inverted. The bank-card holder fields are skipped only for a
        // child merchant with account type 2. In every other case they are sent whenever the
        // holder is not the legal person (private settle type 2).
        if (!CheckOrderCommonUtils.isChildMerchantStore() || childMerchantRegistAccountType != 2) {
            if (storeLegalPrivateType == 2) {
                object.put("holdAuthorizationLetterImg", handleSettleAuthorityUrl);//委托结算授权书
                object.put("accountIdentityNo", notLegalPersonCardNo);//户主证件号码
                object.put("accountPhone", notLegalBankCardPhone);//结算银行预留手机号
                object.put("accountFaceImg", notLegalPersonPositiveUrl);//户主证件正面照
                object.put("accountBackImg", notLegalPersonSideUrl);//户主证件反面照
            }
        }
        // Registered capital is sent only for access type 2, even when it is empty or null.
        if (businessAccessType == 2) {
            object.put("capital", mCapital);//注册资本
        }
        // The authorised contact block is tied to the "does not receive SMS" box, not to the "yes"
        // box. All seven values go out as they are, without emptiness checks.
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            object.put("contactName", mContactPersonName);//被授权人姓名
            object.put("contactIdentityNo", mContactPersonCardNum);//被授权人身份证
            object.put("contactStartDate", mContactPersonStartTime);//证件开始日期
            object.put("contactEndDate", mContactPersonEndTime);//证件结束日期
            object.put("contactFaceImg", contactPositiveUrl);//被授权人证件照正面
            object.put("contactBackImg", contactSideUrl);//被授权人证件照反面
            object.put("contactPhone", mContactPersonPhone);//被授权人联系电话
        }

        if (benefitInfoYesCb.isChecked()) {
            object.put("benefits", getBenefitInfoStr());
        }
        // operateType also decides which dialog is shown and what happens after a successful
        // response. Keep it at 1 or 2.
        object.put("operateType", operateType);//操作类型(1:保存 2:提交)
        object.put("registType", registType);
        // A child merchant with account type 2 always sends 0 here, whatever the cash-collect flag
        // is. All other cases send the flag as 1 or 0.
        if (CheckOrderCommonUtils.isChildMerchantStore()) {
            if (childMerchantRegistAccountType == 2) {
                object.put("isCashCollect", 0);
            } else {
                object.put("isCashCollect", isCashCollect ? 1 : 0);
            }
        } else {
            object.put("isCashCollect", isCashCollect ? 1 : 0);
        }

        object.put("corpCardNo", corpCardNo);
        object.put("registerAddress", registerAddress);
        object.put("source", "1");

        // Every key must be in the data object before this point. The signature is computed over
        // the map at this moment, so anything added to the data object afterwards would not be
        // covered.
        map.put("data", object);
        // The sign is computed while the map holds only "data" and is added afterwards. Putting it
        // in first would make it part of its own input.
        String sign = ApiSignGateway.getSignAll(map, YishengSingleSubmitActivity.this, 1, "", true);
        map.put("sign", sign);
        String data = JSON.toJSONString(map);
        // The body is the serialized map including the sign. The same map is also passed as
        // params, so both carry identical content.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        String url = UrlUtils.api_payChannelRegistration;
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url, true)
                .tag(url)).paramsObject(map)).upRequestBody(body)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The submit dialog and the progress dialog are separate. onSuccess and onError
                // must close the one that was opened here, so they branch on the same operateType.
                if (operateType == 2) {
                    showCommitDialog();
                } else {
                    showProgressDialog();
                }
            }

            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {

                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }
                // Parsing and handling errors are caught and only printed. The user then sees the
                // dialog closed and nothing else.
                try {
                    GatewayReturnBean json = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    json.getData();
                    String msg = json.getMessage();
                    // Only a non-empty status equal to "OK" counts as success. Any other status,
                    // including a missing one, shows the server message in a dialog and keeps the
                    // screen open.
                    if (!StringUtils.isEmpty(json.getStatus()) && json.getStatus().equals("OK")) {
                        // A draft save closes the screen. A submit stays on it and checks the
                        // registration state.
                        if (operateType == 1) {
                            Toasty.normal(YishengSingleSubmitActivity.this, "保存成功").show();
                            finish();
                        } else {
                            Toasty.normal(YishengSingleSubmitActivity.this, msg).show();
                            payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId());
                        }

                    } else {
                        MessageDialog.show(YishengSingleSubmitActivity.this, "提示",
                                msg, "确定", new DialogInterface.OnClickListener() {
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
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                super.onError(response);

                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });


    }

    /**
     * Builds and sends the group registration. It differs from the single-store request in three
     * ways. It always sends the group name and registAccountType from the field. The holder fields
     * are gated on registAccountType 1. It sends no registType or isCashCollect key.
     */
    private void payChannelGroupRegistration(int operateType) {

        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // Integer.parseInt throws on an empty or non-numeric store id, before any request or
        // dialog.
        object.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        object.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());

        if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
            object.put("businessLicenseImg", businessLicenseImageUrl);//营业执照正本
        }
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
            object.put("faceImg", cardPositiveImageUrl);//法人证件照正面
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)) {
            object.put("backImg", cardSideImageUrl);//法人证件照反面
        }
        if (!TextUtils.isEmpty(storeLegalCardNum)) {
            object.put("identityNo", storeLegalCardNum);//法人证件号码
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            object.put("startDate", mLegalCardStartTime);//法人证件有效期开始
        }
        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            object.put("endDate", mLegalCardEndTime);//法人证件有效期结束
        }
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime)) {
            object.put("establishDate", mBusinessLicenseStartTime);//营业执照有效期开始
        }
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            object.put("validPeriod", mBusinessLicenseEndTime);//营业执照有效期结束
        }
        if (!TextUtils.isEmpty(businessLicenseCode)) {
            object.put("licenseNo", businessLicenseCode);//营业执照注册号
        }
        if (!TextUtils.isEmpty(businessLicenseName)) {
            object.put("companyName", businessLicenseName);//营业执照名称
        }
        if (!TextUtils.isEmpty(storeLegalUserName)) {
            object.put("legalPerson", storeLegalUserName);//法人姓名
        }
        object.put("memberType", businessAccessType);//商家接入类型
        if (!TextUtils.isEmpty(storeLegalPhone)) {
            object.put("legalPhone", storeLegalPhone);//法人手机号
        }
        if (!TextUtils.isEmpty(storeTopImageUrl)) {
            object.put("storePhotoImg", storeTopImageUrl);//门店门头照
        }
        if (!TextUtils.isEmpty(openingPermitImageUrl)) {
            object.put("accountImg", openingPermitImageUrl);//开户许可证
        }
        // As in the single-store request, these keys depend only on settlement type 2 and carry no
        // emptiness check.
        if (merchantSettlementType == 2) {
            object.put("accountCardImg", bankCardUrl);//银行卡正面照
            object.put("authorizationLetterImg", settleAuthorityUrl);//结算委托书
            object.put("privateSettleType", storeLegalPrivateType);//法人私人结算类型
        }
        if (!TextUtils.isEmpty(storeSettlementName)) {
            object.put("accountName", storeSettlementName);//开户人姓名
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)) {
            object.put("accountCardNo", storeSettlementAccount);//结算银行卡号
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)) {
            object.put("accountBankName", storeSettlementBankName);//开户行总行
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)) {
            object.put("accountBankNo", storeSettlementBankNum);//开户行行号
        }
        object.put("accountType", merchantSettlementType);//收款账号类型
        object.put("storeCategory", mIndustryCode);//网点－经营类目
        object.put("businessName", mShowGroupName);//集团名称
        // Registered capital is sent only for access type 2, whatever its value.
        if (businessAccessType == 2) {
            object.put("capital", mCapital);//注册资本
        }
        // The contact block is sent when the "does not receive SMS" box is checked. Values are
        // sent as they are.
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            object.put("contactName", mContactPersonName);//被授权人姓名
            object.put("contactIdentityNo", mContactPersonCardNum);//被授权人身份证
            object.put("contactStartDate", mContactPersonStartTime);//证件开始日期
            object.put("contactEndDate", mContactPersonEndTime);//证件结束日期
            object.put("contactFaceImg", contactPositiveUrl);//被授权人证件照正面
            object.put("contactBackImg", contactSideUrl);//被授权人证件照反面
            object.put("contactPhone", mContactPersonPhone);//被授权人联系电话
        }

        if (benefitInfoYesCb.isChecked()) {
            object.put("benefits", getBenefitInfoStr());
        }
        object.put("operateType", operateType);//操作类型(1:保存 2:提交)
        // The field defaults to 3. The holder block below is therefore skipped unless the value
        // was set to 1.
        object.put("registAccountType", registAccountType);//进件账户类型
        object.put("corpCardNo", corpCardNo);
        object.put("registerAddress", registerAddress);
        object.put("source", "1");
        // Bank-card holder details are sent only for account type 1 when the holder is not the
        // legal person (private settle type 2).
        if (registAccountType == 1) {
            if (storeLegalPrivateType == 2) {
                object.put("holdAuthorizationLetterImg", handleSettleAuthorityUrl);//委托结算授权书
                object.put("accountIdentityNo", notLegalPersonCardNo);//户主证件号码
                object.put("accountPhone", notLegalBankCardPhone);//结算银行预留手机号
                object.put("accountFaceImg", notLegalPersonPositiveUrl);//户主证件正面照
                object.put("accountBackImg", notLegalPersonSideUrl);//户主证件反面照
            }
        }

        // All data keys must be set before signing. The sign covers only the map as it stands
        // here.
        map.put("data", object);
        // The sign is added after it is computed, so it is not part of its own input.
        String sign = ApiSignGateway.getSignAll(map, YishengSingleSubmitActivity.this, 1, "", true);
        map.put("sign", sign);
        String data = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        String url = UrlUtils.api_payChannelGroupRegistration;
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url, true)
                .tag(url)).paramsObject(map)).upRequestBody(body)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This dialog choice must match the one closed in onSuccess and onError.
                if (operateType == 2) {
                    showCommitDialog();
                } else {
                    showProgressDialog();
                }
            }

            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {

                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }
                try {
                    GatewayReturnBean json = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    json.getData();
                    String msg = json.getMessage();
                    // Success needs a non-empty status equal to "OK". Otherwise the server message
                    // is shown in a dialog.
                    if (!StringUtils.isEmpty(json.getStatus()) && json.getStatus().equals("OK")) {
                        if (operateType == 1) {
                            Toasty.normal(YishengSingleSubmitActivity.this, "保存成功").show();
                            finish();
                        } else {
                            // Cash collect enabled without non-independent cash collect goes
                            // straight to the result screen and closes this one. The jumpState
                            // routing below is then not used.
                            if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 0) {
                                Toasty.normal(YishengSingleSubmitActivity.this, msg).show();
                                gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                finish();
                            } else {
                                // jumpState 1 shows the message and queries the group state. 2 and
                                // 4 call the resubmit request without a toast. Any other value
                                // does nothing after the dialog closes, and the screen stays open.
                                switch (jumpState) {
                                    case 1:
                                        Toasty.normal(YishengSingleSubmitActivity.this, msg).show();
                                        payChannelRegistrationGroupState();
                                        break;
                                    case 2:
                                    case 4:
                                        payChannelRegistrationGroupResubmit();
                                        break;
                                }
                            }


                        }

                    } else {
                        MessageDialog.show(YishengSingleSubmitActivity.this, "提示",
                                msg, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }

                } catch (Exception e) {
                    // Failures are only printed, with no message to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                super.onError(response);

                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

}
