/*
 * Each test scripts the gateway replies with answer, builds one screen through Robolectric, pumps
 * the main looper with net until the OkHttp dispatcher is empty, and then checks what the screen
 * sent through posted and data, along with toasts, dialogs and the next started activity. The
 * login fixture sets state that the screens copy into their requests: the login bean's organ
 * number and static store fields in CheckOrderCommonUtils. That is why organId 1001 and storeId
 * 3001 appear in the assertions. Every canned reply built with gateway is a success envelope with
 * code 2000.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.allinpay.ChannelOneMerchantInfoActivity;
import com.seldenix.space.zh.ui.allinpay.ChannelOneSendCodeActivity;
import com.seldenix.space.zh.ui.allinpay.CollectionChannelOneActivity;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs E01..E05 (collection-account registration) through their screens against the back-end
 * stand-in: what the forms send, the state-driven routing and the SMS confirmations.
 */
// The WeChat SDK's classes (version 51, no stack map frames) only load on the JVM once
// Robolectric has rewritten them.
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest extends StandInTest {

    /**
     * Every answered URL begins with this host. In these tests the /1009 paths serve the
     * organ-level screens, which send organId, and the /1006 paths serve the store-level screens,
     * which send storeId.
     */
    private static final String GW = "gw.platform.example";

    /**
     * This runs before every test, so each screen starts with the same login and the same store.
     */
    @Before
    public void login() {
        // The comma-separated list goes to loginAs unchanged; the tests depend only on the
        // returned bean being installed as the current login below.
        MechanismLoginReturnBean bean = loginAs("4,35,36,37,38,41,42");
        bean.setOrganSysNo("1001");
        bean.setOrganType("0");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        // These are static fields, so their values live on across tests in one JVM; resetting them
        // here keeps one test's store from leaking into the next.
        CheckOrderCommonUtils.CHECK_ORDER_STORE_ID = "3001";
        CheckOrderCommonUtils.CHECK_ORDER_STORE_NATURE = "0";
    }

    @Test
    public void e01_organSubmitsItsCollectionInfoAndViewsIt() throws Exception {
        // The detail record fills every field the form checks before sending, so a submit passes
        // validation and reaches the confirmation dialog instead of a refusal toast.
        String record = "{\"isEnablePersonRegister\":0,\"virtualType\":1,\"memberType\":\"2\","
                + "\"businessLicenseImg\":\"http://img.platform.example/lic.jpg\",\"licenseNo\":\"91310000MA1K\","
                + "\"companyName\":\"测试贸易有限公司\",\"establishDate\":\"20200101\",\"validPeriod\":\"20400101\","
                + "\"faceImg\":\"http://img.platform.example/f.jpg\",\"backImg\":\"http://img.platform.example/b.jpg\","
                + "\"legalPerson\":\"李四\",\"identityNo\":\"310101199001011234\",\"startDate\":\"20200101\",\"endDate\":\"20300101\","
                + "\"legalPhone\":\"13900139000\",\"accountType\":1,\"accountName\":\"测试贸易有限公司\","
                + "\"accountCardNo\":\"6222000033334444\",\"accountBankNo\":\"102290000001\",\"accountBankName\":\"工商银行\"}";
        answer(GW + "/1009/organRegistrationDetail.json", gateway(record));
        answer(GW + "/1009/organRegister.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"提交成功\"}");
        answer(GW + "/1009/organRegistrationState.json", gateway("{\"easyPayVirtualState\":4}"));
        Intent intent = new Intent().putExtra("isRegister", true);
        // setup() runs create, start and resume, so the detail request is already issued here; the
        // net call that follows delivers its reply into the form.
        AgentCollectionYiShengActivity form = Robolectric.buildActivity(AgentCollectionYiShengActivity.class, intent).setup().get();
        net();

        form.findViewById(R.id.btn_submit_collection).performClick();
        // dialog throws unless a showing AlertDialog has exactly this message, so this line both
        // asserts the confirmation appeared and gets hold of its buttons.
        AlertDialog confirm = dialog("请仔细核对入网信息与证件是否相符");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net();
        // posted is given a path fragment, and data unwraps the request's data field, failing with
        // "nothing posted" when no such request was sent.
        JSONObject sent = data(posted("/1009/organRegister"));
        assertEquals("1001", sent.getString("organId"));
        assertEquals("91310000MA1K", sent.getString("licenseNo"));
        assertEquals("测试贸易有限公司", sent.getString("companyName"));
        assertEquals("310101199001011234", sent.getString("identityNo"));
        assertEquals("6222000033334444", sent.getString("accountCardNo"));
        // The corporate card field carries the same number as the account card, so the form fills
        // it from the account card entry.
        assertEquals("6222000033334444", sent.getString("corpCardNo"));
        // operateType 2 marks a full submit here; the draft save in e03 sends 1.
        assertEquals(2, sent.getIntValue("operateType"));
        assertEquals(1, sent.getIntValue("accountType"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // getNextStartedActivity consumes the queued intent, so a second call would return the
        // next start or null rather than this one again.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AgentCollectionYishengInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(form.isFinishing());
        // Building the info screen from the captured intent hands it exactly the extras the form
        // sent.
        Activity info = Robolectric.buildActivity(AgentCollectionYishengInfoActivity.class, next).setup().get();
        net();
        assertEquals("91310000MA1K", text(info, R.id.tv_business_license_No));
        assertEquals("测试贸易有限公司", text(info, R.id.tv_merchant_register_name));
    }

    @Test
    public void e01_emptyFormIsRefusedBeforeSending() throws Exception {
        // With an empty data field the form opens with no licence image, so the first validation
        // check fails at once.
        answer(GW + "/1009/organRegistrationDetail.json", gateway(""));
        Intent intent = new Intent().putExtra("isRegister", true);
        AgentCollectionYiShengActivity form = Robolectric.buildActivity(AgentCollectionYiShengActivity.class, intent).setup().get();
        net();
        form.findViewById(R.id.btn_submit_collection).performClick();
        assertEquals("请上传营业执照！", ShadowToast.getTextOfLatestToast());
        // The short idle gives any delayed send a chance to run. The null check that follows
        // therefore means nothing was sent, not merely that it hasn't been sent yet.
        idle(500);
        assertNull(posted("/1009/organRegister"));
    }

    @Test
    public void e02_channelOneConfirmsRegistrationBySms() throws Exception {
        // Per the assertions below, progress 3 shows as the awaiting-SMS status and memberType 3
        // shows as an individual business.
        answer(GW + "/1009/organ/queryRegisterInfo.json", gateway("{\"progress\":3,\"realnameAuthPhone\":\"13900139000\","
                + "\"customerName\":\"测试商户\",\"bankCardNum\":\"6222000033334444\",\"customerIdcard\":\"310101199001011234\","
                + "\"memberType\":\"3\"}"));
        answer(GW + "/1009/organ/getOrganRegisterSMS.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"验证码已发送\"}");
        answer(GW + "/1009/organ/submitOrganRegisterSMS.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"验证通过\"}");
        CollectionChannelOneActivity state = Robolectric.buildActivity(CollectionChannelOneActivity.class).setup().get();
        net();
        assertEquals("待确认短信验证码", text(state, R.id.tv_audit_status));
        assertEquals("测试商户", text(state, R.id.tv_merchant_name));
        assertEquals("个体工商户", text(state, R.id.tv_merchant_type));

        // In this state the operate-status view routes to the SMS screen. The phone number it
        // shows there arrives through the intent, since no query is answered for it.
        state.findViewById(R.id.tv_operate_status).performClick();
        Intent next = shadowOf(state).getNextStartedActivity();
        assertEquals(ChannelOneSendCodeActivity.class.getName(), next.getComponent().getClassName());
        ChannelOneSendCodeActivity code = Robolectric.buildActivity(ChannelOneSendCodeActivity.class, next).setup().get();
        assertEquals("13900139000", text(code, R.id.tv_phone));
        // tap gets the window's root view and a button label rather than an id, so the test
        // follows the text the user sees.
        tap(code.getWindow().getDecorView(), "获取验证码");
        net();
        assertEquals("13900139000", data(posted("/getOrganRegisterSMS")).getString("sendPhone"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_sms_code)).setText("246810");
        tap(code.getWindow().getDecorView(), "完成");
        net();
        JSONObject sent = data(posted("/submitOrganRegisterSMS"));
        assertEquals("246810", sent.getString("smsCode"));
        assertEquals("1001", sent.getString("organId"));
        assertEquals("验证通过", ShadowToast.getTextOfLatestToast());
        // The screen finishing itself after the accepted code is what returns the user to the
        // state screen.
        assertTrue(code.isFinishing());
    }

    @Test
    public void e02_rejectedRegistrationShowsReasonAndOffersResubmit() throws Exception {
        // progress 2 with a failMsg yields the rejected status. The reason is shown with a prefix
        // in the view otherwise used for the audit time.
        answer(GW + "/1009/organ/queryRegisterInfo.json", gateway("{\"progress\":2,\"failMsg\":\"身份证照片不清晰\","
                + "\"memberType\":\"2\"}"));
        CollectionChannelOneActivity state = Robolectric.buildActivity(CollectionChannelOneActivity.class).setup().get();
        net();
        assertEquals("审核不通过", text(state, R.id.tv_audit_status));
        assertEquals("不通过原因:身份证照片不清晰", text(state, R.id.tv_audit_time));
        assertEquals("重新提交入网资料", text(state, R.id.tv_operate_status));
        state.findViewById(R.id.tv_operate_status).performClick();
        Intent next = shadowOf(state).getNextStartedActivity();
        assertEquals(ChannelOneMerchantInfoActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so true proves the routing set it explicitly for a
        // resubmission.
        assertTrue(next.getBooleanExtra("againSubmit", false));
    }

    @Test
    public void e03_merchantConfirmsYishengRegistrationBySms() throws Exception {
        answer(GW + "/1006/payChannelSMSPhone.json", gateway("{\"cellPhone\":\"13900139000\"}"));
        answer(GW + "/1006/payChannelRegistrationSendSMS.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"发送成功\"}");
        answer(GW + "/1006/payChannelSubmitSMS.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\"}");
        Intent intent = new Intent().putExtra("isIndependentDeploy", 1);
        YishengVerificationCodeActivity verify = Robolectric.buildActivity(YishengVerificationCodeActivity.class, intent)
                .setup().get();
        net();
        assertEquals("13900139000", text(verify, R.id.et_phone));
        // Confirming before any code was requested is refused on the device with a toast, so no
        // submit request goes out at this point.
        tap(verify.getWindow().getDecorView(), "确认");
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());

        tap(verify.getWindow().getDecorView(), "获取验证码");
        net();
        JSONObject sms = data(posted("/1006/payChannelRegistrationSendSMS"));
        assertEquals("13900139000", sms.getString("cellPhone"));
        // storeId comes from the static store id set in login, not from the intent.
        assertEquals("3001", sms.getString("storeId"));
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText("135790");
        tap(verify.getWindow().getDecorView(), "确认");
        net();
        JSONObject sent = data(posted("/1006/payChannelSubmitSMS"));
        assertEquals("135790", sent.getString("smsCode"));
        // The channel number is sent as the string "2".
        assertEquals("2", sent.getString("payChannel"));
        // The toast differs from the server's message, so this screen shows its own success text
        // instead of echoing the reply.
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(YishengSubmitResultInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void e03_merchantSavesTheCollectionFormAsDraft() throws Exception {
        answer(GW + "/1006/queryRegistrationInfo.json", gateway(""));
        answer(GW + "/1006/payChannelRegistration.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\"}");
        Intent intent = new Intent().putExtra("jumpState", 1).putExtra("isEnableCashCollect", 0);
        YishengSingleSubmitActivity form = Robolectric.buildActivity(YishengSingleSubmitActivity.class, intent).setup().get();
        net();
        // Opening the form already queries the saved registration for the current store, before
        // anything is typed.
        assertEquals("3001", data(posted("/1006/queryRegistrationInfo")).getString("storeId"));
        ((EditText) form.findViewById(R.id.business_license_code_et)).setText("92310000MA1L");
        ((EditText) form.findViewById(R.id.business_license_name_et)).setText("测试餐饮店");
        tap(form.getWindow().getDecorView(), "保存草稿");
        net();
        JSONObject sent = data(posted("/1006/payChannelRegistration"));
        // getIntValue also accepts a numeric string, so this checks the value and not how it is
        // encoded.
        assertEquals(3001, sent.getIntValue("storeId"));
        assertEquals("92310000MA1L", sent.getString("licenseNo"));
        assertEquals("测试餐饮店", sent.getString("companyName"));
        // operateType 1 marks a draft save, against 2 for a full submit in e01; a draft passes
        // with only two fields filled.
        assertEquals(1, sent.getIntValue("operateType"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void e04_approvedChannelTwoLeadsToBothSmsVerifications() throws Exception {
        // easyPayState 3 is the state that makes this screen raise the approval dialog checked two
        // lines below.
        answer(GW + "/1006/payChannelRegistrationState.json", gateway("{\"easyPayState\":3,\"allinPayState\":0}"));
        answer(GW + "/1006/payChannelRegistrationDetail.json", gateway(""));
        answer(GW + "/1006/payChannelSMSPhone.json", gateway("{\"cellPhone\":\"13900139000\"}"));
        answer(GW + "/1006/payChannelRegistrationSendSMS.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"发送成功\"}");
        answer(GW + "/1006/payChannelSubmitSMS.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\"}");
        CollectionChannelTwoActivity channel = Robolectric.buildActivity(CollectionChannelTwoActivity.class).setup().get();
        net();
        assertEquals("3001", data(posted("/1006/payChannelRegistrationState")).getString("storeId"));
        dialog("支付渠道审核已通过,是否前往验证短信验证码?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the next screen through the looper, so the idle has to run
        // before the started intent can be read.
        idle(200);
        Intent next = shadowOf(channel).getNextStartedActivity();
        assertEquals(ChannelVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        // Both flags must be true, so the check fails when either one is missing.
        assertTrue(next.getBooleanExtra("easyPay", false) && next.getBooleanExtra("zhuanhuan_sub", false));

        ChannelVerifyCodeActivity verify = Robolectric.buildActivity(ChannelVerifyCodeActivity.class, next).setup().get();
        net();
        assertEquals("13900139000", text(verify, R.id.et_phone));
        tap(verify.getWindow().getDecorView(), "获取验证码");
        net();
        // subChannel "1" marks the first of the two sub-channels; the same value must come back
        // with the submitted code.
        assertEquals("1", data(posted("/1006/payChannelRegistrationSendSMS")).getString("subChannel"));
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText("112233");
        tap(verify.getWindow().getDecorView(), "确认");
        net();
        JSONObject sent = data(posted("/1006/payChannelSubmitSMS"));
        assertEquals("112233", sent.getString("smsCode"));
        assertEquals("1", sent.getString("subChannel"));
        // The first sub-channel passed: the screen opens again for the second one.
        Intent second = shadowOf(verify).getNextStartedActivity();
        assertEquals(ChannelVerifyCodeActivity.class.getName(), second.getComponent().getClassName());
        // The reopened screen carries the flag for the second sub-channel; the first flag is not
        // checked here.
        assertTrue(second.getBooleanExtra("xuna_sub", false));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void e05_childStoreBindsPersonalBankCard() throws Exception {
        // The detail reply fills the bank and identity fields, so after loading only the two
        // confirmation-letter photos are still missing.
        answer(GW + "/1006/payChannelRegistrationDetail.json", gateway("{\"accountName\":\"王五\","
                + "\"accountCardNo\":\"6222000055556666\",\"accountBankName\":\"农业银行\",\"accountBankNo\":\"103100000026\","
                + "\"identityNo\":\"310101199202021234\",\"startDate\":\"20200101\",\"endDate\":\"20300101\","
                + "\"legalPhone\":\"13700137000\"}"));
        // One upload reply serves both photo slots, which is why both letter fields below carry
        // the same path.
        answer(GW + "/1006/certificatesUpload.json", gateway("{\"imagePath\":\"http://img.platform.example/letter.jpg\"}"));
        answer(GW + "/1006/payChannelRegistration.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"提交成功\"}");
        PersonalCollectionInfoActivity form = Robolectric.buildActivity(PersonalCollectionInfoActivity.class).setup().get();
        net();
        assertEquals("王五", text(form, R.id.account_name_et));
        assertEquals("6222000055556666", text(form, R.id.bank_card_et));
        form.findViewById(R.id.btn_submit_collection).performClick();
        // With the bank fields filled, the first refusal is for the missing confirmation letter.
        assertEquals("请上传确认函！", ShadowToast.getTextOfLatestToast());

        // The permissions are granted before the photo slots are tapped, just as the e01 picker
        // test does before opening its picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each pickPhoto call asserts that an upload was posted, so a slot that fails to upload
        // stops the test here.
        pickPhoto(form, R.id.upload_confirm_letter_iv);
        pickPhoto(form, R.id.upload_handle_confirm_letter_iv);
        form.findViewById(R.id.btn_submit_collection).performClick();
        dialog("请仔细核对入网信息与证件是否相符").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net();
        JSONObject sent = data(posted("/1006/payChannelRegistration"));
        assertEquals(3001, sent.getIntValue("storeId"));
        assertEquals("王五", sent.getString("accountName"));
        assertEquals("6222000055556666", sent.getString("accountCardNo"));
        assertEquals("103100000026", sent.getString("accountBankNo"));
        assertEquals("http://img.platform.example/letter.jpg", sent.getString("confirmLetterImg"));
        assertEquals("http://img.platform.example/letter.jpg", sent.getString("holdConfirmLetterImg"));
        // The personal card form sends virtualType "2", while the organ record in e01 has 1.
        assertEquals("2", sent.getString("virtualType"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalCollectionInfoDetailActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void e01_licenceValidityPickerOpensOnTodayWhenTheFormHoldsNoDate() throws Exception {
        answer(GW + "/1009/organRegistrationDetail.json", gateway(""));
        Intent intent = new Intent().putExtra("isRegister", true);
        AgentCollectionYiShengActivity form = Robolectric.buildActivity(AgentCollectionYiShengActivity.class, intent).setup().get();
        net();
        form.findViewById(R.id.business_license_validity_tv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("营业执照有效期", ((TextView) picker.findViewById(R.id.time_des_tv)).getText().toString());
        // The expected date uses the same pattern and the CHINA locale, so it matches the picker's
        // start field character for character; the first four characters give the year.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        assertEquals(today, ((TextView) picker.findViewById(R.id.et_start_time)).getText().toString());
        // The year wheel must also start on the current year, not just the start-date text.
        assertEquals(today.substring(0, 4), wheelItem(picker.getWindow().getDecorView()));
    }

    @Test
    public void e01_pickerClosedWithNothingChosenLeavesTheFormOpen() throws Exception {
        answer(GW + "/1009/organRegistrationDetail.json", gateway(""));
        Intent intent = new Intent().putExtra("isRegister", true);
        AgentCollectionYiShengActivity form = Robolectric.buildActivity(AgentCollectionYiShengActivity.class, intent).setup().get();
        net();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openPicker(form.findViewById(R.id.upload_business_license_iv));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // PictureSelector's result wrapper around an empty list imitates the picker returning OK
        // with nothing chosen.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>()));
        net();
        assertFalse(form.isFinishing());
        // With nothing picked, no upload is sent and the form stays open.
        assertNull(posted("/1006/certificatesUpload"));
    }

    @Test
    public void e03_e04_codeSentAgainAfterANetworkErrorCanBeConfirmed() throws Exception {
        answer(GW + "/1006/payChannelSMSPhone.json", gateway("{\"cellPhone\":\"13900139000\"}"));
        answer(GW + "/1006/payChannelRegistrationSendSMS.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"发送成功\"}");
        answer(GW + "/1006/payChannelSubmitSMS.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\"}");
        // The same retry scenario runs on both verification screens, each opened with the extras
        // its own flow uses.
        Activity[] screens = {
                Robolectric.buildActivity(YishengVerificationCodeActivity.class,
                        new Intent().putExtra("isIndependentDeploy", 1)).setup().get(),
                Robolectric.buildActivity(ChannelVerifyCodeActivity.class,
                        new Intent().putExtra("easyPay", true).putExtra("zhuanhuan_sub", true)).setup().get()};
        for (int i = 0; i < screens.length; i++) {
            View screen = screens[i].getWindow().getDecorView();
            net();
            // The first code request is made while offline fails. The same button is then tapped
            // again with the network back, and it must still work.
            offline(() -> {
                tap(screen, "获取验证码");
                net();
            });
            tap(screen, "获取验证码");
            net();
            ((EditText) screens[i].findViewById(R.id.et_sms_code)).setText("24680" + i);
            tap(screen, "确认");
            net();
            assertEquals("24680" + i, data(posted("/1006/payChannelSubmitSMS")).getString("smsCode"));
        }
    }

    // ---- helpers ----

    /**
     * Runs the main looper until the app's network calls are all answered and their callbacks
     * (and any calls those start) have run; at most about 10 s.
     */
    private static void net() throws InterruptedException {
        // The dispatcher of the app's own OkGo client is read, so only calls made through that
        // client count toward being done.
        okhttp3.Dispatcher calls = com.seldenix.space.zh.utils.net.OkGo.getInstance().getOkHttpClient().dispatcher();
        // 200 rounds of a 100 ms looper step plus a 30 ms real sleep cap the wait at roughly 26 s
        // of clock time.
        for (int i = 0; i < 200; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Requiring i >= 2 forces at least three rounds, so a call posted through the looper
            // has started before an empty dispatcher counts as finished.
            if (i >= 2 && calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                // The final idle runs callbacks already queued, and the check is repeated because
                // one of them may start another call.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                    return;
                }
            }
            // A real sleep lets OkHttp's worker threads progress, since idleFor only advances the
            // looper's clock.
            Thread.sleep(30);
        }
    }


    /** Taps a photo slot, picks "从相册选择" and hands back a picked picture, which the form uploads. */
    private static void pickPhoto(Activity form, int slot) throws Exception {
        // This passes the slot's view to the inherited overload that takes a view.
        pickPhoto(form, form.findViewById(slot));
        net();
        // Both slots post to the same path, so this only proves that some upload went out after
        // this pick.
        assertNotNull(posted("/1006/certificatesUpload"));
    }

    /** The gateway's success envelope around {@code data}. */
    private static String gateway(String data) {
        // The reply carries data as a string value, so gateway("") gives a success envelope whose
        // data holds no record.
        JSONObject o = new JSONObject();
        o.put("code", 2000);
        o.put("status", "OK");
        o.put("message", "成功");
        o.put("data", data);
        return o.toJSONString();
    }

    private static JSONObject data(standin.BackendStandIn.Exchange exchange) {
        assertNotNull("nothing posted", exchange);
        // The data field is read as a JSON object, and fastjson's getJSONObject parses a string
        // value, so a data field sent as JSON text still unwraps.
        return JSON.parseObject(exchange.body).getJSONObject("data");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown dialog with this message. */
    private static AlertDialog dialog(String message) {
        // Dialogs stay in the shown list after they are dismissed, so isShowing skips old ones.
        // String.valueOf turns a null message into text that never matches a real one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        // The message in the error names the missing dialog text, so a failure shows which
        // confirmation was expected.
        throw new AssertionError("no dialog \"" + message + "\"");
    }

    @Test
    public void e03_beneficiaryFieldsShowOnlyWithABeneficiary() throws Exception {
        answer(GW + "/1006/queryRegistrationInfo.json", gateway(""));
        Intent intent = new Intent().putExtra("jumpState", 1).putExtra("isEnableCashCollect", 0);
        YishengSingleSubmitActivity form = Robolectric.buildActivity(YishengSingleSubmitActivity.class, intent).setup().get();
        net();
        View screen = form.getWindow().getDecorView();
        View name = form.findViewById(R.id.benefit_person_name_tv);
        // The form opens with no beneficiary ticked, so the beneficiary fields must start hidden.
        assertFalse("无受益人 is ticked, yet the beneficiary fields show", name.isShown());
        tap(screen, "有受益人");
        assertTrue(name.isShown());
        // Toggling back checks that the fields hide again, not just that they show once.
        tap(screen, "无受益人");
        assertFalse(name.isShown());
    }

    @Test
    public void e05_boundCardDetailOffersNoSubmitOrTemplate() throws Exception {
        answer(GW + "/1006/payChannelRegistrationDetail.json", gateway("{\"accountName\":\"王五\","
                + "\"accountCardNo\":\"6222000055556666\",\"isEnableModifyVirtualAccount\":1}"));
        PersonalCollectionInfoDetailActivity detail = Robolectric.buildActivity(PersonalCollectionInfoDetailActivity.class)
                .setup().get();
        net();
        View screen = detail.getWindow().getDecorView();
        assertEquals("王五", text(detail, R.id.account_name_et));
        // In these assertions shown returns null when no visible view carries the text, so the
        // detail screen offers editing but neither submit nor the template download.
        assertNotNull(shown(screen, "修改"));
        assertNull(shown(screen, "提交"));
        assertNull(shown(screen, "下载模板"));
    }
}
