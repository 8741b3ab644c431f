/*
 * Shows the stop-cooperation audit record for one store and lets the user file a request to stop
 * cooperating with it. gotoActivity passes the store id as an extra, and onCreate reads it into
 * mStoreId and binds the views. storeJoinStoreInfo then posts a signed query, and a successful
 * result goes to initData, which toggles sections by the audit status and wires the submit button.
 * The button calls stopCooperateCommitApply, which sends the trimmed reason and seller name and
 * closes the screen with RESULT_OK on success. Both requests handle code 99204 by clearing the
 * login flag, closing all activities and opening the login screen.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreAuditBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/*  商户终止合作申请*/
public class StopCooperationActivity extends NormalActivity {

    /**
     * Extra key shared by gotoActivity and onCreate; both sides must use this same constant or the
     * store id is lost.
     */
    public static final String STORE_ID = "STORE_ID";

    /**
     * Store id sent in both requests; stays empty when the intent carries no extras, and becomes
     * null if the extras lack the key.
     */
    private String mStoreId = "";

    /**
     * Audit status text; hidden when status is 4, and left blank for any status initData does not
     * list.
     */
    @BindView(R.id.txt_stop_cooperation_stop_status)
    TextView mTxtStopStatus;//状态

    @BindView(R.id.txt_stop_cooperation_stop_name)
    TextView mTxtStoreName;//商户名称

    @BindView(R.id.txt_stop_cooperation_top_address)
    TextView mTxtStoreAddress;//商户地址

    @BindView(R.id.txt_stop_cooperation_open_time)
    TextView mTxtOpenTime;//开通时间

    @BindView(R.id.txt_stop_cooperation_open_user_name)
    TextView mTxtOpenUserName;//联系人

    @BindView(R.id.txt_stop_cooperation_phone)
    TextView mTxtPhone;//手机号

    @BindView(R.id.txt_stop_cooperationstop_goods)
    TextView mTxtHuoJia;//货架点位是否已撤销

    @BindView(R.id.txt_stop_cooperationstop_stop_salesperson)
    TextView mTxtSalesPerson;//销售姓名

    /**
     * Holds the submitted reason and, for status 2, the refusal reason; shown for statuses 0 to 3.
     */
    @BindView(R.id.ll_stop_cooperationstop_stop_salesperson_reson)
    LinearLayout mLlCommintResonShow;//终止原因和拒绝原因显示

    @BindView(R.id.txt_stop_cooperationstop_stop_salesperson_reson)
    TextView mTxtCommintReson;//终止原因

    @BindView(R.id.txt_stop_cooperationstop_stop_salesperson_reson_rejected)
    TextView mTxtRejectedReson;//拒绝原因

    /**
     * Reason input area; visible only for statuses 2 and 4, the cases where a request can be
     * submitted.
     */
    @BindView(R.id.ll_stop_cooperationstop_stop_salesperson_reson_commint)
    LinearLayout mLlResonCommint;//终止原因的填写

    @BindView(R.id.btn_stop_cooperationstop_stop_salesperson_stop)
    ShapeButton mBtnCommint;//提交终止申请

    @BindView(R.id.edt_stop_cooperationstop_stop_salesperson_reson)
    EditText mEdtReson;//编辑终止原因

    /**
     * Starts this screen with the store id in the extras under STORE_ID, the key onCreate reads
     * back.
     */
    public static void gotoActivity(Context mContext, String storeId) {
        Intent intent = new Intent(mContext, StopCooperationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STORE_ID, storeId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_cooperation);
        // Binding must follow setContentView, since it looks the fields up in the window's view
        // tree that the layout fills.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            mStoreId = bundle.getString(STORE_ID);

        }

