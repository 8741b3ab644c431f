/*
 * Shows the audit detail of one work item, whose id arrives in the launching intent. onCreate
 * binds the views, reads the id and at once posts a signed request for that item; the response
 * callback fills the text views and shows or hides two optional rows. A gateway code of 99204 ends
 * the session through a dialog that clears the login flag, closes the tracked activities and opens
 * the login screen. Unless the code is 2000 with status OK, the server message is shown instead,
 * and any exception in the callback is only printed.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.seldenix.space.zh.bean.cashexchange.GuideWorkAuditInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Description
 * 导购- 临时任务-详情
 */

public class GuideTemporaryTaskDetailActivity extends NormalActivity {
    @BindView(R.id.txt_store_applicaiton_fished_store_status)
    TextView txtStoreApplicaitonFishedStoreStatus;
    @BindView(R.id.txt_store_applicaiton_fished_store_name)
    TextView txtStoreApplicaitonFishedStoreName;
    @BindView(R.id.txt_store_applicaiton_fished_store_address)
    TextView txtStoreApplicaitonFishedStoreAddress;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_name)
    TextView txtStoreApplicaitonFishedChooseUserName;
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_phone)
    TextView txtStoreApplicaitonFishedChooseUserPhone;
    @BindView(R.id.txt_store_applicaiton_fished_apply_time)
    TextView txtStoreApplicaitonFishedApplyTime;
    @BindView(R.id.txt_join_cash_fenrun)
    TextView txtJoinCashFenrun;
    @BindView(R.id.layout_join_cash_fenrun)
    LinearLayout layoutJoinCashFenrun;
    @BindView(R.id.reward_detail_scrollView)
    ScrollView rewardDetailScrollView;
    @BindView(R.id.txt_noPass_reason)
    TextView txtNoPassReason;
    @BindView(R.id.layout_noPass_reason)
    LinearLayout layoutNoPassReason;
    /**
     * Stays null when the intent has no extras, and is then still sent as the workId in the
     * request.
     */
    private String workId;
    /**
     * Extras key shared by gotoActivity, which writes the id, and onCreate, which reads it back
     * with getString.
     */
    public static final String WORK_ID = "WORK_ID";

    /**
     * Puts the id into a bundle under WORK_ID and attaches it to the intent before starting this
     * screen from the given context.
     */
    public static void gotoActivity(Context context, String id){
        Intent intent = new Intent(context,GuideTemporaryTaskDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(WORK_ID,id);
        intent.putExtras(bundle);
        context.startActivity(intent,bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, unlike the rest of the setup below, which needs the
        // content view and the ButterKnife bind to have run first.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_temporary_task_detail);
        // The @BindView fields stay null until this call, so every use of them, including in the
        // network callback, must come after it.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false,"详情",R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this,R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            workId = bundle.getString(WORK_ID);
        }
        // The request goes out once per creation of the activity; nothing here repeats it later.
        shoppingGuideWorkAuditInfo( workId );
    }

    @Override
    public void rightMenu() {
    }


    /**
     * Wraps the id under a data key, signs the map, and posts it as the request body with the URL
     * as tag. The progress dialog opened in onStart is closed in both onSuccess and onError, so
     * every finished request hides it.
     */
    private void shoppingGuideWorkAuditInfo( String workId) {

        Map<String, Object> params = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("workId", workId );
        params.put( "data", json );
        // The signature is computed while params holds only the data entry, so sign has to be the
        // last key put into the map.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        final String url = UrlUtils.API_geteway_shoppingGuideWorkAuditInfo;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dismissProgressDialog();
                            // A body that fails to parse, or parses to null so getCode throws,
                            // lands in the catch below and leaves the views as laid out.
                            GatewayReturnBean baseBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = baseBean.getCode();
                            String msg = baseBean.getMessage();
                            String returnData = baseBean.getData();
                            // The dialog's button clears the login flag, closes every activity
                            // tracked by AppManager and opens the login screen; the return skips
                            // all further handling of this response.
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(GuideTemporaryTaskDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                    dialog.dismiss();
                                    //token过期后
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(GuideTemporaryTaskDetailActivity.this, LoginMechanismActivity.class);
                                });
                                return;
                            }
                            // Success needs both code 2000 and a status of exactly OK; a 2000 with
                            // any other status falls to the else branch and shows msg.
                            if( code==2000 && !StringUtils.isEmpty( baseBean.getStatus() ) &&
                                    "OK".equals( baseBean.getStatus() ) ){
                                // Empty data, or data that parses to null, leaves the screen
                                // unchanged and shows no message.
                                if ( !TextUtils.isEmpty(returnData ) ) {
                                    GuideWorkAuditInfoBean bean  = JSONObject.parseObject(returnData,GuideWorkAuditInfoBean.class);
                                    if (bean != null) {
                                        String auditStateDesc = bean.getAuditStateDesc();
                                        String storeName = bean.getStoreName();
                                        String storeAddress = bean.getStoreAddress();
                                        String userName = bean.getUserName();
                                        String userPhone = bean.getUserMaskPhone();
                                        String dateTime = bean.getDistributionDate();
                                        String join = bean.getIsJoinDividend();
                                        String noPassReason = bean.getAuditFallMsg();

                                        // The six basic fields are written as received from the
                                        // bean, with no formatting of the date or phone.
                                        txtStoreApplicaitonFishedStoreStatus.setText(auditStateDesc);
                                        txtStoreApplicaitonFishedStoreName.setText(storeName);
                                        txtStoreApplicaitonFishedStoreAddress.setText(storeAddress);
                                        txtStoreApplicaitonFishedChooseUserName.setText(userName);
                                        txtStoreApplicaitonFishedChooseUserPhone.setText(userPhone);
                                        txtStoreApplicaitonFishedApplyTime.setText(dateTime);
                                        // The row appears only for non-empty text, so an empty
                                        // string hides it just as null does.
                                        if (!TextUtils.isEmpty(join)) {
                                            layoutJoinCashFenrun.setVisibility(View.VISIBLE);
                                            txtJoinCashFenrun.setText(join);
                                        }else{
                                            layoutJoinCashFenrun.setVisibility(View.GONE);
                                        }

                                        // The same rule applies to the failure reason: its row is
                                        // shown only when the bean carries text for it.
                                        if (!TextUtils.isEmpty(noPassReason)) {
                                            layoutNoPassReason.setVisibility(View.VISIBLE);
                                            txtNoPassReason.setText(noPassReason);
                                        }else{
                                            layoutNoPassReason.setVisibility(View.GONE);

                                        }

                                    }
                                }
                            } else {
                                // Every non-success result that is not 99204 ends here, showing
                                // the server message after a line break.
                                MessageDialog.show( GuideTemporaryTaskDetailActivity.this, "","\n" + msg);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Only hides the progress dialog; no message is shown and the views keep their
                    // laid-out contents.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Back only finishes this activity.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * No cancel or save action on this screen, so both of these overrides stay empty.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
