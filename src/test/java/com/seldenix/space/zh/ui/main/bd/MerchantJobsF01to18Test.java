package com.seldenix.space.zh.ui.main.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

/**
 * Jobs F01-F18 of the merchant development and management area (BD, 查单/开户), each through its
 * entry screen against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsF01to18Test extends StandInTest {

    // ---------------------------------------------------------------- F01

    @Test
    public void f01_childMerchantAccountIsRegistered() throws Exception {
        loginBd("18,19");
        answer(file(UrlUtils.API_GET_STOREPROFESSION_NEW), ok("[{\"ProfessionSysNo\":3,\"ProfessionName\":\"便利店\"}]"));
        answer(file(UrlUtils.API_selectFourLevelArea, "@data.areaId=1"), ok("[{\"value\":\"11\",\"text\":\"北京\"}]"));
        answer(file(UrlUtils.API_selectFourLevelArea, "@data.provinceId=11"), ok("[{\"value\":\"1101\",\"text\":\"北京市\"}]"));
        answer(file(UrlUtils.API_selectFourLevelArea, "@data.cityId=1101"), ok("[{\"value\":\"110105\",\"text\":\"朝阳区\"}]"));
        answer(file(UrlUtils.API_selectFourLevelArea, "@data.districtId=110105"), ok("[{\"value\":\"11010501\",\"text\":\"望京街道\"}]"));
        answer(file(UrlUtils.regisStore), ok("\"\""));

        Intent open = new Intent().putExtra("isChildOpenAccount", true)
                .putExtra("parentStoreName", "总店").putExtra("parentId", "77");
        OnlineOpenAccountActivity screen = Robolectric.buildActivity(OnlineOpenAccountActivity.class,
                open.setClass(app(), OnlineOpenAccountActivity.class)).setup().get();
        until(() -> "便利店".equals(text(screen, R.id.et_profession)));

        screen.findViewById(R.id.btn_region_select_addr).performClick();
        screen.findViewById(R.id.et_area).performClick();
        pickFirst(screen, R.id.lv_area_provice1);
        pickFirst(screen, R.id.lv_area_city1);
        pickFirst(screen, R.id.lv_area_district1);
        pickFirst(screen, R.id.lv_district_address1);
        assertEquals("北京北京市朝阳区望京街道", text(screen, R.id.et_area));

        setText(screen, R.id.et_company_name, "望京便利一店");
        setText(screen, R.id.et_address, "望京街1号");
        setText(screen, R.id.et_houseNumber, "101");
        setText(screen, R.id.et_account_name, "李四");
        setText(screen, R.id.et_phone, "13900139000");
        screen.findViewById(R.id.btn_commit).performClick();
        until(() -> posted("/1009/regisStore") != null);
        idle(300);

        JSONObject data = body("/1009/regisStore").getJSONObject("data");
        assertEquals("望京便利一店", data.getString("storeName"));
        assertEquals(11010501, data.getIntValue("areaId"));
        assertEquals(3, data.getIntValue("professionId"));
        assertEquals(77, data.getIntValue("parentId"));
        assertEquals(2, data.getIntValue("storeNature"));
        assertEquals(0, data.getIntValue("storeType"));
        assertEquals("4", data.getString("source"));
        assertEquals("13900139000", data.getString("cellPhone"));
        assertEquals("U2001", data.getString("sellerCode"));
        assertEquals("开户成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.et_company_name));
    }

    @Test
    public void f01_formRefusesMissingFieldsAndShowsServerRefusal() throws Exception {
        loginBd("18,19");
        answer(file(UrlUtils.API_GET_STOREPROFESSION_NEW), ok("[{\"ProfessionSysNo\":3,\"ProfessionName\":\"便利店\"}]"));
        Intent open = new Intent(app(), OnlineOpenAccountActivity.class).putExtra("isChildOpenAccount", true)
                .putExtra("parentStoreName", "总店").putExtra("parentId", "77");
        OnlineOpenAccountActivity screen = Robolectric.buildActivity(OnlineOpenAccountActivity.class, open).setup().get();
        until(() -> "便利店".equals(text(screen, R.id.et_profession)));

        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.et_company_name, "望京便利一店");
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择所属区域", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertNull(posted("/1009/regisStore"));
    }

    // ---------------------------------------------------------------- F02

    @Test
    public void f02_checkOrderListsStoresAndRowOpensAction() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.getSaleStoreCheckList), ok("[" + STORE + "]"));

        CheckOrderActivity screen = Robolectric.buildActivity(CheckOrderActivity.class).setup().get();
        until(() -> find(screen.getWindow().getDecorView(), "制作合同") != null);
        assertNotNull(find(screen.getWindow().getDecorView(), "望京便利一店"));
        JSONObject sent = body(path(UrlUtils.getSaleStoreCheckList.trim()));
        assertEquals("U2001", sent.getJSONObject("data").getString("organUserCode"));

        find(screen.getWindow().getDecorView(), "制作合同").performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProductionContractNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("STORE_ID"));
    }

    @Test
    public void f02_cancelShopInNeedsReasonAndPostsIt() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.getSaleStoreCheckList), ok("[" + STORE + "]"));
        answer(file(UrlUtils.API_gateway_cancel), ok("\"\""));

        CheckOrderActivity screen = Robolectric.buildActivity(CheckOrderActivity.class).setup().get();
        until(() -> find(screen.getWindow().getDecorView(), "取消驻店") != null);
        find(screen.getWindow().getDecorView(), "取消驻店").performClick();

        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.txt_common_input_stop_sure).performClick();
        assertEquals("请输入取消驻店的原因", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.edt_common_input_stop_content)).setText("商户搬迁");
        ask.findViewById(R.id.txt_common_input_stop_sure).performClick();
        until(() -> posted(path(UrlUtils.API_gateway_cancel.trim())) != null);
        idle(300);
        JSONObject data = body(path(UrlUtils.API_gateway_cancel.trim())).getJSONObject("data");
        assertEquals("商户搬迁", data.getString("cancelReason"));
        assertEquals(501, data.getIntValue("storeId"));
        assertEquals("取消驻店成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f02_expiredLoginSendsToLogin() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.getSaleStoreCheckList), "{\"code\":99204,\"status\":\"ERROR\",\"message\":\"登录已失效\",\"data\":\"\"}");
        CheckOrderActivity screen = Robolectric.buildActivity(CheckOrderActivity.class).setup().get();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n登录已失效，请重新登录！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = settle();
        assertEquals("com.seldenix.space.zh.ui.login.LoginMechanismActivity", next.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- F03

    @Test
    public void f03_contractWithTierAndDiscountIsSent() throws Exception {
        loginAs("19");
        answer(file(UrlUtils.API_geteway_storeRechargePost), ok("\"\""));
        ProductionContractNewActivity screen = Robolectric.buildActivity(ProductionContractNewActivity.class,
                new Intent(app(), ProductionContractNewActivity.class).putExtra("STORE_ID", "501").putExtra("recharge", "0"))
                .setup().get();
        screen.findViewById(R.id.rbt_production_contract_rechager_6000).performClick();
        screen.findViewById(R.id.business_company_ll).performClick();
        setText(screen, R.id.edt_collection_point, "5000");
        screen.findViewById(R.id.billing_marketing_ll).performClick();
        setText(screen, R.id.edt_billing_discount, "0.9");
        screen.findViewById(R.id.btn_production_contract_rechager_commit).performClick();
        until(() -> screen.isFinishing());

        JSONObject data = body(path(UrlUtils.API_geteway_storeRechargePost.trim())).getJSONObject("data");
        assertEquals("501", data.getString("storeId"));
        assertEquals(2, data.getIntValue("rechargeType"));
        assertEquals(0, data.getIntValue("rechargeMethod"));
        assertEquals("5000", data.getString("returnedMoney"));
        assertEquals("0.9", data.getString("payDiscount"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f03_contractRulesRefuseBadInput() throws Exception {
        loginAs("19");
        answer(file(UrlUtils.API_geteway_storeRechargePost), "{\"code\":5001,\"status\":\"ERROR\",\"message\":\"合同已存在\",\"data\":\"\"}");
        ProductionContractNewActivity screen = Robolectric.buildActivity(ProductionContractNewActivity.class,
                new Intent(app(), ProductionContractNewActivity.class).putExtra("STORE_ID", "501")).setup().get();
        View commit = screen.findViewById(R.id.btn_production_contract_rechager_commit);
        commit.performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rbt_production_contract_rechager_3000).performClick();
        commit.performClick();
        assertEquals("请选择合作内容", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.billing_marketing_ll).performClick();
        setText(screen, R.id.edt_billing_discount, "1.5");
        commit.performClick();
        assertEquals("买单营销折扣不能大于1", ShadowToast.getTextOfLatestToast());
        idle(200);
        assertNull(posted(path(UrlUtils.API_geteway_storeRechargePost.trim())));

        setText(screen, R.id.edt_billing_discount, "0.8");
        commit.performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("\n合同已存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!screen.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** A store row of 查单 with the actions 制作合同 and 取消驻店. */
    private static final String STORE = "{\"storeSysNo\":501,\"storeName\":\"望京便利一店\",\"storeCode\":\"S501\","
            + "\"storeType\":0,\"storeNature\":\"0\",\"isContract\":0,\"state\":0,\"storeStatus\":1,"
            + "\"storeJoinFlag\":2,\"isExperienceStore\":0,\"pdSysNo\":9001,\"storeAddress\":\"望京街1号\"}";

    /** A BD session with the big-store service line (大商户). */
    private static void loginBd(String menuIds) {
        MechanismLoginReturnBean me = loginAs(menuIds);
        me.setServiceLine("1");
        me.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(me);
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the check holds, or fails after about 8 s. */
    private static void until(Check check) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (check.holds()) {
                return;
            }
            idle(100);
            Thread.sleep(40);
        }
        throw new AssertionError("not reached; last toast: " + ShadowToast.getTextOfLatestToast()
                + "; journal: " + server.journal());
    }

    private static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** The stand-in data file for a UrlUtils address, with an optional @k=v variant. */
    private static String file(String url) {
        return file(url, "");
    }

    private static String file(String url, String variant) {
        return url.trim().replaceFirst("^https?://", "") + variant + ".json";
    }

    /** A gateway success envelope around {@code data} (JSON). */
    private static String ok(String data) {
        return "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":" + data + "}";
    }

    /** The path of a UrlUtils address (what the journal keeps). */
    private static String path(String url) {
        return url.trim().replaceFirst("^https?://[^/]+", "");
    }

    private static JSONObject body(String pathSuffix) {
        BackendStandIn.Exchange exchange = posted(pathSuffix);
        assertNotNull("nothing posted to " + pathSuffix, exchange);
        return JSON.parseObject(exchange.body);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void setText(android.app.Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static void pickFirst(android.app.Activity screen, int listId) throws Exception {
        ListView list = screen.findViewById(listId);
        until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /** The shown TextView whose text is exactly {@code text}, or null. */
    private static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
