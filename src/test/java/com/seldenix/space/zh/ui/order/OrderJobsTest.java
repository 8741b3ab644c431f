package com.seldenix.space.zh.ui.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.fragment.newmerchanism.AfterMarketTabFragment;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.aftermarket.ApplyAfterMarketActivity;
import com.seldenix.space.zh.ui.aftermarket.SaleServiceOrderDetailActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.RetrunBeanAndAfterMarketActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.DeliverGoodsActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.LogisticsActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.goodorder.MechanismGoodOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.SalesOrderActivity;
import com.seldenix.space.zh.ui.tools.property.SalesOrderDetailActivity;
import com.seldenix.space.zh.ui.tools.property.SalesOrderReturnDetailActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.MechanismSMOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismCaiGouOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismGoodsListActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.net.URLDecoder;

import okhttp3.HttpUrl;

/**
 * Jobs C01..C11 (orders of the organisation) through their entry screens against the back-end
 * stand-in, with the extras their openers pass. Not covered here: Alipay payment of an order
 * (a real payment).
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
        net(1500);

        String asked = posted("/1009/getOrganOrderList").body;
        assertTrue(asked, asked.contains("\"sources\":\"9,33\"") && asked.contains("\"orderStatus\":\"-1\""));
        View row = firstRow(screen);
        assertEquals("已发货", text(row, R.id.btn_report_status));
        assertEquals("共2件商品", text(row, R.id.tv_report_car_mode));
        assertEquals("确认收货", text(row, R.id.tv_report_car_delete));

        gateway(UrlUtils.API_geteway_getWaybillInfo, "[{\"waybillWay\":1,\"courier\":{\"waybillCompany\":\"顺丰\","
                + "\"waybillNumber\":\"SF1\",\"expressList\":[{\"context\":\"已签收\",\"time\":\"2024-05-02\"},"
                + "{\"context\":\"已揽收\",\"time\":\"2024-05-01\"}]}}]");
        tap(row, "查看物流");
        Intent track = settle();
        assertEquals("G100", track.getStringExtra("orderId"));
        Activity logistics = Robolectric.buildActivity(LogisticsActivity.class, track).setup().get();
        net(1500);
        assertNotNull(shown(logistics.getWindow().getDecorView(), "已签收"));
        assertNotNull("the second tracking entry is not shown", shown(logistics.getWindow().getDecorView(), "已揽收"));
        assertNotNull("the logistics screen has no title", shown(logistics.getWindow().getDecorView(), "查看物流"));

        tap(row, "确认收货");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n确定确认收货吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net(1500);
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

        tap((View) screen.findViewById(R.id.btn_confirm_mation_receipt).getParent(), "确认收货");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("你确定要收货么？", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        tap(ask.getWindow().getDecorView(), "确定");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(ConfirmationReceiptSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("ORDER_RECEIPT", 0));
        assertEquals(16, next.getIntExtra("sourceType", 0));
        assertTrue(posted("/1009/confirmOrganPurchaseOrder").body.contains("\"groupOrderSysNo\":\"G100\""));
    }

    @Test
    public void c05_leavingTheSuccessScreenBeforeItsCountdownOpensNoOrdersList() throws Exception {
        loginAs("45");
        Bundle extras = new Bundle();
        extras.putInt("ORDER_RECEIPT", 4);
        org.robolectric.android.controller.ActivityController<ConfirmationReceiptSuccessActivity> success =
                Robolectric.buildActivity(ConfirmationReceiptSuccessActivity.class,
                        intent(ConfirmationReceiptSuccessActivity.class, extras)).setup();
        // the user goes back at once
        success.get().onBackPressed();
        assertTrue(success.get().isFinishing());
        success.pause().stop().destroy();
        assertNull("an orders list opened after the user left", settle());
    }

    @Test
    public void c05_receiptErrorShowsMessageAndExpiredSessionGoesToLogin() throws Exception {
        loginAs("45");
        gateway(UrlUtils.API_geteway_orderDetailProductInfo, "[{\"productName\":\"矿泉水\",\"pointPay\":1}]");
        envelope(UrlUtils.API_geteway_confirmOrganPurchaseOrder, 5001, "ERROR", "订单状态已变更");
        ConfirmationReceiptActivity screen = openReceipt();
        tap((View) screen.findViewById(R.id.btn_confirm_mation_receipt).getParent(), "确认收货");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNull(settle());
        assertEquals("\n订单状态已变更", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        envelope(UrlUtils.API_geteway_confirmOrganPurchaseOrder, 99204, "ERROR", "登录已失效");
        tap((View) screen.findViewById(R.id.btn_confirm_mation_receipt).getParent(), "确认收货");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        net(1500);
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n登录已失效，请重新登录！", shadowOf(expired).getMessage().toString());
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void c02_materialOrdersRowConfirmOpensReceipt() throws Exception {
        loginAs("45");
        gateway(UrlUtils.API_geteway_getOrganOrderList, ORDER_SHIPPED);
        Bundle extras = new Bundle();
        extras.putInt("sourceType", 16);
        extras.putInt("order_type", -1);
        MechanismSMOrdersActivity screen = Robolectric.buildActivity(MechanismSMOrdersActivity.class,
                intent(MechanismSMOrdersActivity.class, extras)).setup().get();
        net(1500);

        String asked = posted("/1009/getOrganOrderList").body;
        assertTrue(asked, asked.contains("\"source\":\"16\"") && asked.contains("\"orderStatus\":\"-1\""));
        View row = firstRow(pageList(screen));
        assertEquals("已发货", text(row, R.id.btn_report_status));
        tap(row, "确认收货");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(ConfirmationReceiptActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G100", next.getStringExtra("groupOrderSysNo"));
        assertEquals(4, next.getIntExtra("ORDER_RECEIPT", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void c02_materialOrdersLeftBeforeTheListFailsDoNotCrash() throws Exception {
        loginAs("45");
        Bundle extras = new Bundle();
        extras.putInt("sourceType", 16);
        extras.putInt("order_type", -1);
        // the network holds the list request until it fails
        java.net.ServerSocket stalled = new java.net.ServerSocket(0);
        System.setProperty("backend.standin", "http://127.0.0.1:" + stalled.getLocalPort());
        try {
            org.robolectric.android.controller.ActivityController<MechanismSMOrdersActivity> opened =
                    Robolectric.buildActivity(MechanismSMOrdersActivity.class,
                            intent(MechanismSMOrdersActivity.class, extras)).setup();
            // the user goes back before the list arrives
            opened.get().onBackPressed();
            assertTrue(opened.get().isFinishing());
            opened.pause().stop().destroy();
        } finally {
            stalled.close();
            System.setProperty("backend.standin", server.baseUrl());
        }
        net(2000);
    }

    @Test
    public void c02_orderScreensStayOpenWhenTheOrganInfoHasNoCommonPart() throws Exception {
        loginAs("44");
        gateway(UrlUtils.API_geteway_getOrganOrderList, ORDER_SHIPPED);
        Bundle extras = new Bundle();
        extras.putInt("sourceType", 16);
        extras.putInt("order_type", -1);
        extras.putString("name", "补货订单");
        String info = "updateapp.platform.example/updata2.json";
        try {
            for (String body : new String[] {"{}", "<html>维护中</html>"}) {
                answer(info, body);
                for (Class<? extends Activity> kind : java.util.Arrays.asList(MechanismSMOrdersActivity.class,
                        MechanismBMOrdersActivity.class, MechanismCaiGouOrdersActivity.class)) {
                    server.reset();
                    Activity screen = Robolectric.buildActivity(kind, intent(kind, extras)).setup().get();
                    until(() -> posted("/updata2.json") != null);
                    net(500);
                    assertFalse(kind.getSimpleName(), screen.isFinishing());
                }
            }
        } finally {
            answer(info, new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs", "server", "data", info)),
                    java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    @Test
    public void c03_bigMerchantOrdersRowOpensDetail() throws Exception {
        loginAs("44");
        gateway(UrlUtils.API_geteway_getOrganOrderList, ORDER_SHIPPED.replace("\"status\":3", "\"status\":4"));
        MechanismBMOrdersActivity screen = Robolectric.buildActivity(MechanismBMOrdersActivity.class,
                intent(MechanismBMOrdersActivity.class, null)).setup().get();
        net(1500);

        assertTrue(sent("/1009/getOrganOrderList", "\"orderStatus\":\"-1\""));
        View row = firstRow(pageList(screen));
        assertEquals("已签收", text(row, R.id.btn_report_status));
        tap(row, "共2件商品");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(OrderDetailMerchantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G100", next.getStringExtra("order_SysNo"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void c03_bigMerchantOrderWithoutItemListIsShown() throws Exception {
        loginAs("44");
        gateway(UrlUtils.API_geteway_getOrganOrderList, "[{\"groupOrderSysNo\":\"G100\",\"status\":4,\"orderNumber\":2,"
                + "\"source\":9,\"storeName\":\"一号店\"}]");
        MechanismBMOrdersActivity screen = Robolectric.buildActivity(MechanismBMOrdersActivity.class,
                intent(MechanismBMOrdersActivity.class, null)).setup().get();
        net(1500);

        View row = firstRow(pageList(screen));
        assertEquals("已签收", text(row, R.id.btn_report_status));
        assertEquals("共2件商品", text(row, R.id.tv_report_car_mode));
    }

    @Test
    public void c04_orderDetailShowsOrderAndCancelsWithReason() throws Exception {
        loginAs("44");
        OrderDetailMerchantActivity screen = openDetail();
        assertEquals("张三", ((TextView) screen.findViewById(R.id.order_name)).getText().toString());
        assertEquals("订单编号: M100", ((TextView) screen.findViewById(R.id.tv_order_detail_order_no)).getText().toString());
        assertEquals("共3件商品", ((TextView) screen.findViewById(R.id.tv_order_detail_order_show_total_number)).getText().toString());
        TextView button = screen.findViewById(R.id.btn_confirm_mation_receipt);
        assertEquals("取消订单", button.getText().toString());

        envelope(UrlUtils.API_geteway_getOrganOrderCancelConfirm, 0, "OK", "成功");
        gateway(UrlUtils.API_geteway_queryCancelReason, "[{\"name\":\"不想要了\",\"value\":\"R1\"},{\"name\":\"买错了\",\"value\":\"R2\"}]");
        answer(fileOf(UrlUtils.shop_order_cancelOrder), "{\"status\":\"OK\",\"message\":\"取消成功\"}");
        button.performClick();
        net(1500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        net(1500);
        String cancel = posted("/api/order/cancelOrder").body;
        assertTrue(cancel, cancel.contains("\"orderId\":\"G100\"") && cancel.contains("\"reason\":\"R1\""));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void c04_cancelRefusedBelowFreeShippingThreshold() throws Exception {
        loginAs("44");
        OrderDetailMerchantActivity screen = openDetail();
        JSONObject refused = new JSONObject(true);
        refused.put("code", 2);
        refused.put("status", "OK");
        refused.put("message", "");
        refused.put("data", "50");
        answer(fileOf(UrlUtils.API_geteway_getOrganOrderCancelConfirm), refused.toJSONString());
        screen.findViewById(R.id.btn_confirm_mation_receipt).performClick();
        net(1500);
        assertEquals("剩余商品不满足包邮门槛50豆，无法取消哦，您可联系仓库处理下",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(posted("/1009/queryCancelReason"));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void c04_receivingOrderDetailShowsItsGoodsTimesAndBeans() throws Exception {
        loginAs("45");
        OrderDetailActivity screen = openReceivingDetail("{\"status\":3,\"orderMasterID\":\"M100\",\"orderDate\":\"2026-12-01 10:00\","
                + "\"pointPay\":4,\"sumPointPay\":10},{\"status\":3,\"pointPay\":6}");

        assertTrue(posted("/1009/orderDetailProductInfo").body.contains("\"orderSysNo\":\"G100\""));
        assertEquals(2, ((android.widget.ListView) screen.findViewById(R.id.lv_order_details)).getAdapter().getCount());
        assertEquals("下单时间: 2026-12-01 10:00", text(screen.getWindow().getDecorView(), R.id.tv_order_detail_order_time));
        assertEquals("10豆 ", text(screen.getWindow().getDecorView(), R.id.tv_order_detail_order_show_total_number_beans));
        assertNotNull(shown(screen.getWindow().getDecorView(), "已发货"));
    }

    @Test
    public void c04_receivingOrderDetailFoldedAfterThreeStillCountsEveryRow() throws Exception {
        loginAs("45");
        String row = "{\"status\":3,\"pointPay\":1}";
        OrderDetailActivity screen = openReceivingDetail(String.join(",", row, row, row, row, row));

        assertEquals("还有2种商品", text(screen.getWindow().getDecorView(), R.id.expend_list_tv));
        assertEquals(3, ((android.widget.ListView) screen.findViewById(R.id.lv_order_details)).getAdapter().getCount());
        assertEquals("共5件商品", text(screen.getWindow().getDecorView(), R.id.tv_order_detail_order_show_total_number));
    }

    @Test
    public void c06_rateOrderItemSubmitsScores() throws Exception {
        loginAs("45");
        OrderEvaluateActivity screen = openEvaluate();
        assertEquals("矿泉水", ((TextView) screen.findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("12豆", ((TextView) screen.findViewById(R.id.tv_beans_count)).getText().toString());

        answer(fileOf(UrlUtils.API_SUBMIT_EVALUATE_COMMENT),
                "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},\"Content\":\"{\\\"Result\\\":\\\"True\\\"}\"}");
        ((RatingBar) screen.findViewById(R.id.ratingBar_decs)).setRating(4);
        ((RatingBar) screen.findViewById(R.id.ratingBar_logistics)).setRating(3);
        ((RatingBar) screen.findViewById(R.id.ratingBar_service)).setRating(5);
        ((EditText) screen.findViewById(R.id.et_evaluation)).setText("送货很快");
        tap(screen.getWindow().getDecorView(), "提交");
        net(1500);
        String query = URLDecoder.decode(posted("/v2/basic/get_update_dic_Order_Item").query, "UTF-8");
        assertTrue(query, query.contains("Describer_Score=4") && query.contains("Transport_Score=3")
                && query.contains("Service_Score=5") && query.contains("Topic_Content=送货很快")
                && query.contains("ItemSysNo=I55") && query.contains("ProductSysNo=88"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("评价成功", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void c06_rateRefusesEmptyCommentOrMissingScore() throws Exception {
        loginAs("45");
        OrderEvaluateActivity screen = openEvaluate();
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请输入您的评论", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_evaluation)).setText("好");
        ((RatingBar) screen.findViewById(R.id.ratingBar_decs)).setRating(4);
        ((RatingBar) screen.findViewById(R.id.ratingBar_logistics)).setRating(0);
        ((RatingBar) screen.findViewById(R.id.ratingBar_service)).setRating(5);
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请给商户评分", ShadowToast.getTextOfLatestToast());
        idle(500);
        assertNull(posted("/v2/basic/get_update_dic_Order_Item"));
    }

    /** A rating submitted when the item could not be loaded (no network) sends nothing and keeps the screen. */
    @Test
    public void c06_rateWithoutLoadedItemSendsNothing() throws Exception {
        loginAs("45");
        Bundle extras = new Bundle();
        extras.putString("comment_sysno", "I55");
        OrderEvaluateActivity[] screen = new OrderEvaluateActivity[1];
        offline(() -> {
            screen[0] = Robolectric.buildActivity(OrderEvaluateActivity.class,
                    intent(OrderEvaluateActivity.class, extras)).setup().get();
            net(1500);
        });
        ((RatingBar) screen[0].findViewById(R.id.ratingBar_decs)).setRating(4);
        ((RatingBar) screen[0].findViewById(R.id.ratingBar_logistics)).setRating(3);
        ((RatingBar) screen[0].findViewById(R.id.ratingBar_service)).setRating(5);
        ((EditText) screen[0].findViewById(R.id.et_evaluation)).setText("送货很快");
        tap(screen[0].getWindow().getDecorView(), "提交");
        idle(500);
        assertNull(posted("/v2/basic/get_update_dic_Order_Item"));
        assertFalse(screen[0].isFinishing());
    }

    @Test
    public void c07_orderGoodsListShowsItems() throws Exception {
        loginAs("45");
        gateway(UrlUtils.api_getOrganOrderItemList,
                "[{\"productName\":\"矿泉水\",\"quantity\":2,\"price\":3.5},{\"productName\":\"面包\",\"quantity\":1,\"price\":6}]");
        Bundle extras = new Bundle();
        extras.putString("groupOrderSysNo", "G100");
        extras.putInt("orderStatus", 3);
        MechanismGoodsListActivity screen = Robolectric.buildActivity(MechanismGoodsListActivity.class,
                intent(MechanismGoodsListActivity.class, extras)).setup().get();
        net(1500);

        assertTrue(posted(pathOf(UrlUtils.api_getOrganOrderItemList)).body.contains("\"groupOrderSysNo\":\"G100\""));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        View row = firstRow(list);
        assertEquals("矿泉水", text(row, R.id.tv_order_name));
        assertEquals("x2", text(row, R.id.tv_order_number));
        assertEquals(2, list.getAdapter().getItemCount() - footers(list));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void c07_orderGoodsListStopsAskingOnceAPageComesBackEmpty() throws Exception {
        loginAs("45");
        // exactly one full page of ten goods: page 2 comes back empty
        gateway(UrlUtils.api_getOrganOrderItemList,
                "[" + "{\"productName\":\"矿泉水\",\"quantity\":2,\"price\":3.5},".repeat(9) + "{\"productName\":\"面包\",\"quantity\":1}]");
        answer(fileOf(UrlUtils.api_getOrganOrderItemList).replace(".json", "@page=2.json"),
                "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":\"[]\"}");
        Bundle extras = new Bundle();
        extras.putString("groupOrderSysNo", "G100");
        extras.putInt("orderStatus", 3);
        MechanismGoodsListActivity screen = Robolectric.buildActivity(MechanismGoodsListActivity.class,
                intent(MechanismGoodsListActivity.class, extras)).setup().get();
        net(1500);
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        View window = screen.getWindow().getDecorView();

        // a finger scrolls to the end: page 2 is asked for and comes back empty; back up a little
        // and to the end again: nothing more is asked for
        for (int i = 0; i < 10 && !sent(pathOf(UrlUtils.api_getOrganOrderItemList), "\"page\":2"); i++) {
            swipeUp(window, list);
            net(300);
        }
        net(500);
        list.scrollBy(0, -list.getHeight() / 3);
        for (int i = 0; i < 3; i++) {
            swipeUp(window, list);
            net(300);
        }
        assertEquals("the empty page 2 was asked for again", 1, asked(pathOf(UrlUtils.api_getOrganOrderItemList), "\"page\":2"));
    }

    /**
     * On a 360x640 dp phone, with ten goods listed, the tenth row and the form below the list scroll
     * into view, and a picked video's 删除 takes it off before 提交申请.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void c08_afterSalesPicksGoodsTypeReasonAndPhotoThenSubmits() throws Exception {
        loginAs("44");
        gateway(UrlUtils.API_geteway_queryCanReturnItemInfo,
                "[{\"itemId\":\"IT1\",\"productName\":\"矿泉水\",\"price\":\"3.5\",\"point\":\"0\",\"surplusProductNum\":2}"
                + ",{\"itemId\":\"IT\",\"productName\":\"面包\",\"price\":\"6\",\"point\":\"0\",\"surplusProductNum\":1}".repeat(9) + "]");
        gateway(UrlUtils.API_geteway_queryCancelReason, "[{\"name\":\"质量问题\",\"value\":\"Q1\"}]");
        Bundle extras = new Bundle();
        extras.putString("orderId", "G100");
        ApplyAfterMarketActivity screen = Robolectric.buildActivity(ApplyAfterMarketActivity.class,
                intent(ApplyAfterMarketActivity.class, extras)).setup().get();
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_geteway_queryCanReturnItemInfo), "\"groupOrderSysNo\":\"G100\""));
        // the empty screen shows no player: neither the page's spare one nor one on the video add tile
        assertFalse(screen.findViewById(R.id.damaged_video_show).isShown());
        View addVideo = ((RecyclerView) screen.findViewById(R.id.video_recycler)).getChildAt(0);
        assertFalse(addVideo.findViewById(R.id.iv_select_video).isShown());

        RecyclerView goods = screen.findViewById(R.id.after_goods_rcv);
        assertEquals("矿泉水", text(goods.getChildAt(0), R.id.tv_order_name));
        assertEquals("最多可退2件", text(goods.getChildAt(0), R.id.tv_kucun));
        assertEquals("rows laid out", 10, goods.getChildCount());
        View plus = ((com.jmf.addsubutils.AddSubUtils6) goods.getChildAt(9).findViewById(R.id.add_sub_shopping_car)).getBtnJIa();
        assertTrue("the tenth row's + shows 0 px", scrolledIntoView(plus));
        touch(screen.getWindow().getDecorView(), plus);
        assertEquals("1", ((TextView) screen.findViewById(R.id.apply_goods_num_tv)).getText().toString());
        assertEquals("¥6", ((TextView) screen.findViewById(R.id.apply_back_money_tv)).getText().toString());

        screen.findViewById(R.id.apply_after_type_rl).performClick();
        pickInDialog(0);
        assertEquals("退货退款", ((TextView) screen.findViewById(R.id.apply_after_type_tv)).getText().toString());
        screen.findViewById(R.id.apply_reason_rl).performClick();
        pickInDialog(0);
        assertEquals("质量问题", ((TextView) screen.findViewById(R.id.apply_reason_tv)).getText().toString());

        View submit = shown(screen.getWindow().getDecorView(), "提交申请");
        assertTrue("提交申请 shows 0 px", scrolledIntoView(submit));
        tap(screen.getWindow().getDecorView(), "提交申请");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertNull(posted(pathOf(UrlUtils.API_geteway_orderReturnSubmit)));

        // a photo from the album goes to the object storage (the stand-in), then 提交 sends its URL
        gateway(UrlUtils.API_geteway_orderReturnSubmit, "{\"orderReturnId\":\"R9\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = screen.findViewById(R.id.damaged_upload_Recycler);
        View addSlot = firstRow(photos).findViewById(R.id.iv_add_agreement);
        assertTrue("the add slot measures 0 px", addSlot.getHeight() > 0);
        java.io.File photo = pickPhoto(screen, addSlot);
        for (int i = 0; i < 50 && photos.getAdapter().getItemCount() < 2; i++) {
            net(200);
        }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // a video from the album gets its tile beside the add tile; a touch on its 删除 takes it off again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        RecyclerView videos = screen.findViewById(R.id.video_recycler);
        pickPhoto(screen, videos.getChildAt(0).findViewById(R.id.img_sigin_out_pic_img));
        until(() -> videos.getChildCount() == 2);
        View delete = videos.getChildAt(0).findViewById(R.id.rl_delete_video);
        assertTrue("the video's 删除 shows 0 px", scrolledIntoView(delete));
        touch(screen.getWindow().getDecorView(), delete);
        assertEquals("the video is still listed", 1, videos.getAdapter().getItemCount());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the pickers
        tap(screen.getWindow().getDecorView(), "提交申请");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = settle();
        assertNotNull("no screen opened; journal: " + server.journal(), next);
        assertEquals(SaleServiceOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R9", next.getStringExtra("orderReturnId"));
        JSONObject sentData = JSONObject.parseObject(posted(pathOf(UrlUtils.API_geteway_orderReturnSubmit)).body)
                .getJSONObject("data");
        assertEquals("the removed video is sent", "", sentData.getString("returnAudio"));
        String url = sentData.getString("returnImages").split(";")[0];
        assertEquals("https://zhkjappupload.oss-cn-shanghai.aliyuncs.com/images/" + photo.getName(), url);
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), stored(url));
        gateway(UrlUtils.API_geteway_getOrderReturnDetail, "{\"returnItems\":[{\"price\":\"6\",\"returnNum\":1}"
                + ",{\"price\":\"6\",\"returnNum\":1}".repeat(19) + "]}");
        RecyclerView back = Robolectric.buildActivity(SaleServiceOrderDetailActivity.class, next).setup().get()
                .findViewById(R.id.rv_back_goods);
        net(1500);
        assertEquals("the detail's returned goods laid out", 20, back.getChildCount());
    }

    /** 0 typed into a good's count dialog returns none of it, as its "-" down to 0 does. */
    @Test
    public void c08_afterSalesCountTypedAsZeroReturnsNoneOfTheGood() throws Exception {
        loginAs("44");
        gateway(UrlUtils.API_geteway_queryCanReturnItemInfo,
                "[{\"itemId\":\"IT1\",\"productName\":\"矿泉水\",\"price\":\"3.5\",\"point\":\"0\",\"surplusProductNum\":2}]");
        Bundle extras = new Bundle();
        extras.putString("orderId", "G100");
        ApplyAfterMarketActivity screen = Robolectric.buildActivity(ApplyAfterMarketActivity.class,
                intent(ApplyAfterMarketActivity.class, extras)).setup().get();
        View decor = screen.getWindow().getDecorView();
        RecyclerView goods = screen.findViewById(R.id.after_goods_rcv);
        until(() -> goods.getChildCount() == 1);
        com.jmf.addsubutils.AddSubUtils6 count = goods.getChildAt(0).findViewById(R.id.add_sub_shopping_car);
        touch(decor, count.getBtnJIa());
        assertEquals("1", ((TextView) screen.findViewById(R.id.apply_goods_num_tv)).getText().toString());

        touch(decor, count.getEtInput());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) shown(dialog.getWindow().getDecorView(), "1")).setText("0");
        tap(dialog.getWindow().getDecorView(), "确定");
        idle(300);
        assertFalse("0 is refused", dialog.isShowing());
        assertEquals("0", count.getEtInput().getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.apply_goods_num_tv)).getText().toString());
    }

    @Test
    public void c09_returnBeanRecordsListedAndFilteredByDate() throws Exception {
        loginAs("44");
        gateway(UrlUtils.API_geteway_queryPurchaseBackBean,
                "[{\"backTime\":\"2026-12-01 10:00:00\",\"convertCurrency\":\"-120\"}]");
        RetrunBeanAndAfterMarketActivity screen = Robolectric.buildActivity(RetrunBeanAndAfterMarketActivity.class,
                intent(RetrunBeanAndAfterMarketActivity.class, null)).setup().get();
        net(1500);

        assertTrue(sent(pathOf(UrlUtils.API_geteway_queryPurchaseBackBean), "\"startTime\":\"\""));
        assertNull("the 售后单 page loads only once opened", posted(pathOf(UrlUtils.API_geteway_queryOrderReturnList)));
        Fragment records = screen.getSupportFragmentManager().getFragments().get(0);
        View row = firstRow((RecyclerView) records.getView().findViewById(R.id.rlv_terminal));
        assertEquals("退豆数额：120豆", text(row, R.id.tv_name));
        assertEquals("2026-12-01 10:00:00", text(row, R.id.tv_time));
        assertEquals("已退豆", text(row, R.id.tv_status));

        // filter by a date range: pick the start and end day (today) and confirm
        View filter = tappable(screen.getWindow().getDecorView(), "筛选");
        assertNotNull("no 筛选 button", filter);
        filter.performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        range.findViewById(R.id.tv_dialog_msg1).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        range.findViewById(R.id.tv_dialog_msg2).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        server.reset();
        tap(range.getWindow().getDecorView(), "确定");
        net(1500);
        String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        assertTrue(sent(pathOf(UrlUtils.API_geteway_queryPurchaseBackBean), "\"startTime\":\"" + day + "\""));
        assertTrue(sent(pathOf(UrlUtils.API_geteway_queryPurchaseBackBean), "\"endTime\":\"" + day + "\""));

        tap(screen.findViewById(R.id.tl_2), "售后单");
        net(1500);
        assertNotNull(posted(pathOf(UrlUtils.API_geteway_queryOrderReturnList)));
    }

    @Test
    public void c09_afterSalesRowActionsRunByTheirLabels() throws Exception {
        loginAs("44");
        gateway(UrlUtils.API_geteway_queryPurchaseBackBean, "[]");
        gateway(UrlUtils.API_geteway_queryOrderReturnList, "[{\"orderReturnId\":\"R7\",\"returnState\":4,"
                + "\"returnStateText\":\"待发货\",\"supplierStoreName\":\"一号仓\"}]");
        envelope(UrlUtils.API_geteway_orderReturnCancel, 2000, "OK", "成功");
        RetrunBeanAndAfterMarketActivity screen = Robolectric.buildActivity(RetrunBeanAndAfterMarketActivity.class,
                intent(RetrunBeanAndAfterMarketActivity.class, null)).setup().get();
        net(1500);
        tap(screen.findViewById(R.id.tl_2), "售后单");
        net(1500);

        Fragment afterSales = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof AfterMarketTabFragment) {
                afterSales = page;
            }
        }
        assertNotNull(afterSales);
        View row = firstRow((RecyclerView) afterSales.getView().findViewById(R.id.swipe_target));
        assertEquals("待发货", text(row, R.id.tv_payment_status));
        tap(row, "发货");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(DeliverGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R7", next.getStringExtra("returnId"));

        tap(row, "取消售后");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n确定取消售后吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_geteway_orderReturnCancel), "\"orderReturnId\":\"R7\""));
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c10_propertyOrdersListAndOpenDetail() throws Exception {
        MechanismLoginReturnBean organ = loginAs("7");
        organ.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(organ);
        answer(fileOf(UrlUtils.API_ORGANINCOME_GETORDERLIST), "{\"status\":\"OK\",\"message\":\"\",\"rows\":"
                + "\"[{\\\"id\\\":501,\\\"orderCode\\\":\\\"P501\\\",\\\"orderState\\\":2,\\\"activityName\\\":\\\"双十二\\\"}]\"}");
        Bundle extras = new Bundle();
        extras.putInt("order_type", -1);
        SalesOrderActivity screen = Robolectric.buildActivity(SalesOrderActivity.class,
                intent(SalesOrderActivity.class, extras)).setup().get();
        net(1500);

        assertTrue(sent(pathOf(UrlUtils.API_ORGANINCOME_GETORDERLIST), "\"organId\":\"1001\""));
        assertTrue(sent(pathOf(UrlUtils.API_ORGANINCOME_GETORDERLIST), "\"type\":\"1\""));
        View row = firstRow(screen);
        assertEquals("订单号：P501", text(row, R.id.tv_time_interval));
        assertEquals("活动名称：双十二", text(row, R.id.tv_activity_name));
        tap(row, "订单号：P501");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(SalesOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("orderId"));
    }

    @Test
    public void c10_propertyReturnApprovedFromRefundTab() throws Exception {
        MechanismLoginReturnBean organ = loginAs("7");
        organ.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(organ);
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST), "{\"status\":\"OK\",\"message\":\"\",\"rows\":"
                + "\"[{\\\"id\\\":71,\\\"orderId\\\":501,\\\"orderCode\\\":\\\"P501\\\",\\\"returnState\\\":10,"
                + "\\\"refundAmount\\\":12}]\"}");
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_RETURNEDORDERVERIFY), "{\"status\":\"OK\",\"message\":\"审核成功\"}");
        Bundle extras = new Bundle();
        extras.putInt("order_type", -1);
        SalesOrderActivity screen = Robolectric.buildActivity(SalesOrderActivity.class,
                intent(SalesOrderActivity.class, extras)).setup().get();
        net(1000);

        aroundTap(shown(screen.findViewById(R.id.tl_2), "退款/售后")).performClick();
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST), "\"organId\":\"1001\""));
        Fragment refunds = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("tabNo", -1) == 4) {
                refunds = page;
            }
        }
        assertNotNull(refunds);
        View row = firstRow((RecyclerView) refunds.getView().findViewById(R.id.swipe_target));
        assertEquals("订单号：P501", text(row, R.id.tv_time_interval));
        assertEquals("同意退货", text(row, R.id.tv_confirm_pickup));
        tap(row, "同意退货");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n您确定同意退货吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_SOPHOUSINGORDER_RETURNEDORDERVERIFY), "\"returnId\":\"71\""));
        assertTrue(sent(pathOf(UrlUtils.API_SOPHOUSINGORDER_RETURNEDORDERVERIFY), "\"orderState\":\"8\""));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void c10_propertyOrderBackFromReturnDetailReloadsOrders() throws Exception {
        MechanismLoginReturnBean organ = loginAs("7");
        organ.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(organ);
        answer(fileOf(UrlUtils.API_ORGANINCOME_GETORDERLIST), "{\"status\":\"OK\",\"message\":\"\",\"rows\":"
                + "\"[{\\\"id\\\":502,\\\"orderCode\\\":\\\"P502\\\",\\\"orderState\\\":10}]\"}");
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST), "{\"status\":\"OK\",\"message\":\"\",\"rows\":"
                + "\"[{\\\"id\\\":72,\\\"orderId\\\":502,\\\"orderCode\\\":\\\"P502\\\",\\\"returnState\\\":10}]\"}");
        Bundle extras = new Bundle();
        extras.putInt("order_type", -1);
        SalesOrderActivity screen = Robolectric.buildActivity(SalesOrderActivity.class,
                intent(SalesOrderActivity.class, extras)).setup().get();
        net(1500);

        View decor = screen.getWindow().getDecorView();
        touch(decor, shown(decor, "订单号：P502"));
        Intent next = settle();
        assertNotNull(next);
        assertEquals(SalesOrderReturnDetailActivity.class.getName(), next.getComponent().getClassName());
        server.reset();
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
        net(1500);
        assertTrue(sent(pathOf(UrlUtils.API_ORGANINCOME_GETORDERLIST), "\"offset\":\"1\""));
        assertNotNull(shown(decor, "订单号：P502"));
    }

    /** A count lowered in the return detail's goods sheet stays lowered after its row scrolls away and back. */
    @Test
    public void c10_propertyReturnSheetKeepsALoweredCountScrolledAwayAndBack() throws Exception {
        MechanismLoginReturnBean organ = loginAs("7");
        organ.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(organ);
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            items.append(i == 1 ? "[" : ",").append("{\"productId\":").append(100 + i).append(",\"productNum\":3}");
        }
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERDETAIL), "{\"status\":\"OK\",\"message\":"
                + com.alibaba.fastjson.JSON.toJSONString("{\"id\":72,\"orderCode\":\"P502\",\"returnState\":21,"
                + "\"returnOrderItemList\":" + items + "]}") + "}");
        Bundle extras = new Bundle();
        extras.putString("orderId", "72");
        SalesOrderReturnDetailActivity screen = Robolectric.buildActivity(SalesOrderReturnDetailActivity.class,
                intent(SalesOrderReturnDetailActivity.class, extras)).setup().get();
        until(() -> sent(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERDETAIL), "\"id\":\"72\"")
                && screen.findViewById(R.id.tv_confirm_pickup).isShown());
        touch(screen.getWindow().getDecorView(), screen.findViewById(R.id.tv_confirm_pickup));
        Dialog sheet = ShadowDialog.getLatestDialog();
        firstCountLoweredToTwoStaysScrolledAwayAndBack(sheet);
        sheet.findViewById(R.id.btn_shopping_cart_settlement2).performClick();
        until(() -> posted(pathOf(UrlUtils.API_SOPHOUSINGORDER_RETURNORDERORGANCONFIRM)) != null);
        assertTrue(server.journal().toString(),
                sent(pathOf(UrlUtils.API_SOPHOUSINGORDER_RETURNORDERORGANCONFIRM), "101&2,102&3,"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void c10_propertyRefundTabLoadsTheNextPage() throws Exception {
        MechanismLoginReturnBean organ = loginAs("7");
        organ.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(organ);
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i == 1 ? "[" : ",").append("{\"id\":").append(70 + i).append(",\"orderId\":").append(500 + i)
                    .append(",\"orderCode\":\"P").append(500 + i).append("\",\"returnState\":10}");
        }
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST), "{\"status\":\"OK\",\"message\":\"\",\"rows\":"
                + com.alibaba.fastjson.JSON.toJSONString(rows + "]") + "}");
        Bundle extras = new Bundle();
        extras.putInt("order_type", -1);
        SalesOrderActivity screen = Robolectric.buildActivity(SalesOrderActivity.class,
                intent(SalesOrderActivity.class, extras)).setup().get();
        net(1000);
        View decor = screen.getWindow().getDecorView();
        touch(decor, shown(screen.findViewById(R.id.tl_2), "退款/售后"));
        net(1500);
        // the pager slides to the tab on drawing frames, which nothing draws here
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.vp)).computeScroll();
        Fragment refunds = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("tabNo", -1) == 4) {
                refunds = page;
            }
        }
        assertNotNull(refunds);
        RecyclerView list = refunds.getView().findViewById(R.id.swipe_target);
        assertEquals(10, list.getAdapter().getItemCount() - footers(list));

        server.reset();
        for (int i = 0; i < 6 && posted(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST)) == null; i++) {
            swipeUp(decor, list);
            net(500);
        }
        net(1000);
        assertTrue(sent(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST), "\"offset\":\"11\""));
        assertEquals(20, list.getAdapter().getItemCount() - footers(list));
    }

    @Test
    public void c11_goodsOrderWriteOff() throws Exception {
        loginAs("47");
        gateway(UrlUtils.API_geteway_queryProductOrderList, "{\"signDate\":\"2026-12-12 08:00:00\",\"productOrderList\":"
                + "[{\"orderCode\":\"PC77\",\"storeName\":\"一号店\",\"orderState\":19,\"orderProductNum\":1,"
                + "\"productOrderItemList\":[{\"productName\":\"矿泉水\",\"productNum\":1}]}]}");
        envelope(UrlUtils.API_geteway_isCanVerify, 2000, "OK", "成功");
        envelope(UrlUtils.API_geteway_verifyPickUpCode, 2000, "OK", "成功");
        Bundle extras = new Bundle();
        extras.putInt("sourceType", 9);
        extras.putInt("order_type", -1);
        MechanismGoodOrdersActivity screen = Robolectric.buildActivity(MechanismGoodOrdersActivity.class,
                intent(MechanismGoodOrdersActivity.class, extras)).setup().get();
        net(1500);

        assertTrue(sent(pathOf(UrlUtils.API_geteway_queryProductOrderList), "\"organUserId\":\"2001\""));
        View row = firstRow(screen);
        assertEquals("待核销", text(row, R.id.btn_report_status));
        assertEquals("一号店", text(row, R.id.tv_store_name));
        tap(row, "核销");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("核销确认", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net(2000);
        assertTrue(sent(pathOf(UrlUtils.API_geteway_verifyPickUpCode), "\"orderCode\":\"PC77\""));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("核销成功", shadowOf(done).getTitle().toString());
        assertEquals("\n自提商品可被离店带走", shadowOf(done).getMessage().toString());
    }

    /** Picks row i of the SelectDeliverGoodsTypeDialog shown last and confirms it. */
    private static void pickInDialog(int i) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rcv);
        firstRow(rows);
        rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.root_ll).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    private OrderDetailMerchantActivity openDetail() throws Exception {
        gateway(UrlUtils.API_geteway_orderDetailBasic, "{\"receiveName\":\"张三\",\"orderMasterID\":\"M100\",\"groupId\":\"G100\",\"sysNo\":7}");
        gateway(UrlUtils.API_geteway_orderDetailProductInfo,
                "[{\"productName\":\"矿泉水\",\"quantity\":2,\"status\":2,\"pointPay\":4},{\"productName\":\"面包\",\"quantity\":1,\"status\":2,\"pointPay\":6}]");
        Bundle extras = new Bundle();
        extras.putString("order_SysNo", "G100");
        extras.putInt("sourceType", 9);
        OrderDetailMerchantActivity screen = Robolectric.buildActivity(OrderDetailMerchantActivity.class,
                intent(OrderDetailMerchantActivity.class, extras)).setup().get();
        net(2000);
        assertTrue(posted("/1009/orderDetailBasic").body.contains("\"orderSysNo\":\"G100\""));
        return screen;
    }

    /** Opens the detail of order G100 (as the receiving list does) whose goods rows are these, and waits for them. */
    private OrderDetailActivity openReceivingDetail(String rows) throws Exception {
        gateway(UrlUtils.API_geteway_orderDetailBasic, "{\"receiveName\":\"张三\",\"orderMasterID\":\"M100\"}");
        gateway(UrlUtils.API_geteway_orderDetailProductInfo, "[" + rows + "]");
        Bundle extras = new Bundle();
        extras.putString("order_SysNo", "G100");
        OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class,
                intent(OrderDetailActivity.class, extras)).setup().get();
        until(() -> text(screen.getWindow().getDecorView(), R.id.tv_order_detail_order_show_total_number).startsWith("共"));
        return screen;
    }

    private OrderEvaluateActivity openEvaluate() throws Exception {
        answer(fileOf(UrlUtils.API_GET_COMMENT_PRODUCT), "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},\"Content\":"
                + "\"{\\\"CommentProductList\\\":[{\\\"OrderDate\\\":\\\"2026-12-01T10:00:00\\\",\\\"Product_Name\\\":\\\"矿泉水\\\","
                + "\\\"PayType\\\":1,\\\"Point\\\":12,\\\"Product_SysNo\\\":88}]}\"}");
        Bundle extras = new Bundle();
        extras.putString("comment_sysno", "I55");
        OrderEvaluateActivity screen = Robolectric.buildActivity(OrderEvaluateActivity.class,
                intent(OrderEvaluateActivity.class, extras)).setup().get();
        net(1500);
        return screen;
    }

    private ConfirmationReceiptActivity openReceipt() throws Exception {
        Bundle extras = new Bundle();
        extras.putString(ConfirmationReceiptActivity.GROUPOSYSY_NO, "G100");
        extras.putInt("ORDER_RECEIPT", 3);
        extras.putInt("sourceType", 16);
        ConfirmationReceiptActivity screen = Robolectric.buildActivity(ConfirmationReceiptActivity.class,
                intent(ConfirmationReceiptActivity.class, extras)).setup().get();
        net(1500);
        return screen;
    }

    // ---- helpers ----

    /**
     * Runs the main looper for about {@code millis} ms of app time, giving the stand-in's answers
     * more real time to arrive than idle() does (a slow machine still gets them).
     */
    private static void net(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(60);
        }
    }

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
        return firstRow(pageList(screen));
    }

    private static RecyclerView pageList(FragmentActivity screen) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        return page.getView().findViewById(R.id.swipe_target);
    }

    private static int footers(RecyclerView list) {
        return list instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
                ? ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list).getFooterItemCount() : 0;
    }

    /** Whether any request to a path ending in pathSuffix had a body containing part. */
    private static boolean sent(String pathSuffix, String part) {
        for (standin.BackendStandIn.Exchange exchange : server.journal()) {
            if (exchange.path != null && exchange.path.endsWith(pathSuffix) && exchange.body != null
                    && exchange.body.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static String pathOf(String url) {
        return "/" + String.join("/", HttpUrl.get(url.trim()).pathSegments());
    }

    /** A finger's upward swipe across the middle of target, sent down through root. */
    private static void swipeUp(View root, View target) {
        int[] at = new int[2];
        int[] from = new int[2];
        target.getLocationInWindow(at);
        root.getLocationInWindow(from);
        float x = at[0] - from[0] + target.getWidth() / 2f;
        float low = at[1] - from[1] + target.getHeight() * 0.8f;
        float high = at[1] - from[1] + target.getHeight() * 0.2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, low, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x,
                    low - (low - high) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, high, 0));
    }

    /** The view, or the nearest of its parents, that reacts to a tap. */
    private static View aroundTap(View view) {
        assertNotNull("no such view", view);
        View at = view;
        while (at != null && !at.hasOnClickListeners()) {
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        assertNotNull("nothing tappable there", at);
        return at;
    }

    /** The visible view showing this text that reacts to a tap. */
    private static View tappable(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tappable(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull("the list shows no row", holder);
        return holder.itemView;
    }
}
