/*
 * Shows one merchant-join application record and lets the user submit a reason to cancel its
 * reward. gotoActivity puts the record id in the extras, and onCreate reads it back into the id
 * field. onCreate then loads the record with storeJoinManagerApplyInfo and wires the commit button
 * to storeJoinManagerApplyAuditOrCancelSubmit. Both requests build a map whose "data" entry holds
 * the JSON payload, add a "sign" computed over that map, and post it to a gateway URL. Their
 * callbacks read the reply the same way: code 99204 sends the user to login, code 2000 with status
 * "OK" is success, and anything else shows the gateway message in a dialog.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ScrollView;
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
import com.seldenix.space.zh.bean.cashexchange.JoinManagerApplyInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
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

import org.apache.commons.lang3.StringUtils;

/**
 * 申请中商家加盟取消奖励
 */
public class ApplyCancelRewardActivity extends NormalActivity {
    /**
     * Extras key under which the record id travels from gotoActivity to onCreate.
     */
    public static final String RECORD_ID = "RECORD_ID";
    @BindView(R.id.edt_store_applicaiton_fished_app_reson)
    EditText edtStoreApplicaitonFishedAppReson;
    @BindView(R.id.txt_store_applicaiton_fished_store_status)
    TextView txtStoreApplicaitonFishedStoreStatus;
    @BindView(R.id.txt_store_applicaiton_fished_store_name)
    TextView txtStoreApplicaitonFishedStoreName;
    @BindView(R.id.txt_store_applicaiton_fished_store_address)
    TextView txtStoreApplicaitonFishedStoreAddress;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_name)
    TextView txtStoreApplicaitonFishedChooseUserName;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_sex)
    TextView txtStoreApplicaitonFishedChooseUserSex;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_code)
    TextView txtStoreApplicaitonFishedChooseUserCode;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_phone)
    TextView txtStoreApplicaitonFishedChooseUserPhone;
    @BindView(R.id.txt_store_applicaiton_fished_choose_zhiwei)
    TextView txtStoreApplicaitonFishedChooseZhiwei;
    @BindView(R.id.txt_store_applicaiton_fished_reward_rate)
    TextView txtStoreApplicaitonFishedRewardRate;
    @BindView(R.id.txt_store_applicaiton_fished_cancel_reward)
    EditText txtStoreApplicaitonFishedCancelReward;
    @BindView(R.id.tv_commitCancelReward)
    TextView tvCommitCancelReward;
    @BindView(R.id.reward_detail_scrollView)
    ScrollView rewardDetailScrollView;
    /**
     * Record id from the launching intent; it stays null when the activity starts without extras,
     * and that value is then put into the payload of both requests.
     */
    private String id;

    /**
     * Entry point for other screens: the id is stored with putSerializable, and onCreate can read
     * it back with getString because the stored value is a String.
     */
    public static void gotoActivity(Context mContext, String id) {
        Intent mIntent = new Intent(mContext, ApplyCancelRewardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(RECORD_ID, id);
        mIntent.putExtras(bundle);
        mContext.startActivity(mIntent, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cancel_reward);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "申请取消奖励", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            id = mBundle.getString(RECORD_ID);
        }

        tvCommitCancelReward.setOnClickListener(v -> {
            // The reason is trimmed first, so input made only of spaces counts as empty, shows the
            // error toast and sends no request.
            String cancelReson = txtStoreApplicaitonFishedCancelReward.getText().toString().trim();
            if (TextUtils.isEmpty(cancelReson)) {
                Toasty.error(this, "请输入取消奖励理由").show();
                return;
            }
            //提交取消奖励
            storeJoinManagerApplyAuditOrCancelSubmit(id, cancelReson);
        });
        //初始化界面
        storeJoinManagerApplyInfo(id);
    }

    //获取单条加盟商家申请记录详情信息
    private void storeJoinManagerApplyInfo(String id) {
        // The request map carries the payload under "data"; the sign is computed while the map
        // holds only that entry and is added afterwards, so the sign never covers itself.
        Map<String, Object> param = new HashMap<>();
        JSONObject mUserObj = new JSONObject();
        mUserObj.put("id", id);
        param.put("data", mUserObj);
        String sign = ApiSignGateway.getSignAll(param, this, 2, getAuthorizationAccessToken(), true);
        param.put("sign", sign);

        String url = UrlUtils.API_geteway_storeJoinManagerApplyInfo;
        // Each request is tagged with its own URL, so all requests to the same endpoint share one
        // tag.
        PostRequest<String> post = OkGo.<String>post(url, true, true, this).tag(url);
        post.upRequestBody(mapToBody(param)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The progress dialog opened in onStart is closed before parsing, so it also
                    // closes when the body cannot be parsed.
                    dismissProgressDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();
                    String data = gatewayReturnBean.getData();
                    if (code == 99204) {  //登录失效
                        WaitDialog.dismiss();
                        // On confirm, the login flag in the application data is cleared, every
                        // open activity is finished and the login screen is opened, so the user
                        // cannot return here with the expired session.
                        MessageDialog.show(ApplyCancelRewardActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                            swapSpaceApplication.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            // This call passes a Class, so it resolves to the inherited
                            // two-argument overload rather than the static gotoActivity above,
                            // which takes a record id String.
                            ApplyCancelRewardActivity.this.gotoActivity(ApplyCancelRewardActivity.this, LoginMechanismActivity.class);
                        });
                        return;
                    }
                    // Success needs both code 2000 and status "OK"; code 2000 with any other
                    // status falls through to the error dialog.
                    if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                        // With empty data, or data that parses to a null bean, the views keep what
                        // the layout shows and no message appears.
                        if (!TextUtils.isEmpty(data)) {
                            JoinManagerApplyInfoBean bean = JSONObject.parseObject(data, JoinManagerApplyInfoBean.class);
                            if (bean != null) {
                                String status = bean.getAuditStateDesc();
                                String storeName = bean.getStoreName();
                                String storeAddress = bean.getStoreAddress();
                                String chooseName = bean.getUserName();
                                String chooseSex = bean.getUserSexDesc();
                                String chooseCode = bean.getUserMaskCardNo();
                                String choosePhone = bean.getUserMaskPhone();
                                String chooseZw = bean.getUserPositionDesc();
                                // The reward rate is shown exactly as the gateway's string, with
                                // no formatting applied here.
                                String rewardProportion = bean.getRewardRate();

                                txtStoreApplicaitonFishedStoreStatus.setText(status);
                                txtStoreApplicaitonFishedStoreName.setText(storeName);
                                txtStoreApplicaitonFishedStoreAddress.setText(storeAddress);
                                txtStoreApplicaitonFishedChooseUserName.setText(chooseName);
                                txtStoreApplicaitonFishedChooseUserSex.setText(chooseSex);
                                txtStoreApplicaitonFishedChooseUserCode.setText(chooseCode);
                                txtStoreApplicaitonFishedChooseUserPhone.setText(choosePhone);
                                txtStoreApplicaitonFishedChooseZhiwei.setText(chooseZw);
                                txtStoreApplicaitonFishedRewardRate.setText(rewardProportion);
                            }
                        }
                    } else {
                        // Any other code shows the gateway's own message; the screen stays open
                        // with whatever it showed before.
                        MessageDialog.show(ApplyCancelRewardActivity.this, "", "\n" + msg);
                        return;
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the user sees no message, but the progress
                    // dialog has already been closed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or server failure only closes the progress dialog here; any further
                // handling is left to StringCallback's own onError.
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opens before the request goes out; onSuccess and onError each close
                // it again.
                showProgressDialog();
            }
        });
    }

    //提交取消奖励
    private void storeJoinManagerApplyAuditOrCancelSubmit(String id, String cancelReson) {
        //提交
        Map<String, Object> param = new HashMap<>();
        JSONObject mUserObj = new JSONObject();
        mUserObj.put("id", id);
        // Payload sent to the gateway: the record id, operateType "2", the current user's id from
        // getUserId_2 and the typed reason under "unbundingReason".
        mUserObj.put("operateType", "2");
        mUserObj.put("cmUserId", getUserId_2());
        mUserObj.put("unbundingReason", cancelReson);
        param.put("data", mUserObj);
        // 签名sign
        String sign = ApiSignGateway.getSignAll(param, this, 2, getAuthorizationAccessToken(), true);
        // As in storeJoinManagerApplyInfo, the sign is added only after it has been computed over
        // the data-only map.
        param.put("sign", sign);

        String url = UrlUtils.API_geteway_storeJoinManagerApplyAuditOrCancelSubmit;
        PostRequest<String> post = OkGo.<String>post(url, true, true, this).tag(url);
        post.upRequestBody(mapToBody(param)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();
                    // Same expired-login handling as in storeJoinManagerApplyInfo: a dialog, then
                    // a logged-out flag, all activities finished and the login screen opened.
                    if (code == 99204) {
                        WaitDialog.dismiss();

                        MessageDialog.show(ApplyCancelRewardActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                            swapSpaceApplication.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            ApplyCancelRewardActivity.this.gotoActivity(ApplyCancelRewardActivity.this, LoginMechanismActivity.class);
                        });
                        return;
                    }
                    if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                        //取消奖励成功
                        Toasty.success(ApplyCancelRewardActivity.this, msg).show();
                        // On success the gateway message is toasted and the screen closes; no
                        // result is set for the calling screen.
                        finish();
                    } else {
                        // A rejected cancel keeps the screen open with the typed reason still in
                        // place, so the user can submit again.
                        MessageDialog.show(ApplyCancelRewardActivity.this, "", "\n" + msg);
                        return;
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
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }


    @Override
    public void backFinish() {
        // Back in the title bar just closes the screen.
        finish();
    }

    /**
     * Title-bar callbacks overridden from NormalActivity; this screen gives these three no action.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }
}
