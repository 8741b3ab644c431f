/*
 * Shows one stop-cooperation application and lets the reviewer decide it. Callers launch it
 * through gotoActivity, which packs the id, audit status and store number into extras; onCreate
 * reads them, builds the view and calls queryAuditRecordDetails. That response is rendered by
 * showDetails, which also replaces mAuditStatus with the server's value and shows or hides the
 * audit buttons. Pass and refuse both go through auditStoreStopCooperate, which finishes the
 * screen on success. Every response first goes through checkLogin, so an expired session ends the
 * flow before any other handling.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreAuditBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import es.dmoral.toasty.Toasty;

import org.apache.commons.lang3.StringUtils;

/**
 * 终止合作审核详情: one stop-cooperation application (id, audit status, store number). It shows
 * the application from queryAuditRecordDetails; while it is pending (status neither 1 passed nor
 * 2 refused) the reviewer can pass it or refuse it with a reason (auditStoreStopCooperate).
 */
public class MerchantTerminationListDetailsActivity extends NormalActivity {
    /**
     * Extra keys written by gotoActivity and read back in onCreate.
     */
    public static final String ID_TAG = "id";
    public static final String AUDIT_STATUS_TAG = "auditStatus";
    public static final String STORE_SYS_NO_TAG = "storeSysNo";

    TextView mTxtDetails;//申请内容
    EditText mEdtRefuseReason;//拒绝原因
    LinearLayout mLlAudit;//审核按钮

    private String mId = "";
    /**
     * 1 means passed, 2 refused, and anything else pending; it starts from the extra (0 when
     * missing) and is overwritten once the details arrive.
     */
    private int mAuditStatus;
    private String mStoreSysNo = "";

    /**
     * Launch helper for this screen; it takes four arguments, so the two-argument gotoActivity
     * call in checkLogin resolves to another overload, not to this one.
     */
    public static void gotoActivity(Context context, String id, int auditStatus, String storeSysNo) {
        Intent intent = new Intent(context, MerchantTerminationListDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ID_TAG, id);
        bundle.putInt(AUDIT_STATUS_TAG, auditStatus);
        bundle.putString(STORE_SYS_NO_TAG, storeSysNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString(ID_TAG, "");
            // A missing status defaults to 0, which counts as pending, so the audit buttons show
            // until the details say otherwise.
            mAuditStatus = bundle.getInt(AUDIT_STATUS_TAG, 0);
            mStoreSysNo = bundle.getString(STORE_SYS_NO_TAG, "");
        }
        initView();
        queryAuditRecordDetails();
    }

    private void initView() {
        // The layout is set here, before any of the findViewById calls below.
        setContentView(R.layout.activity_merchant_termination_list_details);
        mTxtDetails = findViewById(R.id.txt_merchant_termination_details);
        mLlAudit = findViewById(R.id.ll_merchant_termination_audit);
        mEdtRefuseReason = findViewById(R.id.edt_merchant_termination_refuse_reason);
        Button btnRefuse = findViewById(R.id.btn_merchant_termination_refuse);
        Button btnPass = findViewById(R.id.btn_merchant_termination_pass);
        // First visibility, based on the launch status alone; showDetails repeats the same test
        // with the server's status.
        mLlAudit.setVisibility(mAuditStatus == 1 || mAuditStatus == 2 ? View.GONE : View.VISIBLE);

        showIvMenuHasBack(true, false, "终止合作审核", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        // Passing sends an empty refusal reason.
        btnPass.setOnClickListener(v -> auditStoreStopCooperate(1, ""));
        btnRefuse.setOnClickListener(v -> {
            // The reason is trimmed, so input made only of spaces counts as empty and blocks the
            // refusal with a toast.
            String reason = mEdtRefuseReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                Toasty.normal(MerchantTerminationListDetailsActivity.this, "请输入拒绝原因").show();
                return;
            }
            auditStoreStopCooperate(2, reason);
        });
    }