        // The query runs on every creation, so a recreated activity fetches the record again.
        initView();
        storeJoinStoreInfo();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "商户终止合作申请", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

    }

    /**
     * Posts the audit query for mStoreId and hands a parsed record to initData. The sign is
     * computed from params after the data entry is in place and before the sign entry itself is
     * put, so entries added in between would change its input.
     */
    private void storeJoinStoreInfo() {

        Map<String, Object> params = new HashMap<>();
        JSONObject obj = new JSONObject();

        obj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        obj.put("storeId", mStoreId);
        params.put("data", obj);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_queryStoreAuditDetails;
        PostRequest postRequest = OkGo.post(url, true, true, StopCooperationActivity.this).tag(url);

        RequestBody requestBody = mapToBody(params);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();


                // Code 99204 means the token is rejected: confirming the dialog clears the login
                // flag, finishes every activity held by AppManager and opens the login screen.
                if (code == 99204) {//token无效
                    WaitDialog.dismiss();
                    MessageDialog.show(StopCooperationActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(StopCooperationActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000) {//token有效

                    // Code 2000 alone is not success; the status must also be OK, otherwise the
                    // server message is shown.
                    if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {//成功
                        StoreAuditBean data = com.alibaba.fastjson.JSONObject.parseObject(bean.getData(), StoreAuditBean.class);
                        // A null record leaves the screen with its layout defaults and shows no
                        // dialog.
                        if (data == null) {
                            return;
                        }
                        initData(data);
                    } else {
                        MessageDialog.show(StopCooperationActivity.this, "", "\n" + message);
                    }

                } else {
                    MessageDialog.show(StopCooperationActivity.this, "", "\n" + message);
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
        });

    }

    /**
     * Resets every optional section to hidden first, so each status branch only turns on what it
     * needs and a repeated call keeps no views from an earlier status.
     */
    private void initData(StoreAuditBean data) {
        mLlResonCommint.setVisibility(View.GONE);
        mBtnCommint.setVisibility(View.GONE);
        mLlCommintResonShow.setVisibility(View.GONE);
        mTxtStopStatus.setVisibility(View.VISIBLE);
        mTxtRejectedReson.setVisibility(View.GONE);
        mTxtStoreName.setText(data.getStoreName());
        mTxtStoreAddress.setText(data.getStoreAddress());
        mTxtOpenTime.setText(data.getCreateTime());
        mTxtOpenUserName.setText(data.getContact());
        mTxtPhone.setText(data.getCellPhone());
        mTxtHuoJia.setText(data.getInstallStatus());
        mTxtSalesPerson.setText(data.getSellerName());
        int status = data.getStatus();
        String statusStr = "";
        // Status 4: no request exists yet, so the input and submit button appear and the status
        // line is hidden.
        if (4 == status) {
            mLlResonCommint.setVisibility(View.VISIBLE);
            mBtnCommint.setVisibility(View.VISIBLE);
            mTxtStopStatus.setVisibility(View.GONE);

        } else if (status == 0 || 1 == status) {
            mLlCommintResonShow.setVisibility(View.VISIBLE);
            statusStr = "终止申请审核中";

        } else if (status == 2) {
            // Status 2: the request was refused, so the old reasons, a new input and the button
            // are all shown for resubmitting.
            mLlCommintResonShow.setVisibility(View.VISIBLE);
            mLlResonCommint.setVisibility(View.VISIBLE);
            mTxtRejectedReson.setVisibility(View.VISIBLE);
            String reasonText = "拒绝原因：" + data.getRefuseReason();

            SpannableString spann = new SpannableString(reasonText);

            // Offset 5 is the length of the prefix before the reason, so only the reason is
            // colored; for a refusal reason of "abc" the text has length 8 and the span covers 5
            // to 8. A null reason is appended as the text "null".
            spann.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.merchanism_main_title)), 5, reasonText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtRejectedReson.setText(spann);
            mBtnCommint.setVisibility(View.VISIBLE);
            statusStr = "终止申请已拒绝";

        } else if (status == 3) {
            mLlCommintResonShow.setVisibility(View.VISIBLE);
            statusStr = "终止申请已通过";
        }

        // For a status outside 0 to 4, statusStr stays empty, so the status line is blank and all
        // other sections stay hidden.
        mTxtStopStatus.setText(statusStr);
        mTxtCommintReson.setText(data.getStopReason());

        // The listener captures this record's seller name and replaces any listener set by an
        // earlier call.
        mBtnCommint.setOnClickListener(v -> {//提交终止申请
            stopCooperateCommitApply(data.getSellerName());
        });
    }


    /**
     * Validates the reason, then posts it with the store id and seller name. The wait dialog opens
     * in onStart and is dismissed in both onSuccess and onError, so it closes whatever the
     * outcome. A reason that is empty after trimming shows a toast and sends nothing.
     */
    private void stopCooperateCommitApply(String sellerName) {

        String reason = StringUtil.trimAll(mEdtReson.getText().toString());
        if (TextUtils.isEmpty(reason)) {
            Toasty.success(StopCooperationActivity.this, "请输入终止原因").show();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        JSONObject obj = new JSONObject();

        obj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        obj.put("storeId", mStoreId);
        obj.put("sellerName", sellerName);//销售名称
        obj.put("stopReason", reason);//终止原因
        params.put("data", obj);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));


        String url = UrlUtils.API_gateway_stopCooperateCommitApply;
        PostRequest postRequest = OkGo.post(url, true, true, StopCooperationActivity.this).tag(url);
        RequestBody requestBody = mapToBody(params);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();

                // Dismissed before the code is checked, so no branch leaves the wait dialog up.
                WaitDialog.dismiss();

                if (code == 99204) {//token无效
                    WaitDialog.dismiss();
                    MessageDialog.show(StopCooperationActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(StopCooperationActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000) {//token有效

                    if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {//成功
                        Toasty.success(StopCooperationActivity.this, "提交成功").show();
                        // A caller that started this screen for a result receives RESULT_OK before
                        // the screen closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        MessageDialog.show(StopCooperationActivity.this, "", "\n" + message);
                    }

                } else {
                    MessageDialog.show(StopCooperationActivity.this, "", "\n" + message);
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(StopCooperationActivity.this, "查询中");
            }
        });

    }

    /**
     * The menu, cancel and save hooks of the base class have no action on this screen.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * Back closes the screen without setting a result, so a caller waiting for one gets the
     * default canceled result.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
