/*
 * Runs the startup sequence: it shows the installed version, asks the server for update info, and
 * then either opens ForcedToUpdateActivity or continues to the login or main screen. Every network
 * callback returns early if the activity is already destroyed. A logged-in start also refreshes
 * the user info through the gateway before the main screen opens half a second later. A separate
 * task, delayed by seven seconds, registers the push alias built from the cached organuserid. The
 * login flag and the cached mechanism info in SwapSpaceApplication are the shared state each step
 * reads.
 */
package com.seldenix.space.zh.ui.welcom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.TagAliasOperatorHelper;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 启动页：显示版本号，检查版本更新；有更新时打开更新界面，
 * 否则已登录的获取用户信息后进入主页，未登录的进入机构登录
 */
public class WelcomeActivity extends NormalActivity {

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // 启动页不显示标题栏
        showIvMenu(false, false, "");
        setToolbarGone();

        // If getVersionName fails or returns null, this stays an empty string, so the label shows
        // just "V" and the update check compares against an empty version.
        String versionName = "";
        try {
            versionName = StringUtils.defaultString(getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvAppVersion.setText("V" + versionName);

        // The update check alone decides what happens next; no other navigation starts from
        // onCreate.
        checkVersionUpdate(versionName);
    }

    /**
     * 检查版本更新：接口版本比本地新并且需要提示时打开更新界面（取消非强制更新时由更新界面跳转），否则直接跳转
     */
    private void checkVersionUpdate(final String terminal) {
        OkGo.<String>get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The callback can arrive after the user has left; returning here avoids
                        // starting activities or showing dialogs from a destroyed screen.
                        if (isDestroyed()) {
                            return;
                        }
                        // A body that fails to parse leaves jsonObject null and falls through to
                        // the normal jump, as does a missing "Android" entry.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject != null) {
                            String info = jsonObject.getString("Android");
                            if (!StringUtils.isEmpty(info)) {
                                JSONObject infoObject = JSONObject.parseObject(info);
                                String url = infoObject.getString("url");//下载apk的地址
                                String force = infoObject.getString("force");//是否强制更新
                                String version = infoObject.getString("newVersion");//最新版本号
                                // All three must hold: a real version string (not empty and not
                                // the text "null"), isNewerVersion returning true, and updateUser
                                // equal to 1. getIntValue yields 0 when updateUser is absent,
                                // which skips the update screen.
                                if (!StringUtils.isEmpty(version) && !version.equals("null")
                                        && isNewerVersion(terminal, version)
                                        && infoObject.getIntValue("updateUser") == 1) {
                                    //打开更新界面
                                    Intent intent = new Intent(WelcomeActivity.this, ForcedToUpdateActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    bundle.putString("force", force);
                                    // url and force are forwarded unchecked, so either can be null
                                    // when the server leaves it out.
                                    bundle.putBoolean("isFormWelAct", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                    // Returns without finishing this screen or calling
                                    // jumpActivity, so any further navigation is left to
                                    // ForcedToUpdateActivity.
                                    return;
                                }
                            }
                        }
                        jumpActivity();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (isDestroyed()) {
                            return;
                        }
                        // A failed update check never blocks startup; it proceeds as if no update
                        // exists.
                        jumpActivity();
                    }
                });
    }

    /**
     * 接口版本是否比本地版本新（版本号无法比较时按不需要更新处理）
     */
    private boolean isNewerVersion(String terminal, String version) {
        try {
            // Only a compareVersion result of exactly -1 counts as newer. Any other value, or a
            // RuntimeException while comparing, means no update screen.
            return compareVersion(terminal, version) == -1;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 跳转到指定界面
     */
    private void jumpActivity() {
        // Reads the login flag kept in SwapSpaceApplication; a true flag still goes through
        // getUserInfo before the main screen.
        if (SwapSpaceApplication.getInstance().getMechanismIsLogin()) {
            getUserInfo();
        } else {
            gotoLoginActivity();//跳转到机构登陆
        }
    }

    /**
     * 跳转到机构登陆
     */
    private void gotoLoginActivity() {
        // Clears the flag before leaving, so the next start of this screen goes straight to login.
        SwapSpaceApplication.getInstance().setMechanismIsLogin(false);
        startActivity(new Intent(WelcomeActivity.this, LoginMechanismActivity.class));
        finish();
        AppManager.getAppManager().finishActivity(WelcomeActivity.class);
    }

    /**
     * 获取登陆所选终端用户信息
     */
    private void getUserInfo() {
        MechanismLoginReturnBean mechanismReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismReturnBean == null) {
            // 确定 goes to login; 取消 only closes the dialog, which leaves the user on this screen
            // with nothing else scheduled.
            SelectDialog.build(WelcomeActivity.this, "提示", "本地获取机构登陆信息为空",
                    "确定", (dialog, which) -> gotoLoginActivity(),
                    "取消", (dialog, which) -> {
                    }).showDialog();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The request body is data holding userCode and organId, plus sign; sign is computed after
        // data is already in the map.
        jsonObject.put("userCode", mechanismReturnBean.getUser_code());
        jsonObject.put("organId", mechanismReturnBean.getOrganSysNo());
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, WelcomeActivity.this, 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String getUserInfo = UrlUtils.getUserInfo;
        // The request is tagged with its own URL.
        PostRequest<String> request = OkGo.<String>post(getUserInfo, true, true, null).tag(getUserInfo);
        request.upRequestBody(OkGo.mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isDestroyed()) {
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                // Success means gateway code 2000 only; a body that parses to null shows the
                // dialog with an empty message.
                if (gatewayReturnBean == null || gatewayReturnBean.getCode() != 2000) {
                    SelectDialog.build(WelcomeActivity.this,
                            "提示", "错误提示：" + (gatewayReturnBean == null ? "" : gatewayReturnBean.getMessage()),
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                gotoLoginActivity();
                            },
                            "取消", (dialog, which) -> dialog.dismiss()).showDialog();
                    return;
                }
                MechanismLoginReturnBean returnBean = new Gson().fromJson(gatewayReturnBean.getData(), MechanismLoginReturnBean.class);
                // A null parse result gets the same choice as a gateway error: 确定 goes to login,
                // 取消 just closes the dialog.
                if (null == returnBean) {
                    SelectDialog.build(WelcomeActivity.this,
                            "提示", "接口获取机构登陆信息为空",
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                gotoLoginActivity();
                            },
                            "取消", (dialog, which) -> dialog.dismiss()).showDialog();
                    return;
                }
                // Only a successful response with non-null data reaches the main-screen step.
                permissionAllow();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (isDestroyed()) {
                    return;
                }
                SelectDialog.build(WelcomeActivity.this,
                        "提示", "接口Error",
                        "确定", (dialog, which) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        },
                        "取消", (dialog, which) -> dialog.dismiss()).showDialog();
            }
        });
    }

    /**
     * 延时跳转主页，并注册推送别名
     */
    private void permissionAllow() {
        // Both tasks go on the main looper and nothing removes them, so each fires even if this
        // activity has already finished.
        Handler postH = new Handler(Looper.getMainLooper());
        postH.postDelayed(() -> {
            SwapSpaceApplication swapSpaceApplication = SwapSpaceApplication.getInstance();
            // Re-reads the app-wide state when the 500 ms delay ends, so a flag or cache cleared
            // in the meantime leads to the role dialog instead of the main screen.
            if (swapSpaceApplication.getMechanismIsLogin() && swapSpaceApplication.getMechanismInfo() != null) {
                startActivity(new Intent(WelcomeActivity.this, UserMainActivity.class));
                finish();
            } else {
                SelectDialog.build(WelcomeActivity.this,
                        "提示", "当前角色为空",
                        "确定", (dialog, which) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        },
                        "取消", (dialog, which) -> dialog.dismiss()).showDialog();
            }
        }, 500);

        // Runs 7000 ms after posting; with organuserid 42 the alias becomes "sorgan42". If no info
        // is cached, nothing is registered.
        postH.postDelayed(() -> {
            MechanismLoginReturnBean userCacheModel = SwapSpaceApplication.getInstance().getMechanismInfo();
            if (userCacheModel == null) {
                return;
            }
            Log.e("fxg", "organUserId:" + userCacheModel.getOrganuserid());
            registerMessageReceiver("sorgan" + userCacheModel.getOrganuserid());
        }, 7000);
    }

    /**
     * 注册推送别名
     */
    private void registerMessageReceiver(String userId) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The alias is the full prefixed string passed in as userId, e.g. "sorgan42", not the bare
        // user id.
        tagAliasBean.alias = userId;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public void backFinish() {
        finish();
    }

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
