package com.seldenix.space.zh.ui.collectioninfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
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

/**
 * Screen for a single merchant's registration on payment channel "2". It loads the enabled
 * collection modes first, then the channel registration detail.
 */
public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    @BindView(R.id.store_no_legal_person_settlement_private_ll)
    LinearLayout storeNoLegalPersonSettlementPrivateLl;

    private int mEasyPayVirtualState;//虚拟账户进件状态
    private int mEasyPayState;//进件状态
    /**
     * 是否开启对公收款
     */
    private int mIsEnableCashCollect;
    /**
     * 是否开启非独立部署收款
     */
    private int mIsEnableNonIndependentCashCollect;
    /**
     * 是否独立部署
     */
    private int mIsIndependentDeploy;

    /**
     * 3 means both collection modes, 2 means corporate only and 1 means personal only. It is
     * recomputed on each group query.
     */
    private int registAccountType = 3;
    private int isEnableNonLegalSettlement;//是否开启非独立部署+无法人结算


    /**
     * 查询 集团商家进件页面开通的支付通道
     */
    private void queryGroupRegistrationInfo(String storeId) {

        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        dataObj.put("storeId", storeId);
        paramsMap.put("data", dataObj);
        // The signature is computed over paramsMap while it holds only "data", so "sign" must be
        // put afterwards. Adding other keys before this call changes what gets signed.
        String sign = ApiSignGateway.getSignAll(paramsMap, YishengSingleSubmitActivity.this, 1, "", true);
        paramsMap.put("sign", sign);
        // Serialize only after "sign" is added, so the JSON body carries both data and sign.
        String postdata = JSON.toJSONString(paramsMap);
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, postdata);
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo
                .post(UrlUtils.api_queryGroupRegistrationInfo, true)
                .tag(UrlUtils.api_queryGroupRegistrationInfo))
                .paramsObject(paramsMap))
                .upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The dialog is dismissed before any parsing, so every early return and a
                        // caught exception still leave it closed.
                        WaitDialog.dismiss();

                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                            String queryObjStr = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();

                            // A missing status and any status other than exactly "OK" are both
                            // treated as failure, and the gateway message is shown as a toast.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                    || !gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                                return;
                            }

                            // An OK response with empty data ends silently and leaves the fields
                            // from any earlier load untouched.
                            if (TextUtils.isEmpty(queryObjStr)) {
                                return;
                            }

                            RegistrationInfoDataBean registrationInfoDataBean = JSON.parseObject(queryObjStr, RegistrationInfoDataBean.class);
                            if (registrationInfoDataBean == null) {
                                return;
                            }

                            // All flags are stored before the account type is derived, because the
                            // derivation below reads these fields.
                            mEasyPayVirtualState = registrationInfoDataBean.getEasyPayVirtualState();
                            mEasyPayState = registrationInfoDataBean.getEasyPayState();
                            //是否开启对公收款
                            mIsEnableCashCollect = registrationInfoDataBean.getIsEnableCashCollect();
                            mIsIndependentDeploy = registrationInfoDataBean.getIsIndependentDeploy();
                            //是否开启非独立部署收款
                            mIsEnableNonIndependentCashCollect = registrationInfoDataBean.getIsEnableNonIndependentCashCollect();
                            isEnableNonLegalSettlement = registrationInfoDataBean.getIsEnableNonLegalSettlement();
                            //判断进来的类型
                            if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
                                registAccountType = 3;//对公+个人都开通
                            } else {
                                //对公开通
                                if (mIsEnableCashCollect == 1) {
                                    registAccountType = 2;
                                }
                                //个人开通
                                if (mIsEnableNonIndependentCashCollect == 1) {
                                    registAccountType = 1;
                                }
                            }

                            //判断是否开启非独立部署+无法人结算
                            if ((registAccountType == 1 || mIsIndependentDeploy == 1)
                                    && isEnableNonLegalSettlement == 1) {
                                storeNoLegalPersonSettlementPrivateLl.setVisibility(View.VISIBLE);
                            } else {
                                storeNoLegalPersonSettlementPrivateLl.setVisibility(View.GONE);
                            }

                            //更新UI
                            updateData(registrationInfoDataBean.getRegistrationInfo());

                            //查询当前进件状态
                            queryPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");

                        } catch (Exception e) {
                            // Parse errors are only logged, and the screen keeps whatever it
                            // showed before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Each request shows the wait dialog. Both success and error paths dismiss
                        // it.
                        WaitDialog.show(YishengSingleSubmitActivity.this, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 查询支付通道进件详情
     */
    private void queryPayChannelRegistrationDetail(String storeId, String payChannelCode) {

        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject dataObj = new JSONObject();

        // For group merchant stores the check-order store id is sent no matter which storeId was
        // passed in.
        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
            dataObj.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        } else {
            dataObj.put("storeId", storeId);
        }
        dataObj.put("payChannel", "2");
        paramsMap.put("data", dataObj);
        String sign = ApiSignGateway.getSignAll(paramsMap, YishengSingleSubmitActivity.this, 1, "", true);
        paramsMap.put("sign", sign);
        String postdata = JSON.toJSONString(paramsMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, postdata);

        ((PostRequest) ((PostRequest) ((PostRequest) OkGo
                .post(UrlUtils.api_payChannelRegistrationDetail, true)
                .tag(UrlUtils.api_payChannelRegistrationDetail))
                .paramsObject(paramsMap))
                .upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Dismissed first for the same reason as in the group query: every exit
                        // path leaves the dialog closed.
                        WaitDialog.dismiss();

                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                            String queryObjStr = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();

                            // Only an exact "OK" status counts as success. Anything else shows the
                            // gateway message.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                    || !gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                                return;
                            }

                            // Empty data means no registration detail yet, so the form keeps the
                            // group query's values.
                            if (TextUtils.isEmpty(queryObjStr)) {
                                return;
                            }

                            // 解析进件详情
                            RegistrationInfoDataBean.RegistrationInfoBean registrationInfo = JSON.parseObject(queryObjStr, RegistrationInfoDataBean.RegistrationInfoBean.class);
                            // A null parse result leaves the earlier UI state in place.
                            if (registrationInfo == null) {
                                return;
                            }

                            //更新UI：
                            updateData(registrationInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(YishengSingleSubmitActivity.this, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the dialog is closed, and no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
