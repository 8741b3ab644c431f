package com.seldenix.space.zh.ui.tools.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.search.SearchInputActivity;
import com.seldenix.space.zh.ui.main.operate.UserOrderActivity;
import com.seldenix.space.zh.ui.qr.code.InputCodeActivity;
import com.seldenix.space.zh.ui.qr.code.RegOrderDetailedNewActivity;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrWidthInputActivity;
import com.seldenix.space.zh.ui.tools.operate.WyMerchantActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.RegimentalNoticeActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInAuditActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInAuditListActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInDailyActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInDailyDetailedActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInManagerActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInManagerSearchActivity;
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


import okhttp3.HttpUrl;

/**
 * Jobs J01..J07 (property and group-buy operations) through their entry screens against the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyGroupBuyJobsTest extends StandInTest {

    @Test
    public void j01_shopInStaffListOpensDailyAndSearch() throws Exception {
        login("8");
        answer(fileOf(UrlUtils.shop_in_personList), "{\"status\":\"OK\",\"rows\":[{\"person_id\":41,"
                + "\"storeName\":\"一号店\",\"storeAddress\":\"中山路1号\",\"userName\":\"李四\",\"userPhone\":\"13900000000\"}]}");
        ShopInManagerActivity screen = Robolectric.buildActivity(ShopInManagerActivity.class,
                intent(ShopInManagerActivity.class, null)).setup().get();
        idle(3000);

        String asked = posted(pathOf(UrlUtils.shop_in_personList)).body;
        assertTrue(asked, asked.contains("\"organId\":\"3001\"") && asked.contains("\"auditState\":\"9,10,12\""));
        View row = firstRow(pageList(screen));
        assertEquals("一号店", text(row, R.id.tv_store_name));
        assertEquals("李四", text(row, R.id.tv_store_shop_in_name));
        row.findViewById(R.id.ll_detailed).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(ShopInDailyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("personId"));

        screen.getibRight().performClick();
        next = settle();
        assertNotNull(next);
        assertEquals(SearchInputActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isShopInType", false));
        assertEquals("9,10,12", next.getStringExtra("auditState"));

        // Enter on the empty search box opens the search results for the same audit states
        SearchInputActivity input = Robolectric.buildActivity(SearchInputActivity.class, next).setup().get();
        android.widget.EditText keyword = input.findViewById(R.id.et_search);
        keyword.requestFocus();
        shadowOf(input).setCurrentFocus(keyword); // Robolectric reports the focused view only when told
        keyword.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        next = settle();
        assertNotNull(next);
        assertEquals(ShopInManagerSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9,10,12", next.getStringExtra("auditState"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j01_teamNoticesNextPageBringsOnlyNewNotices() throws Exception {
        login("34");
        answer(fileOf(UrlUtils.shop_in_getSystemMessage), "{\"status\":\"OK\",\"message\":"
                + com.alibaba.fastjson.JSON.toJSONString(notices("通知", 10)) + "}");
        answer(fileOf(UrlUtils.shop_in_getSystemMessage).replace(".json", "@offset=2.json"), "{\"status\":\"OK\",\"message\":"
                + com.alibaba.fastjson.JSON.toJSONString(notices("公告", 3)) + "}");
        RegimentalNoticeActivity screen = Robolectric.buildActivity(RegimentalNoticeActivity.class,
                intent(RegimentalNoticeActivity.class, null)).setup().get();
        View decor = screen.getWindow().getDecorView();
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView list = screen.findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() - list.getFooterItemCount() == 10);

        scrollToEnd(decor, list);
        until(() -> list.getAdapter().getItemCount() - list.getFooterItemCount() != 10);
        assertEquals(13, list.getAdapter().getItemCount() - list.getFooterItemCount());
        scrollToEnd(decor, list);
        assertNotNull(shown(decor, "公告3"));
    }

    @Test
    public void j03_dailyReportsMarkedValidInBulk() throws Exception {
        login("8");
        answer(fileOf(UrlUtils.shop_in_cmReportList), "{\"status\":\"OK\",\"rows\":[{\"id\":501,\"signTime\":\"2026-12-01\","
                + "\"tableNumber\":6,\"turnover\":120.5,\"state\":0},{\"id\":502,\"signTime\":\"2026-12-02\",\"tableNumber\":3,\"state\":0}]}");
        answer(fileOf(UrlUtils.shop_in_reportReview), "{\"status\":\"OK\"}");
        Bundle extras = new Bundle();
        extras.putString("personId", "41");
        ShopInDailyActivity screen = Robolectric.buildActivity(ShopInDailyActivity.class,
                intent(ShopInDailyActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.shop_in_cmReportList)).body.contains("\"personId\":\"41\""));
        View row = firstRow((RecyclerView) screen.findViewById(R.id.swipe_target));
        assertEquals("6桌", text(row, R.id.tv_table_number));

        tap(screen.getWindow().getDecorView(), "有效");
        assertEquals("请先选中内容！", ShadowToast.getTextOfLatestToast());
        tap(screen.getWindow().getDecorView(), "全选");
        tap(screen.getWindow().getDecorView(), "有效");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(ask).getMessage()).contains("是否批量有效"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(3000);
        String sent = posted(pathOf(UrlUtils.shop_in_reportReview)).body;
        assertTrue(sent, sent.contains("\"id\":\"501,502\"") && sent.contains("\"state\":\"1\"")
                && sent.contains("\"organId\":\"3001\""));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
    }

    /** A page of reports that fails to load is asked for again on the next scroll to the end. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j03_dailyReportsPageAskedAgainAfterFailure() throws Exception {
        login("8");
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(500 + i)
                    .append(",\"signTime\":\"2026-12-01\",\"tableNumber\":").append(i).append(",\"state\":0}");
        }
        answer(fileOf(UrlUtils.shop_in_cmReportList), "{\"status\":\"OK\",\"rows\":[" + rows + "]}");
        Bundle extras = new Bundle();
        extras.putString("personId", "41");
        ShopInDailyActivity screen = Robolectric.buildActivity(ShopInDailyActivity.class,
                intent(ShopInDailyActivity.class, extras)).setup().get();
        idle(3000);
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        offline(() -> scrollByCodeToEnd(list));
        server.reset();
        scrollByCodeToEnd(list);
        assertNotNull("no page asked for", posted(pathOf(UrlUtils.shop_in_cmReportList)));
        assertTrue(posted(pathOf(UrlUtils.shop_in_cmReportList)).body.contains("\"offset\":\"11\""));
    }

    /** On a 360x640 dp phone a daily report's detail shows its picture and every value. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j03_dailyReportDetailShowsEveryValue() throws Exception {
        login("8");
        answer(fileOf(UrlUtils.shop_in_reportDetails), "{\"status\":\"OK\",\"message\":\"{\\\"tableNumber\\\":4,"
                + "\\\"turnover\\\":\\\"180\\\",\\\"rechargeGive\\\":\\\"10\\\",\\\"consumptionGive\\\":\\\"5\\\"}\"}");
        Bundle extras = new Bundle();
        extras.putString("id", "501");
        ShopInDailyDetailedActivity screen = Robolectric.buildActivity(ShopInDailyDetailedActivity.class,
                intent(ShopInDailyDetailedActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.shop_in_reportDetails)).body.contains("\"id\":\"501\""));
        ImageView picture = screen.findViewById(R.id.iv_show_pic);
        View root = screen.getWindow().getDecorView();
        assertNotNull(picture.getDrawable());
        assertTrue("the picture takes the screen", picture.getHeight() < root.getHeight() / 2);
        for (String value : new String[]{"180元", "4桌", "充值送10元", "消费送5元"}) {
            TextView shownValue = shown(root, value);
            assertNotNull(value, shownValue);
            assertTrue(value + " gets no room on the screen", scrolledIntoView(shownValue));
        }
    }

    @Test
    public void j02_auditApproveAndRejectNeedsReason() throws Exception {
        login("8");
        answer(fileOf(UrlUtils.shop_in_personList), "{\"status\":\"OK\",\"rows\":[{\"person_id\":41,\"auditState\":4,"
                + "\"storeName\":\"一号店\",\"storeAddress\":\"中山路1号\"}]}");
        answer(fileOf(UrlUtils.shop_in_personDetails), "{\"status\":\"OK\",\"message\":\"{\\\"personId\\\":41,"
                + "\\\"auditState\\\":4,\\\"storeName\\\":\\\"一号店\\\",\\\"userName\\\":\\\"李四\\\"}\"}");
        answer(fileOf(UrlUtils.shop_in_cmManage), "{\"status\":\"OK\"}");
        ShopInAuditListActivity list = Robolectric.buildActivity(ShopInAuditListActivity.class,
                intent(ShopInAuditListActivity.class, null)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.shop_in_personList)).body.contains("\"auditState\":\"4,10\""));
        tap(firstRow(pageList(list)), "审核");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(ShopInAuditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("personId"));
        assertEquals(0, next.getIntExtra("tabNo", -1));

        ShopInAuditActivity audit = Robolectric.buildActivity(ShopInAuditActivity.class, next).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.shop_in_personDetails)).body.contains("\"personId\":\"41\""));
        assertEquals("李四", text(audit.getWindow().getDecorView(), R.id.tv_name));
        tap(audit.getWindow().getDecorView(), "拒绝");
        Dialog reject = ShadowDialog.getLatestDialog();
        tap(reject.getWindow().getDecorView(), "确定");
        assertEquals("请输入不通过理由！", ShadowToast.getTextOfLatestToast());
        assertTrue(reject.isShowing());
        reject.dismiss();

        tap(audit.getWindow().getDecorView(), "同意");
        Dialog approve = ShadowDialog.getLatestDialog();
        assertEquals("通过将提交总部审核，确定通过？", text(approve.getWindow().getDecorView(), R.id.tv_msg));
        tap(approve.getWindow().getDecorView(), "确定");
        idle(3000);
        String sent = posted(pathOf(UrlUtils.shop_in_cmManage)).body;
        assertTrue(sent, sent.contains("\"auditState\":\"7\"") && sent.contains("\"personId\":\"41\"")
                && sent.contains("\"cmUserId\":\"3001\""));
        idle(2000);
        assertTrue(audit.isFinishing());
        assertEquals(10051, shadowOf(audit).getResultCode());
    }

    /** When the application's detail did not load, confirming an approval sends nothing. */
    @Test
    public void j02_auditWithoutDetailSendsNothing() throws Exception {
        login("8");
        answer(fileOf(UrlUtils.shop_in_personDetails), "{\"status\":\"ERROR\",\"message\":\"查询失败\"}");
        Bundle extras = new Bundle();
        extras.putString("personId", "41");
        extras.putInt("tabNo", 0);
        ShopInAuditActivity audit = Robolectric.buildActivity(ShopInAuditActivity.class,
                intent(ShopInAuditActivity.class, extras)).setup().get();
        idle(3000);
        tap(audit.getWindow().getDecorView(), "同意");
        Dialog approve = ShadowDialog.getLatestDialog();
        tap(approve.getWindow().getDecorView(), "确定");
        idle(1000);
        assertNull(posted(pathOf(UrlUtils.shop_in_cmManage)));
        assertFalse(audit.isFinishing());
    }

    @Test
    public void j04_refundConfirmReturnSendsGoodsAndReloads() throws Exception {
        login("10");
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST), "{\"status\":\"OK\",\"rows\":[{\"id\":77,"
                + "\"orderCode\":\"R2026\",\"returnState\":21,\"orderSourceType\":1,\"contactName\":\"王五\",\"refundReason\":\"破损\","
                + "\"returnOrderItemList\":[{\"productId\":101,\"virProductNum\":2,\"productTitle\":\"牛奶\"}]}]}");
        answer(fileOf(UrlUtils.API_BASIC_JAVA_ORGANCONFIRMRETURN), "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},"
                + "\"Content\":\"{\\\"success\\\":\\\"true\\\",\\\"msg\\\":\\\"退货成功\\\"}\"}");
        RefundAfterActivity screen = Robolectric.buildActivity(RefundAfterActivity.class,
                intent(RefundAfterActivity.class, null)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST)).body.contains("\"organId\":\"3001\""));
        View row = firstRow((RecyclerView) screen.findViewById(R.id.swipe_target));
        assertEquals("待平台收货", text(row, R.id.tv_payment_status));
        assertEquals("破损", text(row, R.id.tv_order_property_refund_question));
        tap(row, "确认收货");
        Dialog goods = ShadowDialog.getLatestDialog();
        server.reset();
        goods.findViewById(R.id.btn_shopping_cart_settlement2).performClick();
        idle(3000);
        String query = posted(pathOf(UrlUtils.API_BASIC_JAVA_ORGANCONFIRMRETURN)).query;
        assertNotNull(query);
        query = java.net.URLDecoder.decode(query, "UTF-8");
        assertTrue(query, query.contains("orderCode=R2026") && query.contains("refundId=77")
                && query.contains("ProductInfo=101,2"));
        assertEquals("退货成功", ShadowToast.getTextOfLatestToast());
        assertNotNull("the list is reloaded", posted(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST)));
    }

    /** A count lowered in the goods sheet stays lowered after its row scrolls away and back. */
    @Test
    public void j04_refundSheetKeepsALoweredCountScrolledAwayAndBack() throws Exception {
        login("10");
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            items.append(i == 1 ? "" : ",").append("{\"productId\":").append(100 + i).append(",\"productNum\":3}");
        }
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST), "{\"status\":\"OK\",\"rows\":[{\"id\":77,"
                + "\"orderCode\":\"R2026\",\"returnState\":21,\"returnOrderItemList\":[" + items + "]}]}");
        RefundAfterActivity screen = Robolectric.buildActivity(RefundAfterActivity.class,
                intent(RefundAfterActivity.class, null)).setup().get();
        RecyclerView orders = screen.findViewById(R.id.swipe_target);
        until(() -> orders.getAdapter().getItemCount() > 0);
        tap(firstRow(orders), "确认收货");
        Dialog sheet = ShadowDialog.getLatestDialog();
        firstCountLoweredToTwoStaysScrolledAwayAndBack(sheet);
        sheet.findViewById(R.id.btn_shopping_cart_settlement2).performClick();
        until(() -> posted(pathOf(UrlUtils.API_BASIC_JAVA_ORGANCONFIRMRETURN)) != null);
        String query = java.net.URLDecoder.decode(posted(pathOf(UrlUtils.API_BASIC_JAVA_ORGANCONFIRMRETURN)).query, "UTF-8");
        assertTrue(query, query.contains("ProductInfo=101,2|102,3|"));
    }

    @Test
    public void j05_userOrdersConfirmGoodsArrived() throws Exception {
        login("27");
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_GETUSERORDERS_operate), "{\"status\":\"OK\",\"rows\":[{\"id\":88,"
                + "\"orderGroupCode\":\"G88\",\"orderState\":17,\"orderSourceType\":4,\"contactName\":\"赵六\"}]}");
        answer(fileOf(UrlUtils.API_sopHousingOrder_confirmAdviceGood), "{\"status\":\"OK\",\"message\":\"已确认到店\"}");
        UserOrderActivity screen = Robolectric.buildActivity(UserOrderActivity.class,
                intent(UserOrderActivity.class, null)).setup().get();
        idle(3000);
        String asked = posted(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETUSERORDERS_operate)).body;
        assertTrue(asked, asked.contains("\"orderState\":\"0,1,14,16,17\""));
        Fragment home = screen.getSupportFragmentManager().findFragmentById(R.id.fy_user_order);
        Fragment firstTab = home.getChildFragmentManager().getFragments().get(0);
        View row = firstRow((RecyclerView) firstTab.getView().findViewById(R.id.swipe_target));
        assertEquals("待送达", text(row, R.id.tv_payment_status));
        assertEquals("确认到店", text(row, R.id.tv_confirm_pickup));
        row.findViewById(R.id.tv_confirm_pickup).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(ask).getMessage()).contains("确认商品到店"));
        server.reset();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_sopHousingOrder_confirmAdviceGood)).body.contains("\"orderId\":\"88\""));
        assertEquals("已确认到店", ShadowToast.getTextOfLatestToast());
        assertNotNull("the list is reloaded", posted(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETUSERORDERS_operate)));
    }

    /** A goods row without a picture in the refund tab's goods sheet shows no other goods' picture once its row is reused. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j05_refundGoodsWithoutPictureShowNoOtherGoodsPicture() throws Exception {
        login("27");
        String wide = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAABCAIAAAB2XpiaAAAADUlEQVR4nGP4z8AARwAd7wP95hFmHQAAAABJRU5ErkJggg==";
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            items.append(i == 1 ? "" : ",").append("{\"productId\":").append(100 + i).append(",\"returnNum\":1")
                    .append(i <= 10 ? ",\"imageUrl\":\"" + wide + "\"}" : "}");
        }
        answer(fileOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST_operate), "{\"status\":\"OK\",\"rows\":[{\"id\":77,"
                + "\"returnState\":8,\"orderSourceType\":3,\"activityMethod\":2,\"buttonState\":1,\"returnOrderItemList\":[" + items + "]}]}");
        UserOrderActivity screen = Robolectric.buildActivity(UserOrderActivity.class,
                intent(UserOrderActivity.class, null)).setup().get();
        Fragment home = screen.getSupportFragmentManager().findFragmentById(R.id.fy_user_order);
        tap(home.getView(), "退款/售后");
        until(() -> posted(pathOf(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST_operate)) != null);
        Fragment refunds = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof com.seldenix.space.zh.fragment.operate.order.OperateRefuseOrderFragment) {
                refunds = page;
            }
        }
        RecyclerView orders = refunds.getView().findViewById(R.id.swipe_target);
        until(() -> shown(orders, "确认收货") != null);
        tap(orders, "确认收货");
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView goods = sheet.findViewById(R.id.smrv_shopping_cart);
        until(() -> goods.getChildCount() > 0);
        ImageView first = goods.getChildAt(0).findViewById(R.id.iv_shopping_cart_pic);
        until(() -> first.getDrawable() != null && first.getDrawable().getIntrinsicWidth() > first.getDrawable().getIntrinsicHeight());

        scrollToEnd(sheet.getWindow().getDecorView(), goods);
        View last = goods.getChildAt(goods.getChildCount() - 1);
        assertTrue("the sheet reaches the goods without a picture", goods.getChildAdapterPosition(last) >= 10);
        ImageView picture = last.findViewById(R.id.iv_shopping_cart_pic);
        until(() -> picture.getDrawable() != null);
        idle(500);
        assertEquals("goods without a picture show the square default picture, not a wide goods picture",
                picture.getDrawable().getIntrinsicHeight(), picture.getDrawable().getIntrinsicWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j06_typedPickupCodeShowsOrderAndHandsOver() throws Exception {
        login("33");
        answer(fileOf(UrlUtils.API_property_order_info), "{\"status\":\"OK\",\"message\":\"[{\\\"id\\\":9,"
                + "\\\"orderGroupCode\\\":\\\"G9\\\",\\\"orderState\\\":14,\\\"contactName\\\":\\\"钱七\\\"}]\"}");
        answer(fileOf(UrlUtils.API_getQrCodeGoods), "{\"status\":\"OK\"}");
        Intent opener = intent(ScanneraQrWidthInputActivity.class, null);
        opener.putExtra("isReturn", true);
        ScanneraQrWidthInputActivity scanner = Robolectric.buildActivity(ScanneraQrWidthInputActivity.class, opener).setup().get();
        tap(scanner.getWindow().getDecorView(), "输入提货码");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(InputCodeActivity.class.getName(), next.getComponent().getClassName());

        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, next).setup().get();
        View keys = input.findViewById(R.id.keyboard_view_pay);
        idle(200);
        // 完成 takes no digit away; "<<" takes back the slip; a key the user taps shows on screen
        for (String key : new String[]{"1", "2", "完成", "3", "9", "<<", "4", "5", "6"}) {
            TextView at = shown(keys, key);
            assertTrue(key + " shows 0 px", at.getGlobalVisibleRect(new android.graphics.Rect()));
            at.performClick();
        }
        next = settle();
        assertNotNull(next);
        assertEquals(RegOrderDetailedNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123456", next.getStringExtra("scannerInfo"));

        RegOrderDetailedNewActivity detail = Robolectric.buildActivity(RegOrderDetailedNewActivity.class, next).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_property_order_info)).body.contains("\"pickUpCode\":\"123456\""));
        // the screen's own button (the order rows hold views with the same id)
        android.view.ViewGroup page = (android.view.ViewGroup) detail.findViewById(R.id.swipeToLoadLayout).getParent();
        View confirm = page.findViewById(R.id.ll_report_bottom).findViewById(R.id.tv_confirm_pickup);
        assertTrue(confirm.isEnabled());
        tap(page, "确认提货");
        idle(3000);
        String sent = posted(pathOf(UrlUtils.API_getQrCodeGoods)).body;
        assertTrue(sent, sent.contains("\"orderGroupCode\":\"G9\"") && sent.contains("\"pickUpCode\":\"123456\"")
                && sent.contains("\"userId\":\"2001\""));
        AlertDialog done = dialog("\n提货成功");
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals(188, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void j07_boundCommunitiesListedAndFiltered() throws Exception {
        login("34");
        answer(fileOf(UrlUtils.API_selectStoreList), "{\"status\":\"OK\",\"total\":2,\"message\":\"[{\\\"store_name\\\":\\\"阳光小区\\\"},"
                + "{\\\"store_name\\\":\\\"绿园小区\\\"}]\"}");
        WyMerchantActivity screen = Robolectric.buildActivity(WyMerchantActivity.class,
                intent(WyMerchantActivity.class, null)).setup().get();
        idle(3000);
        String asked = posted(pathOf(UrlUtils.API_selectStoreList)).body;
        assertTrue(asked, asked.contains("\"userId\":\"2001\"") && asked.contains("\"offset\":\"1\""));
        assertEquals("共2个小区", text(screen.getWindow().getDecorView(), R.id.tv_show_total_merchant));
        android.widget.ExpandableListView list = screen.findViewById(R.id.elv_coupon);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("阳光小区", list.getExpandableListAdapter().getGroup(0));

        ((TextView) screen.findViewById(R.id.et_search)).setText("绿园");
        screen.findViewById(R.id.tv_search).performClick();
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("绿园小区", list.getExpandableListAdapter().getGroup(0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j07_communitiesOfEitherPageFoundAfterTheNextPageLoaded() throws Exception {
        WyMerchantActivity screen = communitiesListed();
        android.widget.ExpandableListView list = nextPageLoaded(screen);

        ((TextView) screen.findViewById(R.id.et_search)).setText("小区3");
        screen.findViewById(R.id.tv_search).performClick();
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("小区3", list.getExpandableListAdapter().getGroup(0));

        ((TextView) screen.findViewById(R.id.et_search)).setText("花园2");
        screen.findViewById(R.id.tv_search).performClick();
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("花园2", list.getExpandableListAdapter().getGroup(0));
    }

    /** A filter over the listed communities still loads the next page when dragged to its end, and lists only its matches. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j07_filteredCommunitiesTakeOnlyTheMatchesOfTheNextPage() throws Exception {
        WyMerchantActivity screen = communitiesListed();
        ((TextView) screen.findViewById(R.id.et_search)).setText("1");
        screen.findViewById(R.id.tv_search).performClick();
        android.widget.ExpandableListView list = screen.findViewById(R.id.elv_coupon);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        android.graphics.Rect seen = new android.graphics.Rect();
        list.getGlobalVisibleRect(seen);
        drag(screen.getWindow().getDecorView(), seen.centerX(), seen.bottom - 20, -200);
        until(() -> !"共10个小区".equals(text(screen.getWindow().getDecorView(), R.id.tv_show_total_merchant)));
        assertEquals("only the matches are listed", 3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("花园1", list.getExpandableListAdapter().getGroup(2));
    }

    // ---- helpers ----

    /** A list of count notices titled prefix1, prefix2, ... as JSON text. */
    private static String notices(String prefix, int count) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"title\":\"").append(prefix).append(i)
                    .append("\",\"createDate\":\"2026-12-0").append(i % 9 + 1).append("\"}");
        }
        return rows.append("]").toString();
    }

    /** A list of count communities named prefix1, prefix2, ... as JSON text. */
    private static String communities(String prefix, int count) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"store_name\":\"").append(prefix).append(i).append("\"}");
        }
        return rows.append("]").toString();
    }

    /** The community list, logged in with 34, showing the first page of ten 小区 rows; the next page holds three 花园 rows. */
    private static WyMerchantActivity communitiesListed() throws Exception {
        login("34");
        answer(fileOf(UrlUtils.API_selectStoreList), "{\"status\":\"OK\",\"total\":13,\"message\":"
                + com.alibaba.fastjson.JSON.toJSONString(communities("小区", 10)) + "}");
        answer(fileOf(UrlUtils.API_selectStoreList).replace(".json", "@offset=11.json"), "{\"status\":\"OK\",\"total\":13,"
                + "\"message\":" + com.alibaba.fastjson.JSON.toJSONString(communities("花园", 3)) + "}");
        WyMerchantActivity screen = Robolectric.buildActivity(WyMerchantActivity.class,
                intent(WyMerchantActivity.class, null)).setup().get();
        until(() -> "共10个小区".equals(text(screen.getWindow().getDecorView(), R.id.tv_show_total_merchant)));
        return screen;
    }

    /** Drags the community list to its end until the next page is asked, and waits for its rows; the list. */
    private static android.widget.ExpandableListView nextPageLoaded(WyMerchantActivity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        android.widget.ExpandableListView list = screen.findViewById(R.id.elv_coupon);
        for (int i = 0; i < 6 && asked(pathOf(UrlUtils.API_selectStoreList), "\"offset\":\"11\"") == 0; i++) {
            scrollToEnd(decor, list);
            android.graphics.Rect seen = new android.graphics.Rect();
            list.getGlobalVisibleRect(seen);
            drag(decor, seen.centerX(), seen.bottom - 20, -200);
        }
        until(() -> "共13个小区".equals(text(decor, R.id.tv_show_total_merchant)));
        return list;
    }

    private static MechanismLoginReturnBean login(String menuIds) {
        MechanismLoginReturnBean bean = loginAs(menuIds);
        bean.setOrganSysNo("3001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        return bean;
    }

    private static Intent intent(Class<?> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    private static String fileOf(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    private static String pathOf(String url) {
        return "/" + String.join("/", HttpUrl.get(url.trim()).pathSegments());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView pageList(FragmentActivity screen) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        return page.getView().findViewById(R.id.swipe_target);
    }

    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull("the list shows no row", holder);
        return holder.itemView;
    }

    /** Scrolls the list by code (no finger) from its top to its last row, as a fling would, and lets the page answer. */
    private static void scrollByCodeToEnd(RecyclerView list) throws InterruptedException {
        list.scrollToPosition(0);
        idle(100);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(3000);
    }

    /** The shown dialog with this message. */
    private static AlertDialog dialog(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        throw new AssertionError("no dialog \"" + message + "\"");
    }}
