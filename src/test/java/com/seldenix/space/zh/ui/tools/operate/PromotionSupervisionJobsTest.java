package com.seldenix.space.zh.ui.tools.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jmf.addsubutils.AddSubUtils5;
import com.kongzue.dialog.v2.CustomProgressDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.ItemCompanyBean;
import com.seldenix.space.zh.bean.Role;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.discover.fragment.DiscoverFragment;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bdintelligentordering.CheckOrdersActivity;
import com.seldenix.space.zh.ui.main.intelligentordering.IntelligentOrderingActivity;
import com.seldenix.space.zh.ui.main.operate.OperateMainActivity;
import com.seldenix.space.zh.ui.main.supervision.EventPersonnelManagementActivity;
import com.seldenix.space.zh.ui.main.supervision.HistoryActiveLogActivity;
import com.seldenix.space.zh.ui.main.supervision.OrderManagerActivity;
import com.seldenix.space.zh.ui.main.supervision.OrderStatisticsActivity;
import com.seldenix.space.zh.ui.main.supervision.PersonnellistCommonActivity;
import com.seldenix.space.zh.ui.main.supervision.RewardRulesActivity;
import com.seldenix.space.zh.ui.main.supervision.SalesPromotionActivity;
import com.seldenix.space.zh.ui.main.supervision.StaffScoringActivity;
import com.seldenix.space.zh.ui.main.supervision.TerminationRecordCommonActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.ClassificationManagerActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.PropertyActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.exchange.ProductListActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddCommonFoodActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddSetMealActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddWeighFoodActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement.AddTableActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement.TableScannerBindActivity;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.SecuritiesDialog;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;

