/*
 * Shows one cash-exchange reward application and, when the user may operate on it, lets them
 * reject it, approve it with a reward rate, or go on to request cancelling the reward.
 * gotoActivity puts the record id, permission flag and tab type into the intent extras. onCreate
 * reads them back, initView shows the bottom buttons and the rate field to match them, and
 * storeJoinManagerApplyInfo loads the record and fills the views. The reject and approve buttons
 * call storeJoinManagerApplyAuditOrCancelSubmit with audit type "1" or "2", and that method
 * finishes the page on success. Both requests sign a map holding "data", show a progress dialog
 * while running, treat code 99204 as an expired login and treat code 2000 with status "OK" as
 * success.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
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
import com.seldenix.space.zh.view.CmAuditCashRewardDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 现金现兑奖励申请详情页面
 */
public class CashExchangeRewardDetailActivity extends NormalActivity {

    /**
     * Extra keys shared by gotoActivity and onCreate; a caller building its own intent must use
     * these same keys.
     */
    public static final String RECORD_ID = "RECORD_ID";
    public static final String IS_OPERATE = "IS_OPERATE";
    public static final String TAB_TYPE = "TAB_TYPE";
    /**
     * Record id from the extras; it is sent in both the detail request and the audit submit.
     */
    String id;
    @BindView(R.id.tv_operate_one)
    TextView tvOperateOne;
    @BindView(R.id.tv_operate_two)
    TextView tvOperateTwo;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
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
    @BindView(R.id.txt_store_applicaiton_fished_reward_rate_title)
    TextView txtStoreApplicaitonFishedRewardRateTitle;//奖励比例提示栏
    @BindView(R.id.view_reward_rate)
    View viewRewardRate;
    /**
     * Reward rate field; it is editable only in the pending-review tab with permission, and on
     * approval its trimmed text is sent as rewardRate.
     */
    @BindView(R.id.txt_store_applicaiton_fished_reward_rate)
    EditText txtStoreApplicaitonFishedRewardRate;
    @BindView(R.id.txt_store_applicaiton_fished_apply_time)
    TextView txtStoreApplicaitonFishedApplyTime;
    @BindView(R.id.txt_store_applicaiton_fished_apply_reason)
    TextView txtStoreApplicaitonFishedApplyReason;
    @BindView(R.id.layout_store_applicaiton_fished_apply_reason)
    LinearLayout storeFinishedApplyReason;
    @BindView(R.id.edt_store_applicaiton_fished_app_reson)
    EditText edtStoreApplicaitonFishedAppReson;
    @BindView(R.id.reward_detail_scrollView)
    ScrollView rewardDetailScrollView;
    private boolean isOperate;//是否有操作权限
    private int tabType;//tab列表类别，1：待审核；4：可申请取消奖励

    /**
     * @param context   跳转页面上下文
     * @param recordId  申请记录ID
     * @param isOperate 是否有操作权限
     * @param tabType   tab列表类别
     */
    public static void gotoActivity(Context context, String recordId, boolean isOperate, int tabType) {
        // All three values go into one Bundle that is attached as extras; the same bundle is also
        // passed as the start options.
        Intent intent = new Intent(context, CashExchangeRewardDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(RECORD_ID, recordId);
        bundle.putSerializable(IS_OPERATE, isOperate);
        bundle.putSerializable(TAB_TYPE, tabType);
        intent.putExtras(bundle);
        context.startActivity(intent, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_exchange_reward_detail);
        // Runs after setContentView so the @BindView fields can find their views; initView and the
        // response handlers depend on these fields.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "详情", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // With no extras, id stays null, isOperate is false and tabType is 0, so the page is
        // read-only and the detail request sends a null id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("RECORD_ID");
            isOperate = extras.getBoolean(IS_OPERATE);
            tabType = extras.getInt(TAB_TYPE);
        }
        // initView runs before the request so the buttons and the rate field already show the
        // right state when the data arrives.
        initView();
        storeJoinManagerApplyInfo(id);
    }

