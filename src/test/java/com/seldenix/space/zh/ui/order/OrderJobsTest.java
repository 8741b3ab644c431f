package com.seldenix.space.zh.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismCaiGouOrdersActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.HttpUrl;

/**
 * Jobs C01..C11 (orders of the organisation) through their entry screens against the back-end
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends StandInTest {

    private static final String ORDER_SHIPPED = "[{\"groupOrderSysNo\":\"G100\",\"status\":3,\"orderNumber\":2,"
            + "\"source\":9,\"storeName\":\"一号店\",\"orderItem\":[{\"productName\":\"矿泉水\",\"quantity\":2}]}]";

    @Test
    public void c01_replenishOrdersListAndConfirmReceipt() throws Exception {
        loginAs("44");
        gateway(UrlUtils.API_geteway_getOrganOrderList, ORDER_SHIPPED);
        gateway(UrlUtils.API_geteway_confirmOrganPurchaseOrder, "");
        Bundle extras = new Bundle();
        extras.putInt("sourceType", 9);
        extras.putInt("order_type", -1);
        extras.putString("name", "补货订单");
        MechanismCaiGouOrdersActivity screen = Robolectric.buildActivity(MechanismCaiGouOrdersActivity.class,
                intent(MechanismCaiGouOrdersActivity.class, extras)).setup().get();
        idle(1500);

        String asked = posted("/1009/getOrganOrderList").body;
        assertTrue(asked, asked.contains("\"sources\":\"9,33\"") && asked.contains("\"orderStatus\":\"-1\""));
        View row = firstRow(screen);
        assertEquals("已发货", text(row, R.id.btn_report_status));
        assertEquals("共2件商品", text(row, R.id.tv_report_car_mode));
        assertEquals("确认收货", text(row, R.id.tv_report_car_delete));

        row.findViewById(R.id.tv_report_car_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n确定确认收货吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        String receipt = posted("/1009/confirmOrganPurchaseOrder").body;
        assertTrue(receipt, receipt.contains("\"groupOrderSysNo\":\"G100\"") && receipt.contains("\"userCode\":\"U2001\""));
    }

    @Test
    public void c05_confirmReceiptShowsGoodsAndOpensSuccess() throws Exception {
        loginAs("45");
        gateway(UrlUtils.API_geteway_orderDetailProductInfo,
                "[{\"productName\":\"矿泉水\",\"pointPay\":12.5},{\"productName\":\"面包\",\"pointPay\":7.5}]");
        gateway(UrlUtils.API_geteway_confirmOrganPurchaseOrder, "");
        ConfirmationReceiptActivity screen = openReceipt();

        assertTrue(posted("/1009/orderDetailProductInfo").body.contains("\"orderSysNo\":\"G100\""));
        assertEquals("共2件商品", ((TextView) screen.findViewById(R.id.tv_order_detail_order_show_total_number)).getText().toString());
        assertEquals("20豆  ", ((TextView) screen.findViewById(R.id.tv_order_detail_order_show_total_number_beans)).getText().toString());

        screen.findViewById(R.id.btn_confirm_mation_receipt).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("你确定要收货么？", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        ask.findViewById(R.id.tv_order_confirm_right).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(ConfirmationReceiptSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("ORDER_RECEIPT", 0));
        assertEquals(16, next.getIntExtra("sourceType", 0));
        assertTrue(posted("/1009/confirmOrganPurchaseOrder").body.contains("\"groupOrderSysNo\":\"G100\""));
    }

    @Test
    public void c05_receiptErrorShowsMessageAndExpiredSessionGoesToLogin() throws Exception {
        loginAs("45");
        gateway(UrlUtils.API_geteway_orderDetailProductInfo, "[{\"productName\":\"矿泉水\",\"pointPay\":1}]");
        envelope(UrlUtils.API_geteway_confirmOrganPurchaseOrder, 5001, "ERROR", "订单状态已变更");
        ConfirmationReceiptActivity screen = openReceipt();
        screen.findViewById(R.id.btn_confirm_mation_receipt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm_right).performClick();
        assertNull(settle());
        assertEquals("\n订单状态已变更", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        envelope(UrlUtils.API_geteway_confirmOrganPurchaseOrder, 99204, "ERROR", "登录已失效");
        screen.findViewById(R.id.btn_confirm_mation_receipt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm_right).performClick();
        idle(1500);
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n登录已失效，请重新登录！", shadowOf(expired).getMessage().toString());
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
    }

    private ConfirmationReceiptActivity openReceipt() throws Exception {
        Bundle extras = new Bundle();
        extras.putString(ConfirmationReceiptActivity.GROUPOSYSY_NO, "G100");
        extras.putInt("ORDER_RECEIPT", 3);
        extras.putInt("sourceType", 16);
        ConfirmationReceiptActivity screen = Robolectric.buildActivity(ConfirmationReceiptActivity.class,
                intent(ConfirmationReceiptActivity.class, extras)).setup().get();
        idle(1500);
        return screen;
    }

    // ---- helpers ----

    private static Intent intent(Class<?> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** A gateway success envelope whose data is the given JSON text. */
    private static void gateway(String url, String data) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", 2000);
        body.put("status", "OK");
        body.put("message", "成功");
        body.put("data", data);
        answer(fileOf(url), body.toJSONString());
    }

    private static void envelope(String url, int code, String status, String message) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("status", status);
        body.put("message", message);
        body.put("data", "");
        answer(fileOf(url), body.toJSONString());
    }

    private static String fileOf(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first row of the list in the first page of a screen's pager. */
    private static View firstRow(FragmentActivity screen) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull("the list shows no row", holder);
        return holder.itemView;
    }
}
