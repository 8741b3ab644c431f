package com.seldenix.space.zh.ui.main.bd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.signcontract.VerifyInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.main.driver.DriverFeedbackActivity;
import com.seldenix.space.zh.ui.signcontract.AuthenticationSuccessfulActivity;
import com.seldenix.space.zh.ui.signcontract.IdentityAuthenticationActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

/**
 * Jobs F01-F18 of the merchant development and management area (BD, 查单/开户), each through its
 * entry screen (or the 查单 row that opens it) against the back-end stand-in. Photos go to Aliyun OSS
 * (contract, sign-in, agreements), which the stand-in also takes: sign-in, 安装反馈 and the small-shop dispatch run
 * through with their photos; for the other photo jobs the tests cover the screens up to the photo and the
 * refusal without one.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsF01to18Test extends StandInTest {

    // ---------------------------------------------------------------- F01

    @Test
    public void f01_merchantAccountIsOpenedWithCaptchaAndSmsCode() throws Exception {
        answer(file(UrlUtils.API_commonController_getmsAuthCode), "{\"status\":\"OK\",\"message\":\"验证码已发送\",\"rows\":\"\"}");
        answer(file(UrlUtils.regisStore), ok("\"\""));
        OnlineOpenAccountActivity screen = openAccountForm(new Intent(app(), OnlineOpenAccountActivity.class));
        tap(screen.getWindow().getDecorView(), "不自营");
        tap(screen.getWindow().getDecorView(), "自营");
        tap(screen.getWindow().getDecorView(), "提交");

        Dialog captcha = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) shown(captcha.getWindow().getDecorView(), "完成验证")).setChecked(true);
        until(() -> posted(path(UrlUtils.API_commonController_getmsAuthCode)) != null);
        JSONObject sms = body(path(UrlUtils.API_commonController_getmsAuthCode));
        assertEquals("13900139000", sms.getString("cellPhone"));
        assertEquals("125", sms.getString("type"));
        assertTrue(!sms.getString("token").isEmpty());
        until(() -> ShadowDialog.getLatestDialog().isShowing()
                && findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);

        Dialog code = ShadowDialog.getLatestDialog();
        tap(code.getWindow().getDecorView(), "确定");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        findEdit(code.getWindow().getDecorView()).setText("654321");
        tap(code.getWindow().getDecorView(), "确定");
        until(() -> posted("/1009/regisStore") != null);
        idle(300);

        JSONObject data = body("/1009/regisStore").getJSONObject("data");
        assertEquals("望京便利一店", data.getString("storeName"));
        assertEquals("654321", data.getString("authCode"));
        assertEquals(11010501, data.getIntValue("areaId"));
        assertEquals(3, data.getIntValue("professionId"));
        assertEquals(0, data.getIntValue("storeType"));
        assertEquals(0, data.getIntValue("storeNature"));
        assertEquals("2", data.getString("experienceType"));
        assertEquals("13900139000", data.getString("cellPhone"));
        assertEquals("U2001", data.getString("sellerCode"));
        assertEquals("开户成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.et_company_name));
    }

    @Test
    public void f01_childMerchantSkipsSmsAndNamesParent() throws Exception {
        answer(file(UrlUtils.regisStore), ok("\"\""));
        Intent open = new Intent(app(), OnlineOpenAccountActivity.class).putExtra("isChildOpenAccount", true)
                .putExtra("parentStoreName", "总店").putExtra("parentId", "77");
        OnlineOpenAccountActivity screen = openAccountForm(open);
        assertEquals("总店", text(screen, R.id.et_group_shop_name));
        tap(screen.getWindow().getDecorView(), "提交");
        until(() -> posted("/1009/regisStore") != null);
        idle(300);

        JSONObject data = body("/1009/regisStore").getJSONObject("data");
        assertEquals(77, data.getIntValue("parentId"));
        assertEquals(2, data.getIntValue("storeNature"));
        assertEquals("4", data.getString("source"));
        assertNull(posted(path(UrlUtils.API_commonController_getmsAuthCode)));
        assertEquals("开户成功", ShadowToast.getTextOfLatestToast());

        // the locked form stays ready for the next child account: type kept, only the cleared fields asked for
        assertEquals("大商户", text(screen, R.id.account_type_tv));
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f01_formOpensForUserWithoutServiceLine() throws Exception {
        loginAs("18,19"); // a login with no service line
        OnlineOpenAccountActivity screen = Robolectric.buildActivity(OnlineOpenAccountActivity.class,
                new Intent(app(), OnlineOpenAccountActivity.class)).setup().get();
        idle(300);
        assertNotNull(shown(screen.getWindow().getDecorView(), "提交"));
        assertEquals("", text(screen, R.id.account_type_tv));
    }

    @Test
    public void f01_formRefusesMissingFields() throws Exception {
        loginBd("18,19");
        answer(file(UrlUtils.API_GET_STOREPROFESSION_NEW), ok("[{\"ProfessionSysNo\":3,\"ProfessionName\":\"便利店\"}]"));
        OnlineOpenAccountActivity screen = Robolectric.buildActivity(OnlineOpenAccountActivity.class,
                new Intent(app(), OnlineOpenAccountActivity.class)).setup().get();
        until(() -> "便利店".equals(text(screen, R.id.et_profession)));

        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.et_company_name, "望京便利一店");
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请选择所属区域", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(posted("/1009/regisStore"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f01_mapPickOpensMapWithAreaLine() throws Exception {
        loginBd("18,19");
        OnlineOpenAccountActivity form = Robolectric.buildActivity(OnlineOpenAccountActivity.class,
                new Intent(app(), OnlineOpenAccountActivity.class)).setup().get();
        View root = form.getWindow().getDecorView();
        touch(root, form.findViewById(R.id.btn_map_select_addr));
        touch(root, form.findViewById(R.id.et_area));
        ReGeocoderActivity map = Robolectric.buildActivity(ReGeocoderActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        TextView areaLine = map.findViewById(R.id.tv_current_city_name);
        assertTrue(areaLine.isShown() && scrolledIntoView(areaLine));
        // the map fills the top area the screen sizes for it, and locate-me shows and takes a touch
        android.graphics.Rect top = new android.graphics.Rect(), shownMap = new android.graphics.Rect();
        map.findViewById(R.id.rl_top).getGlobalVisibleRect(top);
        assertTrue("the map shows 0 px", map.findViewById(R.id.map).getGlobalVisibleRect(shownMap));
        assertEquals("the map lies outside its top area", top, shownMap);
        View locateMe = map.findViewById(R.id.iv_location);
        assertTrue("locate-me shows 0 px", scrolledIntoView(locateMe));
        touch(map.getWindow().getDecorView(), locateMe);
        assertNotNull("locate-me takes no touch", shadowOf(locateMe).getLastTouchEvent());
        // with no point on the map yet, the search box still opens the place search
        touch(map.getWindow().getDecorView(), map.findViewById(R.id.keyWord));
        Intent search = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(LocationSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    /** Opens 商户开户 as a BD of big stores and fills the form: area picked down to the 4th level, store and owner. */
    private static OnlineOpenAccountActivity openAccountForm(Intent open) throws Exception {
        loginBd("18,19");
        answer(file(UrlUtils.API_GET_STOREPROFESSION_NEW), ok("[{\"ProfessionSysNo\":3,\"ProfessionName\":\"便利店\"}]"));
        answer(file(UrlUtils.API_selectFourLevelArea, "@data.areaId=1"), ok("[{\"value\":\"11\",\"text\":\"北京\"}]"));
        answer(file(UrlUtils.API_selectFourLevelArea, "@data.provinceId=11"), ok("[{\"value\":\"1101\",\"text\":\"北京市\"}]"));
        answer(file(UrlUtils.API_selectFourLevelArea, "@data.cityId=1101"), ok("[{\"value\":\"110105\",\"text\":\"朝阳区\"}]"));
        answer(file(UrlUtils.API_selectFourLevelArea, "@data.districtId=110105"), ok("[{\"value\":\"11010501\",\"text\":\"望京街道\"}]"));
        OnlineOpenAccountActivity screen = Robolectric.buildActivity(OnlineOpenAccountActivity.class, open).setup().get();
        until(() -> "便利店".equals(text(screen, R.id.et_profession)));
        assertEquals("大商户", text(screen, R.id.account_type_tv));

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
        return screen;
    }

    /** 集团商户 search: a name the server does not know, after one it knew, shows its message and no longer the earlier merchant. */
    @Test
    public void f01_groupSearchErrorNoLongerShowsTheEarlierMerchant() throws Exception {
        loginBd("18,19");
        answer(file(UrlUtils.API_group_store_queryGroupStore, "@storeName=HQ"),
                "{\"status\":\"OK\",\"message\":\"{\\\"storeId\\\":\\\"77\\\",\\\"storeName\\\":\\\"总店\\\"}\"}");
        answer(file(UrlUtils.API_group_store_queryGroupStore), "{\"status\":\"ERROR\",\"message\":\"商户信息不存在\"}");
        GroupMerchantNameSearchActivity screen = Robolectric.buildActivity(GroupMerchantNameSearchActivity.class,
                new Intent(app(), GroupMerchantNameSearchActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("HQ");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> shown(root, "总店") != null);
        search.setText("XX");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> shown(root, "商户信息不存在") != null);
        assertNull(shown(root, "总店"));
    }

    // ---------------------------------------------------------------- F02

    @Test
    public void f02_checkOrderListsStoresAndRowOpensAction() throws Exception {
        CheckOrderActivity screen = openCheckOrder("{}");
        JSONObject sent = body(path(UrlUtils.getSaleStoreCheckList));
        assertEquals("U2001", sent.getJSONObject("data").getString("organUserCode"));
        assertEquals(1, sent.getIntValue("page"));

        tapAction(screen, "制作合同");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProductionContractNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("STORE_ID"));
    }

    @Test
    public void f02_cancelShopInNeedsReasonAndPostsIt() throws Exception {
        answer(file(UrlUtils.API_gateway_cancel), ok("\"\""));
        CheckOrderActivity screen = openCheckOrder("{\"storeJoinFlag\":2}");
        tapAction(screen, "取消驻店");

        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.txt_common_input_stop_sure).performClick();
        assertEquals("请输入取消驻店的原因", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.edt_common_input_stop_content)).setText("商户搬迁");
        ask.findViewById(R.id.txt_common_input_stop_sure).performClick();
        until(() -> posted(path(UrlUtils.API_gateway_cancel)) != null);
        idle(300);
        JSONObject data = body(path(UrlUtils.API_gateway_cancel)).getJSONObject("data");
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
        tap(screen.getWindow().getDecorView(), "6000");
        tap(screen.getWindow().getDecorView(), "公司");
        setText(screen, R.id.edt_collection_point, "5000");
        tap(screen.getWindow().getDecorView(), "买单营销");
        setText(screen, R.id.edt_billing_discount, "0.9");
        tap(screen.getWindow().getDecorView(), "提交");
        until(() -> screen.isFinishing());

        JSONObject data = body(path(UrlUtils.API_geteway_storeRechargePost)).getJSONObject("data");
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
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.edt_production_contract_rechager_amount_outher, ".");
        assertEquals("可获得0.00元", text(screen, R.id.txt_production_contract_rechager_outher));
        tap(screen.getWindow().getDecorView(), "3000");
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请选择合作内容", ShadowToast.getTextOfLatestToast());
        tap(screen.getWindow().getDecorView(), "买单营销");
        setText(screen, R.id.edt_billing_discount, "1.5");
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("买单营销折扣不能大于1", ShadowToast.getTextOfLatestToast());
        idle(200);
        assertNull(posted(path(UrlUtils.API_geteway_storeRechargePost)));

        setText(screen, R.id.edt_billing_discount, "0.8");
        tap(screen.getWindow().getDecorView(), "提交");
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("\n合同已存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!screen.isFinishing());
    }

    // ---------------------------------------------------------------- F04

    @Test
    public void f04_uploadContractOpensFromCheckOrderAndNeedsImage() throws Exception {
        CheckOrderActivity list = openCheckOrder("{\"isUploadContract\":1}");
        tapAction(list, "上传合同");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("上传合同后即进行线下签约,无法进行电子合同签约,确认继续吗?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(UploadContractActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("STORE_ID_TAG"));

        UploadContractActivity upload = Robolectric.buildActivity(UploadContractActivity.class, next).setup().get();
        tap(upload.getWindow().getDecorView(), "提交");
        assertEquals("请选择合同", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertNull(posted(path(UrlUtils.API_gateway_uploadContract)));
    }

    // ---------------------------------------------------------------- F05

    @Test
    public void f05_signActionChecksPrivilegeThenAsksForCertificates() throws Exception {
        answer(file(UrlUtils.API_getIsSignContractPrivilege), ok("{\"isVerify\":0}"));
        CheckOrderActivity list = openCheckOrder("{\"state\":2,\"isContract\":1}");
        tapAction(list, "签约");
        Intent next = settle();
        assertNotNull("no screen opened; journal: " + server.journal(), next);
        assertEquals("com.seldenix.space.zh.ui.signcontract.SelectAuthenticationTypeActivity", next.getComponent().getClassName());
        assertEquals("501", body(path(UrlUtils.API_getIsSignContractPrivilege)).getJSONObject("data").getString("storeId"));

        android.app.Activity select = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.signcontract.SelectAuthenticationTypeActivity.class, next).setup().get();
        tap(select.getWindow().getDecorView(), "下一步");
        assertEquals("请上传法人身份证正面图片", ShadowToast.getTextOfLatestToast());
        select.findViewById(R.id.btn_personal_type).performClick();
        tap(select.getWindow().getDecorView(), "下一步");
        assertEquals("请上传经营者身份证正面图片", ShadowToast.getTextOfLatestToast());
        idle(200);
        assertNull(posted(path(UrlUtils.API_AddOcrInfo)));
    }

    @Test
    public void f05_verifiedStoreGoesStraightToAuthenticationSuccess() throws Exception {
        answer(file(UrlUtils.API_getIsSignContractPrivilege), ok("{\"isVerify\":1}"));
        CheckOrderActivity list = openCheckOrder("{\"state\":2,\"isContract\":1}");
        tapAction(list, "签约");
        Intent next = settle();
        assertNotNull(next);
        assertEquals("com.seldenix.space.zh.ui.signcontract.AuthenticationSuccessfulActivity", next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("verifyAuthType", 0));
    }

    @Test
    public void f05_individualBusinessVerificationIsSavedWithItsRegistrationNumber() throws Exception {
        loginBd("19");
        // as the identity screen opens it once the individual business's details check out
        VerifyInfoBean verified = new VerifyInfoBean();
        verified.setBusinessType(0);
        verified.setUserName("张三");
        verified.setRegCode("110105600123456");
        Robolectric.buildActivity(AuthenticationSuccessfulActivity.class, new Intent(app(), AuthenticationSuccessfulActivity.class)
                .putExtra("verifyAuthType", 1).putExtra("VerifyInfoBean", verified)).setup();
        until(() -> posted(path(UrlUtils.API_group_store_saveVerify)) != null);
        JSONObject sent = body(path(UrlUtils.API_group_store_saveVerify));
        assertEquals("张三", sent.getString("userName"));
        assertEquals("110105600123456", sent.getString("regCode"));
    }

    @Test
    public void f05_enterpriseFormFollowsTheTappedButtonNotAStrayTapOnABox() throws Exception {
        loginBd("19");
        android.app.Activity form = Robolectric.buildActivity(IdentityAuthenticationActivity.class,
                new Intent(app(), IdentityAuthenticationActivity.class).putExtra("authType", 1)).setup().get();
        View root = form.getWindow().getDecorView();
        tap(root, "工商注册号");
        touch(root, form.findViewById(R.id.cb_credit));
        tap(root, "企业");
        assertFalse(((CheckBox) form.findViewById(R.id.cb_credit)).isChecked());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tab_gszch).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.tab_shxydm).getVisibility());
    }

    // ---------------------------------------------------------------- F06

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f06_rechargeTypeIsChanged() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_storeInfo), ok("{\"storeName\":\"望京便利一店\",\"sellerName\":\"测试员\","
                + "\"storeAddress\":\"望京街1号\",\"storeType\":0,\"deliverWay\":0,\"storeNature\":0,\"rechargeType\":1}"));
        answer(file(UrlUtils.API_geteway_modifyRechargeType), ok("\"\""));
        ModifyRechargeTypeActivity screen = Robolectric.buildActivity(ModifyRechargeTypeActivity.class,
                new Intent(app(), ModifyRechargeTypeActivity.class).putExtra("STORE_ID_TAG", "501")).setup().get();
        until(() -> "望京便利一店".equals(text(screen, R.id.txt_modify_recharge_store_name)));
        assertEquals("线下商户", text(screen, R.id.txt_modify_recharge_yewu_type));
        assertEquals("普通商户", text(screen, R.id.txt_modify_recharge_store_nature));
        // a 充值 store opens with 充值 ticked, on a phone's screen
        android.widget.RadioButton recharge = screen.findViewById(R.id.rbt_modify_recharge_rechager_2);
        assertTrue(recharge.isChecked() && recharge.getGlobalVisibleRect(new android.graphics.Rect()));

        tap((View) screen.findViewById(R.id.rbt_modify_recharge_rechager_2).getParent(), "不充值");
        tap(screen.getWindow().getDecorView(), "确认修改");
        until(screen::isFinishing);
        JSONObject data = body(path(UrlUtils.API_geteway_modifyRechargeType)).getJSONObject("data");
        assertEquals("501", data.getString("storeId"));
        assertEquals(0, data.getIntValue("rechargeType"));
        assertEquals("充值类型修改成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- F07

    @Test
    public void f07_terminationIsApplied() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_queryStoreAuditDetails), ok("{\"storeName\":\"望京便利一店\",\"sellerName\":\"测试员\",\"status\":4}"));
        answer(file(UrlUtils.API_gateway_stopCooperateCommitApply), ok("\"\""));
        StopCooperationActivity screen = Robolectric.buildActivity(StopCooperationActivity.class,
                new Intent(app(), StopCooperationActivity.class).putExtra("STORE_ID", "501")).setup().get();
        until(() -> "望京便利一店".equals(text(screen, R.id.txt_stop_cooperation_stop_name)));
        View commit = screen.findViewById(R.id.btn_stop_cooperationstop_stop_salesperson_stop);
        assertEquals(View.VISIBLE, commit.getVisibility());
        commit.performClick();
        assertEquals("请输入终止原因", ShadowToast.getTextOfLatestToast());

        setText(screen, R.id.edt_stop_cooperationstop_stop_salesperson_reson, "长期无进货");
        commit.performClick();
        until(screen::isFinishing);
        JSONObject data = body(path(UrlUtils.API_gateway_stopCooperateCommitApply)).getJSONObject("data");
        assertEquals("长期无进货", data.getString("stopReason"));
        assertEquals("测试员", data.getString("sellerName"));
        assertEquals("501", data.getString("storeId"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f07_refusedApplicationShowsReason() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_queryStoreAuditDetails), ok("{\"storeName\":\"望京便利一店\",\"status\":2,"
                + "\"refuseReason\":\"资料不全\",\"stopReason\":\"长期无进货\"}"));
        StopCooperationActivity screen = Robolectric.buildActivity(StopCooperationActivity.class,
                new Intent(app(), StopCooperationActivity.class).putExtra("STORE_ID", "501")).setup().get();
        until(() -> "终止申请已拒绝".equals(text(screen, R.id.txt_stop_cooperation_stop_status)));
        assertEquals("拒绝原因：资料不全", text(screen, R.id.txt_stop_cooperationstop_stop_salesperson_reson_rejected));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_stop_cooperationstop_stop_salesperson_stop).getVisibility());
    }

    // ---------------------------------------------------------------- F08

    @Test
    public void f08_terminationIsAuditedFromTheList() throws Exception {
        loginBd("11");
        answer(file(UrlUtils.API_gateway_stopCooperateAuditList), ok("[{\"id\":\"31\",\"storeSysNo\":\"501\","
                + "\"storeName\":\"望京便利一店\",\"storeAddress\":\"望京街1号\",\"auditStatus\":0}]"));
        answer(file(UrlUtils.API_gateway_queryAuditRecordDetails), ok("{\"id\":\"31\",\"storeName\":\"望京便利一店\","
                + "\"stopReason\":\"长期无进货\",\"auditStatus\":0}"));
        answer(file(UrlUtils.API_gateway_auditStoreStopCooperate), ok("\"\""));

        android.app.Activity list = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.main.newmechanism.MerchantTerminationListActivity.class).setup().get();
        until(() -> shown(list.getWindow().getDecorView(), "望京便利一店") != null);
        assertNotNull(shown(list.getWindow().getDecorView(), "待审核"));
        list.findViewById(R.id.ll_list_item_merchants_termination_list_store_name).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("31", next.getStringExtra("id"));
        assertEquals("501", next.getStringExtra("storeSysNo"));

        android.app.Activity detail = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.main.newmechanism.MerchantTerminationListDetailsActivity.class, next).setup().get();
        until(() -> posted(path(UrlUtils.API_gateway_queryAuditRecordDetails)) != null);
        assertNotNull(shown(detail.getWindow().getDecorView(), "终止合作审核"));
        tap(detail.getWindow().getDecorView(), "拒绝");
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        EditText reason = detail.findViewById(R.id.edt_merchant_termination_refuse_reason);
        reason.setText("仍在合作期");
        tap(detail.getWindow().getDecorView(), "拒绝");
        until(detail::isFinishing);
        JSONObject data = body(path(UrlUtils.API_gateway_auditStoreStopCooperate)).getJSONObject("data");
        assertEquals(2, data.getIntValue("auditStatus"));
        assertEquals("仍在合作期", data.getString("refuseReason"));
        assertEquals("31", data.getString("id"));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- F09

    @Test
    public void f09_shopInApplicationIsSubmitted() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_storeJoinStoreInfo), ok("{\"storeName\":\"望京便利一店\",\"storeAddress\":\"望京街1号\","
                + "\"firstPurchase\":200,\"customerList\":[{\"userId\":\"C7\",\"userName\":\"王五\"}]}"));
        answer(file(UrlUtils.API_geteway_storeJoinApply), ok("\"\""));
        StoreApplicationIngActivity screen = Robolectric.buildActivity(StoreApplicationIngActivity.class,
                new Intent(app(), StoreApplicationIngActivity.class).putExtra("STORE_ID", "501")).setup().get();
        until(() -> "望京便利一店".equals(text(screen, R.id.txt_store_applicaiton_ing_store_name)));

        tap(screen.getWindow().getDecorView(), "确定");
        assertEquals("请选择驻店人", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.txt_store_applicaiton_ing_choose_user_name).performClick();
        submitPicker("王五");
        assertEquals("王五", text(screen, R.id.txt_store_applicaiton_ing_choose_user_name));
        screen.findViewById(R.id.txt_store_applicaiton_ing_choose_zhiwei).performClick();
        submitPicker();
        assertEquals("店长", text(screen, R.id.txt_store_applicaiton_ing_choose_zhiwei));
        setText(screen, R.id.edt_store_applicaiton_ing_choose_user_code, "110101199001011234");
        setText(screen, R.id.edt_store_applicaiton_ing_choose_user_phone, "13900139000");
        setText(screen, R.id.edt_store_applicaiton_ing_des, "驻店促销");
        tap(screen.getWindow().getDecorView(), "女");
        tap(screen.getWindow().getDecorView(), "男");
        tap(screen.getWindow().getDecorView(), "确定");
        until(screen::isFinishing);

        JSONObject data = body(path(UrlUtils.API_geteway_storeJoinApply)).getJSONObject("data");
        assertEquals("C7", data.getString("storeJoinUserId"));
        assertEquals("王五", data.getString("storeJoinUserName"));
        assertEquals(1, data.getIntValue("position"));
        assertEquals(1, data.getIntValue("sex"));
        assertEquals("110101199001011234", data.getString("identityNo"));
        assertEquals("驻店促销", data.getString("note"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- F10

    @Test
    public void f10_dispatchIsAppliedFromCheckOrder() throws Exception {
        answer(file(UrlUtils.API_gateway_checkIsExperienceStore), ok("\"\""));
        answer(file(UrlUtils.API_gateway_submitsStoreInformation), ok("\"\""));
        CheckOrderActivity list = openCheckOrder("{}");
        tapAction(list, "申请派单");
        Intent next = settle();
        assertNotNull("no screen opened; journal: " + server.journal(), next);
        assertEquals(ApplyDispatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("STORE_SYS_NO_TAG", 0));

        ApplyDispatchActivity screen = Robolectric.buildActivity(ApplyDispatchActivity.class, next).setup().get();
        screen.findViewById(R.id.tv_apply_submit).performClick();
        assertEquals("请填写店主姓名和电话", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.et_shop_keeper_name, "李四");
        setText(screen, R.id.et_shop_keeper_phone, "13900139000");
        screen.findViewById(R.id.tv_apply_submit).performClick();
        assertEquals("请选择安装时间", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.et_install_time).performClick();
        submitPicker();
        assertTrue(text(screen, R.id.et_install_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        screen.findViewById(R.id.tv_apply_submit).performClick();
        until(screen::isFinishing);

        JSONObject data = body(path(UrlUtils.API_gateway_submitsStoreInformation)).getJSONObject("data");
        assertEquals(501, data.getIntValue("storeSysNo"));
        assertEquals(9001, data.getIntValue("sysNo"));
        assertEquals("李四", data.getString("shopKeeperName"));
        assertEquals(text(screen, R.id.et_install_time), data.getString("installTime"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f10_dispatchStatusDetailShowsSteps() throws Exception {
        answer(file(UrlUtils.API_gateway_getPdInformationStatus), ok("[{\"statusName\":\"已派单\",\"isSelected\":1,"
                + "\"createName\":\"测试员\",\"createTime\":\"2026-12-01 10:00\"}]"));
        CheckOrderActivity list = openCheckOrder("{\"status\":2}");
        tapAction(list, "状态详情");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(DispatchOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        DispatchOrderDetailActivity screen = Robolectric.buildActivity(DispatchOrderDetailActivity.class, next).setup().get();
        until(() -> shown(screen.getWindow().getDecorView(), "已派单") != null);
        assertNotNull(shown(screen.getWindow().getDecorView(), "商户名称：望京便利一店"));
        assertEquals("9001", body(path(UrlUtils.API_gateway_getPdInformationStatus)).getJSONObject("data").getString("pdSysNo"));
    }

    // ---------------------------------------------------------------- F11

    @Test
    public void f11_trainingFeedbackIsSubmitted() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_submitsPdSaleTrain), ok("\"\""));
        Intent open = new Intent(app(), TrainingFeedbackActivity.class).putExtra("storeInformationSysNo", "9001")
                .putExtra("STORE_NAME_TAG", "望京便利一店").putExtra("STORE_ADDRESS_TAG", "望京街1号");
        TrainingFeedbackActivity screen = Robolectric.buildActivity(TrainingFeedbackActivity.class, open).setup().get();
        assertEquals("望京便利一店", text(screen, R.id.txt_training_feedback_store_name));
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请输入培训人数", ShadowToast.getTextOfLatestToast());

        setText(screen, R.id.edt_training_feedback_peixun_user_num, "5");
        setText(screen, R.id.edt_training_feedback_taika_num, "2");
        setText(screen, R.id.edt_training_feedback_haibao_num, "3");
        tap(screen.getWindow().getDecorView(), "已获奖");
        tap(screen.getWindow().getDecorView(), "未获奖");
        tap(screen.getWindow().getDecorView(), "积极性一般");
        tap(screen.getWindow().getDecorView(), "合作好");
        tap(screen.getWindow().getDecorView(), "提交");
        until(screen::isFinishing);

        JSONObject data = body(path(UrlUtils.API_geteway_submitsPdSaleTrain)).getJSONObject("data");
        assertEquals("9001", data.getString("storeInformationSysNo"));
        assertEquals("5", data.getString("numberPeople"));
        assertEquals("2", data.getString("taiKa"));
        assertEquals(1, data.getIntValue("waiterAward"));
        assertEquals(1, data.getIntValue("waiterActivity"));
        assertEquals(0, data.getIntValue("storeManagerBearing"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * On a 360x640 dp phone 安装反馈 from the 查单 row opens with no player and one choice ticked in each
     * group, takes a picture, 未安装 and 提交 by finger, which sends the ticked choices.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f11_installFeedbackWithPictureIsSubmittedByFinger() throws Exception {
        CheckOrderActivity list = openCheckOrder("{\"status\":7}");
        tapAction(list, "安装反馈");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DriverFeedbackActivity.class.getName(), next.getComponent().getClassName());
        DriverFeedbackActivity screen = Robolectric.buildActivity(DriverFeedbackActivity.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        assertFalse(screen.findViewById(R.id.jz_diver_feedback_show).isShown());
        for (String choice : new String[]{"已安装", "开放货架", "导购安装", "不缺货"}) {
            assertTrue(choice, ((android.widget.RadioButton) shown(root, choice)).isChecked());
        }
        java.io.File photo = touchPhotoSlot(screen, screen.findViewById(R.id.img_drvier_feedback_pic));
        androidx.recyclerview.widget.RecyclerView photos = screen.findViewById(R.id.rcy_driver_feedback);
        until(() -> photos.findViewHolderForAdapterPosition(0) != null);
        assertTrue(scrolledIntoView(photos.findViewHolderForAdapterPosition(0).itemView));

        touch(root, shown(root, "未安装"));
        EditText reason = screen.findViewById(R.id.edt_driver_feedback_reson);
        touch(root, reason);
        reason.setText("店主不在");
        answer(file(UrlUtils.API_geteway_installFeedbackConfirm), ok("\"\""));
        touch(root, shown(root, "提交"));
        until(screen::isFinishing);
        JSONObject data = body(path(UrlUtils.API_geteway_installFeedbackConfirm)).getJSONObject("data");
        assertEquals("9001", data.getString("sysNo"));
        assertEquals(0, data.getIntValue("finish"));
        assertEquals("店主不在", data.getString("noFinishReason"));
        assertEquals(1, data.getIntValue("standType"));
        assertEquals(1, data.getIntValue("roleType"));
        assertEquals(0, data.getIntValue("isLackGoods"));
        assertEquals("https://zhkjappupload.oss-cn-shanghai.aliyuncs.com/images/" + photo.getName(), data.getString("image1Oss"));
    }

    // ---------------------------------------------------------------- F12

    @Test
    public void f12_signInShowsStoreNeedsStorePhotoAndSignsWithIt() throws Exception {
        loginBd("19");
        CheckOrderActivity list = openCheckOrder("{\"signType\":0}");
        tapAction(list, "签到");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ROLE_TYPE_TAG", 0));

        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        assertEquals("望京便利一店", text(screen, R.id.txt_sigin_in_shop));
        assertEquals("测试员", text(screen, R.id.txt_sign_in_name));
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请上传门店照片", ShadowToast.getTextOfLatestToast());
        idle(200);
        assertNull(posted(path(UrlUtils.API_geteway_guideSign)));

        // the store photo goes to the object storage (the stand-in), then 提交 sends its URL
        answer(file(UrlUtils.API_geteway_guideSign), ok("\"\""));
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(850); // the picker ignores a second open within 0.8 s (wall clock)
        screen.findViewById(R.id.img_sigin_in_pic_img).performClick();
        java.io.File photo = returnPhoto(screen);
        androidx.recyclerview.widget.RecyclerView photos = screen.findViewById(R.id.picture_recycler);
        until(() -> photos.getAdapter().getItemCount() == 1);
        tap(screen.getWindow().getDecorView(), "提交");
        until(screen::isFinishing);
        String url = body(path(UrlUtils.API_geteway_guideSign)).getJSONObject("data").getString("images");
        assertEquals("https://zhkjappupload.oss-cn-shanghai.aliyuncs.com/images/" + photo.getName(), url);
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), stored(url));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- F13

    @Test
    public void f13_scannedCollectionCodeIsBound() throws Exception {
        answer(file(UrlUtils.API_gateway_bindingQrCode), ok("\"\""));
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        CheckOrderActivity list = openCheckOrder("{}");
        tapAction(list, "绑码");
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity", scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra("isScanner", false));
        shadowOf(list).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("scannerInfo", "https://pay.platform.example/qr/ABC123"));
        idle(200);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BindCollectionCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://pay.platform.example/qr/ABC123", next.getStringExtra("QOCDE_STR_TAG"));

        BindCollectionCodeActivity bind = Robolectric.buildActivity(BindCollectionCodeActivity.class, next).setup().get();
        assertEquals("望京便利一店", text(bind, R.id.txt_bind_collection_store));
        tap(bind.getWindow().getDecorView(), "保存");
        until(bind::isFinishing);
        JSONObject data = body(path(UrlUtils.API_gateway_bindingQrCode)).getJSONObject("data");
        assertEquals("ABC123", data.getString("codeNo"));
        assertEquals("501", data.getString("storeId"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f13_scannedCodeIsUnboundAndHistoryReloaded() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.api_unbindQrHistory), ok("[{\"userCode\":\"U2001\",\"storeId\":\"501\","
                + "\"qrContent\":\"https://pay.platform.example/qr/OLD1\"}]"));
        answer(file(UrlUtils.api_unbindQr), ok("\"\"").replace("\"message\":\"成功\"", "\"message\":\"解绑成功\""));
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        UnbindRecordActivity screen = Robolectric.buildActivity(UnbindRecordActivity.class,
                new Intent(app(), UnbindRecordActivity.class).putExtra("storeId", "501")).setup().get();
        until(() -> posted(path(UrlUtils.api_unbindQrHistory)) != null);
        until(() -> shown(screen.getWindow().getDecorView(), "解绑的二维码内容：https://pay.platform.example/qr/OLD1\n"
                + "门店：501\n解绑人：U2001") != null);
        server.reset();

        tap(screen.getWindow().getDecorView(), "解绑");
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity", scan.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("scannerInfo", "https://pay.platform.example/qr/ABC123"));
        until(() -> posted(path(UrlUtils.api_unbindQr)) != null);
        JSONObject data = body(path(UrlUtils.api_unbindQr)).getJSONObject("data");
        assertEquals("https://pay.platform.example/qr/ABC123", data.getString("qrContent"));
        assertEquals("501", data.getString("storeId"));
        until(() -> posted(path(UrlUtils.api_unbindQrHistory)) != null);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- F14

    @Test
    public void f14_containerAgreementShowsStatusAndImages() throws Exception {
        answer(file(UrlUtils.queryPosAgreementInfo), ok("{\"type\":1,\"examineStatus\":1,"
                + "\"imgUrlList\":[\"https://img.platform.example/a1.jpg\",\"https://img.platform.example/a2.jpg\"]}"));
        CheckOrderActivity list = openCheckOrder("{}");
        tapAction(list, "货柜协议");
        Intent next = settle();
        assertNotNull("no screen opened; journal: " + server.journal(), next);
        assertEquals(ContainerAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", body(path(UrlUtils.queryPosAgreementInfo)).getJSONObject("data").getString("deviceType"));

        ContainerAgreementActivity screen = Robolectric.buildActivity(ContainerAgreementActivity.class, next).setup().get();
        until(() -> shown(screen.getWindow().getDecorView(), "审核成功") != null);
        androidx.recyclerview.widget.RecyclerView pics = findRecycler(screen.getWindow().getDecorView());
        assertEquals(2, pics.getAdapter().getItemCount());
    }

    /** Two agreement photos are uploaded and the first is deleted: 确认上传 sends only the one kept. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f14_deletedAgreementPhotoIsNotSent() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.uploadPosAgreement), ok("\"\""));
        Intent open = new Intent(app(), ContainerUploadAgreementActivity.class).putExtra("STORE_ID_TAG", "501")
                .putExtra("STATUS", "0").putExtra("REASON", "").putExtra("TYPE", "0");
        ContainerUploadAgreementActivity screen = Robolectric.buildActivity(ContainerUploadAgreementActivity.class, open).setup().get();
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        androidx.recyclerview.widget.RecyclerView photos = findRecycler(screen.getWindow().getDecorView());
        java.io.File[] picked = new java.io.File[2];
        for (int i = 0; i < 2; i++) {
            int slots = i + 2;
            idle(100);
            picked[i] = pickPhoto(screen, photos.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_add_agreement));
            until(() -> photos.getAdapter().getItemCount() == slots);
        }
        idle(100);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_agreement_delete).performClick();
        tap(screen.getWindow().getDecorView(), "确认上传");
        until(() -> posted(path(UrlUtils.uploadPosAgreement)) != null);
        assertEquals("https://zhkjappupload.oss-cn-shanghai.aliyuncs.com/images/" + picked[1].getName(),
                body(path(UrlUtils.uploadPosAgreement)).getJSONObject("data").getString("imgUrlList"));
    }

    // ---------------------------------------------------------------- F15

    @Test
    public void f15_materialsAreAppliedFor() throws Exception {
        MechanismLoginReturnBean me = loginAs("19");
        me.setUser_code("2001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(me);
        answer(file(UrlUtils.API_geteway_queryMaterialProductList), ok("[{\"productId\":\"M1\",\"productName\":\"台卡\",\"productNum\":10}]"));
        answer(file(UrlUtils.API_geteway_applyMaterial), ok("\"\""));
        Intent open = new Intent(app(), ApplicationMaterialActivity.class).putExtra("STORE_ID", "501")
                .putExtra("STORE_NAME", "望京便利一店").putExtra("PD_SYS_NO", "9001");
        ApplicationMaterialActivity screen = Robolectric.buildActivity(ApplicationMaterialActivity.class, open).setup().get();
        until(() -> shown(screen.getWindow().getDecorView(), "台卡") != null);
        screen.findViewById(R.id.img_list_item_application_material_choose).performClick();
        tap(screen.getWindow().getDecorView(), "+");
        tap(screen.getWindow().getDecorView(), "+");
        assertEquals("1种物料", text(screen, R.id.txt_application_material_total_num));
        tap(screen.getWindow().getDecorView(), "提交申请");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplicationMaterialSureActivity.class.getName(), next.getComponent().getClassName());

        ApplicationMaterialSureActivity sure = Robolectric.buildActivity(ApplicationMaterialSureActivity.class, next).setup().get();
        assertEquals("2", text(sure, R.id.txt_application_material_sure_number));
        sure.findViewById(R.id.txt_application_material_sure_material_commint).performClick();
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        setText(sure, R.id.edt_application_material_sure_material_reson, "新店开业");
        sure.findViewById(R.id.txt_application_material_sure_material_commint).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(sure::isFinishing);

        JSONObject data = body(path(UrlUtils.API_geteway_applyMaterial)).getJSONObject("data");
        assertTrue(data.getString("productList"), data.getString("productList").contains("M1"));
        assertEquals(2, data.getIntValue("materialTotalPieceNum"));
        assertEquals(1, data.getIntValue("materialTotalSpeciesNum"));
        assertEquals(501, data.getIntValue("storeId"));
        assertEquals("新店开业", data.getString("applyReason"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A store with more than a page (100) of materials: a finger scrolling to the end lists the next page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f15_materialsBeyondTheFirstPageAreListed() throws Exception {
        loginAs("19");
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 100; i++) {
            page.append(i == 1 ? "" : ",").append("{\"productId\":\"M").append(i).append("\",\"productName\":\"物料").append(i).append("\",\"productNum\":10}");
        }
        answer(file(UrlUtils.API_geteway_queryMaterialProductList), ok("[" + page + "]"));
        answer(file(UrlUtils.API_geteway_queryMaterialProductList, "@page=2"), ok("[{\"productId\":\"M101\",\"productName\":\"物料101\",\"productNum\":10}]"));
        ApplicationMaterialActivity screen = Robolectric.buildActivity(ApplicationMaterialActivity.class,
                new Intent(app(), ApplicationMaterialActivity.class).putExtra("STORE_ID", "501")).setup().get();
        View root = screen.getWindow().getDecorView();
        until(() -> shown(root, "物料1") != null);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.swipe_target);
        flickToEnd(root, list);
        until(() -> posted(path(UrlUtils.API_geteway_queryMaterialProductList)).body.contains("\"page\":2"));
        until(() -> ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list).getOriginAdapter().getItemCount() == 101);
        flickToEnd(root, list);
        assertNotNull(shown(root, "物料101"));
    }

    // ---------------------------------------------------------------- F16

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.tencent.mm.opensdk") // WeChat SDK classes lack stack maps
    public void f16_stockTakeUpdatesCountedQuantity() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_queryStoreStockList, "@data.table=1"), "{\"code\":2000,\"status\":\"OK\","
                + "\"message\":\"{\\\"totalAmount\\\":\\\"30.00\\\",\\\"totalStockNum\\\":\\\"3\\\"}\","
                + "\"data\":[{\"productId\":1001,\"productTitle\":\"可乐\",\"productNum\":3}]}");
        answer(file(UrlUtils.API_geteway_queryStoreStockList, "@data.table=2"), ok("[]"));
        answer(file(UrlUtils.API_geteway_updateStoreStock), "{\"status\":\"OK\",\"message\":\"成功\"}");
        Intent open = new Intent(app(), com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity.class)
                .putExtra("storeId", "501").putExtra("storeName", "望京便利一店");
        android.app.Activity screen = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity.class, open).setup().get();
        until(() -> shown(screen.getWindow().getDecorView(), "可乐") != null);
        assertNotNull(shown(screen.getWindow().getDecorView(), "3件"));

        com.jmf.addsubutils.AddSubUtils7 stepper = screen.findViewById(R.id.img_add);
        stepper.getBtnJIa().performClick();
        until(() -> posted(path(UrlUtils.API_geteway_updateStoreStock)) != null);
        idle(300);
        JSONObject data = body(path(UrlUtils.API_geteway_updateStoreStock)).getJSONObject("data");
        assertEquals("1001", data.getString("productId"));
        assertEquals(4, data.getIntValue("nowStock"));
        assertEquals("501", data.getString("storeId"));
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("库存调整成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** A stock change the network loses is told to the user and the stepper goes back to the stored count. */
    @Test
    @Config(qualifiers = "w360dp-h640dp", instrumentedPackages = "com.tencent.mm.opensdk")
    public void f16_stockChangeLostOnTheNetworkIsTakenBack() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_queryStoreStockList, "@data.table=1"), "{\"code\":2000,\"status\":\"OK\","
                + "\"message\":\"{\\\"totalAmount\\\":\\\"30.00\\\",\\\"totalStockNum\\\":\\\"3\\\"}\","
                + "\"data\":[{\"productId\":1001,\"productTitle\":\"可乐\",\"productNum\":3}]}");
        answer(file(UrlUtils.API_geteway_queryStoreStockList, "@data.table=2"), ok("[]"));
        Intent open = new Intent(app(), com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity.class)
                .putExtra("storeId", "501").putExtra("storeName", "望京便利一店");
        android.app.Activity screen = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity.class, open).setup().get();
        until(() -> shown(screen.getWindow().getDecorView(), "可乐") != null);

        offline(() -> {
            touch(screen.getWindow().getDecorView(), ((com.jmf.addsubutils.AddSubUtils7) screen.findViewById(R.id.img_add)).getBtnJIa());
            until(() -> "库存调整失败".equals(ShadowToast.getTextOfLatestToast()));
        });
        idle(300);
        assertEquals(3, ((com.jmf.addsubutils.AddSubUtils7) screen.findViewById(R.id.img_add)).getNumber());
    }

    // ---------------------------------------------------------------- F17

    @Test
    public void f17_newcomerProductIsDeleted() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_queryStoreDiscountAllProductList), ok("[{\"productId\":\"P1\",\"productTitle\":\"可乐\"},"
                + "{\"productId\":\"P2\",\"productTitle\":\"雪碧\"}]"));
        answer(file(UrlUtils.API_operateNewUserSpecialForApp), ok("\"\""));
        Intent open = new Intent(app(), com.seldenix.space.zh.ui.newcomers.NewcomersActivity.class)
                .putExtra("storeId", "501").putExtra("storeName", "望京便利一店").putExtra("areaName", "朝阳区");
        android.app.Activity screen = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.newcomers.NewcomersActivity.class, open).setup().get();
        until(() -> shown(screen.getWindow().getDecorView(), "可乐") != null);
        assertEquals("望京便利一店", text(screen, R.id.tv_store_name));

        tap(screen.getWindow().getDecorView(), "删除");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除后，该商品将不再展示在新人专享区域，您确定要删除吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> posted(path(UrlUtils.API_operateNewUserSpecialForApp)) != null);
        until(() -> shown(screen.getWindow().getDecorView(), "可乐") == null
                && shown(screen.getWindow().getDecorView(), "雪碧") != null);
        JSONObject data = body(path(UrlUtils.API_operateNewUserSpecialForApp)).getJSONObject("data");
        assertEquals("P1", data.getString("productIds"));
        assertEquals("3", data.getString("type"));
        assertEquals("501", data.getString("storeId"));
        assertNull(shown(screen.getWindow().getDecorView(), "可乐"));
    }

    // ---------------------------------------------------------------- F18

    @Test
    public void f18_cashRewardIsAppliedFor() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_storeJoinManagerApplyList), ok("{\"hasManager\":\"0\",\"storeJoinManagerApplyList\":"
                + "[{\"id\":\"41\",\"userName\":\"赵六\",\"storeName\":\"望京便利一店\",\"auditStateDesc\":\"审核中\"}]}"));
        answer(file(UrlUtils.API_geteway_getWaiterList), ok("[{\"waiterId\":\"W9\",\"waiterName\":\"钱七\"}]"));
        answer(file(UrlUtils.API_geteway_storeJoinStoreInfo), ok("{\"storeName\":\"望京便利一店\",\"storeAddress\":\"望京街1号\"}"));
        answer(file(UrlUtils.API_geteway_storeJoinManagerApplySubmit), ok("\"\""));
        Intent open = new Intent(app(), com.seldenix.space.zh.ui.cashexchange.CashExchangeRewardActivity.class)
                .putExtra("STORE_ID", "501").putExtra("STORE_NAME", "望京便利一店");
        android.app.Activity list = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.cashexchange.CashExchangeRewardActivity.class, open).setup().get();
        until(() -> shown(list.getWindow().getDecorView(), "赵六") != null);
        tap(list.getWindow().getDecorView(), "申请");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("com.seldenix.space.zh.ui.cashexchange.CreateCashExchangeActivity", next.getComponent().getClassName());

        android.app.Activity create = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.cashexchange.CreateCashExchangeActivity.class, next).setup().get();
        until(() -> posted(path(UrlUtils.API_geteway_getWaiterList)) != null);
        idle(300);
        create.findViewById(R.id.txt_store_applicaiton_ing_choose_user_name).performClick();
        submitPicker("钱七");
        create.findViewById(R.id.txt_store_applicaiton_ing_choose_zhiwei).performClick();
        submitPicker();
        setText(create, R.id.edt_store_applicaiton_ing_choose_user_code, "1101011990010112");
        setText(create, R.id.edt_store_applicaiton_ing_choose_user_phone, "13900139000");
        setText(create, R.id.edt_store_applicaiton_ing_cash_reward_rate, "5");
        tap(create.getWindow().getDecorView(), "女");
        tap(create.getWindow().getDecorView(), "男");
        tap(create.getWindow().getDecorView(), "提交申请");
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        setText(create, R.id.edt_store_applicaiton_ing_choose_user_code, "110101199001011234");
        setText(create, R.id.edt_store_applicaiton_ing_cash_reward_rate, ".");
        tap(create.getWindow().getDecorView(), "提交申请");
        assertEquals("请输入现金现兑奖励比例", ShadowToast.getTextOfLatestToast());
        assertNull(posted(path(UrlUtils.API_geteway_storeJoinManagerApplySubmit)));
        setText(create, R.id.edt_store_applicaiton_ing_cash_reward_rate, "5");
        tap(create.getWindow().getDecorView(), "提交申请");
        until(() -> posted(path(UrlUtils.API_geteway_storeJoinManagerApplySubmit)) != null);
        idle(300);

        JSONObject data = body(path(UrlUtils.API_geteway_storeJoinManagerApplySubmit)).getJSONObject("data");
        assertEquals("W9", data.getString("userId"));
        assertEquals("1", data.getString("userPosition"));
        assertEquals("5", data.getString("rewardRate"));
        assertEquals("1", data.getString("userSex"));
        assertEquals("501", data.getString("storeId"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f18_storeWithBoundStaffRefusesNewApplication() throws Exception {
        loginBd("19");
        answer(file(UrlUtils.API_geteway_storeJoinManagerApplyList), ok("{\"hasManager\":\"1\",\"storeJoinManagerApplyList\":[]}"));
        Intent open = new Intent(app(), com.seldenix.space.zh.ui.cashexchange.CashExchangeRewardActivity.class)
                .putExtra("STORE_ID", "501").putExtra("STORE_NAME", "望京便利一店");
        android.app.Activity list = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.cashexchange.CashExchangeRewardActivity.class, open).setup().get();
        until(() -> posted(path(UrlUtils.API_geteway_storeJoinManagerApplyList)) != null);
        idle(500);
        tap(list.getWindow().getDecorView(), "申请");
        assertEquals("该店已绑定人员，若需要绑定新人员，请CM端操作解绑", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void f18_cmApprovesPendingApplication() throws Exception {
        loginBd("53");
        answer(file(UrlUtils.API_geteway_storeJoinManagerApplyAuditList), ok("[]"));
        answer(file(UrlUtils.API_geteway_storeJoinManagerApplyAuditList, "@data.tabType=1"), ok("[{\"id\":\"41\","
                + "\"storeName\":\"望京便利一店\",\"userName\":\"赵六\",\"auditStateDesc\":\"待审核\"}]"));
        answer(file(UrlUtils.API_geteway_storeJoinManagerApplyInfo), ok("{\"storeName\":\"望京便利一店\",\"userName\":\"赵六\","
                + "\"rewardRate\":\"5\",\"auditStateDesc\":\"待审核\"}"));
        answer(file(UrlUtils.API_geteway_storeJoinManagerApplyAuditOrCancelSubmit), ok("\"\""));
        android.app.Activity audits = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.cashexchange.CMCashExchangeRewardActivity.class).setup().get();
        until(() -> shown(audits.getWindow().getDecorView(), "赵六") != null);
        rowOf(shown(audits.getWindow().getDecorView(), "赵六")).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals("41", next.getStringExtra("RECORD_ID"));

        android.app.Activity detail = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.cashexchange.CashExchangeRewardDetailActivity.class, next).setup().get();
        until(() -> "5".equals(text(detail, R.id.txt_store_applicaiton_fished_reward_rate)));
        assertNotNull(shown(detail.getWindow().getDecorView(), "现金现兑奖励比例"));
        assertEquals("通过", text(detail, R.id.tv_operate_two));
        detail.findViewById(R.id.tv_operate_two).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n通过将提交总部审核，确定通过?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(detail::isFinishing);
        JSONObject data = body(path(UrlUtils.API_geteway_storeJoinManagerApplyAuditOrCancelSubmit)).getJSONObject("data");
        assertEquals("41", data.getString("id"));
        assertEquals("2", data.getString("auditType"));
        assertEquals("5", data.getString("rewardRate"));
        assertEquals("2001", data.getString("cmUserId"));
    }

    @Test
    public void f10_smallShopDispatchIsSentWithItsStoredPhotos() throws Exception {
        loginBd("19");
        answer("static-res.example/SSLRes/js/city.data-4.js", "var cityData=[{\"value\":\"11\",\"text\":\"北京市\","
                + "\"children\":[{\"value\":\"1101\",\"text\":\"北京市\",\"children\":[{\"value\":\"110105\",\"text\":\"朝阳区\"}]}]}]");
        answer(file(UrlUtils.smallStoreInfo), ok("\"\""));
        answer(file(UrlUtils.getSmallStoreInfo), ok("\"\""));
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.os.Bundle extras = new android.os.Bundle(); // as 查单's small-store tab opens it
        extras.putInt("SYS_NO_TAG", 9001);
        extras.putInt("STORE_SYS_NO_TAG", 501);
        extras.putString("STORE_SYS_NAME_TAG", "望京便利一店");
        SmallShopApplyDispatchActivity screen = Robolectric.buildActivity(SmallShopApplyDispatchActivity.class,
                new Intent(app(), SmallShopApplyDispatchActivity.class).putExtras(extras)).setup().get();
        until(() -> posted("/SSLRes/js/city.data-4.js") != null);
        idle(300);
        assertEquals("9001", body(path(UrlUtils.getSmallStoreInfo)).getJSONObject("data").getString("pdSysNo"));
        // the form's taps go through ButterKnife's debouncer, which takes the next tap once the looper has run
        java.util.function.IntConsumer click = id -> {
            screen.findViewById(id).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        };
        click.accept(R.id.tv_kaihu);
        submitPicker("麻辣烫");
        click.accept(R.id.ll_yajin_no);
        setText(screen, R.id.et_area, "30");
        setText(screen, R.id.et_people_num, "200");
        setText(screen, R.id.et_money_num, "1500");
        click.accept(R.id.ll_open_active_no);
        click.accept(R.id.et_shop_address);
        submitPicker();
        setText(screen, R.id.et_shop_address_detail, "望京街1号");
        setText(screen, R.id.et_zfb_account, "13900139000");
        setText(screen, R.id.et_zfb_name, "李四");
        setText(screen, R.id.et_shop_keeper_name, "李四");
        setText(screen, R.id.et_shop_keeper_phone, "13900139000");
        click.accept(R.id.ll_gua_shelve);
        click.accept(R.id.tv_apply_submit);
        assertEquals("请选择门头照照片", ShadowToast.getTextOfLatestToast());

        // each photo goes to the object storage (the stand-in); 提交 sends their URLs
        int[] slots = {R.id.iv_shop_front, R.id.iv_shop_manager_cert, R.id.iv_shop_photo};
        java.io.File[] photos = new java.io.File[slots.length];
        for (int i = 0; i < slots.length; i++) {
            int toasts = ShadowToast.shownToastCount();
            photos[i] = pickPhoto(screen, screen.findViewById(slots[i]));
            until(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("文件上传成功", ShadowToast.getTextOfLatestToast());
        }
        click.accept(R.id.ll_other_shevles);
        setText(screen, R.id.et_other_shevles, "冰柜");
        click.accept(R.id.tv_apply_submit);
        until(screen::isFinishing);
        JSONObject data = body(path(UrlUtils.smallStoreInfo)).getJSONObject("data");
        assertEquals("501", data.getString("storeSysNo"));
        assertEquals("0", data.getString("shelvesType"));
        assertEquals("冰柜", data.getString("otherShelvesType"));
        String[] fields = {"storePhoto", "licencePhoto", "livePhoto"};
        for (int i = 0; i < fields.length; i++) {
            String url = "https://zhkjappupload.oss-cn-shanghai.aliyuncs.com/images/" + photos[i].getName();
            assertEquals(url, data.getString(fields[i]));
            assertArrayEquals(java.nio.file.Files.readAllBytes(photos[i].toPath()), stored(url));
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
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

    /** Opens 查单 (CheckOrderActivity) as a BD with one store row: {@link #STORE} with these fields changed. */
    private static CheckOrderActivity openCheckOrder(String changes) throws Exception {
        loginBd("19");
        JSONObject store = JSON.parseObject(STORE);
        store.putAll(JSON.parseObject(changes));
        answer(file(UrlUtils.getSaleStoreCheckList), ok("[" + store.toJSONString() + "]"));
        CheckOrderActivity screen = Robolectric.buildActivity(CheckOrderActivity.class).setup().get();
        until(() -> shown(screen.getWindow().getDecorView(), "望京便利一店") != null);
        return screen;
    }

    /** Taps a row action of 查单, opening the row's "more" list first when the action is not shown. */
    private static void tapAction(android.app.Activity screen, String action) throws Exception {
        View root = screen.getWindow().getDecorView();
        if (shown(root, action) == null) {
            tap(root, "更多");
            until(() -> shown(root, action) != null);
        }
        tap(root, action);
    }

    /** Presses 确定 on the picker dialog shown last. */
    private static void submitPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", picker);
        tap(picker.getWindow().getDecorView(), "确定");
    }

    /** Submits the shown picker after checking that it shows {@code item}. */
    private static void submitPicker(String item) {
        assertEquals(item, wheelItem(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        submitPicker();
    }

    /** The list row (the RecyclerView's child) that holds {@code view}. */
    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A finger flicks the list up until it can scroll no further; F15's 100 tall rows need flings. */
    private static void flickToEnd(View root, View list) throws InterruptedException {
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < 60 && list.canScrollVertically(1); i++) {
            list.getGlobalVisibleRect(seen);
            int x = seen.centerX(), y = seen.bottom - 20, dy = 40 - seen.height();
            long t = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
            }
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
            idle(1000);
        }
    }

    private static EditText findEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static androidx.recyclerview.widget.RecyclerView findRecycler(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findRecycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