    private void initView() {
        if (isOperate) {//有操作权限
            // Pending review: both buttons are shown, the rate field can be edited and its title
            // turns red, so the reviewer can set the rate before approving.
            if (tabType == 1) {//待审核
                bottomLayout.setVisibility(View.VISIBLE);
                tvOperateOne.setVisibility(View.VISIBLE);
                tvOperateTwo.setVisibility(View.VISIBLE);
                tvOperateOne.setText("不通过");
                tvOperateTwo.setText("通过");
                viewRewardRate.setVisibility(View.VISIBLE);
                // Re-enabled here because every other branch disables the field; the background
                // switches to a bordered box to show it can be edited.
                txtStoreApplicaitonFishedRewardRate.setEnabled(true);
                txtStoreApplicaitonFishedRewardRate.setBackgroundResource(R.drawable.bg_round_white_stroke_f5f5f5_4);
                txtStoreApplicaitonFishedRewardRateTitle.setTextColor(getResources().getColor(R.color.color_ff3333));
            } else if (tabType == 4) {//可申请取消奖励
                bottomLayout.setVisibility(View.VISIBLE);
                tvOperateOne.setVisibility(View.GONE);
                tvOperateTwo.setVisibility(View.VISIBLE);
                tvOperateTwo.setText("申请取消奖励");
                viewRewardRate.setVisibility(View.GONE);
                txtStoreApplicaitonFishedRewardRate.setEnabled(false);
                txtStoreApplicaitonFishedRewardRate.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
                txtStoreApplicaitonFishedRewardRateTitle.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
            } else {//其他类别只读
                // Other tabs with permission only lock the rate field; the bottom layout and the
                // buttons keep whatever visibility the layout gives them.
                txtStoreApplicaitonFishedRewardRate.setEnabled(false);
                viewRewardRate.setVisibility(View.GONE);
                txtStoreApplicaitonFishedRewardRate.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
                txtStoreApplicaitonFishedRewardRateTitle.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
            }
        } else {//无操作权限
            // Without permission the whole bottom bar is hidden, so neither click listener below
            // can be reached.
            bottomLayout.setVisibility(View.GONE);
            txtStoreApplicaitonFishedRewardRate.setEnabled(false);
            viewRewardRate.setVisibility(View.GONE);
            txtStoreApplicaitonFishedRewardRate.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            txtStoreApplicaitonFishedRewardRateTitle.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        }

        // Reject flow: a dialog collects a reason, and only its OK button sends the audit.
        tvOperateOne.setOnClickListener(v -> {// 不通过
            final CmAuditCashRewardDialog.Builder builder = new CmAuditCashRewardDialog.Builder(this);
            final CmAuditCashRewardDialog dialog = builder.create();
            builder.getOkBtn().setOnClickListener(view -> {
                String reason = builder.getEtReason().getText().toString().trim();
                // The reason is trimmed first, so a reason made only of spaces counts as empty and
                // nothing is sent.
                if (TextUtils.isEmpty(reason)) {
                    Toasty.error(CashExchangeRewardDetailActivity.this, "请输入不通过理由").show();
                    return;
                }
                // Audit type "1" means reject; the rate is passed empty because the submit method
                // only adds rewardRate for type "2".
                storeJoinManagerApplyAuditOrCancelSubmit(id, "1", reason, "");
            });
            builder.getCancelBtn().setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        });
        tvOperateTwo.setOnClickListener(v -> {//通过--申请取消奖励
            // The action depends on the button's current label, which initView set, so the labels
            // there and the strings compared here must stay the same. For example, tab 4 sets
            // "申请取消奖励", so a tap opens ApplyCancelRewardActivity.
            String btnStr = tvOperateTwo.getText().toString();
            if (btnStr.equals("通过")) {
                String rewardRate = txtStoreApplicaitonFishedRewardRate.getText().toString().trim();
                // Approval needs a rate; an empty or all-space field shows an error and sends
                // nothing.
                if (TextUtils.isEmpty(rewardRate)) {
                    Toasty.error(CashExchangeRewardDetailActivity.this, "现金现兑奖励比例不能为空").show();
                    return;
                }
                // The confirmation text depends on tabType: tab 1 warns that approval goes on to
                // head office for review, and any other tab asks a plain confirmation.
                SelectDialog.show(this, "\n", (tabType == 1) ? "\n通过将提交总部审核，确定通过?" : "\n您确定要通过吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The rate is read when the approve button is tapped and then sent with
                        // audit type "2".
                        storeJoinManagerApplyAuditOrCancelSubmit(id, "2", "", rewardRate);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            } else if (btnStr.equals("申请取消奖励")) {
                //申请取消奖励
                ApplyCancelRewardActivity.gotoActivity(this, id);
            }
        });
    }

    /**
     * 兑换申请详情
     *
     * @param id 商家申请记录ID
     */
    private void storeJoinManagerApplyInfo(String id) {
        // The business data goes under "data"; the sign is worked out from the map before "sign"
        // is added, so the signature never covers itself.
        final Map<String, Object> paramsEncrypt = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("id", id);
        paramsEncrypt.put("data", dataJson);//请求的业务数据对象
        String sign = ApiSignGateway.getSignAll(paramsEncrypt, this, 2, getAuthorizationAccessToken(), true);
        paramsEncrypt.put("sign", sign);
        String url = UrlUtils.API_geteway_storeJoinManagerApplyInfo;
        PostRequest request = OkGo.<String>post(url, true, true, this)//
                .tag(url);
        request.upRequestBody(mapToBody(paramsEncrypt)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The progress dialog is closed before parsing, so it also closes when parsing
                    // throws into the catch below.
                    dismissProgressDialog();
                    String result = response.body();
                    GatewayReturnBean bean = JSON.parseObject(result, GatewayReturnBean.class);//解析GatewayReturnBean类
                    int code = bean.getCode();
                    String message = bean.getMessage();
                    String data = bean.getData();
                    // Expired login: once the user confirms, the login flag is cleared, every
                    // activity is finished and the login screen opens.
                    if (code == 99204) {//登录失效！
                        WaitDialog.dismiss();
                        MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            CashExchangeRewardDetailActivity.this.gotoActivity(CashExchangeRewardDetailActivity.this, LoginMechanismActivity.class);
                        });
                    } else {
                        // Success needs both code 2000 and status "OK"; any other pair goes to the
                        // message dialog below.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            // An empty data string or a null bean leaves every field as the layout
                            // first set it, with no error shown.
                            if (!TextUtils.isEmpty(data)) {
                                JoinManagerApplyInfoBean joinManagerApplyInfoBean = JSONObject.parseObject(data, JoinManagerApplyInfoBean.class);
                                if (joinManagerApplyInfoBean != null) {
                                    String auditStateDesc = joinManagerApplyInfoBean.getAuditStateDesc();//审核状态描述；
                                    String storeName = joinManagerApplyInfoBean.getStoreName();//商户名称
                                    String storeAddress = joinManagerApplyInfoBean.getStoreAddress();//商户地址
                                    String userName = joinManagerApplyInfoBean.getUserName();//商家选择的员工姓名
                                    String userSexDesc = joinManagerApplyInfoBean.getUserSexDesc();//用户性别；
                                    String userMaskCardNo = joinManagerApplyInfoBean.getUserMaskCardNo();//用户卡号；
                                    String userMaskPhone = joinManagerApplyInfoBean.getUserMaskPhone();//用户手机号
                                    String userPositionDesc = joinManagerApplyInfoBean.getUserPositionDesc();//职位描述；
                                    String rewardRate = joinManagerApplyInfoBean.getRewardRate();//现金现兑奖励比例
                                    String applyDate = joinManagerApplyInfoBean.getApplyDate();//申请时间；
                                    String auditFallMsg = joinManagerApplyInfoBean.getAuditFallMsg();//审核未通过信息

                                    txtStoreApplicaitonFishedStoreStatus.setText(auditStateDesc);
                                    txtStoreApplicaitonFishedStoreName.setText(storeName);
                                    txtStoreApplicaitonFishedStoreAddress.setText(storeAddress);
                                    txtStoreApplicaitonFishedChooseUserName.setText(userName);
                                    txtStoreApplicaitonFishedChooseUserSex.setText(userSexDesc);
                                    txtStoreApplicaitonFishedChooseUserCode.setText(userMaskCardNo);
                                    txtStoreApplicaitonFishedChooseUserPhone.setText(userMaskPhone);
                                    txtStoreApplicaitonFishedChooseZhiwei.setText(userPositionDesc);
                                    // The server rate fills the editable field, so in the pending
                                    // tab the reviewer starts from the applied rate and can change
                                    // it.
                                    txtStoreApplicaitonFishedRewardRate.setText(rewardRate);
                                    txtStoreApplicaitonFishedApplyTime.setText(applyDate);
                                    // The failure-reason row appears only when the server sends a
                                    // non-empty audit failure message.
                                    if (!TextUtils.isEmpty(auditFallMsg)) {
                                        storeFinishedApplyReason.setVisibility(View.VISIBLE);
                                        txtStoreApplicaitonFishedApplyReason.setText(auditFallMsg);
                                    } else {
                                        storeFinishedApplyReason.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            // Shows the server's message for any non-success code, with a leading
                            // newline to match the other dialogs.
                            MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n" + message);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, such as a body that is not JSON, are only printed, and the
                    // page stays as it was.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A network error only closes the progress dialog and shows no message here.
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Starts the progress dialog that onSuccess and onError close.
                showProgressDialog();
            }
        });

    }

    /**
     * 商家审核（或申请取消）提交
     *
     * @param id           商家申请记录ID
     * @param auditType    操作类型；1：不通过；2：通过
     * @param refuseReason 不通过理由
     * @param rewardRate   奖励比例
     */
    final void storeJoinManagerApplyAuditOrCancelSubmit(String id, String auditType, String refuseReason, String rewardRate) {
        // Sends the same signed "data" envelope as the detail request; operateType is always "1"
        // here.
        final Map<String, Object> paramsEncrypt = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("id", id);
        dataJson.put("operateType", "1");
        dataJson.put("cmUserId", getUserId_2());//商家用户ID
        dataJson.put("auditType", auditType);//操作类型；1：不通过；2：通过
        // Only the field that matches the audit type is sent. For example, ("1", "资料不全", "") sends
        // refuseReason, and ("2", "", "5") sends rewardRate "5"; any other audit type sends
        // neither.
        if (auditType.equals("1")) {
            dataJson.put("refuseReason", refuseReason);//不通过理由
        }
        if (auditType.equals("2")) {
            dataJson.put("rewardRate", rewardRate);//奖励比例
        }
        paramsEncrypt.put("data", dataJson);//请求的业务数据对象
        // Signed after "data" holds every field, because adding a field afterwards would leave it
        // out of the signature.
        String sign = ApiSignGateway.getSignAll(paramsEncrypt, this, 2, getAuthorizationAccessToken(), true);
        paramsEncrypt.put("sign", sign);
        String url = UrlUtils.API_geteway_storeJoinManagerApplyAuditOrCancelSubmit;
        PostRequest request = OkGo.<String>post(url, true, true, this)//
                .tag(url);
        request.upRequestBody(mapToBody(paramsEncrypt)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    String result = response.body();
                    GatewayReturnBean bean = JSON.parseObject(result, GatewayReturnBean.class);//解析GatewayReturnBean类
                    int code = bean.getCode();
                    String message = bean.getMessage();
                    String data = bean.getData();
                    if (code == 99204) {//登录失效！
                        WaitDialog.dismiss();
                        MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            CashExchangeRewardDetailActivity.this.gotoActivity(CashExchangeRewardDetailActivity.this, LoginMechanismActivity.class);
                        });
                    } else {
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            // On success the server message is shown as a toast and the page
                            // closes, returning to the screen that opened it.
                            Toasty.success(CashExchangeRewardDetailActivity.this, message).show();
                            finish();
                        } else {
                            // On failure the page stays open, so the user can correct the input
                            // and submit again.
                            MessageDialog.show(CashExchangeRewardDetailActivity.this, "", "\n" + message);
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
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });

    }


    @Override
    public void backFinish() {
        // The title bar back action simply closes the page.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