/**
 * Jobs K01..K13 (promotions and supervision) through their entry screens against the back-end
 * stand-in. K14 and K15 have no way in (their only opener, OperateMeFragment, is itself never
 * opened); only K14's promotion and scoring rows, K15's history store filter and the dish list of the
 * same role's M03 are tested.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionSupervisionJobsTest extends StandInTest {

    private static final String ACTIVITY = "{\"activityId\":66,\"activityCode\":\"HD66\",\"activityName\":\"冬季特卖\","
            + "\"activityStatus\":2,\"storeId\":501,\"activityProductType\":1}";

    @Test
    public void k01_promotionListOpensEachActivityTool() throws Exception {
        PromotionActivity screen = openPromotions();
        idle(3000);
        String asked = posted(pathOf(UrlUtils.API_replenishment_getActivityList)).body;
        assertTrue(asked, asked.contains("\"userId\":\"U77\"") && asked.contains("\"offset\":\"1\""));
        View row = firstRow((RecyclerView) screen.findViewById(R.id.swipe_target));
        assertEquals("冬季特卖", text(row, R.id.tv_promotion_name));
        assertEquals("进行中", text(row, R.id.tv_activity_state));

        String[] buttons = {"调拨区", "门店库存", "门店补货", "出库单", "对账", "冬季特卖", "活动名单"};
        Class<?>[] screens = {TransferAreaActivity.class, AdjustableInventoryActivity.class, ReplenishmentActivity.class,
                OutboundOrderActivity.class, CheckAccountListActivity.class, PromotionGoodsListActivity.class,
                PersonnellistCommonActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(row, buttons[i]);
            assertOpenedFor66(screens[i]);
        }

        tap(row, "活动图");
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_replenishment_getBoothAddressImg)).query.contains("storeId=501"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SecuritiesDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        screen.getBtnTitleSave2().performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(PromotionHistoryActActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * 更多操作 drops its menu, a white panel, just below the button, each entry's word in the middle
     * of its row; a touch on each of its five entries opens that entry's screen or dialog for the
     * row's activity, and a large booth picture leaves its close button room.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k01_moreOperationsMenuShowsBelowItsButtonAndOpensEachEntry() throws Exception {
        PromotionActivity screen = openPromotions();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View more = shown(list, "更多操作");

        View menu = openMenu(screen, more);
        assertEquals("the menu starts under 更多操作", screenTop(more) + more.getHeight(), screenTop(menu));
        assertTrue("the menu ends on the screen",
                screenTop(menu) + menu.getHeight() <= screen.getWindow().getDecorView().getHeight());
        assertNotNull("the menu hides the rows under it", menu.getBackground());
        View word = shown(menu, "员工评价");
        assertTrue("an entry's word sits in the middle of its row",
                Math.abs(word.getTop() - (((View) word.getParent()).getHeight() - word.getBottom())) <= 1);

        String[] entries = {"员工评价", "活动人员", "对账列表"};
        Class<?>[] screens = {EmployeesRatedActivity.class, PersonnellistCommonActivity.class, CheckAccountListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            touch(menu.getRootView(), shown(menu, entries[i]));
            assertOpenedFor66(screens[i]);
            menu = openMenu(screen, more);
        }

        // a phone-camera booth picture, 1080x1440, served by the stand-in
        File picture = server.dataDir().resolve(HttpUrl.get(server.baseUrl()).host() + "/booth/large.png").toFile();
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(1080, 1440, BufferedImage.TYPE_INT_RGB), "png", picture);
        answer(fileOf(UrlUtils.API_replenishment_getBoothAddressImg), "{\"status\":\"OK\",\"message\":"
                + "\"{\\\"boothAddressImg\\\":\\\"" + server.baseUrl() + "/booth/large.png\\\"}\"}");
        touch(menu.getRootView(), shown(menu, "展位图片"));
        until(() -> ShadowDialog.getLatestDialog() instanceof SecuritiesDialog);
        assertTrue(posted(pathOf(UrlUtils.API_replenishment_getBoothAddressImg)).query.contains("storeId=501"));
        Dialog booth = ShadowDialog.getLatestDialog();
        ImageView image = booth.findViewById(R.id.img_activity);
        until(() -> image.getDrawable() != null);
        idle(100);
        touch(booth.getWindow().getDecorView(), booth.findViewById(R.id.iv_dialog_closed));
        assertFalse("the close button closes the booth picture", booth.isShowing());

        menu = openMenu(screen, more);
        touch(menu.getRootView(), shown(menu, "结束活动"));
        dialog("\n您确定要结束本次小区特卖活动，关闭后活动不可恢复售卖，确认操作么？")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(PlateStorageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void k02_adjustInventoryNeedsGoodsAndReason() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.API_inventory_getAdjustList), "{\"status\":\"OK\",\"rows\":[{\"id\":12,\"changeNum\":3,"
                + "\"storeName\":\"一号店\",\"createDate\":\"2026-12-01\"}]}");
        answer(fileOf(UrlUtils.API_replenishment_getActivityProductList), "{\"status\":\"OK\",\"rows\":[{\"productId\":301,"
                + "\"productName\":\"苹果\",\"productStock\":10}]}");
        answer(fileOf(UrlUtils.API_inventory_adjust), "{\"status\":\"OK\",\"message\":\"调整成功\"}");
        Bundle extras = new Bundle();
        extras.putString("activityId", "66");
        extras.putString("activityCode", "HD66");
        extras.putInt("history", 0);
        AdjustableInventoryActivity list = Robolectric.buildActivity(AdjustableInventoryActivity.class,
                intent(AdjustableInventoryActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_inventory_getAdjustList)).body.contains("\"activityId\":\"66\""));
        assertEquals("一号店", text(firstRow((RecyclerView) list.findViewById(R.id.swipe_target)), R.id.tv_promotion_name));
        list.getBtnTitleSave2().performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(AdjustInventoryActivity.class.getName(), next.getComponent().getClassName());

        AdjustInventoryActivity adjust = Robolectric.buildActivity(AdjustInventoryActivity.class, next).setup().get();
        idle(3000);
        View row = firstRow((RecyclerView) adjust.findViewById(R.id.swipe_target));
        assertEquals("苹果", text(row, R.id.tv_good_name));
        adjust.findViewById(R.id.tv_sure).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确定");
        assertEquals("请选择补货商品", ShadowToast.getTextOfLatestToast());
        dialog.dismiss();

        AddSubUtils5 count = row.findViewById(R.id.add_sub_shopping_car);
        count.getBtnJIa().performClick();
        count.getBtnJIa().performClick();
        adjust.findViewById(R.id.tv_sure).performClick();
        dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确定");
        assertEquals("请填写调库原因", ShadowToast.getTextOfLatestToast());
        assertNull(posted(pathOf(UrlUtils.API_inventory_adjust)));
        findEditText(dialog.getWindow().getDecorView()).setText("盘点差异");
        tap(dialog.getWindow().getDecorView(), "确定");
        idle(3000);
        String sent = posted(pathOf(UrlUtils.API_inventory_adjust)).body;
        assertTrue(sent, sent.contains("\"activityId\":\"66\"") && sent.contains("\"note\":\"盘点差异\"")
                && sent.contains("\"productId\":301") && sent.contains("\"changeNum\":2"));
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10079, shadowOf(adjust).getResultCode());
        assertTrue(adjust.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k04_outboundOrdersListedOpenedAndSigned() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.API_warehouseOut_getList), "{\"status\":\"OK\",\"rows\":[{\"id\":71,\"driverName\":\"孙师傅\","
                + "\"driverCarNo\":\"粤A12345\",\"status\":\"2\"}]}");
        Bundle extras = new Bundle();
        extras.putString("activityId", "66");
        extras.putString("activityCode", "HD66");
        OutboundOrderActivity screen = Robolectric.buildActivity(OutboundOrderActivity.class,
                intent(OutboundOrderActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_warehouseOut_getList)).body.contains("\"activityId\":\"66\""));
        View row = firstRow((RecyclerView) screen.findViewById(R.id.swipe_target));
        assertEquals("孙师傅", text(row, R.id.tv_driver_name));
        assertEquals("已出库", text(row, R.id.tv_outbound_state));
        row.findViewById(R.id.lin_outbound).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(OutboundOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("71", next.getStringExtra("itemId"));
        assertEquals("2", next.getStringExtra("status"));

        answer(fileOf(UrlUtils.API_warehouseOut_getDetail), "{\"status\":\"OK\",\"rows\":[{\"productId\":301,"
                + "\"productName\":\"苹果\",\"outNum\":\"5\"}]}");
        answer(fileOf(UrlUtils.API_warehouseOut_sign), "{\"status\":\"OK\",\"message\":\"签收成功\"}");
        OutboundOrderDetailsActivity details = Robolectric.buildActivity(OutboundOrderDetailsActivity.class, next).setup().get();
        idle(3000);
        View goods = firstRow((RecyclerView) details.findViewById(R.id.swipe_target));
        assertEquals("5", text(goods, R.id.tv_product_inventory));
        // a finger on + of a row whose whole outbound quantity is already counted signs no more than went out
        com.jmf.addsubutils.AddSubUtils2 count = goods.findViewById(R.id.add_sub_shopping_car);
        touch(details.getWindow().getDecorView(), count.getBtnJIa());
        assertEquals(5, count.getNumber());
        tap(details.getWindow().getDecorView(), "签收");
        dialog("\n确认签收该出库单商品？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(3000);
        String sent = posted(pathOf(UrlUtils.API_warehouseOut_sign)).body;
        assertTrue(sent, sent.contains("\"productId\":301") && sent.contains("\"signNum\":5"));
    }

    /** On a phone, a page of outbound orders lost on the network is asked for again at the next scroll to the end. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k04_outboundPageLostOnTheNetworkIsAskedForAgain() throws Exception {
        login("28");
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"id\":").append(70 + i).append(",\"driverName\":\"司机").append(i).append("\",\"status\":\"2\"}");
        }
        answer(fileOf(UrlUtils.API_warehouseOut_getList), "{\"status\":\"OK\",\"rows\":[" + rows + "]}");
        answer(fileOf(UrlUtils.API_warehouseOut_getList).replace(".json", "@offset=11.json"),
                "{\"status\":\"OK\",\"rows\":[{\"id\":81,\"driverName\":\"司机11\",\"status\":\"2\"}]}");
        Bundle extras = new Bundle();
        extras.putString("activityId", "66");
        OutboundOrderActivity screen = Robolectric.buildActivity(OutboundOrderActivity.class,
                intent(OutboundOrderActivity.class, extras)).setup().get();
        idle(3000);
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        offline(() -> {
            scrollToEnd(root, list);
            idle(2000);
        });
        assertNull(shown(root, "司机11"));
        android.graphics.Rect seen = new android.graphics.Rect();
        list.getGlobalVisibleRect(seen);
        dragAndSettle(root, seen.centerX(), seen.top + 20, seen.height() / 3);
        scrollToEnd(root, list);
        until(() -> posted(pathOf(UrlUtils.API_warehouseOut_getList)).body.contains("\"offset\":\"11\""));
        until(() -> ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list).getOriginAdapter().getItemCount() == 11);
        scrollToEnd(root, list);
        assertNotNull(shown(root, "司机11"));
    }

    @Test
    public void k05_replenishmentListAndDetails() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.API_replenishment_getReplenishmentList), "{\"status\":\"OK\",\"rows\":[{\"id\":81,"
                + "\"productNumber\":5,\"storeName\":\"一号店\",\"createDate\":\"2026-12-02\"}]}");
        answer(fileOf(UrlUtils.API_replenishment_getReplenishmentDetails), "{\"status\":\"OK\",\"message\":"
                + "\"{\\\"replenishmentProductList\\\":[{\\\"productName\\\":\\\"香蕉\\\",\\\"productStock\\\":4}]}\"}");
        Bundle extras = new Bundle();
        extras.putString("activityId", "66");
        extras.putString("activityCode", "HD66");
        extras.putInt("history", 0);
        ReplenishmentActivity screen = Robolectric.buildActivity(ReplenishmentActivity.class,
                intent(ReplenishmentActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_replenishment_getReplenishmentList)).body.contains("\"activityId\":\"66\""));
        View row = firstRow((RecyclerView) screen.findViewById(R.id.swipe_target));
        assertEquals("5", text(row, R.id.tv_promotion_num));
        row.findViewById(R.id.lin_replenishment).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(ReplenishmentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("81", next.getStringExtra("itemId"));

        ReplenishmentDetailsActivity details = Robolectric.buildActivity(ReplenishmentDetailsActivity.class, next).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_replenishment_getReplenishmentDetails)).body.contains("\"id\":\"81\""));
        assertEquals("香蕉", text(firstRow((RecyclerView) details.findViewById(R.id.swipe_target)), R.id.tv_good_name));

        screen.getBtnTitleSave2().performClick();
        next = settle();
        assertNotNull(next);
        assertEquals(ApplyReplenishmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("66", next.getStringExtra("activityId"));
    }

    @Test
    public void k07_writeOffAccountAddedAfterChecks() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.API_storeOperator_getStoreOperatorList), "{\"status\":\"OK\",\"message\":"
                + "\"[{\\\"realName\\\":\\\"周八\\\",\\\"sysUserName\\\":\\\"zb01\\\",\\\"mobile\\\":\\\"13700000000\\\"}]\"}");
        answer(fileOf(UrlUtils.API_storeOperator_findUserByMobile), "{\"status\":\"OK\",\"message\":\"[]\"}");
        answer(fileOf(UrlUtils.API_storeOperator_createStoreOperator), "{\"status\":\"OK\",\"message\":\"ok\"}");
        Bundle extras = new Bundle();
        extras.putString("activityId", "66");
        CheckAccountListActivity list = Robolectric.buildActivity(CheckAccountListActivity.class,
                intent(CheckAccountListActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_storeOperator_getStoreOperatorList)).body.contains("\"activityId\":\"66\""));
        assertEquals("周八", text(firstRow((RecyclerView) list.findViewById(R.id.swipe_target)), R.id.tv_name));
        list.getBtnTitleSave2().performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(AccountAuthorizationActivity.class.getName(), next.getComponent().getClassName());

        AccountAuthorizationActivity add = Robolectric.buildActivity(AccountAuthorizationActivity.class, next).setup().get();
        TextView next1 = add.findViewById(R.id.tv_next_step);
        ((TextView) add.findViewById(R.id.et_phone)).setText("1370000");
        next1.performClick();
        assertEquals("手机号码长度不够", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_phone)).setText("13700000001");
        next1.performClick();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_storeOperator_findUserByMobile)).body.contains("\"mobile\":\"13700000001\""));
        assertEquals("确定", next1.getText().toString());
        ((TextView) add.findViewById(R.id.et_really_name)).setText("吴九");
        ((TextView) add.findViewById(R.id.et_user_name)).setText("wujiu");
        next1.performClick();
        assertEquals("登录名必须为数字和字母组合", ShadowToast.getTextOfLatestToast());
        assertNull(posted(pathOf(UrlUtils.API_storeOperator_createStoreOperator)));
        ((TextView) add.findViewById(R.id.et_user_name)).setText("wujiu9");
        next1.performClick();
        idle(3000);
        String sent = posted(pathOf(UrlUtils.API_storeOperator_createStoreOperator)).body;
        assertTrue(sent, sent.contains("\"mobile\":\"13700000001\"") && sent.contains("\"realName\":\"吴九\"")
                && sent.contains("\"sysUserName\":\"wujiu9\"") && sent.contains("\"activityId\":\"66\""));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10079, shadowOf(add).getResultCode());
    }

    /** The staff list shows its rows below its see-through title bar; a touch on 终止合作 ends the work. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k08_staffListEndsWorkWithReason() throws Exception {
        login("28");
        gateway(UrlUtils.API_gateway_supervision_activityStaffList, "[{\"userRole\":1,\"userName\":\"郑站长\",\"cellPhone\":\"13600000000\"},"
                + "{\"userRole\":2,\"userName\":\"冯十\",\"cellPhone\":\"13500000000\",\"storeOperatorId\":505,\"activityId\":66}]");
        gateway(UrlUtils.API_gateway_supervision_workEndHandle, "");
        Intent opener = intent(PersonnellistCommonActivity.class, null);
        opener.putExtra(PersonnellistCommonActivity.ACTIVITY_ID_TAG, "66");
        PersonnellistCommonActivity screen = Robolectric.buildActivity(PersonnellistCommonActivity.class, opener).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_gateway_supervision_activityStaffList)).body.contains("\"activityId\":\"66\""));
        assertEquals("站长: 郑站长", text(screen.getWindow().getDecorView(), R.id.txt_list_item_supervision_personne_head_name));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(row, R.id.txt_list_item_supervision_personne_item_name).endsWith("冯十"));
        assertTrue("the first row shows below the title bar",
                screenTop(row) >= screenTop(screen.getToolbar()) + screen.getToolbar().getHeight());

        touch(screen.getWindow().getDecorView(), row.findViewById(R.id.txt_list_item_supervision_personne_list_stop));
        Dialog stop = ShadowDialog.getLatestDialog();
        assertNotNull("终止合作 opens its dialog", stop);
        stop.findViewById(R.id.txt_dialog_cooperation_stop_sure).performClick();
        assertEquals("请输入终止合作原因", ShadowToast.getTextOfLatestToast());
        ((TextView) stop.findViewById(R.id.edt_dialog_coopeation_stop_content)).setText("活动结束");
        stop.findViewById(R.id.txt_dialog_cooperation_stop_sure).performClick();
        idle(3000);
        String sent = posted(pathOf(UrlUtils.API_gateway_supervision_workEndHandle)).body;
        assertTrue(sent, sent.contains("\"storeOperatorId\":505") && sent.contains("\"why\":\"活动结束\""));
        assertEquals("合作终止成功", ShadowToast.getTextOfLatestToast());

        screen.getRightTv().performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(TerminationRecordCommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("66", next.getStringExtra(PersonnellistCommonActivity.ACTIVITY_ID_TAG));
    }

    @Test
    public void k11_supervisedStoresOpenStatistics() throws Exception {
        login("29");
        gateway(UrlUtils.API_gateway_supervision_supervisionStoreList, "[{\"storeId\":\"S31\",\"storeName\":\"阳光小区\","
                + "\"storeType\":4,\"signingTime\":\"2026-12-03\"}]");
        OrderManagerActivity screen = Robolectric.buildActivity(OrderManagerActivity.class,
                intent(OrderManagerActivity.class, null)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_gateway_supervision_supervisionStoreList)).body.contains("\"supervisionId\":\"U2001\""));
        View row = firstRow((RecyclerView) screen.findViewById(R.id.swipe_target));
        assertEquals("阳光小区", text(row, R.id.item_name));
        assertEquals("小区", text(row, R.id.item_area));
        row.findViewById(R.id.ll_list_item_order_manger_onlcik).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(OrderStatisticsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S31", next.getStringExtra("ORDERS_NO_TAG"));
    }

    /** The 督导 main screen shows its tab bar under the tab pages; a touch on 发现 turns to that page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k11_supervisorMainScreenTabBarShowsAndTurnsPages() throws Exception {
        loginAsSupervisor();
        OperateMainActivity main = Robolectric.buildActivity(OperateMainActivity.class).setup().get();
        idle(1500);
        View tabs = main.findViewById(R.id.tl_1);
        assertTrue("the tab bar shows", scrolledIntoView(tabs));
        assertEquals("the tab bar sits at the bottom edge", main.getWindow().getDecorView().getHeight(),
                screenTop(tabs) + tabs.getHeight());
        touch(main.getWindow().getDecorView(), shown(tabs, "发现"));
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.class.getName()).isHidden());
    }

    /** The 发现 page's list closes its progress dialog once the list comes, and again when a pull-down refresh fails. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k11_discoverListClosesItsProgressDialog() throws Exception {
        loginAsSupervisor();
        gateway(UrlUtils.api_listFind, "[{\"id\":5,\"title\":\"使用手册\",\"url\":\"http://img.platform.example/doc.pdf\",\"format\":2}]");
        OperateMainActivity main = Robolectric.buildActivity(OperateMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        touch(root, shown(main.findViewById(R.id.tl_1), "发现"));
        View discover = main.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.class.getName()).getView();
        until(() -> shown(discover, "使用手册") != null);
        assertFalse("the progress dialog stays after the list came", progressShown());

        SwipeToLoadLayout refresh = discover.findViewById(R.id.swipeToLoadLayout);
        offline(() -> {
            pullDown(root, discover.findViewById(R.id.swipe_target));
            until(() -> !refresh.isRefreshing());
        });
        assertFalse("the progress dialog stays after the refresh failed", progressShown());
    }

    /** Whether the screen's progress dialog (a CustomProgressDialog) shows. */
    private static boolean progressShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void k11_expiredLoginSendsToLogin() throws Exception {
        login("29");
        envelope(UrlUtils.API_gateway_supervision_supervisionStoreList, 99204, "ERROR", "登录失效");
        Robolectric.buildActivity(OrderManagerActivity.class, intent(OrderManagerActivity.class, null)).setup();
        idle(3000);
        AlertDialog expired = dialog("\n登录已失效，请重新登录！");
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SwapSpaceApplication.getInstance().getMechanismIsLogin());
    }

    @Test
    public void k13_rewardRulesShown() throws Exception {
        login("31");
        gateway(UrlUtils.API_gateway_supervision_rewardList, "{\"storeTargetGmvList\":[{\"storeName\":\"阳光小区\",\"targetGmv\":\"5000\"}],"
                + "\"highRewardList\":[{\"rewardKey\":100,\"rewardValue\":5}],\"gmvRewardList\":[{\"rewardKey\":80,\"rewardValue\":2}]}");
        RewardRulesActivity screen = Robolectric.buildActivity(RewardRulesActivity.class,
                intent(RewardRulesActivity.class, null)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_gateway_supervision_rewardList)).body.contains("\"supervisionId\":\"U2001\""));
        View root = screen.getWindow().getDecorView();
        assertNotNull(shown(root, "阳光小区GMV(元)： "));
        assertNotNull(shown(root, "5000"));
        String high = text(root, R.id.reward_rule_high);
        assertTrue(high, high.contains("订单金额满 " + MoneyUtils.formatDouble(100) + " 元 , 奖励 " + MoneyUtils.formatDouble(5) + " 元"));
        String site = text(root, R.id.reward_rule_site);
        assertTrue(site, site.contains("达到目标GMV的 " + MoneyUtils.formatDouble(80) + "% , 奖励GMV的 " + MoneyUtils.formatDouble(2) + "%"));
    }

    @Test
    public void k03_stockCheckWithDriverNeedsCode() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.API_replenishment_getActivityProductList), "{\"status\":\"OK\",\"rows\":[{\"productId\":301,"
                + "\"productName\":\"苹果\",\"productStock\":10}]}");
        answer(fileOf(UrlUtils.API_warehouseIn_tryPutIn), "{\"status\":\"OK\",\"message\":\"{\\\"isAutoPutIn\\\":\\\"0\\\"}\"}");
        answer(fileOf(UrlUtils.API_warehouseIn_sendMsg), "{\"status\":\"OK\",\"message\":\"已发送\"}");
        answer(fileOf(UrlUtils.API_warehouseIn_putIn), "{\"status\":\"OK\",\"message\":\"入库成功\"}");
        com.seldenix.space.zh.bean.operate.PromotionListBean activity = new com.seldenix.space.zh.bean.operate.PromotionListBean();
        activity.setActivityId(66);
        activity.setActivityCode("HD66");
        activity.setDriverName("孙师傅");
        activity.setDriverPhone("13900000009");
        activity.setDriverCarNo("粤A12345");
        Bundle extras = new Bundle();
        extras.putParcelable("promotionListBean", activity);
        PlateStorageActivity screen = Robolectric.buildActivity(PlateStorageActivity.class,
                intent(PlateStorageActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_replenishment_getActivityProductList)).body.contains("\"activityId\":\"66\""));
        screen.findViewById(R.id.tv_sure).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(ask).getMessage()).contains("确认特卖活动商品库存与系统库存一致"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_warehouseIn_tryPutIn)).body.contains("\"userId\":\"U77\""));

        com.seldenix.space.zh.view.PlateStorageDialog.Builder driver = screen.mSeePriceDialogBuilder;
        assertNotNull("the driver dialog is shown", driver);
        assertEquals("孙师傅", driver.getEtDriverName().getText().toString());
        driver.getTvSendMsg().performClick();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_warehouseIn_sendMsg)).body.contains("\"driverPhone\":\"13900000009\""));
        driver.getBtnKonw().performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(posted(pathOf(UrlUtils.API_warehouseIn_putIn)));
        driver.getEtMsgCode().setText("2468");
        driver.getBtnKonw().performClick();
        idle(3000);
        String sent = posted(pathOf(UrlUtils.API_warehouseIn_putIn)).body;
        assertTrue(sent, sent.contains("\"authCode\":\"2468\"") && sent.contains("\"driverCarNo\":\"粤A12345\"")
                && sent.contains("\"activityId\":\"66\""));
        assertEquals("入库成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10079, shadowOf(screen).getResultCode());
    }

    @Test
    public void k06_activityGoodsAndSales() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.API_replenishment_getActivityProductList), "{\"status\":\"OK\",\"rows\":[{\"productId\":301,"
                + "\"productName\":\"苹果\",\"productStock\":10}]}");
        answer(fileOf(UrlUtils.API_replenishment_queryActivitySales), "{\"status\":\"OK\",\"message\":\"{\\\"sales\\\":1280.5}\"}");
        Bundle extras = new Bundle();
        extras.putInt("activityStatus", 2);
        extras.putString("activityId", "66");
        extras.putString("warehouseInId", "W1");
        PromotionGoodsListActivity screen = Robolectric.buildActivity(PromotionGoodsListActivity.class,
                intent(PromotionGoodsListActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_replenishment_getActivityProductList)).body.contains("\"activityId\":\"66\""));
        assertTrue(posted(pathOf(UrlUtils.API_replenishment_queryActivitySales)).body.contains("\"activityId\":\"66\""));
        assertEquals("苹果", text(firstRow((RecyclerView) screen.findViewById(R.id.swipe_target)), R.id.tv_good_name));
        assertEquals(MoneyUtils.formatDouble(1280.5) + "元", text(screen.getWindow().getDecorView(), R.id.tv_sales));
    }

    @Test
    public void k09_transferToConfirmIsAudited() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.API_borrow_getList), "{\"status\":\"OK\",\"rows\":[{\"id\":91,\"status\":\"1\",\"isBorrow\":\"false\","
                + "\"creatRealName\":\"陈一\",\"applyStoreName\":\"二号店\"}]}");
        answer(fileOf(UrlUtils.API_borrow_borrowDetail), "{\"status\":\"OK\",\"rows\":[]}");
        answer(fileOf(UrlUtils.API_borrow_borrowAudit), "{\"status\":\"OK\",\"message\":\"审核通过\"}");
        Bundle extras = new Bundle();
        extras.putString("activityId", "66");
        extras.putString("activityCode", "HD66");
        extras.putInt("history", 0);
        TransferAreaActivity screen = Robolectric.buildActivity(TransferAreaActivity.class,
                intent(TransferAreaActivity.class, extras)).setup().get();
        idle(3000);
        String asked = posted(pathOf(UrlUtils.API_borrow_getList)).body;
        assertTrue(asked, asked.contains("\"activityId\":\"66\"") && asked.contains("\"status\":\"1\""));
        View row = firstRow(pageList(screen));
        assertEquals("陈一", text(row, R.id.tv_applicant));
        assertEquals("确认", text(row, R.id.tv_transfer_state1));
        row.findViewById(R.id.tv_transfer_state1).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(CargoGoodsCheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("91", next.getStringExtra("lendActivityId"));

        CargoGoodsCheckActivity check = Robolectric.buildActivity(CargoGoodsCheckActivity.class, next).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_borrow_borrowDetail)).body.contains("\"id\":\"91\""));
        check.findViewById(R.id.tv_sure).performClick();
        idle(3000);
        String sent = posted(pathOf(UrlUtils.API_borrow_borrowAudit)).body;
        assertTrue(sent, sent.contains("\"status\":\"2\"") && sent.contains("\"borrowId\":\"91\""));
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
    }

    @Test
    public void k10_staffScoresNeedScoreAndComment() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.API_replenishment_getNotScored), "{\"status\":\"OK\",\"rows\":[{\"userId\":401,"
                + "\"username\":\"林二\",\"userType\":2}]}");
        answer(fileOf(UrlUtils.API_replenishment_submitScore), "{\"status\":\"OK\",\"message\":\"评分成功\"}");
        Bundle extras = new Bundle();
        extras.putString("activityId", "66");
        extras.putInt("history", 0);
        EmployeesRatedActivity screen = Robolectric.buildActivity(EmployeesRatedActivity.class,
                intent(EmployeesRatedActivity.class, extras)).setup().get();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_replenishment_getNotScored)).body.contains("\"activityId\":\"66\""));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("林二", text(firstRow(list), R.id.tv_person_name));
        View commit = screen.findViewById(R.id.txt_staff_scoring_commit);
        commit.performClick();
        assertEquals("请填写员工林二的打分分数", ShadowToast.getTextOfLatestToast());

        firstRow(list).findViewById(R.id.et_rate).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        findEditText(input.getWindow().getDecorView()).setText("11");
        tap(input.getWindow().getDecorView(), "确定");
        dialog("\n最高评分为10分");
        // a decimal point, which the score keyboard offers, is refused with a message
        firstRow(list).findViewById(R.id.et_rate).performClick();
        input = ShadowDialog.getLatestDialog();
        findEditText(input.getWindow().getDecorView()).setText("8.");
        tap(input.getWindow().getDecorView(), "确定");
        dialog("\n请输入整数分数");
        assertEquals("", text(firstRow(list), R.id.et_rate));
        firstRow(list).findViewById(R.id.et_rate).performClick();
        input = ShadowDialog.getLatestDialog();
        findEditText(input.getWindow().getDecorView()).setText("8");
        tap(input.getWindow().getDecorView(), "确定");
        idle(200);
        commit.performClick();
        assertEquals("请填写该员工林二的评价", ShadowToast.getTextOfLatestToast());
        assertNull(posted(pathOf(UrlUtils.API_replenishment_submitScore)));
        ((TextView) firstRow(list).findViewById(R.id.et_cause)).setText("认真负责");
        commit.performClick();
        idle(3000);
        String sent = posted(pathOf(UrlUtils.API_replenishment_submitScore)).body;
        assertTrue(sent, sent.contains("\"customerId\":401") && sent.contains("\"score\":\"8\"")
                && sent.contains("\"comment\":\"认真负责\"") && sent.contains("\"activityId\":\"66\""));
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10079, shadowOf(screen).getResultCode());
    }

    /** A supervisor's promotion row shows each of its buttons; a touch on 员工评分 opens the scoring. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k14_promotionRowOpensStaffScoring() throws Exception {
        login("30");
        gateway(UrlUtils.API_gateway_supervision_queryActivityList, "[{\"activityId\":\"66\",\"activityName\":\"冬季特卖\","
                + "\"activityStatus\":2,\"activityProductType\":2,\"organName\":\"总部\",\"storeId\":\"501\",\"storeName\":\"阳光小区\"}]");
        SalesPromotionActivity screen = Robolectric.buildActivity(SalesPromotionActivity.class,
                intent(SalesPromotionActivity.class, null)).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(posted(pathOf(UrlUtils.API_gateway_supervision_queryActivityList)).body.contains("\"supervisionId\":\"U2001\""));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(shown(row, "冬季特卖"));
        touch(screen.getWindow().getDecorView(), shown(row, "员工评分"));
        Intent next = settle();
        assertNotNull(next);
        assertEquals(StaffScoringActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("66", next.getStringExtra(StaffScoringActivity.ACTIVITY_ID_TAG));
    }

    @Test
    public void k14_staffScoringRowShowsItsEditorOnly() throws Exception {
        login("30");
        gateway(UrlUtils.API_gateway_supervision_getNotScored, "{\"details\":[{\"userId\":401,\"username\":\"林二\",\"isManager\":1}]}");
        Bundle extras = new Bundle();
        extras.putString(StaffScoringActivity.ACTIVITY_ID_TAG, "66");
        StaffScoringActivity screen = Robolectric.buildActivity(StaffScoringActivity.class,
                intent(StaffScoringActivity.class, extras)).setup().get();
        idle(3000);
        View row = firstRow((RecyclerView) screen.findViewById(R.id.swipe_target));
        assertNotNull(shown(row, "林二"));
        assertNull("an unscored row shows no score summary", shown(row, "null分"));
    }

    /** A comment typed for the first staff member stays on his row when the list is scrolled away and back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k14_typedCommentStaysWithItsStaffAfterScrolling() throws Exception {
        login("30");
        StringBuilder staff = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            staff.append(i == 1 ? "" : ",").append("{\"userId\":").append(400 + i).append(",\"username\":\"员工").append(i).append("\"}");
        }
        gateway(UrlUtils.API_gateway_supervision_getNotScored, "{\"details\":[" + staff + "]}");
        Bundle extras = new Bundle();
        extras.putString(StaffScoringActivity.ACTIVITY_ID_TAG, "66");
        StaffScoringActivity screen = Robolectric.buildActivity(StaffScoringActivity.class,
                intent(StaffScoringActivity.class, extras)).setup().get();
        idle(3000);
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        View root = screen.getWindow().getDecorView();
        ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_cause)).setText("认真负责");
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.getGlobalVisibleRect(seen);
            dragAndSettle(root, seen.centerX(), seen.bottom - 20, 40 - seen.height());
        }
        for (int i = 0; i < 20 && list.canScrollVertically(-1); i++) {
            list.getGlobalVisibleRect(seen);
            dragAndSettle(root, seen.centerX(), seen.top + 20, seen.height() - 40);
        }
        assertEquals("认真负责", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.et_cause));
    }

    /**
     * A staff member's activity history: the store filter drops an opaque panel over the list; a
     * touch marks a store in another colour, and 提交 lists that store's activities only.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k15_historyStoreFilterIsOpaqueAndFiltersTheList() throws Exception {
        login("30");
        String row = "{\"activityBeginDate\":\"2024-01-01\",\"activityEndDate\":\"2024-01-07\",\"score\":8,"
                + "\"sales\":120,\"salesRatio\":30,\"userRole\":1,\"storeName\":";
        gateway(UrlUtils.API_gateway_supervision_activityHistoryList, "[" + row + "\"阳光小区\"}," + row + "\"滨江网点\"}]");
        JSONObject oneStore = new JSONObject(true);
        oneStore.put("code", 2000);
        oneStore.put("status", "OK");
        oneStore.put("data", "[" + row + "\"滨江网点\"}]");
        answer(fileOf(UrlUtils.API_gateway_supervision_activityHistoryList).replace(".json", "@data.storeId=32.json"),
                oneStore.toJSONString());
        gateway(UrlUtils.API_gateway_supervision_supervisionStoreList,
                "[{\"storeId\":\"31\",\"storeName\":\"阳光小区\"},{\"storeId\":\"32\",\"storeName\":\"滨江网点\"}]");
        Bundle extras = new Bundle();
        extras.putString(HistoryActiveLogActivity.USER_NAME_TAG, "林二");
        HistoryActiveLogActivity screen = Robolectric.buildActivity(HistoryActiveLogActivity.class,
                intent(HistoryActiveLogActivity.class, extras)).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);

        touch(screen.getWindow().getDecorView(), screen.getibRight());
        until(() -> shadowOf(screen.getApplication()).getLatestPopupWindow() != null);
        View panel = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_root);
        assertTrue("the filter hides the rows under it", panel.getBackground() != null
                && panel.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        touch(panel.getRootView(), shown(panel, "滨江网点"));
        idle(100);
        assertNotEquals("the chosen store looks different", shown(panel, "阳光小区").getCurrentTextColor(),
                shown(panel, "滨江网点").getCurrentTextColor());
        touch(panel.getRootView(), shown(panel, "提交"));
        until(() -> posted(pathOf(UrlUtils.API_gateway_supervision_activityHistoryList)).body.contains("\"storeId\":\"32\""));
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("滨江网点", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.item_name));

        // 重置 drops the chosen store: 提交 then lists every store again
        touch(screen.getWindow().getDecorView(), screen.getibRight());
        until(() -> shadowOf(screen.getApplication()).getLatestPopupWindow().isShowing());
        touch(panel.getRootView(), shown(panel, "重置"));
        touch(panel.getRootView(), shown(panel, "提交"));
        until(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(posted(pathOf(UrlUtils.API_gateway_supervision_activityHistoryList)).body.contains("storeId"));
    }

    /** An empty answer to the promotion list is reported to the user; the screen stays open. */
    @Test
    public void k14_emptyPromotionAnswerIsReported() throws Exception {
        login("30");
        answer(fileOf(UrlUtils.API_gateway_supervision_queryActivityList), "");
        SalesPromotionActivity screen = Robolectric.buildActivity(SalesPromotionActivity.class,
                intent(SalesPromotionActivity.class, null)).setup().get();
        until(() -> shownDialog("后台异常，未返回任何数据，\n请联系相关人员！") != null);
        dialog("后台异常，未返回任何数据，\n请联系相关人员！");
        assertFalse(screen.isFinishing());
    }

    /** A page of the activity history that fails to load is asked for again at the next swipe. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k15_historyPageThatFailedLoadsOnTheNextSwipe() throws Exception {
        login("30");
        gateway(UrlUtils.API_gateway_supervision_activityHistoryList, rows("{\"score\":8,\"storeName\":\"店", 1));
        Bundle extras = new Bundle();
        extras.putString(HistoryActiveLogActivity.USER_NAME_TAG, "林二");
        HistoryActiveLogActivity screen = Robolectric.buildActivity(HistoryActiveLogActivity.class,
                intent(HistoryActiveLogActivity.class, extras)).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        View root = screen.getWindow().getDecorView();
        server.reset();
        offline(() -> swipeToEnd(root, list, UrlUtils.API_gateway_supervision_activityHistoryList));
        // back up a little and down to the end again, as a user tries once more
        android.graphics.Rect seen = new android.graphics.Rect();
        list.getGlobalVisibleRect(seen);
        dragAndSettle(root, seen.centerX(), seen.top + 20, seen.height() / 2);
        String asked = swipeToEnd(root, list, UrlUtils.API_gateway_supervision_activityHistoryList);
        assertTrue(asked, asked.contains("\"page\":2"));
        until(() -> list.getAdapter().getItemCount() == 20);
    }

    /** After a failed pull to refresh the staff list keeps its two pages and goes on with page 3. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void k15_staffListGoesOnAfterAFailedRefresh() throws Exception {
        login("30");
        String staff = "{\"cellPhone\":\"13500000000\",\"realName\":\"员工";
        gateway(UrlUtils.API_gateway_supervision_staffList, rows(staff, 1));
        JSONObject second = new JSONObject(true);
        second.put("code", 2000);
        second.put("status", "OK");
        second.put("data", rows(staff, 11));
        answer(fileOf(UrlUtils.API_gateway_supervision_staffList).replace(".json", "@page=2.json"), second.toJSONString());
        EventPersonnelManagementActivity screen = Robolectric.buildActivity(EventPersonnelManagementActivity.class,
                intent(EventPersonnelManagementActivity.class, null)).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        View root = screen.getWindow().getDecorView();
        server.reset();
        swipeToEnd(root, list, UrlUtils.API_gateway_supervision_staffList);
        until(() -> list.getAdapter().getItemCount() == 20);

        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < 20 && list.canScrollVertically(-1); i++) {
            list.getGlobalVisibleRect(seen);
            dragAndSettle(root, seen.centerX(), seen.top + 20, seen.height() - 40);
        }
        offline(() -> {
            list.getGlobalVisibleRect(seen);
            dragAndSettle(root, seen.centerX(), seen.top + 20, 300);
            until(() -> !((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
        });
        assertEquals(20, list.getAdapter().getItemCount());
        server.reset();
        String asked = swipeToEnd(root, list, UrlUtils.API_gateway_supervision_staffList);
        assertTrue(asked, asked.contains("\"page\":3"));
    }

    @Test
    public void k12_inspectionPicksStoreChecksRangeAndRefusesWithoutResult() throws Exception {
        login("30");
        gateway(UrlUtils.API_gateway_getStoreByDuDao, "[{\"storeId\":31,\"storeName\":\"阳光小区\",\"storeAddress\":\"中山路8号\"}]");
        gateway(UrlUtils.API_geteway_checkRange, "");
        com.seldenix.space.zh.ui.main.supervision.ActivityInspectionActivity screen = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.main.supervision.ActivityInspectionActivity.class,
                intent(com.seldenix.space.zh.ui.main.supervision.ActivityInspectionActivity.class, null)).setup().get();
        idle(500);
        View root = screen.getWindow().getDecorView();
        View submit = screen.findViewById(R.id.txt_driver_inspection_commint);
        submit.performClick();
        assertEquals("请选择小区名称", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.ll_activity_inspection_community_name).performClick();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_gateway_getStoreByDuDao)).body.contains("\"userCode\":\"U2001\""));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("阳光小区", wheelItem(picker));
        tap(picker, "确定");
        assertEquals("阳光小区", text(root, R.id.txt_activity_inspection_community_name));
        assertEquals("中山路8号", text(root, R.id.txt_activity_inspection_community_address));

        submit.performClick();
        idle(3000);
        assertTrue(posted(pathOf(UrlUtils.API_geteway_checkRange)).body.contains("\"storeId\":31"));
        assertEquals("请输入本小区活动的巡查结果", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.edt_activity_inspection_result)).setText("布展整齐");
        submit.performClick();
        idle(3000);
        assertEquals("请上传站点活动图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void m03_dishListShowsDishesUnderTheirCategory() throws Exception {
        MechanismLoginReturnBean bean = login("28");
        bean.setUsertype("0");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(fileOf(UrlUtils.api_stoDish_getStoDishIndex), "{\"status\":\"OK\",\"message\":\"[{\\\"categoryName\\\":\\\"热菜\\\","
                + "\\\"categoryList\\\":[{\\\"dishName\\\":\\\"宫保鸡丁\\\",\\\"status\\\":1}]}]\"}");
        IntelligentOrderingActivity screen = Robolectric.buildActivity(IntelligentOrderingActivity.class,
                intent(IntelligentOrderingActivity.class, null)).setup().get();
        idle(3000);
        View dish = firstRow((RecyclerView) screen.findViewById(R.id.recyclerview_teams));
        assertEquals("宫保鸡丁", text(dish, R.id.textview_teamname));
    }

    /**
     * With the third category chosen, 已上架 whose dishes fall under one category shows that one
     * chosen (on a screen tall enough that the chosen category's dish shows whole).
     */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void m03_filterWithFewerCategoriesChoosesTheFirst() throws Exception {
        IntelligentOrderingActivity screen = chooseTheThirdCategoryThenFilter(category("热菜", "宫保鸡丁"), 1);
        assertTrue(shown(screen.findViewById(R.id.recyclerview_category), "热菜").isSelected());
    }

    /** With the third category chosen, 已上架 that matches no dish (an empty list) leaves the lists empty. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void m03_filterMatchingNoDishEmptiesTheLists() throws Exception {
        IntelligentOrderingActivity screen = chooseTheThirdCategoryThenFilter("", 0);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerview_teams)).getAdapter().getItemCount());
    }

    /**
     * Opens the ordering screen on three categories, chooses the third, then filters by 已上架,
     * whose answer holds the given categories; returns once the list shows that many and the
     * chosen category has been restored.
     */
    private static IntelligentOrderingActivity chooseTheThirdCategoryThenFilter(String shelved, int count) throws Exception {
        MechanismLoginReturnBean bean = login("28");
        bean.setUsertype("0");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        String index = fileOf(UrlUtils.api_stoDish_getStoDishIndex);
        answer(index, "{\"status\":\"OK\",\"message\":\"[" + category("热菜", "宫保鸡丁") + "," + category("凉菜", "拍黄瓜")
                + "," + category("汤", "蛋花汤") + "]\"}");
        answer(index.replace(".json", "@status=1.json"), "{\"status\":\"OK\",\"message\":\"[" + shelved + "]\"}");
        IntelligentOrderingActivity screen = Robolectric.buildActivity(IntelligentOrderingActivity.class,
                intent(IntelligentOrderingActivity.class, null)).setup().get();
        RecyclerView categories = screen.findViewById(R.id.recyclerview_category);
        until(() -> categories.getAdapter().getItemCount() == 3 && shown(categories, "汤") != null);
        tap(categories, "汤");
        idle(300);
        assertTrue(shown(categories, "汤").isSelected());

        tap(screen.getWindow().getDecorView(), "全部商品");
        tap(screen.findViewById(R.id.ll_delivery_clerk), "已上架");
        until(() -> categories.getAdapter().getItemCount() == count);
        idle(600); // the chosen category is restored 400 ms after the reload
        return screen;
    }

    /** A pull on the merchant list closes its spinner again, on the screen's own thread. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_merchantListPullClosesItsSpinner() throws Exception {
        CheckOrdersActivity screen = openMerchantList();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        until(() -> shown(list, "阳光小区店") != null);
        SwipeToLoadLayout pulled = screen.findViewById(R.id.swipeToLoadLayout);
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e); // on a phone the app would close
        try {
            pullDown(screen.getWindow().getDecorView(), list);
            assertTrue("the pull starts a refresh", pulled.isRefreshing());
            until(() -> !pulled.isRefreshing());
            idle(300); // the thread that waited out the spinner ends just after it closes it
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(String.valueOf(crash[0]), crash[0]);
    }

    /** The back key on the merchant list asks whether to log out, and the screen waits for the answer. */
    @Test
    public void m03_merchantListBackKeyWaitsForItsQuestion() throws Exception {
        CheckOrdersActivity screen = openMerchantList();
        idle(1000);
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle(300);
        assertNotNull(dialog("\n退出登录？"));
        assertFalse("the screen closes before the question is answered", screen.isFinishing());
    }

    /** Logging out through the back key's question ends the login, as the title's logout does. */
    @Test
    public void m03_merchantListBackKeyLogoutEndsTheLogin() throws Exception {
        CheckOrdersActivity screen = openMerchantList();
        idle(1000);
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        dialog("\n退出登录？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SwapSpaceApplication.getInstance().getMechanismIsLogin());
    }

    // ---- helpers ----

    /** One category of the dish index, as escaped JSON text, holding one dish. */
    private static String category(String name, String dish) {
        return "{\\\"categoryName\\\":\\\"" + name + "\\\",\\\"categoryList\\\":[{\\\"dishName\\\":\\\"" + dish
                + "\\\",\\\"status\\\":1}]}";
    }

    /** Logs in with menu 28 and opens the merchant list on its one store, 阳光小区店. */
    private static CheckOrdersActivity openMerchantList() throws IOException {
        login("28");
        gateway(UrlUtils.API_geteway_storeListMaintainedBySales, "[{\"sysNo\":501,\"storeName\":\"阳光小区店\"}]");
        return Robolectric.buildActivity(CheckOrdersActivity.class, intent(CheckOrdersActivity.class, null)).setup().get();
    }

    /** Logs in with menu 29 in the role 督导 (7). */
    private static void loginAsSupervisor() {
        MechanismLoginReturnBean bean = login("29");
        ItemCompanyBean company = new ItemCompanyBean();
        company.setRole(Collections.singletonList(new Role("7", "督导", false)));
        bean.setItemCompanyBean(company);
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
    }

    private static MechanismLoginReturnBean login(String menuIds) {
        MechanismLoginReturnBean bean = loginAs(menuIds);
        bean.setOrganSysNo("3001");
        bean.setUserid("U77");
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

    private static String pathOf(String url) {
        return "/" + String.join("/", HttpUrl.get(url.trim()).pathSegments());
    }

    /** StandInTest's finger drag, then 200 ms more for these screens to settle. */
    private static void dragAndSettle(View root, int x, int y, int dy) throws InterruptedException {
        drag(root, x, y, dy);
        idle(200);
    }

    /** Ten rows of JSON, each the given opening plus its number (first, first+1, ...) and "\"}". */
    private static String rows(String opening, int first) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = first; i < first + 10; i++) {
            rows.append(i == first ? "" : ",").append(opening).append(i).append("\"}");
        }
        return rows.append("]").toString();
    }

    /** Finger drags up the list until the screen asks url for more, or 10 drags; returns what it sent. */
    private static String swipeToEnd(View root, RecyclerView list, String url) throws InterruptedException {
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < 10 && posted(pathOf(url)) == null; i++) {
            list.getGlobalVisibleRect(seen);
            dragAndSettle(root, seen.centerX(), seen.bottom - 20, 40 - seen.height());
        }
        return posted(pathOf(url)) == null ? "nothing" : posted(pathOf(url)).body;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView pageList(FragmentActivity screen) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        return page.getView().findViewById(R.id.swipe_target);
    }

    /** K01's entry, 促销管理, with one current activity (66) whose booth picture the stand-in has. */
    private static PromotionActivity openPromotions() throws IOException {
        login("28");
        answer(fileOf(UrlUtils.API_replenishment_getActivityList), "{\"status\":\"OK\",\"rows\":[" + ACTIVITY + "]}");
        answer(fileOf(UrlUtils.API_replenishment_getBoothAddressImg), "{\"status\":\"OK\","
                + "\"message\":\"{\\\"boothAddressImg\\\":\\\"http://img.platform.example/booth.png\\\"}\"}");
        return Robolectric.buildActivity(PromotionActivity.class, intent(PromotionActivity.class, null)).setup().get();
    }

    /** The screen that was opened next is this one, for activity 66. */
    private static void assertOpenedFor66(Class<?> screen) throws InterruptedException {
        Intent next = settle();
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        String id = next.hasExtra("activityId") ? next.getStringExtra("activityId") : next.getStringExtra("ACTIVITY_ID_TAG");
        assertEquals(screen.getSimpleName(), "66", id);
    }

    /** Touches 更多操作 and returns the panel of the menu it shows. */
    private static View openMenu(FragmentActivity screen, View more) {
        touch(screen.getWindow().getDecorView(), more);
        PopupWindow menu = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue("the menu shows", menu.isShowing());
        return menu.getContentView();
    }

    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull("the list shows no row", holder);
        return holder.itemView;
    }

    /**
     * Fills a new set meal or weighed dish: category 热菜 and the name 双人餐 as their pickers hand
     * them back, the original price 30 and, for a set meal, the one dish 宫保鸡丁.
     */
    private static void fillNewDish(android.app.Activity screen, String nameRow) throws InterruptedException {
        Bundle type = new Bundle();
        type.putInt("CHOOSE_GOOD_TYPE_SORE", 1);
        type.putString("CHOOSE_GOOD_TYPE_CATEGORYNAME", "热菜");
        type.putInt("CHOOSE_GOOD_TYPE_CATEGORYID", 9);
        chooseFrom(screen, "菜品分类", 10053, type);
        Bundle name = new Bundle();
        name.putString("CHOOSE_GOOD_NAME_NAME", "双人餐");
        name.putString("CHOOSE_GOOD_NAME_ID", "5");
        chooseFrom(screen, nameRow, 10054, name);
        ((EditText) screen.findViewById(R.id.tv_price)).setText("30");
        if (screen instanceof AddSetMealActivity) {
            com.seldenix.space.zh.bean.intelligentordering.common.CategoryListChooseBean dish =
                    new com.seldenix.space.zh.bean.intelligentordering.common.CategoryListChooseBean();
            dish.setStoDishId(7);
            dish.setDishName("宫保鸡丁");
            dish.setNumber(1);
            Bundle dishes = new Bundle();
            dishes.putParcelableArrayList("CHOOSE_GOOD_INFO", new java.util.ArrayList<>(Collections.singletonList(dish)));
            dishes.putString("NoOperation", "");
            chooseFrom(screen, "添加菜品", 10060, dishes);
        }
        idle(300);
    }

    /** Taps the row, then hands back from the screen it opened this result code and these extras. */
    private static void chooseFrom(android.app.Activity screen, String row, int code, Bundle extras) {
        tap(screen.getWindow().getDecorView(), row);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, code,
                new Intent().putExtras(extras));
    }

    /** The shown dialog with this message. */
    private static AlertDialog dialog(String message) {
        AlertDialog shown = shownDialog(message);
        if (shown == null) {
            throw new AssertionError("no dialog \"" + message + "\"");
        }
        return shown;
    }

    /** The shown dialog with this message, or null. */
    private static AlertDialog shownDialog(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }
    private static android.widget.EditText findEditText(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void m03_addedCategoryIsSavedWithItsName() throws Exception {
        MechanismLoginReturnBean bean = login("28");
        bean.setUsertype("0");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(fileOf(UrlUtils.API_stoDish_getStoCategory), "{\"status\":\"OK\",\"message\":\"[{\\\"categoryId\\\":\\\"9\\\","
                + "\\\"categoryName\\\":\\\"热菜\\\"}]\"}");
        answer(fileOf(UrlUtils.api_stocategory_saveStoCategory), "{\"status\":\"OK\",\"message\":\"\"}");
        IntelligentOrderingActivity home = Robolectric.buildActivity(IntelligentOrderingActivity.class,
                intent(IntelligentOrderingActivity.class, null)).setup().get();
        idle(1000);
        tap(home.getWindow().getDecorView(), "分类管理");
        Intent next = settle();
        assertNotNull(next);
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(
                com.seldenix.space.zh.ui.tools.intelligentordering.common.ClassificationManagerActivity.class, next).setup().get();
        idle(1500);
        tap(screen.getWindow().getDecorView(), "添加");
        idle(300);
        ((android.widget.EditText) firstRow((RecyclerView) screen.findViewById(R.id.recyclerview_teams))
                .findViewById(R.id.tv_cai_name)).setText("凉菜");
        tap(screen.getWindow().getDecorView(), "确定");
        idle(1000);
        String sent = posted(pathOf(UrlUtils.api_stocategory_saveStoCategory)).body;
        assertTrue(sent, sent.contains("\"categoryName\":\"凉菜\"") && sent.contains("\"categoryName\":\"热菜\""));
    }

    /** On a 360x640 dp phone a category added above a long list is saved with every row in its new place. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_categoryAddedAboveALongListSavesEveryRowInItsPlace() throws Exception {
        login("28");
        com.alibaba.fastjson.JSONArray categories = new com.alibaba.fastjson.JSONArray();
        for (int i = 0; i < 30; i++) {
            JSONObject category = new JSONObject(true);
            category.put("categoryId", "" + (i + 1));
            category.put("categoryName", "类" + i);
            category.put("sort", i);
            categories.add(category);
        }
        JSONObject list = new JSONObject(true);
        list.put("status", "OK");
        list.put("message", categories.toJSONString());
        answer(fileOf(UrlUtils.API_stoDish_getStoCategory), list.toJSONString());
        answer(fileOf(UrlUtils.api_stocategory_saveStoCategory), "{\"status\":\"OK\",\"message\":\"\"}");
        FragmentActivity screen = Robolectric.buildActivity(ClassificationManagerActivity.class,
                intent(ClassificationManagerActivity.class, null)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerview_teams);
        until(() -> rows.getAdapter().getItemCount() == 30);
        tap(screen.getWindow().getDecorView(), "添加");
        idle(300);
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cai_name)).setText("凉菜");
        tap(screen.getWindow().getDecorView(), "确定");
        until(() -> posted(pathOf(UrlUtils.api_stocategory_saveStoCategory)) != null);
        com.alibaba.fastjson.JSONArray saved = JSONObject.parseObject(
                posted(pathOf(UrlUtils.api_stocategory_saveStoCategory)).body).getJSONArray("categoryItems");
        assertEquals(31, saved.size());
        for (int i = 0; i < saved.size(); i++) {
            assertEquals(saved.toJSONString(), i, saved.getJSONObject(i).getIntValue("sort"));
        }
    }

    /** A dish property saved without values (such as "辣度:") opens again in the property editor. */
    @Test
    public void m03_propertyEditorOpensAPropertyWithNoValues() throws Exception {
        login("28");
        Bundle extras = new Bundle();
        extras.putString("property", "辣度:;甜度:微甜");
        PropertyActivity screen = Robolectric.buildActivity(PropertyActivity.class,
                intent(PropertyActivity.class, extras)).setup().get();
        idle(300);
        RecyclerView rows = screen.findViewById(R.id.swipe_target);
        firstRow(rows);
        assertNotNull(shown(rows, "辣度"));
        assertNotNull(shown(rows, "微甜"));
    }

    /** With the original price cleared, a finger on the sale price is asked for the original price first. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_dishSalePriceWaitsForItsOriginalPrice() throws Exception {
        login("28");
        AddCommonFoodActivity screen = Robolectric.buildActivity(AddCommonFoodActivity.class,
                intent(AddCommonFoodActivity.class, null)).setup().get();
        idle(1000);
        EditText price = screen.findViewById(R.id.tv_price);
        EditText salePrice = screen.findViewById(R.id.tv_sale_price);
        price.setText("12");
        price.setText("");
        touch(screen.getWindow().getDecorView(), salePrice);
        assertFalse("the sale price takes input with no original price", salePrice.hasFocus());
        assertEquals("请先输入原价！", ShadowToast.getTextOfLatestToast());
    }

    /** As for a dish, a set meal's and a weighed dish's sale price with the original price cleared ask for the original price first. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_setMealAndWeighedDishSalePricesWaitForTheirOriginalPrice() throws Exception {
        login("28");
        for (Class<? extends android.app.Activity> kind : java.util.Arrays.asList(AddSetMealActivity.class, AddWeighFoodActivity.class)) {
            android.app.Activity screen = Robolectric.buildActivity(kind, intent(kind, null)).setup().get();
            idle(1000);
            EditText price = screen.findViewById(R.id.tv_price);
            EditText salePrice = screen.findViewById(R.id.tv_sale_price);
            price.setText("12");
            price.setText("");
            touch(screen.getWindow().getDecorView(), salePrice);
            assertFalse(kind.getSimpleName() + ": the sale price takes input with no original price", salePrice.hasFocus());
            assertEquals("请先输入原价！", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opened for editing, a campaign set meal or weighed dish shows its sale price row, as the campaign switch does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_editedCampaignDishesShowTheirSalePrice() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.api_stoDish_getStoDishUpdateDetail), "{\"status\":\"OK\",\"message\":\"{\\\"dishName\\\":\\\"双人餐\\\","
                + "\\\"originalPrice\\\":30,\\\"salePrice\\\":25,\\\"isCampaign\\\":1,\\\"dishType\\\":30}\"}");
        Bundle edit = new Bundle();
        edit.putInt("oprateType", 2);
        edit.putString("stoDishId", "9");
        for (Class<? extends android.app.Activity> kind : java.util.Arrays.asList(AddSetMealActivity.class, AddWeighFoodActivity.class)) {
            android.app.Activity screen = Robolectric.buildActivity(kind, intent(kind, edit)).setup().get();
            until(() -> "双人餐".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
            assertEquals(kind.getSimpleName(), View.VISIBLE, screen.findViewById(R.id.rl_sale_price).getVisibility());
        }
    }

    /** A set meal saved again after its save failed for the network sends its one dish once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_setMealSavedAgainAfterANetworkErrorSendsItsDishOnce() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.api_stoDish_saveStoDish), "{\"status\":\"OK\",\"message\":\"\"}");
        AddSetMealActivity screen = Robolectric.buildActivity(AddSetMealActivity.class,
                intent(AddSetMealActivity.class, null)).setup().get();
        idle(1000);
        fillNewDish(screen, "套餐名称");
        offline(() -> {
            screen.findViewById(R.id.btn_save).performClick();
            until(() -> shownDialog("\n网络不佳!") != null);
        });
        screen.findViewById(R.id.btn_save).performClick();
        until(() -> posted(pathOf(UrlUtils.api_stoDish_saveStoDish)) != null);
        String sent = posted(pathOf(UrlUtils.api_stoDish_saveStoDish)).body;
        assertEquals(sent, 1, JSONObject.parseObject(sent).getJSONArray("packages").size());
    }

    /** Saved and continued with the campaign off, a set meal's or weighed dish's next form shows the sale price its campaign switch turns on with. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_saveAndContinueWithTheCampaignOffShowsTheSalePrice() throws Exception {
        MechanismLoginReturnBean bean = login("28");
        bean.setUsertype("0");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer(fileOf(UrlUtils.api_stoDish_saveStoDish), "{\"status\":\"OK\",\"message\":\"\"}");
        for (Class<? extends android.app.Activity> kind : java.util.Arrays.asList(AddSetMealActivity.class, AddWeighFoodActivity.class)) {
            android.app.Activity screen = Robolectric.buildActivity(kind, intent(kind, null)).setup().get();
            idle(1000);
            screen.findViewById(R.id.btn_activity).performClick(); // the campaign on,
            screen.findViewById(R.id.btn_activity).performClick(); // and off again: the sale price hides
            fillNewDish(screen, kind == AddSetMealActivity.class ? "套餐名称" : "菜品名称");
            server.reset();
            screen.findViewById(R.id.btn_save_continue).performClick();
            until(() -> posted(pathOf(UrlUtils.api_stoDish_saveStoDish)) != null
                    && ((TextView) screen.findViewById(R.id.tv_price)).getText().length() == 0);
            assertTrue(kind.getSimpleName(), ((android.widget.Switch) screen.findViewById(R.id.st_activity)).isChecked());
            assertEquals(kind.getSimpleName(), View.VISIBLE, screen.findViewById(R.id.rl_sale_price).getVisibility());
        }
    }

    /** A blank table row above a named one stops the save: no table is created without a name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_tablesAreNotCreatedWhileARowHasNoName() throws Exception {
        login("28");
        AddTableActivity screen = Robolectric.buildActivity(AddTableActivity.class,
                intent(AddTableActivity.class, null)).setup().get();
        idle(300);
        tap(screen.getWindow().getDecorView(), "添加");
        idle(300);
        RecyclerView rows = screen.findViewById(R.id.swipe_target);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_table_name).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        findEditText(name.getWindow().getDecorView()).setText("A1");
        tap(name.getWindow().getDecorView(), "确定");
        idle(300);
        tap(screen.getWindow().getDecorView(), "保存");
        idle(1000);
        assertNull(posted(pathOf(UrlUtils.api_stoTable_createStoTable)));
        assertEquals("请输入桌位编号!", ShadowToast.getTextOfLatestToast());
    }

    /** Typing a table name that matches no table empties the list, so no other table can be bound. */
    @Test
    public void m03_tableSearchWithNoMatchShowsNoTables() throws Exception {
        login("28");
        answer(fileOf(UrlUtils.api_stoTable_queryStoTable), "{\"status\":\"OK\",\"rows\":[{\"tableName\":\"A1\"},{\"tableName\":\"A2\"}]}");
        answer(fileOf(UrlUtils.api_stoTable_queryStoTable).replace(".json", "@tableName=B9.json"), "{\"status\":\"OK\",\"rows\":[]}");
        TableScannerBindActivity screen = Robolectric.buildActivity(TableScannerBindActivity.class,
                intent(TableScannerBindActivity.class, null)).setup().get();
        android.widget.ListView tables = screen.findViewById(R.id.lv_variety_name);
        until(() -> tables.getAdapter().getCount() == 2);
        assertEquals(2, tables.getAdapter().getCount());
        ((EditText) screen.findViewById(R.id.et_input)).setText("B9");
        until(() -> tables.getAdapter().getCount() == 0);
        assertTrue(posted(pathOf(UrlUtils.api_stoTable_queryStoTable)).body.contains("\"tableName\":\"B9\""));
        assertEquals(0, tables.getAdapter().getCount());
    }

    /** After a first search page, a finger scrolling to the end of a new search's results gets its second page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void m03_exchangeGoodsNewSearchLoadsItsSecondPage() throws Exception {
        login("28");
        String page = "{\"status\":\"OK\",\"rows\":[" + String.join(",", Collections.nCopies(10, "{\"productTitle\":\"可乐\"}")) + "]}";
        String exchange = fileOf(UrlUtils.API_VIRORDERCURRENCY_exchangeList);
        answer(exchange, page);
        answer(exchange.replace(".json", "@offset=10.json"), page);
        answer(exchange.replace(".json", "@searchText=cola.json"), page);
        answer(exchange.replace(".json", "@offset=10@searchText=cola.json"), "{\"status\":\"OK\",\"rows\":[{\"productTitle\":\"雪碧\"}]}");
        Bundle extras = new Bundle();
        extras.putDouble("searchBean", 100);
        ProductListActivity screen = Robolectric.buildActivity(ProductListActivity.class,
                intent(ProductListActivity.class, extras)).setup().get();
        View window = screen.getWindow().getDecorView();
        RecyclerView goods = screen.findViewById(R.id.rcv_search_mini);
        until(() -> goods.getAdapter().getItemCount() >= 10);
        scrollToEnd(window, goods);
        until(() -> goods.getAdapter().getItemCount() >= 20); // the second page is shown
        assertTrue(posted(pathOf(UrlUtils.API_VIRORDERCURRENCY_exchangeList)).body.contains("\"offset\":\"10\""));

        EditText search = screen.findViewById(R.id.et_search);
        search.requestFocus();
        shadowOf(screen).setCurrentFocus(search); // Robolectric reports the focused view only when told
        search.setText("cola");
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        until(() -> goods.getAdapter().getItemCount() < 20); // the search's first page replaced the list
        scrollToEnd(window, goods);
        until(() -> {
            String asked = posted(pathOf(UrlUtils.API_VIRORDERCURRENCY_exchangeList)).body;
            return asked.contains("\"searchText\":\"cola\"") && asked.contains("\"offset\":\"10\"");
        });
    }
}
