package com.seldenix.space.zh.ui.collectioninfo;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelOcrBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelRegistrationStateBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    //营业执照照片地址
    private String businessLicenseImageUrl;
    //开户许可证照片地址
    private String openingPermitImageUrl;
    //银行卡正面照图片地址
    private String bankCardUrl;
    //法人身份证正面照图片地址
    private String cardPositiveImageUrl;
    //法人身份证反面照图片地址
    private String cardSideImageUrl;
    //非法人结算人正面照图片地址
    private String notLegalPersonPositiveUrl;
    //非法人结算人反面照图片地址
    private String notLegalPersonSideUrl;
    //联系人正面照图片地址
    private String contactPositiveUrl;
    //联系人反面照图片地址
    private String contactSideUrl;
    //第一受益人正面照图片地址
    private String firstBenefitPositiveUrl;
    //第一受益人反面照图片地址
    private String firstBenefitSideUrl;
    //第二受益人正面照图片地址
    private String secondBenefitPositiveUrl;
    //第二受益人反面照图片地址
    private String secondBenefitSideUrl;
    //第三受益人正面照图片地址
    private String thirdBenefitPositiveUrl;
    //第三受益人反面照图片地址
    private String thirdBenefitSideUrl;
    /**
     * This value is read when opening the verification-code page and is passed on to it.
     */
    private int mIsIndependentDeploy;//是否独立部署

    /**
     * This asks the gateway for the store's payment-channel registration state and sends the user
     * to the page that matches it. There is no progress dialog, and a failed request is not
     * reported on screen.
     */
    private void payChannelRegistrationGroupState() {
        Map<String, Object> by = new HashMap<>();
        JSONObject data = new JSONObject();
        // The lookup is keyed only by the store id from CheckOrderCommonUtils.
        data.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        by.put("data", data);
        by.put("sign", ApiSignGateway.getSignAll(by, this, 1, "", true));
        String sort = JSON.toJSONString(by);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sort);
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelRegistrationGroupState, true)
                .tag(UrlUtils.api_payChannelRegistrationGroupState)
                .paramsObject(by)
                .upRequestBody(body);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // If parsing fails or a field is missing, the exception is caught and printed,
                    // and the page stays as it is.
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        String strData = returnBean.getData();
                        String status = returnBean.getStatus();
                        String message = returnBean.getMessage();
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                            // The body "{}" counts as no state, the same as an empty body, so the
                            // page stays as it is.
                            if (!StringUtils.isEmpty(strData) && !strData.equals("{}")) {
                                PayChannelRegistrationStateBean stateBean = JSONObject.parseObject(strData, PayChannelRegistrationStateBean.class);
                                if (stateBean != null) {
                                    int easyPayState = stateBean.getEasyPayState();//易生状态
                                    int easyPayVirtualState = stateBean.getEasyPayVirtualState();//易生虚拟状态
                                    // These are separate ifs, not else-ifs. State 3 never matches
                                    // the later tests, so only one screen is opened per response.
                                    // Any combination not listed leaves the user on this page with
                                    // no message.
                                    if (easyPayState == 3) {
                                        Bundle bundle = new Bundle();
                                        // This passes on the deployment flag to the
                                        // verification-code page, which receives it under the key
                                        // "isIndependentDeploy".
                                        bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengVerificationCodeActivity.class,bundle);
                                        finish();
                                    }
                                    // For example, easyPayState 2 with easyPayVirtualState 0 opens
                                    // the result screen. State 2 with virtual state 1 matches
                                    // nothing and stays here.
                                    if ((easyPayVirtualState == 0 || easyPayVirtualState == 4) && (easyPayState == 1 || easyPayState ==2|| easyPayState ==4)){
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                    }
                                    // A virtual state of 4 also leads to the result screen when
                                    // the main state is still 0.
                                    if (easyPayVirtualState == 4 && easyPayState == 0){
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(YishengSingleSubmitActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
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

    @BindView(R.id.store_settlement_bank_num_tv)
    EditText storeSettlementBankNumTv;

    /**
     * This looks up the bank number for the bank name the user entered, and fills the settlement
     * bank number field with it.
     */
    private void payChannelBankNo(String bankName) {
        Map<String, Object> by = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("bankName", bankName);
        by.put("data", json);
        by.put("sign", ApiSignGateway.getSignAll(by, this, 1, "", true));
        String sort = JSON.toJSONString(by);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sort);
        // The progress dialog is shown here and again in onStart. It is dismissed in onSuccess and
        // in onError, not in onFinish.
        showProgressDialog();
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelBankNo, true)
                .tag(UrlUtils.api_payChannelBankNo)
                .paramsObject(by)
                .upRequestBody(body);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = returnBean.getMessage();
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        JSONObject jsonObject =
                                JSONObject.parseObject(returnBean.getData());
                        // The field is written only when the response contains a "bankNo" key. A
                        // null or empty value clears the field rather than leaving the old text.
                        if (jsonObject != null && jsonObject.containsKey("bankNo")) {
                            String bankNo = jsonObject.getString("bankNo");
                            storeSettlementBankNumTv.setText(TextUtils.isEmpty(bankNo)?"":bankNo);
                        }
                    } else {
                        // A non-OK status shows the gateway's message as a toast, and the field is
                        // left unchanged.
                        Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * This uploads a local image as Base64, stores the path the server returns, and then tries OCR
     * for that document.
     */
    private void uploadPic(String filePath, int requestCode) {
        // If the path has no dot, lastIndexOf returns -1 and substring throws before any request
        // is made. Only this first suffix is lowercased.
        String fileSuffix = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
        String szImgStream = "";
        // Both ".jpg" and ".jpeg" are sent with the suffix ".jpg". Each image is scaled by
        // scaleImageZeroEight before Base64 encoding, which keeps the request body smaller than
        // the raw file.
        if (fileSuffix.equals(".jpg") || filePath.substring(filePath.lastIndexOf(".")).equals(".jpeg")) {
            fileSuffix = ".jpg";
            Bitmap bt = BitmapFactory.decodeFile(filePath);
            Bitmap scaleBt = BitmapUtil.scaleImageZeroEight(bt);
            szImgStream = BitmapUtil.bitmapToBase64(scaleBt);
        } else if (filePath.substring(filePath.lastIndexOf(".")).equals(".png")) {
            fileSuffix = ".png";
            Bitmap bt = BitmapFactory.decodeFile(filePath);
            Bitmap scaleBt = BitmapUtil.scaleImageZeroEight(bt);
            szImgStream = BitmapUtil.bitmapToBase64(scaleBt);
        } else {
            // unsupported format: send empty content and suffix
            fileSuffix = "";
        }
        // For any other format, the request still goes out, with an empty fileBase64 and an empty
        // fileSuffix.
        Map<String, Object> by = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("fileBase64", szImgStream);
        data.put("fileSuffix", fileSuffix);
        by.put("data", data);
        by.put("sign", ApiSignGateway.getSignAll(by, this, 1, "", true));
        String sort = JSON.toJSONString(by);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sort);
        showProgressDialog();
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(UrlUtils.API_certificatesUpload, true)
                .tag(UrlUtils.API_certificatesUpload)
                .paramsObject(by)
                .upRequestBody(body);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = returnBean.getData();
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject =
                                    JSONObject.parseObject(data);
                            if (jsonObject != null && jsonObject.containsKey("imagePath")) {
                                String filePath = jsonObject.getString("imagePath");
                                // An empty imagePath stops the flow here, so neither the picture
                                // nor OCR is updated.
                                if (!TextUtils.isEmpty(filePath)) {
                                    // ocrPicHandle reads the stored URL fields, so it must run
                                    // after updatePicture has been given the new server path.
                                    // Swapping the two calls would make it check the old values.
                                    updatePicture(filePath, requestCode);
                                    ocrPicHandle(requestCode);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * The ID-card pairs are sent to OCR only once both the front and back URLs are set. Either
     * request code of a pair triggers the check. For example, uploading the legal person's front
     * first (3009) sends nothing. Uploading the back afterwards (3010) sends both images.
     * Single-image documents (3006, 3007, 3008) go out as soon as their own URL is set. Codes not
     * listed are ignored.
     */
    private void ocrPicHandle(int requestCode) {
        switch (requestCode) {
            case 3006:
                if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 3014:
            case 3015:
                if (!TextUtils.isEmpty(notLegalPersonPositiveUrl) && !TextUtils.isEmpty(notLegalPersonSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 3009:
            case 3010:
                if (!TextUtils.isEmpty(cardPositiveImageUrl) && !TextUtils.isEmpty(cardSideImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 4001:
            case 4002:
                if (!TextUtils.isEmpty(contactPositiveUrl) && !TextUtils.isEmpty(contactSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 4003:
            case 4004:
                if (!TextUtils.isEmpty(firstBenefitPositiveUrl) && !TextUtils.isEmpty(firstBenefitSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 4005:
            case 4006:
                if (!TextUtils.isEmpty(secondBenefitPositiveUrl) && !TextUtils.isEmpty(secondBenefitSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 4007:
            case 4008:
                if (!TextUtils.isEmpty(thirdBenefitPositiveUrl) && !TextUtils.isEmpty(thirdBenefitSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 3008:
                if (!TextUtils.isEmpty(openingPermitImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 3007:
                if (!TextUtils.isEmpty(bankCardUrl)) {
                    orcUpload(requestCode);
                }
                break;
        }
    }

    /**
     * Each request code puts only its own document into the request. The front and back sides use
     * the keys "faceImg" and "backImg", so the OCR endpoint is told which person the images belong
     * to only through the code kept in the callback. A code that matches no branch sends an empty
     * data object.
     */
    private void orcUpload(int requestCode) {
        Map<String, Object> by = new HashMap<>();
        JSONObject data = new JSONObject();
        //营业执照
        if (requestCode == 3006) {
            data.put("businessLicenseImg", businessLicenseImageUrl);
        }
        //法人身份证
        if (requestCode == 3009 || requestCode == 3010) {
            data.put("faceImg", cardPositiveImageUrl);
            data.put("backImg", cardSideImageUrl);
        }
        //非法人结算人身份证
        if (requestCode == 3014 || requestCode == 3015) {
            data.put("faceImg", notLegalPersonPositiveUrl);
            data.put("backImg", notLegalPersonSideUrl);
        }
        //联系人身份证
        if (requestCode == 4001 || requestCode == 4002) {
            data.put("faceImg", contactPositiveUrl);
            data.put("backImg", contactSideUrl);
        }
        //第一受益人身份证
        if (requestCode == 4003 || requestCode == 4004) {
            data.put("faceImg", firstBenefitPositiveUrl);
            data.put("backImg", firstBenefitSideUrl);
        }
        //第二受益人身份证
        if (requestCode == 4005 || requestCode == 4006) {
            data.put("faceImg", secondBenefitPositiveUrl);
            data.put("backImg", secondBenefitSideUrl);
        }
        //第三受益人身份证
        if (requestCode == 4007 || requestCode == 4008) {
            data.put("faceImg", thirdBenefitPositiveUrl);
            data.put("backImg", thirdBenefitSideUrl);
        }
        //开户许可证
        if (requestCode == 3008) {
            data.put("accountImg", openingPermitImageUrl);
        }
        //银行卡
        if (requestCode == 3007) {
            data.put("accountCardImg", bankCardUrl);
        }
        by.put("data", data);
        by.put("sign", ApiSignGateway.getSignAll(by, this, 1, "", true));
        String sort = JSON.toJSONString(by);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sort);
        showProgressDialog();
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelOcr, true)
                .tag(UrlUtils.api_payChannelOcr)
                .paramsObject(by)
                .upRequestBody(body);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = returnBean.getData();
                    String message = returnBean.getMessage();
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        // A status of OK with empty or unparseable data gives a null bean, and
                        // then nothing is filled in.
                        PayChannelOcrBean ocrBean = JSON.parseObject(data, PayChannelOcrBean.class);
                        if (ocrBean != null) {
                            // requestCode is captured from the call, so the OCR result is applied
                            // to the document that started this request, even if another upload
                            // has finished in the meantime.
                            setOrcData(ocrBean, requestCode);
                        }
                    } else {
                        // A failure status shows the gateway's message as a toast. The URLs
                        // already uploaded are kept.
                        Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