    /**
     * 审核记录详情
     */
    private void queryAuditRecordDetails() {
        Map<String, Object> parameterMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", mId);
        jsonObject.put("storeSysNo", mStoreSysNo);
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        parameterMap.put("data", jsonObject);
        // The signature covers parameterMap while it holds only data; sign is added after the
        // call.
        parameterMap.put("sign", ApiSignGateway.getSignAll(parameterMap, this, 2, getAuthorizationAccessToken(), true));

        String mUrl = UrlUtils.API_gateway_queryAuditRecordDetails;
        PostRequest<String> postRequest = OkGo.<String>post(mUrl, true, true, this)
                .tag(mUrl)
                .upRequestBody(mapToBody(parameterMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // checkLogin shows the re-login dialog for code 99204 and returns true, so nothing
                // else runs for that response.
                if (checkLogin(gatewayReturnBean)) {
                    return;
                }
                // Success needs code 2000 and status "OK"; a successful response with empty data
                // leaves the text view unchanged.
                if (gatewayReturnBean.getCode() == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    if (!StringUtils.isEmpty(data)) {
                        showDetails(JSON.parseObject(data, StoreAuditBean.class));
                    }
                } else {
                    MessageDialog.show(MerchantTerminationListDetailsActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }
        });
    }

    private void showDetails(StoreAuditBean bean) {
        // A null bean, for example from data that parses to nothing, is ignored.
        if (bean == null) {
            return;
        }
        String status;
        // Maps the numeric status to its label, e.g. 2 gives "已拒绝"; any value other than 1 or 2
        // reads as "待审核".
        if (bean.getAuditStatus() == 1) {
            status = "已通过";
        } else if (bean.getAuditStatus() == 2) {
            status = "已拒绝";
        } else {
            status = "待审核";
        }
        StringBuilder text = new StringBuilder();
        // defaultString turns null fields into empty strings, so a missing name prints its label
        // with nothing after it.
        text.append("商户名称：").append(StringUtils.defaultString(bean.getStoreName())).append("\n");
        text.append("商户地址：").append(StringUtils.defaultString(bean.getStoreAddress())).append("\n");
        text.append("联系人：").append(StringUtils.defaultString(bean.getContact())).append("\n");
        text.append("联系电话：").append(StringUtils.defaultString(bean.getCellPhone())).append("\n");
        text.append("申请人：").append(StringUtils.defaultString(bean.getSellerName())).append("\n");
        text.append("申请时间：").append(StringUtils.defaultString(bean.getCreateTime())).append("\n");
        text.append("终止原因：").append(StringUtils.defaultString(bean.getStopReason())).append("\n");
        text.append("审核状态：").append(status);
        // The refusal-reason line is added only for refused applications.
        if (bean.getAuditStatus() == 2) {
            text.append("\n拒绝原因：").append(StringUtils.defaultString(bean.getRefuseReason()));
        }
        mTxtDetails.setText(text.toString());
        // The server status wins over the launch extra, so a stale extra cannot leave the buttons
        // showing for an application that is already decided.
        mAuditStatus = bean.getAuditStatus();
        mLlAudit.setVisibility(mAuditStatus == 1 || mAuditStatus == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * 停止合作审批: auditStatus 1 passes, 2 refuses with refuseReason.
     */
    private void auditStoreStopCooperate(int auditStatus, String refuseReason) {
        Map<String, Object> parameterMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", mId);
        jsonObject.put("storeSysNo", mStoreSysNo);
        // Carries the reviewer's decision: 1 from the pass button, 2 from the refuse button.
        jsonObject.put("auditStatus", auditStatus);
        jsonObject.put("refuseReason", refuseReason);
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // Unlike the details query, the decision also sends the organisation number.
        jsonObject.put("organSysNo", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganSysNo());
        parameterMap.put("data", jsonObject);
        parameterMap.put("sign", ApiSignGateway.getSignAll(parameterMap, this, 2, getAuthorizationAccessToken(), true));

        String mUrl = UrlUtils.API_gateway_auditStoreStopCooperate;
        PostRequest<String> postRequest = OkGo.<String>post(mUrl, true, true, this)
                .tag(mUrl)
                .upRequestBody(mapToBody(parameterMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (checkLogin(gatewayReturnBean)) {
                    return;
                }
                if (gatewayReturnBean.getCode() == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.success(MerchantTerminationListDetailsActivity.this, "审核成功").show();
                    // The screen closes after a successful decision; no result is set, and
                    // gotoActivity starts this screen with startActivity.
                    finish();
                } else {
                    MessageDialog.show(MerchantTerminationListDetailsActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }
        });
    }

    /**
     * Session expired (99204): clear the login flag, close every activity and go to login.
     */
    private boolean checkLogin(GatewayReturnBean gatewayReturnBean) {
        // Code 99204 is treated as an expired session whatever the status field says.
        if (gatewayReturnBean.getCode() == 99204) {
            MessageDialog.show(MerchantTerminationListDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                dialog.dismiss();
                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                AppManager.getAppManager().finishAllActivity();
                gotoActivity(MerchantTerminationListDetailsActivity.this, LoginMechanismActivity.class);
            });
            // True tells the caller that the response has already been handled.
            return true;
        }
        return false;
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }
}
