/*
 * Settings screen for a logged-in organ account: it shows the app version and the account's phone
 * number, turns push delivery on or off, opens the agreement pages, checks for updates, and
 * handles logout and account cancellation. onCreate binds the views through ButterKnife, reads the
 * optional isGoneAddres extra and wires the listeners, and then clicks are routed either through
 * onClick or through lambdas. Logout and a successful cancellation run the same teardown: remove
 * the push alias built from the organ user id, clear the login flag and the cart position, finish
 * every activity tracked by AppManager, and open LoginMechanismActivity. The update check is a GET
 * request whose JSON leads either to a message or to the dialog built in shouDialog.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.ui.welcom.UserAgreementActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.NetworkUtils;
import com.seldenix.space.zh.utils.TagAliasOperatorHelper;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.CheckVersionDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements View.OnClickListener so that several rows can register this activity itself as their
 * listener, with onClick telling them apart by view id.
 */
public class MerchantSetNewActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.tr_personal_receiving_address)
    TableRow trPersonalReceivingAddress;
    @BindView(R.id.tv_personal_center_check_version)
    TextView tvPersonalCenterCheckVersion;
    @BindView(R.id.tr_personal_setting_check_version)
    TableRow trPersonalSettingCheckVersion;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_app_user)
    TextView tv_app_user;
    @BindView(R.id.lin_personal_basic_info_exit)
    LinearLayout lin_personal_basic_info_exit;
    /**
     * Stays false unless the launching intent carries isGoneAddres=true; it is read only once, at
     * the end of onCreate, to hide the address row.
     */
    private boolean isGoneAddres = false;


    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;

    @BindView(R.id.tr_logOff_account)
    TableRow trLogOffAccount;

    @BindView(R.id.tr_system_notification)
    TableRow trSystemNotification;


    @BindView(R.id.st_open_notice)
    Switch st_open_notice;

    @BindView(R.id.btn_open_notice)
    Button btn_open_notice;

    @BindView(R.id.tr_personal_setting_alipay_password)
    TableRow trPersonalSettingAlipayPassword;

    //检测版本升级
    CheckVersionDialog checkVersionDialog = null;
    /**
     * Kept as a field next to the dialog because the update button is reached through the builder
     * after create(); shouDialog replaces both on every call.
     */
    CheckVersionDialog.Builder checkVersionDialogBuilder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the title layout type is already set when the base
        // activity's own setup runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_set_t);
        // Must run before any line below that touches a bound view; until then every @BindView
        // field is null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置");
        // Registering here puts this screen among the activities that finishAllActivity closes
        // during logout or cancellation.
        AppManager.getAppManager().addActivity(this);
        setIvLeftMenuIcon();// 设置返回按钮
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        // Extras are null when the screen is started without a bundle, and the key is checked
        // first, so a missing flag keeps the default false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isGoneAddres")) {
                isGoneAddres = extras.getBoolean("isGoneAddres");
            }
        }
        String version;
        // If getVersionName throws, the label keeps its layout text and the screen carries on.
        try {
            version = getVersionName();
            tvAppVersion.setText("V" + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no mechanism info is stored the phone label is left as is; the "" + concatenation
        // turns a null phone into the text "null" instead of throwing.
        try {
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication)
                    getApplicationContext();
            MechanismLoginReturnBean mechanismInfo = swapSpaceApplication.getMechanismInfo();
            if (mechanismInfo != null)
                tv_app_user.setText("" + mechanismInfo.getCellPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }

        initListener();
        setNavBarColor(getWindow());
        // The row is hidden after its listener is set, so the listener stays attached but cannot
        // be reached while the row is GONE.
        if (isGoneAddres) {
            trPersonalReceivingAddress.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        trPersonalReceivingAddress.setOnClickListener(this);
        lin_personal_basic_info_exit.setOnClickListener(this);
        trPersonalSettingCheckVersion.setOnClickListener(this);

        tvYinsi.setOnClickListener(this);
        tvYhxy.setOnClickListener(this);

        // The button flips the switch by hand and then acts on its new state: a checked switch
        // becomes unchecked after a tap, which calls stopPush; a second tap rechecks it and calls
        // resumePush.
        btn_open_notice.setOnClickListener(view -> {
            st_open_notice.setChecked(!st_open_notice.isChecked());
            if (st_open_notice.isChecked()) {
                JPushInterface.resumePush(this);
            } else {
                JPushInterface.stopPush(this);
            }
        });

        // The initial switch position mirrors JPush's current state, so a stopped push service
        // shows as unchecked.
        boolean pushStopped = JPushInterface.isPushStopped(this);
        st_open_notice.setChecked(!pushStopped);

        // Only the confirm button of this dialog calls logOffAccount; the cancel handler does
        // nothing and the account is left unchanged.
        trLogOffAccount.setOnClickListener(view ->
                SelectDialog.show(this, "温馨提示", "确定要注销账号吗？",
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logOffAccount();
                            }
                        }
                        , "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
        );

    }

    /**
     * 注销
     */
    final void logOffAccount() {


        // Builds a body of the form {"data": {"customerType": "ORGAN", "cellPhone": ...}}, signs
        // it with the stored access token, adds the signature and posts it; cellPhone is left out
        // when no mechanism info is stored.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication)
                getApplicationContext();
        MechanismLoginReturnBean mechanismInfo = swapSpaceApplication.getMechanismInfo();


        String interfaceKey = UrlUtils.API_geteway_stopAccount;

        Map<String, Object> data = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("customerType", "ORGAN");
        if (mechanismInfo != null)
            object.put("cellPhone", mechanismInfo.getCellPhone());

        data.put("data", object);
        // The signature is computed while the map holds only "data", so the "sign" entry added
        // next is not part of what it covers.
        String sign = ApiSignGateway.getSignAll(data, this, 2
                , SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        data.put("sign", sign);

        // The request is tagged with the same key that serves as its URL.
        PostRequest<String> tag = OkGo.<String>post(interfaceKey, true, true, this)
                .tag(interfaceKey);
        tag.upRequestBody(mapToBody(data))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                        gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        gatewayReturnBean.getData();
                        String status = gatewayReturnBean.getStatus();
                        // Only a non-empty status exactly equal to "OK" counts as success; any
                        // other status shows the server's message in a toast and keeps the user
                        // logged in.
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {


                            // Teardown order: the alias is built while the organ info is still
                            // readable, then the login flag and cart position are reset, every
                            // tracked activity is finished, and only then is the login screen
                            // started, so it is not closed by that sweep.
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                            String alias = "sorgan" + swapSpaceApplication.getMechanismInfo().getOrganuserid();
                            deleteAlias(alias);
                            swapSpaceApplication.setMechanismIsLogin(false);
                            swapSpaceApplication.imdata.setShoppingCartPos(-1);
                            AppManager.getAppManager().finishAllActivity();
                            MerchantSetNewActivity merchantSetNewmagetGasStationActivity = MerchantSetNewActivity.this;
                            gotoActivity(merchantSetNewmagetGasStationActivity, LoginMechanismActivity.class);

                        } else {
                            Toasty.normal(MerchantSetNewActivity.this, message).show();
                        }


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });

    }


    /**
     * Toolbar back closes only this screen; it does not touch the login state.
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

    @Override
    public void rightMenu() {

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks from views with ids not listed here fall through and do
        // nothing.
        int vId = v.getId();
        switch (vId) {
            // In this dialog the first button ("否") is the no-op and the second ("是") logs out,
            // running the same teardown as a successful cancellation but with no server call.
            case R.id.lin_personal_basic_info_exit:
                /**退出系统*/
                SelectDialog.show(
                        this, "用户退出提示", "\n您是否要退出系统？", "否",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "是",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                                String alias = "sorgan" + swapSpaceApplication.getMechanismInfo().getOrganuserid();
                                deleteAlias(alias);
                                swapSpaceApplication.setMechanismIsLogin(false);
                                swapSpaceApplication.imdata.setShoppingCartPos(-1);
                                AppManager.getAppManager().finishAllActivity();
                                MerchantSetNewActivity merchantSetNewmagetGasStationActivity = MerchantSetNewActivity.this;
                                gotoActivity(merchantSetNewmagetGasStationActivity, LoginMechanismActivity.class);
                            }
                        });
                break;
            // Reachable only when isGoneAddres was false, since otherwise the row is hidden.
            case R.id.tr_personal_receiving_address:
                 gotoActivity(this, MerchantUpdateAddressMangerActivity.class);
                break;
            case R.id.tr_personal_setting_check_version:
                getCheckVersion();
                break;
            // Both agreement entries open UserAgreementActivity and pass the page address under
            // "userUrl" and the heading under "title".
            case R.id.tv_yhxy:
                Bundle bundlehxy = new Bundle();
                bundlehxy.putString("userUrl", "https://portal.example/app/mallwdfwxy.html");
                bundlehxy.putString("title", "用户协议");
                gotoActivity(this, UserAgreementActivity.class, bundlehxy);
                break;
            case R.id.tv_yinsi:
                Bundle bundlezc = new Bundle();
                bundlezc.putString("userUrl", "https://portal.example/app/mallwdfyzc.html");
                bundlezc.putString("title", "隐私政策");
                gotoActivity(this, UserAgreementActivity.class, bundlezc);
                break;
        }
    }

    /**
     * 极光推送 删除别名接口
     *
     * @param alias
     */
    public void deleteAlias(String alias) {
        // Builds an alias request with action code 3 for the given alias and hands it to the
        // helper's singleton together with the helper's shared sequence value.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }


    /**
     * 检测版本升级 GET_UPDATEORGANAPP_INFORMATION
     */
    private void getCheckVersion() {
        // Flow: onStart shows a wait dialog, and onSuccess or onError dismisses it. On success the
        // top-level "Android" field is parsed again as JSON, and a version comparison happens only
        // when "newVersion" is present, not empty and not the literal text "null".
        // compareVersion(local, remote) returning 0 or 1 shows the same up-to-date message, while
        // -1 passes updateUser, url and force to shouDialog.
        OkGo.get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        JSONObject jsonObject = JSONObject.parseObject(body);
                        String android = jsonObject.getString("Android");
                        if( !StringUtils.isEmpty( android) ) {
                            JSONObject jsonO = JSONObject.parseObject(android);
                            String url = jsonO.getString("url");
                            String force = jsonO.getString("force");
                            // 检测更新
                            String newVersion = "";
                            if (jsonO.containsKey("newVersion")) {
                                newVersion = "" + jsonO.getString("newVersion");

                                // If getVersionName throws, the local version stays "" and is
                                // still passed to compareVersion.
                                String versionName = "";
                                try {
                                    versionName = getVersionName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if ((!StringUtils.isEmpty(newVersion)) && (!newVersion.equals("null"))) {
                                    int versionCode = compareVersion(versionName, newVersion);
                                    if (versionCode == 0) {
                                        MessageDialog.show( MerchantSetNewActivity.this, "", "\n已是最新版本了");
                                    } else if (versionCode == 1) {
                                        MessageDialog.show(MerchantSetNewActivity.this, "", "\n已是最新版本了");

                                    } else if (versionCode == -1) {
                                        int updateUser = jsonO.getIntValue("updateUser");
                                        // 显示升级信息
                                        shouDialog(updateUser, url, force);
                                    }
                                }
                            }
                        } else {
                            if (!NetworkUtils.isAvailable(MerchantSetNewActivity.this)) {
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MerchantSetNewActivity.this, "正在检测新版本");

                    }
                });
    }

    /**
     * Creates and shows a new dialog on each call, then attaches the click listener to the
     * builder's update button; for either value of updateUser the click starts
     * ForcedToUpdateActivity with url and force in its extras and no transition animation.
     */
    public void shouDialog(final int updateUser, final String url, final String force) {
        checkVersionDialogBuilder = new CheckVersionDialog.Builder(this);
        checkVersionDialog = checkVersionDialogBuilder.create();
        checkVersionDialog.show();

        checkVersionDialogBuilder.check_version_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateUser == 1) {

                    Intent intent = new Intent(MerchantSetNewActivity.this, ForcedToUpdateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("force", force);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {

                    Intent intent = new Intent(MerchantSetNewActivity.this, ForcedToUpdateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("force", force);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        });

    }


}
