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

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.battlefield.AddBattlefieldReportActivity;
import com.seldenix.space.zh.ui.battlefield.BattlefieldReportActivity;
import com.seldenix.space.zh.ui.changeprice.ChangePriceActivity;
import com.seldenix.space.zh.ui.changeprice.ChangePriceDialogActivity;
import com.seldenix.space.zh.ui.changeprice.ChangePriceRecordActivity;
import com.seldenix.space.zh.ui.collection.CollectionMerchantDetailActivity;
import com.seldenix.space.zh.ui.collection.TradeDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.lossreport.ApplyLossReportActivity;
import com.seldenix.space.zh.ui.lossreport.ApplyLossReportOrderActivity;
import com.seldenix.space.zh.ui.main.MerchantActivity;
import com.seldenix.space.zh.ui.main.driver.KucunActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantsDetailActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantsPurchaseOrderActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantsPurchaseOrderDetailsActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ApplicationLabelActivity;
import com.seldenix.space.zh.ui.materials.ProductMaterialsActivity;
import com.seldenix.space.zh.ui.storebalance.StoreBalanceAccountActivity;
import com.seldenix.space.zh.ui.storebalance.StoreBalanceActivity;
import com.seldenix.space.zh.ui.takeaway.SubmitTakeawayInfoActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantPptActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.QualifiedMerchantActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.TrainingActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.HttpUrl;

