package com.seldenix.space.zh.ui.main.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.battlefield.AddBattlefieldReportActivity;
import com.seldenix.space.zh.ui.battlefield.BattlefieldReportActivity;
import com.seldenix.space.zh.ui.lossreport.ApplyLossReportActivity;
import com.seldenix.space.zh.ui.lossreport.ApplyLossReportOrderActivity;
import com.seldenix.space.zh.ui.takeaway.SubmitTakeawayInfoActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import okhttp3.HttpUrl;

/**
 * Jobs F19..F36 (merchant development and management, BD) through the back-end stand-in: each
 * job's entry screen opened as its opener does (the 查单 row of the big-store list where that is
 * the way in), the user's steps, and what the user gets.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantBdF19to36JobsTest extends StandInTest {

    private static final String OK = "{\"code\":2000,\"status\":\"OK\",\"message\":\"%s\",\"data\":%s}";

    // ---- F19 ---------------------------------------------------------------------------------

    @Test
    public void f19_scannedGoodsAreSubmittedForLossReportWhitelist() throws Exception {
        loginAs("19");
        answer(file(UrlUtils.API_geteway_applyDamageWhiteRecord), ok("成功", "[]"));
        Activity list = Robolectric.buildActivity(ApplyLossReportActivity.class,
                new Intent().putExtra("storeId", "77")).setup().get();
        idle(500);
        assertTrue(posted("/1009/applyDamageWhiteRecord").body.contains("\"storeId\":\"77\""));
        ((ApplyLossReportActivity) list).getRightTv().performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplyLossReportOrderActivity.class.getName(), form.getComponent().getClassName());

        ApplyLossReportOrderActivity order = Robolectric.buildActivity(ApplyLossReportOrderActivity.class, form).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(file(UrlUtils.API_geteway_queryApplyProductDetail),
                ok("", "{\"productId\":88,\"productName\":\"矿泉水\",\"productPrice\":\"2.00\",\"maxCount\":5}"));
        order.getibRight().performClick();
        Intent scan = shadowOf(order).getNextStartedActivityForResult().intent;
        shadowOf(order).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("lossReportScanResult", "https://p.example/g?ProductSysNo=88"));
        idle(500);
        assertTrue(posted("/1009/queryApplyProductDetail").body.contains("\"productId\":\"88\""));
        assertNotNull(findText(order.getWindow().getDecorView(), "矿泉水"));

        order.findViewById(R.id.commitTv).performClick();
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        assertNull(posted("/1009/applyDamageWhite"));

        answer(file(UrlUtils.API_geteway_applyDamageWhite), ok("申请成功", "\"\""));
        ((EditText) order.findViewById(R.id.damagedReasonEt)).setText("破 损");
        idle(1000); // past the double-click guard, whichever clock it reads
        Thread.sleep(900);
        order.findViewById(R.id.commitTv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(500);
        String body = posted("/1009/applyDamageWhite").body;
        assertTrue(body, body.contains("\"productIds\":\"88\"") && body.contains("\"applyReason\":\"破损\"")
                && body.contains("\"storeId\":\"77\""));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
    }

    // ---- F20 ---------------------------------------------------------------------------------

    @Test
    public void f20_battleReportIsCreatedForStoreDealPeriod() throws Exception {
        loginAs("19");
        answer(file(UrlUtils.API_getStoreDealStartTime), ok("", "\"2024-01-05\""));
        answer(file(UrlUtils.API_createReport), "{\"status\":\"OK\",\"message\":\"\"}");
        AddBattlefieldReportActivity report = Robolectric.buildActivity(AddBattlefieldReportActivity.class,
                new Intent().putExtra("storeId", 77)).setup().get();
        idle(500);
        assertEquals("2024-01-05", ((TextView) report.findViewById(R.id.tv_statistics_begin_time)).getText().toString());

        report.findViewById(R.id.tv_save).performClick();
        idle(500);
        String body = posted("/api/battleReport/createReport").body;
        assertTrue(body, body.contains("\"storeId\":77") && body.contains("\"startDate\":\"2024-01-05\""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("战报正在生成中"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals(BattlefieldReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("storeId", 0));
    }

    @Test
    public void f20_withoutDealStartDatesSaveIsRefused() throws Exception {
        loginAs("19");
        answer(file(UrlUtils.API_getStoreDealStartTime), ok("", "\"\""));
        AddBattlefieldReportActivity report = Robolectric.buildActivity(AddBattlefieldReportActivity.class,
                new Intent().putExtra("storeId", 78)).setup().get();
        idle(500);
        report.findViewById(R.id.tv_save).performClick();
        idle(300);
        assertEquals("请选择开始时间和结束时间", ShadowToast.getTextOfLatestToast());
        assertNull(posted("/api/battleReport/createReport"));
    }

    // ---- F21 ---------------------------------------------------------------------------------

    @Test
    public void f21_dataBriefFromStoreRowIsSentToChosenWeComCustomers() throws Exception {
        answer(file(UrlUtils.API_getDataBriefReport), ok("", "{\"content\":\"一号店昨日收款\\\\n100元\"}"));
        tapStoreAction("数据简报");
        Intent brief = settle();
        assertEquals(BriefReportActivity.class.getName(), brief.getComponent().getClassName());
        assertTrue(posted("/1009/getDataBriefReport").body.contains("\"storeId\":\"77\""));

        Activity report = Robolectric.buildActivity(BriefReportActivity.class, brief).setup().get();
        assertEquals("一号店昨日收款\n100元", ((TextView) report.findViewById(R.id.brief_report_tv)).getText().toString());
        answer(file(UrlUtils.API_checkIsSend), ok("", "\"\""));
        report.findViewById(R.id.brief_share_tv).performClick();
        Intent users = settle();
        assertEquals(BriefUserListActivity.class.getName(), users.getComponent().getClassName());

        answer(file(UrlUtils.API_getByUserList), ok("", "[{\"name\":\"张三\",\"externalUserId\":\"wx1\","
                + "\"isLatestSelectedClient\":\"1\"},{\"name\":\"李四\",\"externalUserId\":\"wx2\",\"isLatestSelectedClient\":\"0\"}]"));
        answer(file(UrlUtils.API_sendMsg), ok("", "\"\""));
        Activity list = Robolectric.buildActivity(BriefUserListActivity.class, users).setup().get();
        idle(500);
        assertEquals("已选中1位企微好友", ((TextView) list.findViewById(R.id.select_num_tv)).getText().toString());
        list.findViewById(R.id.brief_share_tv).performClick();
        Intent done = settle();
        assertEquals(BriefUserSuccessActivity.class.getName(), done.getComponent().getClassName());
        String body = posted("/1009/sendMsg").body;
        assertTrue(body, body.contains("wx1") && !body.contains("wx2") && body.contains("\"storeId\":\"77\""));
    }

    // ---- F22 ---------------------------------------------------------------------------------

    @Test
    public void f22_rejectedAuthorisationIsUploadedAgain() throws Exception {
        answer(file(UrlUtils.API_queryOperationProtocol), ok("", "{\"status\":2,\"auditOpinion\":\"照片不清晰\"}"));
        tapStoreAction("代运营授权");
        Intent upload = settle();
        assertEquals(AgencyOperationUploadActivity.class.getName(), upload.getComponent().getClassName());

        AgencyOperationUploadActivity screen = Robolectric.buildActivity(AgencyOperationUploadActivity.class, upload).setup().get();
        assertEquals("照片不清晰", ((TextView) screen.findViewById(R.id.tv_examine_reason)).getText().toString());
        // The photo goes to OSS, which cannot be reached here; its completion hands the URL on.
        screen.photoPath("https://oss.example/images/a.jpg");
        answer(file(UrlUtils.API_uploadingOperationProtocol), ok("提交成功", "\"\""));
        screen.findViewById(R.id.tv_confirm_upload).performClick();
        idle(500);
        String body = posted("/1006/uploadingOperationProtocol").body;
        assertTrue(body, body.contains("\"imgUrls\":\"https://oss.example/images/a.jpg\"") && body.contains("\"storeId\":\"77\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void f22_authorisationUnderReviewShowsResultInstead() throws Exception {
        answer(file(UrlUtils.API_queryOperationProtocol), ok("", "{\"status\":0}"));
        tapStoreAction("代运营授权");
        Intent next = settle();
        assertEquals(AgencyOperationVerifyResultActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- F23 ---------------------------------------------------------------------------------

    @Test
    public void f23_failedTakeawayQualificationIsResubmittedWithPhotosAndOcr() throws Exception {
        answer(file(UrlUtils.API_fengNiaoDeliveryCheckShopIsCreated),
                "{\"code\":2004,\"status\":\"OK\",\"message\":\"审核失败\",\"data\":{\"contactName\":\"王五\"}}");
        tapStoreAction("蜂鸟资质");
        Intent next = settle();
        assertEquals(SubmitTakeawayInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C77", next.getStringExtra("storeCode"));

        SubmitTakeawayInfoActivity form = Robolectric.buildActivity(SubmitTakeawayInfoActivity.class, next).setup().get();
        assertEquals("王五", ((EditText) form.findViewById(R.id.et_store_user_name)).getText().toString());
        form.findViewById(R.id.submit_takeaway_tv).performClick();
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        answer(file(UrlUtils.API_fengNiaoDeliveryUploadQualification), ok("", "{\"imgHash\":\"H1\"}"));
        answer(file(UrlUtils.API_certificatesUpload), ok("", "{\"imagePath\":\"https://img.example/c.png\"}"));
        answer(file(UrlUtils.api_payChannelOcr),
                ok("", "{\"identityNo\":\"110101199001011234\",\"identityName\":\"\",\"licenseNo\":\"91310000MA1K\"}"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String photo = pngFile();
        for (int id : new int[]{R.id.idcard_front_iv, R.id.idcard_back_iv, R.id.idcard_business_license_iv,
                R.id.hand_photo_iv, R.id.food_safety_iv}) {
            pickPhoto(form, id, photo);
        }
        assertEquals("110101199001011234", ((EditText) form.findViewById(R.id.et_idcard_num)).getText().toString());
        assertEquals("91310000MA1K", ((EditText) form.findViewById(R.id.et_social_credit_code)).getText().toString());

        answer(file(UrlUtils.API_fengNiaoDeliveryCreateShop), ok("提交成功", "\"\""));
        form.findViewById(R.id.submit_takeaway_tv).performClick();
        idle(500);
        String body = posted("/1009/fengNiaoDeliveryCreateShop").body;
        assertTrue(body, body.contains("\"storeCode\":\"C77\"") && body.contains("\"contactName\":\"王五\"")
                && body.contains("\"creditCode\":\"91310000MA1K\"") && body.contains("\"foodLicensePicHash\":\"H1\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static String ok(String message, String data) {
        return String.format(OK, message, data);
    }

    /** The stand-in data file (host/path.json) for a UrlUtils address. */
    private static String file(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    /**
     * Opens 查单 (Mine › 商户查单) on the big-store tab with one signed store (sysNo 77) listed,
     * opens its full action list when needed and taps the action named tag.
     */
    private static Activity tapStoreAction(String tag) throws Exception {
        MechanismLoginReturnBean bean = loginAs("19");
        bean.setServiceLine("1");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.getSaleStoreCheckList), ok("成功", "[{\"storeSysNo\":77,\"storeName\":\"一号店\","
                + "\"storeCode\":\"C77\",\"storeType\":0,\"storeStatus\":1,\"storeNature\":\"0\",\"isTakeawayOrder\":1}]"));
        Activity check = Robolectric.buildActivity(CheckOrderActivity.class).setup().get();
        idle(1000);
        View root = check.getWindow().getDecorView();
        View action = findText(root, tag);
        if (action == null) {
            check.findViewById(R.id.ll_more).performClick();
            idle(300);
            action = findText(root, tag);
        }
        assertNotNull("no store action " + tag, action);
        action.performClick();
        return check;
    }

    /** Taps a photo slot, picks 从相册选择 and returns the picture from the picker. */
    private static void pickPhoto(Activity screen, int slot, String path) throws Exception {
        screen.findViewById(slot).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle(200);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picture picker", picker);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setCompressPath(path);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        idle(600);
    }

    /** A small PNG picture in the app's cache folder. */
    private static String pngFile() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The first shown view under root whose text is exactly text, or null. */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
