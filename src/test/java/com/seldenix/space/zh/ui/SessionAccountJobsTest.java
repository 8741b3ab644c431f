package com.seldenix.space.zh.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.fragment.main.AgentMineFragment;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.accountmanager.AccountManagerListNewActivity;
import com.seldenix.space.zh.ui.accountmanager.CreateChildAccountNewActivity;
import com.seldenix.space.zh.ui.delivery.DeliveryErrorWorkOrderDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MainMechanismNewTActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.main.switchorgan.SwitchOrganActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantSetNewActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantUpdateAddressMangerActivity;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.ui.welcom.UserAgreementActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.CheckVersionDialog;
import com.seldenix.space.zh.view.dialog.UserExitDialog;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.BackendStandIn;

/**
 * Jobs A03-A11 (start, session and account) through the app's own screens
 * against the back-end stand-in: agreement page, app update, organisation switch, settings,
 * delivery address, session refresh and loss, sub-accounts, main screen and the Mine page.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionAccountJobsTest extends StandInTest {

    private static final String PHONE = "13800138000";
    private static final String NO_UPDATE =
            "{\"Android\":{\"url\":\"\",\"force\":\"false\",\"newVersion\":\"0.0.1\",\"updateUser\":0}}";

    @Before
    public void shippedUpdateInfo() throws Exception {
        // A04 announces a newer version; the other jobs start from the shipped "no update" answer.
        answer(file(UrlUtils.GET_UPDATEORGANAPP_INFORMATION), NO_UPDATE);
        MessageDialog.setAloowDialog(true);
    }

    @Test
    public void a03_loginAgreementLinkOpensTheAgreementPage() throws Exception {
        LoginMechanismActivity login = Robolectric.buildActivity(LoginMechanismActivity.class).setup().get();
        login.findViewById(R.id.tv_user_agreement).performClick();

        Intent next = settle();
        assertNotNull(next);
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("userUrl");
        assertTrue(url, url.startsWith("https://"));

        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, next).setup().get();
        assertEquals("用户协议", page.getTvTitle().getText().toString());
        WebView web = find(page.findViewById(R.id.ll_view), WebView.class);
        assertNotNull("no web page in ll_view", web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void a04_versionCheckDownloadsAndHandsApkToInstaller() throws Exception {
        loginAs("43,46");
        String apkUrl = "https://app-upload.example/android_app/organ-9.9.9.apk";
        answer(file(UrlUtils.GET_UPDATEORGANAPP_INFORMATION), "{\"Android\":{\"url\":\"" + apkUrl
                + "\",\"force\":\"true\",\"newVersion\":\"9.9.9\",\"updateUser\":1}}");
        answer("app-upload.example/android_app/organ-9.9.9.apk", "APK-BYTES");

        MerchantSetNewActivity settings = Robolectric.buildActivity(MerchantSetNewActivity.class).setup().get();
        tap(settings.getWindow().getDecorView(), "检查更新");
        CheckVersionDialog offer = null;
        for (int i = 0; i < 50 && offer == null; i++) {
            idle(100);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof CheckVersionDialog && d.isShowing()) offer = (CheckVersionDialog) d;
            }
        }
        assertNotNull("no update offered", offer);
        tap(offer.getWindow().getDecorView(), "立即更新");

        Intent next = settle();
        assertNotNull(next);
        assertEquals(ForcedToUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(apkUrl, next.getStringExtra("url"));
        ForcedToUpdateActivity update = Robolectric.buildActivity(ForcedToUpdateActivity.class, next).setup().get();
        assertEquals("a forced update has no cancel", View.GONE, update.findViewById(R.id.ib_cancle).getVisibility());

        update.findViewById(R.id.ib_update).performClick();
        Intent install = null;
        for (int i = 0; i < 80 && install == null; i++) {
            idle(100);
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the APK was not handed to the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.seldenix.space.zh3721.organization.fileprovider", install.getData().getAuthority());
        File apk = new File(update.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "organ-9.9.9.apk");
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertEquals("下载完成", ((TextView) update.findViewById(R.id.ib_update)).getText().toString());
    }

    @Test
    public void a05_switchOrganisationLogsInAgainAndRestartsMain() throws Exception {
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        MechanismLoginReturnBean bean = loginAs("43,46");
        bean.setOrganSysNo("1001");
        app.setLoginReturnMechanismBean(bean);
        app.setPlaintextCellPhone(PHONE);
        answer(file(UrlUtils.api_queryUserAuthList), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":["
                + "{\"organId\":\"1001\",\"organName\":\"示例机构\",\"roleName\":\"PM\",\"userRoleId\":\"501\",\"javaUserId\":\"3001\"},"
                + "{\"organId\":\"1002\",\"organName\":\"第二机构\",\"roleName\":\"店长\",\"userRoleId\":\"502\",\"javaUserId\":\"3002\"}]}");
        String login = file(UrlUtils.getLogin).replace(".json", "@data.msgAuthCode=5555.json");
        answer(login, "{\"code\":2000,\"status\":\"OK\",\"message\":\"登录成功\",\"data\":{\"user_code\":\"U3002\",\"userToken\":\"ut-2\"}}");
        answer(login + ".headers", "Authorization-accessToken: at-organ2\nAuthorization-refreshToken: rt-organ2\n");
        answer(file(UrlUtils.api_getLoginOKHomeInfo), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":"
                + "{\"menuIds\":\"43\",\"organSysNo\":\"1002\",\"organid\":\"1002\",\"organname\":\"第二机构\",\"organuserid\":\"2002\"}}");

        SwitchOrganActivity screen = Robolectric.buildActivity(SwitchOrganActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            idle(100);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, "第二机构");
        assertNotNull(second);
        second.performClick();
        screen.findViewById(R.id.btn_finish).performClick();

        Intent next = settle();
        assertNotNull("no screen after the switch; toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(UserMainActivity.class.getName(), next.getComponent().getClassName());
        String sent = posted("/1014/msgLogin").body;
        assertTrue(sent, sent.contains("3002") && sent.contains(PHONE));
        MechanismLoginReturnBean now = app.getMechanismInfo();
        assertEquals("1002", now.getOrganSysNo());
        assertEquals("43", now.getMenuIds());
        assertEquals("at-organ2", now.getAuthorizationAccessToken());
        assertEquals("502", now.getUserRoleId());
        assertTrue(app.getMechanismIsLogin());
    }

    @Test
    public void a06_settingsPushSwitchAndLogout() throws Exception {
        loginAs("43,46");
        MerchantSetNewActivity settings = Robolectric.buildActivity(MerchantSetNewActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) settings.findViewById(R.id.tv_app_user)).getText().toString());
        assertTrue(((TextView) settings.findViewById(R.id.tv_app_version)).getText().toString().startsWith("V"));

        settings.findViewById(R.id.btn_open_notice).performClick();
        assertTrue(JPushInterface.isPushStopped(settings));
        settings.findViewById(R.id.btn_open_notice).performClick();
        assertFalse(JPushInterface.isPushStopped(settings));

        tap(settings.getWindow().getDecorView(), "退出登录");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SwapSpaceApplication.getInstance().getMechanismIsLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void a06_deregisterSendsPhoneAndFollowsTheServer() throws Exception {
        loginAs("43,46");
        String stop = file(UrlUtils.API_geteway_stopAccount);
        answer(stop, "{\"code\":5001,\"status\":\"ERROR\",\"message\":\"账号存在未完成订单\",\"data\":\"\"}");
        MerchantSetNewActivity settings = Robolectric.buildActivity(MerchantSetNewActivity.class).setup().get();

        tap(settings.getWindow().getDecorView(), "注销账号");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(settle());
        assertEquals("账号存在未完成订单", ShadowToast.getTextOfLatestToast());
        assertTrue(SwapSpaceApplication.getInstance().getMechanismIsLogin());
        String sent = posted("/1014/stop").body;
        assertTrue(sent, sent.contains(PHONE) && sent.contains("ORGAN"));

        answer(stop, "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":\"\"}");
        tap(settings.getWindow().getDecorView(), "注销账号");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SwapSpaceApplication.getInstance().getMechanismIsLogin());
    }

    @Test
    public void a07_deliveryAddressIsLoadedEditedAndSaved() throws Exception {
        MerchantUpdateAddressMangerActivity screen = openAddressWithStoredAddress();
        EditText address = screen.findViewById(R.id.et_receving_address_choose_addr);
        assertEquals("科技园1号", address.getText().toString());
        assertEquals("广东省深圳市南山区",
                ((TextView) screen.findViewById(R.id.tv_receving_address_choose_area)).getText().toString());

        answer(file(UrlUtils.API_selectThreeLevelArea), "{\"status\":\"OK\",\"message\":[{\"text\":\"广东省\",\"value\":\"44\","
                + "\"children\":[{\"text\":\"广州市\",\"value\":\"4401\",\"children\":[{\"text\":\"天河区\",\"value\":\"440106\"}]}]}],\"rows\":\"\"}");
        screen.findViewById(R.id.tv_receving_address_choose_area).performClick();
        ListView provinces = screen.findViewById(R.id.lv_area_provice);
        for (int i = 0; i < 50 && provinces.getAdapter() == null; i++) idle(100);
        pick(provinces, 0);
        pick(screen.findViewById(R.id.lv_area_city), 0);
        pick(screen.findViewById(R.id.lv_area_district), 0);
        assertEquals("广东省广州市天河区",
                ((TextView) screen.findViewById(R.id.tv_receving_address_choose_area)).getText().toString());

        address.setText("体育西路8号");
        answer(file(UrlUtils.API_UpdateOrganArea), "{\"status\":\"OK\",\"message\":\"\",\"rows\":\"\"}");
        tap(screen.getWindow().getDecorView(), "确定");
        AlertDialog done = waitForAlert("保存成功");
        JSONObject sent = JSONObject.parseObject(posted("/api/UpdateOrganArea").body);
        assertEquals("440106", sent.getString("AreaSysNo"));
        assertEquals("体育西路8号", sent.getString("Address"));
        assertEquals("7", sent.getString("SysNo"));
        assertEquals("13900139000", sent.getString("ContactMobile"));

        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);
        assertTrue(screen.isFinishing());
        assertEquals(804, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isRefresh", false));
    }

    @Test
    public void a07_addressFormRefusesMissingOrWrongInput() throws Exception {
        MerchantUpdateAddressMangerActivity screen = openAddressWithStoredAddress();
        EditText phone = screen.findViewById(R.id.et_receving_address_choose_phone);
        EditText address = screen.findViewById(R.id.et_receving_address_choose_addr);

        phone.setText("1390013900");
        tap(screen.getWindow().getDecorView(), "确定");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        address.setText("  ");
        tap(screen.getWindow().getDecorView(), "确定");
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertNull(posted("/api/UpdateOrganArea"));
    }

    @Test
    public void a07_addressWithoutAStoredOneIsNotSavedWithoutADistrict() throws Exception {
        MechanismLoginReturnBean bean = loginAs("43,46");
        bean.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.API_GetOrganAddressInfo), "{\"status\":\"OK\",\"rows\":\"\",\"message\":{\"areaList\":[],\"list\":[]}}");
        MerchantUpdateAddressMangerActivity screen =
                Robolectric.buildActivity(MerchantUpdateAddressMangerActivity.class).setup().get();
        idle(1500);
        ((EditText) screen.findViewById(R.id.et_receving_address_choose_addr)).setText("科技园1号");
        ((EditText) screen.findViewById(R.id.et_receving_address_choose_name)).setText("王五");
        ((EditText) screen.findViewById(R.id.et_receving_address_choose_phone)).setText("13900139000");

        tap(screen.getWindow().getDecorView(), "确定");
        assertEquals("请选择\"所在地区\"", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertNull(posted("/api/UpdateOrganArea"));
    }

    @Test
    public void a08_expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        MechanismLoginReturnBean bean = loginAs("40");
        bean.setOrganSysNo("1001");
        bean.setUserToken("ut-test");
        app.setLoginReturnMechanismBean(bean);
        String list = file(UrlUtils.api_queryOrganUserList);
        answer(list, "{\"code\":99203,\"status\":\"ERROR\",\"message\":\"token过期\",\"data\":\"\"}");
        answer(file(UrlUtils.api_gateway_refreshToken), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":\"\"}");
        answer(file(UrlUtils.api_gateway_refreshToken) + ".headers",
                "Authorization-accessToken: at-new\nAuthorization-refreshToken: rt-new\n");
        // The retried request is signed again with the new token: its sign selects the list.
        Map<String, Object> retried = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organId", "1001");
        data.put("userCode", "U2001");
        retried.put("page", 1);
        retried.put("size", 10);
        retried.put("data", data);
        String sign = ApiSignGateway.getSignAll(retried, app, 2, "at-new", true);
        answer(list.replace(".json", "@sign=" + sign + ".json"), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\","
                + "\"data\":[{\"userRoleId\":\"601\",\"userName\":\"张三\",\"cellPhone\":\"13700137000\",\"roleName\":\"店员\"}]}");

        AccountManagerListNewActivity screen = Robolectric.buildActivity(AccountManagerListNewActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.swipe_target);

        assertNotNull("the retried list did not show", waitRow(rows, "张三"));
        BackendStandIn.Exchange refresh = posted("/login/refreshToken");
        assertNotNull("no token refresh", refresh);
        assertEquals("rt-test", refresh.header("Authorization-refreshToken"));
        assertEquals("at-new", posted("/auth/queryOrganUserList").header("authorization-accesstoken"));
        assertEquals("at-new", app.getMechanismInfo().getAuthorizationAccessToken());
        assertEquals("rt-new", app.getMechanismInfo().getAuthorizationRefreshToken());
    }

    @Test
    public void a08_loginOnAnotherDeviceEndsTheSession() throws Exception {
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        MechanismLoginReturnBean bean = loginAs("40");
        bean.setOrganSysNo("1001");
        app.setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.api_queryOrganUserList), "{\"code\":99207,\"status\":\"ERROR\",\"data\":\"\",\"message\":"
                + "\"{\\\"currentLoginTime\\\":\\\"2026-12-12 08:00\\\",\\\"currentLoginDeviceModel\\\":\\\"PX-9\\\"}\"}");

        Robolectric.buildActivity(AccountManagerListNewActivity.class).setup();
        UserExitDialog exit = null;
        for (int i = 0; i < 50 && exit == null; i++) {
            idle(100);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof UserExitDialog && d.isShowing()) exit = (UserExitDialog) d;
            }
        }
        assertNotNull("no logged-out notice", exit);
        String tip = ((TextView) exit.findViewById(R.id.tv_show_tip)).getText().toString();
        assertTrue(tip, tip.contains("2026-12-12 08:00") && tip.contains("PX-9"));

        tap(exit.getWindow().getDecorView(), "确定");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(app.getMechanismIsLogin());
    }

    @Test
    public void a08_expiredLoginCodeSendsToLogin() throws Exception {
        MechanismLoginReturnBean bean = loginAs("40");
        bean.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.api_queryOrganUserList), "{\"code\":99204,\"status\":\"ERROR\",\"message\":\"登录已失效\",\"data\":\"\"}");

        AccountManagerListNewActivity screen = Robolectric.buildActivity(AccountManagerListNewActivity.class).setup().get();
        AlertDialog expired = waitForAlert("登录已失效，请重新登录！");
        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SwapSpaceApplication.getInstance().getMechanismIsLogin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void a09_subAccountsAreListedAndDeleted() throws Exception {
        MechanismLoginReturnBean bean = loginAs("40");
        bean.setOrganSysNo("1001");
        bean.setOrganType("0");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        String list = file(UrlUtils.api_queryOrganUserList);
        answer(list, "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":["
                + "{\"userRoleId\":\"601\",\"userName\":\"张三\",\"cellPhone\":\"13700137000\",\"roleName\":\"店员\",\"organName\":\"一部\"},"
                + "{\"userRoleId\":\"602\",\"userName\":\"李四\",\"cellPhone\":\"13600136000\",\"roleName\":\"店长\"}]}");
        answer(file(UrlUtils.api_deleteOrganUser), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":\"\"}");

        AccountManagerListNewActivity screen = Robolectric.buildActivity(AccountManagerListNewActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.swipe_target);
        View lisi = waitRow(rows, "李四");
        assertNotNull(lisi);
        assertNotNull(row(rows, "张三"));
        assertTrue(posted("/auth/queryOrganUserList").body.contains("U2001"));
        assertEquals("岗位：店长", ((TextView) lisi.findViewById(R.id.station_tv)).getText().toString());
        assertNull("确定 beside 查询 does nothing", shown(screen.getWindow().getDecorView(), "确定"));

        answer(list, "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":["
                + "{\"userRoleId\":\"601\",\"userName\":\"张三\",\"cellPhone\":\"13700137000\",\"roleName\":\"店员\"}]}");
        server.reset();
        tap(lisi, "删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && row(rows, "李四") != null; i++) idle(100);

        assertTrue(posted("/auth/deleteOrganUser").body.contains("602"));
        assertNull(row(rows, "李四"));
        assertNotNull(row(rows, "张三"));
    }

    /** On a 360x640 dp phone, a list queried by phone asks for its next page with the same phone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void a09_nextPageOfAPhoneQueryKeepsThePhone() throws Exception {
        MechanismLoginReturnBean bean = loginAs("40");
        bean.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        String list = file(UrlUtils.api_queryOrganUserList);
        answer(list, "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":[]}");
        AccountManagerListNewActivity screen = Robolectric.buildActivity(AccountManagerListNewActivity.class).setup().get();
        idle(500);
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"userRoleId\":\"" + (700 + i) + "\",\"userName\":\"张" + i
                    + "\",\"cellPhone\":\"13700137000\",\"roleName\":\"店员\"}");
        }
        answer(list, "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":[" + page + "]}");

        View root = screen.getWindow().getDecorView();
        EditText phone = screen.findViewById(R.id.et_choose_phone);
        touch(root, phone);
        phone.setText("13700137000");
        touch(root, screen.findViewById(R.id.btn_gp_query));
        RecyclerView rows = screen.findViewById(R.id.swipe_target);
        until(() -> shown(rows, "张0") != null);
        server.reset();
        for (int i = 0; i < 8 && posted("/auth/queryOrganUserList") == null; i++) {
            dragUp(root, rows);
        }
        until(() -> posted("/auth/queryOrganUserList") != null);
        String asked = posted("/auth/queryOrganUserList").body;
        assertTrue(asked, asked.contains("\"cellPhone\":\"13700137000\""));
    }

    @Test
    public void a09_subAccountIsCreatedWithRoleAndPermissions() throws Exception {
        MechanismLoginReturnBean bean = loginAs("40");
        bean.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.api_queryOrganUserList), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":[]}");
        answer(file(UrlUtils.api_queryAuthRole), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":{"
                + "\"roles\":[{\"roleId\":\"r1\",\"roleName\":\"店员\"},{\"roleId\":\"r2\",\"roleName\":\"店长\"}],\"roleMenus\":[],"
                + "\"roleMenuGroup\":[{\"groupName\":\"常用\",\"roleMenus\":[{\"menuId\":\"2\",\"roleIds\":\"r2\",\"menuName\":\"商户\"},"
                + "{\"menuId\":\"40\",\"roleIds\":\"r9\",\"menuName\":\"账号管理\"}]}]}}");
        answer(file(UrlUtils.api_saveOrganUserAuth), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":\"\"}");

        AccountManagerListNewActivity list = Robolectric.buildActivity(AccountManagerListNewActivity.class).setup().get();
        list.getBtnTitleSave2().performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(CreateChildAccountNewActivity.class.getName(), next.getComponent().getClassName());
        CreateChildAccountNewActivity create = Robolectric.buildActivity(CreateChildAccountNewActivity.class, next).setup().get();

        View shopManager = waitRow(create.findViewById(R.id.select_station_rcv), "店长");
        assertNotNull("roles not shown", shopManager);
        clickable(shopManager, "店长").performClick();
        RecyclerView menus = create.findViewById(R.id.select_author_rcv);
        layout(menus);
        // the group starts closed; a finger on its heading row opens it
        touch(create.getWindow().getDecorView(), (View) shown(menus, "常用:").getParent());
        idle(300);
        layout(menus);
        TextView accounts = shown(menus, "账号管理");
        assertNotNull("permissions not shown", accounts);
        // the group's heading, with its arrow, lies above its own chips
        assertTrue("常用: lies below its chips", screenTop(shown(menus, "常用:")) < screenTop(accounts));
        assertTrue("the arrow shows 0 px", menus.findViewById(R.id.iv_operate_arrow).getHeight() > 0);
        accounts.performClick();
        ((EditText) create.findViewById(R.id.et_phone)).setText("13700137000");
        ((EditText) create.findViewById(R.id.et_name)).setText("赵六");
        create.findViewById(R.id.btn_qp_add).performClick();
        for (int i = 0; i < 50 && !create.isFinishing(); i++) idle(100);

        assertTrue("not saved; toast: " + ShadowToast.getTextOfLatestToast(), create.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10072, shadowOf(create).getResultCode());
        JSONObject data = JSONObject.parseObject(posted("/auth/saveOrganUserAuth").body).getJSONObject("data");
        assertEquals("r2", data.getString("roleId"));
        assertEquals("2,40", data.getString("menuIds"));
        assertEquals("13700137000", data.getString("cellPhone"));
        assertEquals("赵六", data.getString("userName"));
        assertEquals("1001", data.getString("organId"));
    }

    @Test
    public void a10_mainScreenTabsFollowPermissionsWithCartBadgeAndPushRouting() throws Exception {
        MechanismLoginReturnBean bean = loginAs("43,46");
        bean.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.API_queryCartNum), "{\"status\":\"OK\",\"message\":\"3\",\"rows\":\"\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserMainActivity.class)
                .putExtra("pushMessage", "{\"messageType\":\"1\",\"sheetId\":\"77\"}");

        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class, open).setup().get();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(DeliveryErrorWorkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("sheetId", 0));

        CommonTabLayout tabs = main.findViewById(R.id.tl_bd_ctl);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"分类", "购物车", "发现", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        for (int i = 0; i < 50 && tabs.getMsgView(1).getVisibility() != View.VISIBLE; i++) idle(100);
        assertEquals(View.VISIBLE, tabs.getMsgView(1).getVisibility());
        assertEquals("3", tabs.getMsgView(1).getText().toString());
        assertFalse(main.isFinishing());
    }

    /** With the cart as the only permission tab, the cart count shows on that first tab, not on 发现. */
    @Test
    public void a10_cartOnlyUserSeesTheBadgeOnTheCartTab() throws Exception {
        loginAs("43").setOrganSysNo("1001");
        answer(file(UrlUtils.API_queryCartNum), "{\"status\":\"OK\",\"message\":\"3\",\"rows\":\"\"}");

        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tl_bd_ctl);
        assertEquals("购物车", tabs.getTitleView(0).getText().toString());
        until(() -> tabs.getMsgView(0).getVisibility() == View.VISIBLE || tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tabs.getMsgView(0).getVisibility());
        assertEquals("3", tabs.getMsgView(0).getText().toString());
        assertEquals(View.GONE, tabs.getMsgView(1).getVisibility());
    }

    @Test
    public void a10_noPermissionsSendBackToLogin() throws Exception {
        loginAs("");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(SwapSpaceApplication.getInstance().getMechanismIsLogin());
    }

    /** After a signing, the main screen opens on Mine, the last of its four tabs, which loads its figures. */
    @Test
    public void a10_signSuccessOpensTheMinePage() throws Exception {
        loginAs("43,46").setOrganSysNo("1001");
        answer(file(UrlUtils.api_queryOrganAccountInfo), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":"
                + "{\"totalBeanAmount\":1234.5,\"availableBeanAmount\":1000,\"unsettledBeanAmount\":234.5}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserMainActivity.class)
                .putExtra("isKaSignSuccess", true);

        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class, open).setup().get();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.bd_viewPager)).getCurrentItem());
        assertEquals(3, ((CommonTabLayout) main.findViewById(R.id.tl_bd_ctl)).getCurrentTab());
        until(() -> "1234.5".equals(((TextView) main.findViewById(R.id.tv_accountTotalAmount)).getText().toString()));
    }

    @Test
    public void a11_minePageShowsAccountAndOpensItsMenus() throws Exception {
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        MechanismLoginReturnBean bean = loginAs("4,35,38,40,41");
        bean.setOrganSysNo("1001");
        bean.setOrganname("示例机构");
        bean.setOrganType("1");
        app.setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.api_queryOrganAccountInfo), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":"
                + "{\"totalBeanAmount\":1234.5,\"availableBeanAmount\":1000,\"unsettledBeanAmount\":234.5,"
                + "\"storeTotalAmount\":3,\"storePurchaseTotalOrderAmount\":12,\"cellPhone\":\"" + PHONE + "\"}}");

        View page = openMinePage();
        TextView total = page.findViewById(R.id.tv_accountTotalAmount);

        assertEquals("1234.5", total.getText().toString());
        assertEquals("1000", ((TextView) page.findViewById(R.id.tv_available_bean)).getText().toString());
        assertEquals("234.5", ((TextView) page.findViewById(R.id.tv_unSettle_Bean)).getText().toString());
        assertEquals("示例机构", ((TextView) page.findViewById(R.id.mine_user_name_tv)).getText().toString());
        assertTrue(posted("/organ/queryOrganAccountInfo").body.contains("1001"));
        assertEquals(PHONE, app.getPlaintextCellPhone());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        page.findViewById(R.id.iv_setting).performClick();
        assertEquals(MerchantSetNewActivity.class.getName(), settle().getComponent().getClassName());
        View accounts = clickable(page, "账号管理");
        assertNotNull("no 账号管理 menu", accounts);
        accounts.performClick();
        assertEquals(AccountManagerListNewActivity.class.getName(), settle().getComponent().getClassName());
        page.findViewById(R.id.mine_user_name_ll).performClick();
        assertEquals(SwitchOrganActivity.class.getName(), settle().getComponent().getClassName());
        tap(page, "充值");
        assertEquals(com.seldenix.space.zh.ui.beans.ChargeBeansActivity.class.getName(), settle().getComponent().getClassName());
        tap(page, "提现");
        assertEquals(com.seldenix.space.zh.ui.withdrawal.WithdrawalActivity.class.getName(), settle().getComponent().getClassName());
        tap(page, "数据中心");
        assertEquals(com.seldenix.space.zh.ui.datacenter.MyDataCenterActivity.class.getName(), settle().getComponent().getClassName());
    }

    /** On a 360x640 dp phone, 账号管理 comes fourth among the 常用功能 buttons and a touch opens it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void a11_accountManagementIsTouchedAfterThreeOtherCommonButtons() throws Exception {
        loginAs("4,60,2,3,40").setOrganSysNo("1001");
        answer(file(UrlUtils.api_queryOrganAccountInfo), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":"
                + "{\"totalBeanAmount\":1234.5,\"availableBeanAmount\":1000,\"unsettledBeanAmount\":234.5}}");

        View page = openMinePage();
        View root = page.getRootView();
        touch(root, shown(root, "我的"));
        idle(500);
        // a drawn frame ends the tab pager's slide to 我的
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(root, shown(page, "账号管理"));
        Intent next = settle();
        assertNotNull("账号管理 not reached", next);
        assertEquals(AccountManagerListNewActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A PM's Mine page shows the day's sales amount with its cents, as the server sends it. */
    @Test
    public void a11_pmMinePageShowsTodaysSalesWithCents() throws Exception {
        MechanismLoginReturnBean bean = loginAs("4");
        bean.setOrganSysNo("1001");
        bean.setBoType(1);
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.API_SOPHOUSINGORDER_QUERYSALEDATE), "{\"code\":2000,\"status\":\"OK\",\"message\":"
                + "{\"saleAmount\":18999999.00,\"waitAmount\":0.00,\"saleAmountToday\":1234.56,\"saleCount\":228174,"
                + "\"saleCountToday\":3,\"totalGetAmount\":8999749.80}}");

        MainMechanismNewTActivity main = Robolectric.buildActivity(MainMechanismNewTActivity.class).setup().get();
        tap(main.findViewById(R.id.tl_1), "我的");
        until(() -> main.findViewById(R.id.tv_taday_orders_number) != null
                && "今日3单".equals(((TextView) main.findViewById(R.id.tv_taday_orders_number)).getText().toString()));
        assertEquals("今日1234.56", ((TextView) main.findViewById(R.id.tv_taday_sales_amount_money)).getText().toString());
    }

    // ---- helpers ----

    /** The main screen's Mine page, once the account figures (total 1234.5) have loaded. */
    private static View openMinePage() throws InterruptedException {
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        AgentMineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgentMineFragment) mine = (AgentMineFragment) f;
        }
        assertNotNull("no Mine page", mine);
        View page = mine.getView();
        TextView total = page.findViewById(R.id.tv_accountTotalAmount);
        for (int i = 0; i < 50 && !"1234.5".equals(total.getText().toString()); i++) idle(100);
        return page;
    }

    /** Stand-in data file for a URL: host/path, plus ".json" when the path has no extension. */
    private static String file(String url) {
        String path = url.trim().replaceFirst("^https?://", "");
        String last = path.substring(path.lastIndexOf('/') + 1);
        return last.contains(".") ? path : path + ".json";
    }

    private MerchantUpdateAddressMangerActivity openAddressWithStoredAddress() throws Exception {
        MechanismLoginReturnBean bean = loginAs("43,46");
        bean.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.API_GetOrganAddressInfo), "{\"status\":\"OK\",\"rows\":\"\",\"message\":{"
                + "\"areaList\":[{\"provinceName\":\"广东省\",\"cityName\":\"深圳市\",\"districtName\":\"南山区\"}],"
                + "\"list\":[{\"sysNo\":7,\"areaSysNo\":440305,\"address\":\"科技园1号\",\"contactName\":\"王五\",\"contactMobile\":\"13900139000\"}]}}");
        MerchantUpdateAddressMangerActivity screen =
                Robolectric.buildActivity(MerchantUpdateAddressMangerActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_receving_address_choose_name);
        for (int i = 0; i < 50 && !"王五".equals(name.getText().toString()); i++) idle(100);
        assertEquals("王五", name.getText().toString());
        return screen;
    }

    private static AlertDialog waitForAlert(String messagePart) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).contains(messagePart)) {
                return d;
            }
            idle(100);
        }
        throw new AssertionError("no dialog saying " + messagePart + "; toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void pick(ListView list, int position) {
        View item = list.getAdapter().getView(position, null, list);
        list.performItemClick(item, position, list.getAdapter().getItemId(position));
    }

    private static View waitRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            View found = row(list, text);
            if (found != null) return found;
            idle(100);
        }
        return null;
    }

    /** The item view of a laid-out RecyclerView whose texts include {@code text}, or null. */
    private static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (shown(child, text) != null) return child;
        }
        return null;
    }

    /** The nearest clicked-on ancestor of a view showing {@code text}, looking into adapter views too. */
    private static View clickable(View root, String text) {
        layout(root);
        TextView label = shown(root, text);
        if (label == null) {
            for (AdapterView<?> av : findAll(root, AdapterView.class)) {
                Adapter adapter = av.getAdapter();
                for (int i = 0; adapter != null && i < adapter.getCount() && label == null; i++) {
                    label = shown(adapter.getView(i, null, av), text);
                }
            }
        }
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v;
        }
        return null;
    }

    /** A finger drags the list up by most of its height, as a user scrolls on to further rows. */
    private static void dragUp(View root, View list) throws InterruptedException {
        int[] at = new int[2];
        int[] from = new int[2];
        list.getLocationInWindow(at);
        root.getLocationInWindow(from);
        float x = at[0] - from[0] + list.getWidth() / 2f;
        float y = at[1] - from[1] + list.getHeight() * 0.9f;
        float dy = list.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y - dy, 0));
        idle(300);
    }

    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static <T> T find(View view, Class<T> type) {
        List<T> all = findAll(view, type);
        return all.isEmpty() ? null : all.get(0);
    }

    private static <T> List<T> findAll(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(findAll(group.getChildAt(i), type));
        }
        return out;
    }

    @Test
    public void a11_minePageHidesRechargeWithdrawalAndDataCentreWithoutTheirCodes() throws Exception {
        MechanismLoginReturnBean bean = loginAs("4,40");
        bean.setOrganSysNo("1001");
        bean.setOrganType("1");
        answer(file(UrlUtils.api_queryOrganAccountInfo), "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":"
                + "{\"totalBeanAmount\":1234.5,\"availableBeanAmount\":1000,\"unsettledBeanAmount\":234.5}}");

        View page = openMinePage();
        TextView total = page.findViewById(R.id.tv_accountTotalAmount);
        assertEquals("1234.5", total.getText().toString());

        assertNull("充值 shows without code 35", shown(page, "充值"));
        assertNull("提现 shows without code 38", shown(page, "提现"));
        assertNull("数据中心 shows without code 41", shown(page, "数据中心"));
    }
}