/**
 * Jobs F19..F36 (merchant development and management, BD) through the back-end stand-in: each
 * job's entry screen opened as its opener does (the 查单 row of the big-store list where that is
 * the way in), the user's steps, and what the user gets.
 *
 * <p>The tall screen lets a store's full action list and the list rows all be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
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
        assertShown(order.getWindow().getDecorView(), "矿泉水");

        tap(order.getWindow().getDecorView(), "提交");
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        assertNull(posted("/1009/applyDamageWhite"));

        answer(file(UrlUtils.API_geteway_applyDamageWhite), ok("申请成功", "\"\""));
        ((EditText) order.findViewById(R.id.damagedReasonEt)).setText("破 损");
        idle(1000); // past the double-click guard, whichever clock it reads
        Thread.sleep(900);
        tap(order.getWindow().getDecorView(), "提交");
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
        // the empty start time still shows, so the user can open the picker from it
        View begin = report.findViewById(R.id.tv_statistics_begin_time);
        assertTrue("the start time measures 0 px", begin.getWidth() > 0);
        begin.performClick();
        assertTrue("no date picker", ShadowDialog.getLatestDialog().isShowing());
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
        tap(report.getWindow().getDecorView(), "分享");
        Intent users = settle();
        assertEquals(BriefUserListActivity.class.getName(), users.getComponent().getClassName());

        answer(file(UrlUtils.API_getByUserList), ok("", "[{\"name\":\"张三\",\"externalUserId\":\"wx1\","
                + "\"isLatestSelectedClient\":\"1\"},{\"name\":\"李四\",\"externalUserId\":\"wx2\",\"isLatestSelectedClient\":\"0\"}]"));
        answer(file(UrlUtils.API_sendMsg), ok("", "\"\""));
        Activity list = Robolectric.buildActivity(BriefUserListActivity.class, users).setup().get();
        idle(500);
        assertEquals("已选中1位企微好友", ((TextView) list.findViewById(R.id.select_num_tv)).getText().toString());
        tap(list.getWindow().getDecorView(), "分享");
        Intent done = settle();
        assertEquals(BriefUserSuccessActivity.class.getName(), done.getComponent().getClassName());
        String body = posted("/1009/sendMsg").body;
        assertTrue(body, body.contains("wx1") && !body.contains("wx2") && body.contains("\"storeId\":\"77\""));
    }

    @Test
    public void f21_customersCheckedBeforeASearchAreStillSentTo() throws Exception {
        loginAs("19");
        answer(file(UrlUtils.API_getByUserList), ok("", "[{\"name\":\"张三\",\"externalUserId\":\"wx1\",\"isLatestSelectedClient\":\"1\"},"
                + "{\"name\":\"李四\",\"externalUserId\":\"wx2\",\"isLatestSelectedClient\":\"0\"},"
                + "{\"name\":\"王五\",\"externalUserId\":\"wx3\",\"isLatestSelectedClient\":\"0\"}]"));
        answer(file(UrlUtils.API_sendMsg), ok("", "\"\""));
        Activity list = Robolectric.buildActivity(BriefUserListActivity.class,
                new Intent().putExtra("briefContent", "一号店昨日收款").putExtra("storeId", "77")).setup().get();
        idle(500);
        View root = list.getWindow().getDecorView();
        tap(root, "李四");
        assertEquals("已选中2位企微好友", ((TextView) list.findViewById(R.id.select_num_tv)).getText().toString());

        ((EditText) list.findViewById(R.id.searchStoreEt)).setText("王");
        list.findViewById(R.id.searchStoreTv).performClick();
        idle(300);
        assertEquals("已选中2位企微好友", ((TextView) list.findViewById(R.id.select_num_tv)).getText().toString());
        tap(root, "分享");
        until(() -> posted("/1009/sendMsg") != null);
        String body = posted("/1009/sendMsg").body;
        assertTrue(body, body.contains("wx1") && body.contains("wx2") && !body.contains("wx3"));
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
        View confirm = screen.findViewById(R.id.tv_confirm_upload);
        assertFalse("nothing to upload yet", confirm.isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the photo grid's add slot (GridViewAddImgesAdpter, item_add_picture) is what a user taps: it must show
        android.widget.AdapterView<?> grid = screen.findViewById(R.id.good_pic_recycler);
        View addSlot = grid.getChildAt(0);
        assertTrue("the add slot measures 0 px", addSlot != null && addSlot.getHeight() > 0);
        grid.performItemClick(addSlot, 0, 0);
        idle(200);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picture picker", picker);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertTrue("a picked photo enables the upload", confirm.isEnabled());
        // The picked file is gone, so no upload starts; the upload's completion hands the URL on.
        screen.photoPath("https://oss.example/images/a.jpg");
        answer(file(UrlUtils.API_uploadingOperationProtocol), ok("提交成功", "\"\""));
        tap(screen.getWindow().getDecorView(), "确认上传");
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
        tap(form.getWindow().getDecorView(), "提交");
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        answer(file(UrlUtils.API_fengNiaoDeliveryUploadQualification), ok("", "{\"imgHash\":\"H1\"}"));
        answer(file(UrlUtils.API_certificatesUpload), ok("", "{\"imagePath\":\"https://img.example/c.png\"}"));
        answer(file(UrlUtils.api_payChannelOcr),
                ok("", "{\"identityNo\":\"110101199001011234\",\"identityName\":\"\",\"licenseNo\":\"91310000MA1K\"}"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int id : new int[]{R.id.idcard_front_iv, R.id.idcard_back_iv, R.id.idcard_business_license_iv,
                R.id.hand_photo_iv, R.id.food_safety_iv}) {
            pickPhoto(form, form.findViewById(id));
            idle(600);
        }
        assertEquals("110101199001011234", ((EditText) form.findViewById(R.id.et_idcard_num)).getText().toString());
        assertEquals("91310000MA1K", ((EditText) form.findViewById(R.id.et_social_credit_code)).getText().toString());

        answer(file(UrlUtils.API_fengNiaoDeliveryCreateShop), ok("提交成功", "\"\""));
        tap(form.getWindow().getDecorView(), "提交");
        idle(500);
        String body = posted("/1009/fengNiaoDeliveryCreateShop").body;
        assertTrue(body, body.contains("\"storeCode\":\"C77\"") && body.contains("\"contactName\":\"王五\"")
                && body.contains("\"creditCode\":\"91310000MA1K\"") && body.contains("\"foodLicensePicHash\":\"H1\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void f23_aPhotoSavedAsJpegIsUploadedAsJpg() throws Exception {
        answer(file(UrlUtils.API_fengNiaoDeliveryCheckShopIsCreated),
                "{\"code\":2004,\"status\":\"OK\",\"message\":\"审核失败\",\"data\":{\"contactName\":\"王五\"}}");
        tapStoreAction("蜂鸟资质");
        SubmitTakeawayInfoActivity form = Robolectric.buildActivity(SubmitTakeawayInfoActivity.class, settle()).setup().get();
        answer(file(UrlUtils.API_fengNiaoDeliveryUploadQualification), ok("", "{\"imgHash\":\"H1\"}"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the picker hands back the ID card photo as the camera saves it, ending in .JPEG
        pickPhoto(form, form.findViewById(R.id.idcard_front_iv), ".JPEG");
        until(() -> posted("/1009/fengNiaoDeliveryUploadQualification") != null && posted("/1006/certificatesUpload") != null);
        String body = posted("/1009/fengNiaoDeliveryUploadQualification").body;
        assertTrue(body, body.contains("\"fileType\":\".jpg\"") && !body.contains("\"fileBase64String\":\"\""));
        body = posted("/1006/certificatesUpload").body;
        assertTrue(body, body.contains("\"fileSuffix\":\".jpg\""));
    }

    // ---- F24 ---------------------------------------------------------------------------------

    @Test
    public void f24_storePromotionalMaterialsAreListed() throws Exception {
        tapStoreAction("品宣物料");
        Intent next = settle();
        assertEquals(ProductMaterialsActivity.class.getName(), next.getComponent().getClassName());
        answer(file(UrlUtils.API_geteway_getPublicityMaterial),
                ok("", "[{\"url\":\"https://img.example/m1.png\"},{\"url\":\"https://img.example/m2.png\"}]"));
        Activity materials = Robolectric.buildActivity(ProductMaterialsActivity.class, next).setup().get();
        idle(500);
        assertTrue(posted("/1009/getPublicityMaterial").body.contains("\"storeId\":77"));
        RecyclerView list = materials.findViewById(R.id.swipe_target);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A small picture as a data address, which Glide reads without a network. */
    private static final String PICTURE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARAxg8j8AG/ID/fPnS7EAAAAASUVORK5CYII=";

    /**
     * The first picture the gallery hands out. A test gives it a stream of its own: Robolectric
     * fails to close the file stream it would give otherwise.
     */
    private static final android.net.Uri GALLERY_FIRST = android.net.Uri.withAppendedPath(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");

    @Test
    public void f24_aSavedMaterialLeavesNoThreadBehind() throws Exception {
        answer(file(UrlUtils.API_geteway_getPublicityMaterial), ok("", "[{\"url\":\"" + PICTURE + "\"}]"));
        Activity materials = Robolectric.buildActivity(ProductMaterialsActivity.class, new Intent().putExtra("storeId", 77)).setup().get();
        shadowOf(materials.getContentResolver()).registerOutputStream(GALLERY_FIRST, new java.io.ByteArrayOutputStream());
        RecyclerView list = materials.findViewById(R.id.swipe_target);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_tv).performClick();
        until(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the thread that wrote the picture ends
        until(() -> Thread.getAllStackTraces().values().stream().noneMatch(
                stack -> java.util.Arrays.toString(stack).contains(ProductMaterialsActivity.class.getName() + "$")));
    }

    @Test
    public void f24_aSavedMaterialsFileIsClosed() throws Exception {
        answer(file(UrlUtils.API_geteway_getPublicityMaterial), ok("", "[{\"url\":\"" + PICTURE + "\"}]"));
        Activity materials = Robolectric.buildActivity(ProductMaterialsActivity.class, new Intent().putExtra("storeId", 77)).setup().get();
        boolean[] closed = {false};
        shadowOf(materials.getContentResolver()).registerOutputStream(GALLERY_FIRST, new java.io.ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        RecyclerView list = materials.findViewById(R.id.swipe_target);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_tv).performClick();
        until(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the saved picture's file is left open", closed[0]);
    }

    // ---- F25 ---------------------------------------------------------------------------------

    @Test
    public void f25_collectionReportShowsTotalsAndExportsSelectedRange() throws Exception {
        Activity check = openStoreList("1", "");
        check.findViewById(R.id.ll_store_info).performClick();
        Intent next = settle();
        assertEquals(CollectionReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C77", next.getStringExtra("storeCode"));

        answer(file(UrlUtils.API_getPaymentCollectedData), ok("", "{\"amounts\":\"1200.00\"}"));
        answer(file(UrlUtils.API_getPaymentCollectedDataList), ok("", "[]"));
        answer(file(UrlUtils.API_getPaymentDayDataList), ok("", "[]"));
        Activity report = Robolectric.buildActivity(CollectionReportActivity.class, next).setup().get();
        idle(800);
        assertTrue(posted("/1009/getPaymentCollectedData").body.contains("\"storeCode\":\"C77\""));
        assertShown(report.getWindow().getDecorView(), "¥1200.00");

        answer(file(UrlUtils.API_getPaymentExport), "{\"code\":5001,\"status\":\"ERROR\",\"message\":\"导出次数已用完\",\"data\":\"\"}");
        tap(report.getWindow().getDecorView(), "导出");
        idle(500);
        String body = posted("/getPaymentExport").body;
        assertTrue(body, body.contains("\"storeCode\":\"C77\"") && body.contains("\"startTime\""));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("导出次数已用完"));

        // the history tab, left at its default range, exports a start time in the usual date-time form
        tap(report.getWindow().getDecorView(), "历史收款");
        idle(300);
        server.reset();
        tap(report.getWindow().getDecorView(), "导出");
        until(() -> posted("/getPaymentExport") != null);
        String history = posted("/getPaymentExport").body;
        assertTrue(history, history.matches(".*\"startTime\":\"\\d{4}-\\d{2}-\\d{2} 00:00:00\".*"));
    }

    // ---- F26 ---------------------------------------------------------------------------------

    @Test
    public void f26_kaStoreListIsFilteredAndOpensCollectionReport() throws Exception {
        loginAs("60");
        answer(file(UrlUtils.API_queryExternalKaStoreList), ok("", "[{\"storeName\":\"KA一号\",\"storeCode\":\"K1\","
                + "\"createDate\":\"2024-01-01\",\"status\":\"1\",\"cashCouponVerifySettleFlag\":1}]"));
        Intent open = new Intent().putExtra("storeName", "");
        PaymentCodeReportActivity screen = Robolectric.buildActivity(PaymentCodeReportActivity.class, open).setup().get();
        idle(500);
        View root = screen.getWindow().getDecorView();
        assertShown(root, "KA一号");
        assertTrue(posted("/1009/queryExternalKaStoreList").body.contains("\"status\":\"0\""));

        screen.getBtnTitleSave2().performClick();
        idle(200);
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.getWindow().getDecorView(), "有效");
        ((EditText) filter.findViewById(R.id.edit_phone)).setText("KA");
        tap(filter.getWindow().getDecorView(), "确定");
        idle(500);
        String body = posted("/1009/queryExternalKaStoreList").body;
        assertTrue(body, body.contains("\"status\":\"1\"") && body.contains("\"storeName\":\"KA\""));

        screen.findViewById(R.id.look_report_tv).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CollectionReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("K1", next.getStringExtra("storeCode"));
        assertEquals(1, next.getIntExtra("cashCouponVerifySettleFlag", 0));

        // a refresh that fails on the network stops spinning
        com.aspsine.swipetoloadlayout.SwipeToLoadLayout pulled = screen.findViewById(R.id.swipeToLoadLayout);
        offline(() -> {
            pulled.setRefreshing(true);
            idle(1500);
        });
        assertFalse("the list stays refreshing", pulled.isRefreshing());
    }

    // ---- F27 ---------------------------------------------------------------------------------

    @Test
    public void f27_agentSeesStoreTradesAndOpensTradeDetail() throws Exception {
        Activity check = openStoreList("0", "");
        check.findViewById(R.id.ll_store_info).performClick();
        Intent next = settle();
        assertEquals(CollectionMerchantDetailActivity.class.getName(), next.getComponent().getClassName());

        answer(file(UrlUtils.API_report_trade_info), "{\"status\":\"OK\",\"message\":{\"tradeList\":[{\"profitId\":5,"
                + "\"type\":1,\"typeDesc\":\"消费\",\"payer\":\"138****0000\",\"tradeAmount\":12.5,\"dateTime\":\"2024-01-02 10:00:00\"}]}}");
        Activity detail = Robolectric.buildActivity(CollectionMerchantDetailActivity.class, next).setup().get();
        idle(800);
        assertTrue(posted("/pay/report/v2/trade/info").query.contains("storeCode=C77"));
        tap(detail.getWindow().getDecorView(), "138****0000");
        Intent trade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), trade.getComponent().getClassName());
        assertEquals("5", trade.getStringExtra("profitId"));

        // A payment (orderType 1) shows what was paid and none of the refund, recharge or fee rows.
        answer(file(UrlUtils.API_REPORT_TRADE_DETAIL), "{\"status\":\"OK\",\"message\":{\"orderType\":1,"
                + "\"orderTypeDesc\":\"消费\",\"tradeAmount\":\"12.5\",\"storeAmount\":\"12.0\",\"withdrawFee\":\"0.5\"}}");
        Activity tradeDetail = Robolectric.buildActivity(TradeDetailActivity.class, trade).setup().get();
        idle(800);
        assertTrue(tradeDetail.findViewById(R.id.tv_user_actual_money).isShown());
        assertFalse(tradeDetail.findViewById(R.id.tv_refund_money).isShown());
        assertFalse(tradeDetail.findViewById(R.id.tv_recharge_money).isShown());
        assertFalse(tradeDetail.findViewById(R.id.tv_withdraw_fee).isShown());
    }

    // ---- F28 ---------------------------------------------------------------------------------

    @Test
    public void f28_smallStoreFlowShowsTotalsAndNeedsBothDates() throws Exception {
        loginAs("19");
        answer(file(UrlUtils.API_gateway_getStoreTransactionFlow), ok("", "{\"customerPayMoneyTotal\":1200.5,"
                + "\"customerPayTimesTotal\":\"8人\",\"companyProfitTotal\":36,\"flowList\":[]}"));
        Intent open = new Intent().putExtra("STORE_ID_TAG", "78").putExtra("STORE_NAME_TAG", "小店");
        MerchantConsumptionRecordActivity screen = Robolectric.buildActivity(MerchantConsumptionRecordActivity.class, open).setup().get();
        idle(500);
        assertTrue(posted("/getStoreTransactionFlow").body.contains("\"businessId\":\"78\""));
        assertEquals("8人", ((TextView) screen.findViewById(R.id.txt_merchant_consumption_recoder_bishu)).getText().toString());

        screen.getibRight().performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
    }

    // ---- F29 ---------------------------------------------------------------------------------

    @Test
    public void f29_replenishmentOrdersOfStoreLeadToTheirProducts() throws Exception {
        answer(file(UrlUtils.API_geteway_orderList), ok("", "[{\"orderTime\":\"2024-01-02 10:00:00\"}]"));
        tapStoreAction("补货详情", ",\"pdSysNo\":9");
        Intent next = settle();
        assertEquals(ReplenishmentDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity orders = Robolectric.buildActivity(ReplenishmentDetailsActivity.class, next).setup().get();
        idle(500);
        assertTrue(posted("/1009/orderList").body.contains("\"storeId\":\"77\""));
        tap(orders.getWindow().getDecorView(), "补货时间：2024-01-02 10:00:00");
        Intent goods = shadowOf(orders).getNextStartedActivity();
        assertEquals(ReplenishmentDetailsGoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());

        answer(file(UrlUtils.API_geteway_orderDetailList), ok("", "[{\"productTitle\":\"矿泉水\",\"point\":2,\"quantity\":3,\"status\":\"已送达\"}]"));
        Activity detail = Robolectric.buildActivity(ReplenishmentDetailsGoodsDetailsActivity.class, goods).setup().get();
        idle(500);
        String body = posted("/1009/orderDetailList").body;
        assertTrue(body, body.contains("\"storeId\":\"77\"") && body.contains("\"orderTime\":\"2024-01-02 10:00:00\""));
        assertShown(detail.getWindow().getDecorView(), "矿泉水");
        assertShown(detail.getWindow().getDecorView(), "X3");
    }

    // ---- F30 ---------------------------------------------------------------------------------

    @Test
    public void f30_merchantListIsSearchedAndOpensMerchantDetail() throws Exception {
        loginAs("2");
        answer(file(UrlUtils.API_getOrganAgentType), "{\"status\":\"OK\",\"message\":\"\",\"rows\":[{\"agentType\":\"1\"}]}");
        answer(file(UrlUtils.API_store_storeList), "{\"status\":\"OK\",\"message\":\"\",\"total\":1,"
                + "\"rows\":[{\"storeId\":\"S1\",\"store_name\":\"一号超市\",\"address\":\"人民路1号\",\"balance\":30}]}");
        Activity merchants = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        idle(1500);
        View root = merchants.getWindow().getDecorView();
        assertShown(root, "一号超市");

        ((EditText) merchants.findViewById(R.id.et_search)).setText("一号");
        merchants.findViewById(R.id.tv_search).performClick();
        idle(500);
        String body = posted("/api/store/storeList").body;
        assertTrue(body, body.contains("\"searchKey\":\"一号\"") && body.contains("\"storeType\""));

        tap(merchants.findViewById(R.id.swipe_target), "一号超市");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MerchantsDetailActivity.class.getName(),
                next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("MerchantInfoBean"));
    }

    /** An organ without 到店: each header, and the tab strip, searches the list of its own type. */
    @Test
    public void f30_withoutTheStoreTypeEachHeaderSearchesItsOwnList() throws Exception {
        loginAs("2");
        answer(file(UrlUtils.API_getOrganAgentType), "{\"status\":\"OK\",\"message\":\"\",\"rows\":[{\"agentType\":\"2,3\"}]}");
        answer(file(UrlUtils.API_store_storeList), "{\"status\":\"OK\",\"message\":\"\",\"total\":0,\"rows\":[]}");
        Activity merchants = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        idle(1500);
        View root = merchants.getWindow().getDecorView();
        ((EditText) merchants.findViewById(R.id.et_search)).setText("一号");

        tap(root, "小商户");
        merchants.findViewById(R.id.tv_search).performClick();
        until(() -> searched("5") == 1);

        tap(root, "到家");
        merchants.findViewById(R.id.tv_search).performClick();
        until(() -> searched("4") == 1);

        // the tab strip's 小商户 tab, then a search: the small merchants are searched
        tap(merchants.findViewById(R.id.tl_2), "小商户");
        idle(300);
        merchants.findViewById(R.id.tv_search).performClick();
        until(() -> searched("5") == 2);
        assertEquals(3, asked("/api/store/storeList", "\"searchKey\":\"一号\""));
    }

    // ---- F31 ---------------------------------------------------------------------------------

    /** On a 360x640 dp phone the phone and code fields come before 查询, as at the login. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f31_memberBalanceQueryOpensTheMembersStoreAccounts() throws Exception {
        loginAs("49");
        answer(file(UrlUtils.API_vip_listAccountInfo), ok("", "[{\"accountType\":\"CASH_COUPON\",\"balance\":\"50.00\"}]"));
        Activity screen = Robolectric.buildActivity(StoreBalanceActivity.class, new Intent().putExtra("storeId", "77")).setup().get();
        View root = screen.getWindow().getDecorView();
        EditText phone = screen.findViewById(R.id.et_login_phone);
        EditText code = screen.findViewById(R.id.et_login_verification_code);
        View query = screen.findViewById(R.id.btn_query);
        assertTrue(screenTop(phone) < screenTop(code) && screenTop(code) + code.getHeight() <= screenTop(query));
        touch(root, phone);
        phone.setText("13900139000");
        touch(root, screen.findViewById(R.id.btn_bing_send));
        View captcha = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touch(captcha, shown(captcha, "完成验证"));
        until(() -> posted("/1014/getMsgAuthCode") != null);
        touch(root, code);
        code.setText("654321");
        touch(root, query);
        Intent next = settle();
        assertEquals(StoreBalanceAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("storeId"));
        assertEquals(1, ((java.util.List<?>) next.getSerializableExtra("storeAccountBeanList")).size());
        String body = posted("/1014/listAccountInfo").body;
        assertTrue(body, body.contains("\"vipPhone\":\"13900139000\"") && body.contains("\"msgAuthCode\":\"654321\"")
                && body.contains("\"storeId\":\"77\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void f31_wrongPhoneIsRefusedAndMemberWithoutAccountsIsTold() throws Exception {
        loginAs("49");
        Activity screen = Robolectric.buildActivity(StoreBalanceActivity.class, new Intent().putExtra("storeId", "77")).setup().get();
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText("1390013");
        ((EditText) screen.findViewById(R.id.et_login_verification_code)).setText("654321");
        screen.findViewById(R.id.btn_query).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(posted("/1014/listAccountInfo"));

        answer(file(UrlUtils.API_vip_listAccountInfo), ok("", "[]"));
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText("13900139000");
        screen.findViewById(R.id.btn_query).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("该用户没有在当前商户买现金券或充值"));
        assertFalse(screen.isFinishing());
    }

    // ---- F32 ---------------------------------------------------------------------------------

    @Test
    public void f32_stockShowsSaleGoodsWithTotalsAndSkuStockOnItsTab() throws Exception {
        loginAs("3");
        answer(file(UrlUtils.API_organStock_organStockList), "{\"status\":\"OK\",\"message\":[{\"productName\":\"可乐\"}]}");
        answer(file(UrlUtils.API_organStock_organStockTotal),
                "{\"status\":\"OK\",\"message\":{\"totalNum\":\"12\",\"totalBeanAmount\":\"300\",\"totalAmount\":\"99\"}}");
        answer(file(UrlUtils.API_selectOrganSkuStock), ok("", "[{\"goodsName\":\"雪碧箱装\",\"totalCount\":4}]"));
        Activity stock = Robolectric.buildActivity(KucunActivity.class).setup().get();
        idle(1000);
        View root = stock.getWindow().getDecorView();
        assertShown(root, "可乐");
        assertShown(root, "总数量:12");
        // the sale-goods list is asked from its first row (offset 0)
        String sale = posted("/api/organStock/organStockList").body;
        assertTrue(sale, sale.contains("\"offset\":0"));

        tap(root, "SKU库存");
        idle(800);
        assertNotNull(posted("/1009/selectOrganSkuStock"));
        // SKU stock is asked from its first page (page 1)
        String sku = posted("/1009/selectOrganSkuStock").body;
        assertTrue(sku, sku.contains("\"page\":1"));
        assertShown(root, "雪碧箱装");
        assertNull(shown(root, "可乐"));
    }

    // ---- F33 ---------------------------------------------------------------------------------

    /** On a 360x640 dp phone the search box sits beside its 搜索, above the list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f33_productPriceIsChangedFromTheAgentProductList() throws Exception {
        loginAs("39");
        answer(file(UrlUtils.api_queryAgentProductList), ok("", "[{\"organProductId\":501,\"productName\":\"牛奶\","
                + "\"canChangePrice\":1,\"storePrice\":\"5.00\",\"userPrice\":\"6.00\"}]"));
        ChangePriceActivity list =
                Robolectric.buildActivity(ChangePriceActivity.class).setup().get();
        idle(500);
        assertShown(list.getWindow().getDecorView(), "牛奶");
        View root = list.getWindow().getDecorView();
        EditText box = list.findViewById(R.id.tv_basetitle_search);
        assertTrue(screenTop(box) < screenTop(list.findViewById(R.id.swipe_target)));
        searchBesideBoxAsksForTypedName(root, box, list.findViewById(R.id.search_tv), "/1009/agent/queryAgentProductList");
        list.getBtnTitleSave2().performClick(); // 改价记录
        assertEquals(ChangePriceRecordActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        tap(list.findViewById(R.id.swipe_target), "改价");
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ChangePriceDialogActivity.class.getName(),
                edit.getComponent().getClassName());

        Activity dialog = Robolectric.buildActivity(ChangePriceDialogActivity.class, edit).setup().get();
        ((EditText) dialog.findViewById(R.id.store_price_et)).setText("4.50");
        ((EditText) dialog.findViewById(R.id.use_price_et)).setText("5.50");
        answer(file(UrlUtils.api_submitAgentChangePrice), ok("", "\"\""));
        tap(dialog.getWindow().getDecorView(), "提交");
        idle(500);
        String body = posted("/1009/agent/submitAgentChangePrice").body;
        assertTrue(body, body.contains("\"organProductId\":501") && body.contains("\"storePrice\":\"4.50\"")
                && body.contains("\"userPrice\":\"5.50\""));
        assertEquals("恭喜您，改价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }

    /**
     * On a 360x640 dp phone, 改价记录 lists the price changes under review, its search box sits
     * beside its 搜索, and a touch on 搜索 asks for the typed name.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f33_priceChangeRecordsAreListed() throws Exception {
        loginAs("39");
        answer(file(UrlUtils.api_queryAgentPriceChangeLogs), ok("", "[{\"productName\":\"牛奶\",\"storePrice\":\"4.50\"}]"));
        Activity records = Robolectric.buildActivity(ChangePriceRecordActivity.class).setup().get();
        idle(1000);
        View root = records.getWindow().getDecorView();
        assertShown(root, "牛奶");
        View search = shown(root, "搜索");
        EditText box = ((View) search.getParent()).findViewById(R.id.tv_basetitle_search);
        searchBesideBoxAsksForTypedName(root, box, search, "/1009/agent/queryAgentPriceChangeLogs");
    }

    /** On a 360x640 dp phone, a search that matches nothing empties the list and shows the empty state. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f33_searchWithNoMatchShowsNoEarlierProduct() throws Exception {
        loginAs("39");
        answer(file(UrlUtils.api_queryAgentProductList), ok("", "[{\"organProductId\":501,\"productName\":\"牛奶\","
                + "\"canChangePrice\":1,\"storePrice\":\"5.00\",\"userPrice\":\"6.00\"}]"));
        ChangePriceActivity list = Robolectric.buildActivity(ChangePriceActivity.class).setup().get();
        idle(500);
        View root = list.getWindow().getDecorView();
        assertShown(root, "牛奶");

        answer(file(UrlUtils.api_queryAgentProductList), ok("", "[]"));
        EditText box = list.findViewById(R.id.tv_basetitle_search);
        touch(root, box);
        box.setText("咖啡");
        touch(root, list.findViewById(R.id.search_tv));
        idle(500);
        assertTrue(posted("/1009/agent/queryAgentProductList").body.contains("\"productName\":\"咖啡\""));
        assertNull("the earlier product is still listed", shown(root, "牛奶"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empt_show).getVisibility());
    }

    /** Checks that the box and its 搜索 share a row, then types 牛奶 and touches 搜索: the request to path carries it. */
    private static void searchBesideBoxAsksForTypedName(View root, EditText box, View search, String path) throws Exception {
        int middle = screenTop(search) + search.getHeight() / 2;
        assertTrue(screenTop(box) < middle && middle < screenTop(box) + box.getHeight());
        touch(root, box);
        box.setText("牛奶");
        touch(root, search);
        idle(500);
        String asked = posted(path).body;
        assertTrue(asked, asked.contains("\"productName\":\"牛奶\""));
    }

    // ---- F34 ---------------------------------------------------------------------------------

    @Test
    public void f34_trainingShowsNoticeAndOpensMaterials() throws Exception {
        loginAs("9");
        answer(file(UrlUtils.API_geteway_queryWaiterNotice), ok("", "{\"title\":\"通知\",\"content\":\"本周培训：合格商户标准\"}"));
        Activity training = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        idle(500);
        assertTrue(posted("/1009/queryWaiterNotice").body.contains("\"newsType\":\"7\""));
        assertEquals("本周培训：合格商户标准", ((TextView) training.findViewById(R.id.stv_notice)).getText().toString());
        tap(training.getWindow().getDecorView(), "合格商户");
        assertEquals(QualifiedMerchantActivity.class.getName(),
                shadowOf(training).getNextStartedActivity().getComponent().getClassName());
        tap(training.getWindow().getDecorView(), "商务PPT");
        assertEquals(MerchantPptActivity.class.getName(),
                shadowOf(training).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- F35 ---------------------------------------------------------------------------------

    @Test
    public void f35_telesalesTasksOpenTheirDetail() throws Exception {
        loginAs("22");
        answer(file(UrlUtils.API_gateway_queryDicRsStoreInfoList), ok("", "[{\"sysno\":\"T5\",\"storename\":\"电销一号\","
                + "\"createdate\":\"2024-01-03\"}]"));
        Activity tasks = Robolectric.buildActivity(EMarketTaskActivity.class).setup().get();
        idle(500);
        assertTrue(posted("/1009/queryDicRsStoreInfoList").body.contains("\"assignTo\":\"2001\""));
        tap(tasks.getWindow().getDecorView(), "商户名称：电销一号");
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(EMarketTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T5", next.getStringExtra("SYS_NO_TAG"));
    }

    @Test
    public void f35_expiredSessionSendsToLogin() throws Exception {
        loginAs("22");
        answer(file(UrlUtils.API_gateway_queryDicRsStoreInfoList), "{\"code\":99204,\"status\":\"ERROR\",\"message\":\"登录已失效\",\"data\":\"\"}");
        Activity tasks = Robolectric.buildActivity(EMarketTaskActivity.class).setup().get();
        idle(500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("登录已失效，请重新登录！"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(LoginMechanismActivity.class.getName(),
                shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SwapSpaceApplication.getInstance().getMechanismIsLogin());
    }

    // ---- F36 ---------------------------------------------------------------------------------

    @Test
    public void f36_labelsAreAppliedForChosenMerchantProducts() throws Exception {
        loginAs("21");
        Activity screen = Robolectric.buildActivity(ApplicationLabelActivity.class).setup().get();
        tap(screen.getWindow().getDecorView(), "提交申请");
        assertEquals("请选择产品的名称", ShadowToast.getTextOfLatestToast());

        answer(file(UrlUtils.API_geteway_getBigStore), ok("", "[{\"storeId\":\"S9\",\"storeName\":\"九号店\"}]"));
        ((EditText) screen.findViewById(R.id.edt_application_label_merchant_name)).setText("九号");
        idle(500);
        assertTrue(posted("/1009/getBigStore").body.contains("\"storeName\":\"九号\""));
        tap(screen.getWindow().getDecorView(), "九号店");

        answer(file(UrlUtils.API_geteway_selectStoreProduct), ok("", "[{\"productId\":\"P1\",\"productPromotionTitle\":\"牛奶\"}]"));
        ((EditText) screen.findViewById(R.id.edt_application_label_product_name)).setText("牛");
        idle(500);
        assertTrue(posted("/1009/selectStoreProduct").body.contains("\"storeId\":\"S9\""));
        tap(screen.getWindow().getDecorView(), "选择");
        screen.findViewById(R.id.txt_pop_application_label_label_sure).performClick();
        assertEquals("(1)", ((TextView) screen.findViewById(R.id.txt_application_label_choose_num)).getText().toString());

        answer(file(UrlUtils.API_geteway_applyProductLable), ok("", "\"\""));
        tap(screen.getWindow().getDecorView(), "提交申请");
        idle(500);
        String body = posted("/1009/applyProductLable").body;
        assertTrue(body, body.contains("\"storeId\":\"S9\"") && body.contains("\"productIds\":\"P1,\""));
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static String ok(String message, String data) {
        return String.format(OK, message, data);
    }

    /** How many store-list requests searched 一号 among the stores of this storeType. */
    private static int searched(String storeType) {
        return asked("/api/store/storeList", "\"searchKey\":\"一号\"", "\"storeType\":\"" + storeType + "\"");
    }

    /** The stand-in data file (host/path.json) for a UrlUtils address. */
    private static String file(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    /**
     * Opens 查单 (Mine › 商户查单) on the big-store tab with one signed store (sysNo 77, code C77)
     * listed, for a user of this organisation type ("0" is an agent).
     */
    private static Activity openStoreList(String organType, String extra) throws Exception {
        MechanismLoginReturnBean bean = loginAs("19");
        bean.setServiceLine("1");
        bean.setOrganType(organType);
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(file(UrlUtils.getSaleStoreCheckList), ok("成功", "[{\"storeSysNo\":77,\"storeName\":\"一号店\","
                + "\"storeCode\":\"C77\",\"storeType\":0,\"storeStatus\":1,\"storeNature\":\"0\",\"isTakeawayOrder\":1" + extra + "}]"));
        Activity check = Robolectric.buildActivity(CheckOrderActivity.class).setup().get();
        idle(1000);
        return check;
    }

    /** In the 查单 list, opens the store's full action list when needed and taps the action tag. */
    private static Activity tapStoreAction(String tag) throws Exception {
        return tapStoreAction(tag, "");
    }

    /** As tapStoreAction(tag), for a store with these further JSON fields (",k:v..."). */
    private static Activity tapStoreAction(String tag, String extra) throws Exception {
        Activity check = openStoreList("1", extra);
        View root = check.getWindow().getDecorView();
        View action = shown(root, tag);
        if (action == null) {
            tap(root, "更多");
            idle(300);
            action = shown(root, tag);
        }
        assertNotNull("no store action " + tag, action);
        action.performClick();
        return check;
    }

    /** Fails, listing the shown texts, unless a shown view under root has exactly text. */
    private static void assertShown(View root, String text) {
        if (shown(root, text) == null) {
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            throw new AssertionError("not shown: " + text + "; shown: " + texts);
        }
    }

    @Test
    public void f30_merchantPurchaseOrderOpensWithItsGoods() throws Exception {
        loginAs("2");
        answer(file(UrlUtils.API_order_queryOrderList), "{\"status\":\"OK\",\"message\":\"\",\"rows\":[{\"orderId\":\"9001\","
                + "\"orderCodeId\":\"O9001\",\"status\":2,\"converBean\":6,\"proProductVos\":[{\"productName\":\"矿泉水\",\"productNum\":3}]}]}");
        answer(file(UrlUtils.API_order_queryOrderDetail), "{\"status\":\"OK\",\"message\":{\"orderCode\":\"O9001\",\"totalProductNum\":3,"
                + "\"converBean\":6,\"proProductVos\":[{\"productName\":\"矿泉水\",\"productPrice\":2,\"productNum\":3,\"itemStatus\":1}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MerchantsPurchaseOrderActivity.class)
                .putExtra(MerchantsPurchaseOrderActivity.STORE_ID_TAG, "S1");
        Activity orders = Robolectric.buildActivity(MerchantsPurchaseOrderActivity.class, open).setup().get();
        idle(1500);
        assertTrue(posted("/order/queryOrderList").body.contains("S1"));
        tap(orders.getWindow().getDecorView(), "订单号：O9001");
        Intent next = settle();
        assertEquals(MerchantsPurchaseOrderDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(MerchantsPurchaseOrderDetailsActivity.class, next).setup().get();
        idle(1000);
        assertTrue(posted("/order/queryOrderDetail").body.contains("9001"));
        View root = detail.getWindow().getDecorView();
        assertShown(root, "矿泉水");
        assertShown(root, "已取消3件");
        assertShown(root, "订单详情");
        detail.findViewById(R.id.iv_back_left).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void f30_merchantPurchaseOrderWithoutGoodsListIsShown() throws Exception {
        loginAs("2");
        answer(file(UrlUtils.API_order_queryOrderList), "{\"status\":\"OK\",\"message\":\"\",\"rows\":[{\"orderId\":\"9001\","
                + "\"orderCodeId\":\"O9001\",\"status\":2,\"converBean\":6}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MerchantsPurchaseOrderActivity.class)
                .putExtra(MerchantsPurchaseOrderActivity.STORE_ID_TAG, "S1");
        Activity orders = Robolectric.buildActivity(MerchantsPurchaseOrderActivity.class, open).setup().get();
        idle(1500);
        assertShown(orders.getWindow().getDecorView(), "订单号：O9001");
        assertShown(orders.getWindow().getDecorView(), "共0件商品");
    }
}
