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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.battlefield.AddBattlefieldReportActivity;
import com.seldenix.space.zh.ui.battlefield.BattlefieldReportActivity;
import com.seldenix.space.zh.ui.lossreport.ApplyLossReportActivity;
import com.seldenix.space.zh.ui.lossreport.ApplyLossReportOrderActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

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

    // ---- helpers -----------------------------------------------------------------------------

    private static String ok(String message, String data) {
        return String.format(OK, message, data);
    }

    /** The stand-in data file (host/path.json) for a UrlUtils address. */
    private static String file(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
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
