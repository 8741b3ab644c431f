/*
 * Drives the delivery-driver and smart-container screens under Robolectric, with one test per job.
 * Each test registers canned gateway answers keyed by endpoint URL and builds an activity with the
 * extras its caller would pass. It then taps views, confirms dialogs and feeds activity results
 * back by hand. Checks land on the JSON bodies the screen posted, the rows and texts it shows, its
 * toasts and alerts, and the activity it starts next. The private helpers at the end build answer
 * envelopes and intents, map a URL to its answer file name, and lay out list rows so their view
 * holders exist. Registering an answer again for the same URL changes what later requests get, and
 * several tests use this to change a reload's result mid-test.
 */
package com.seldenix.space.zh.ui.main.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.main.driver.container.ContainerRealTimeInventoryActivity;
import com.seldenix.space.zh.ui.main.driver.container.EndReplenishmentActivity;
import com.seldenix.space.zh.ui.main.driver.container.InspectionOfContainersActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.HttpUrl;

/**
 * Jobs H01..H14 (delivery drivers and smart containers) through their entry screens against the
 * back-end stand-in. The AMap location and map views cannot run here; the tests drive what the
 * screens do around them.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest extends StandInTest {

    /**
     * One install task whose sysNo "77" and storeSysNo "S9" are the task and store ids reused
     * across the file. containerIntent and openDismantle pass the same pair, so request assertions
     * elsewhere look for 77 and S9.
     */
    private static final String INSTALL_TASK = "[{\"sysNo\":\"77\",\"storeSysNo\":\"S9\",\"storeName\":\"一号店\","
            + "\"containerNum\":1,\"replenishmentStatus\":0,\"status\":0,\"orderCode\":\"OC1\"}]";

    /**
     * A single container with id "501" and code "C01". Its containerType 1 is what makes the
     * screens title it 格子柜(C01), and h08_laneCabinet swaps in type 2 to get 货道柜. The select list
     * builds its tip from emptyNum and totalNum: 3 and 20 become "3个空格子  共20个格子", with two spaces
     * between the halves.
     */
    private static final String CONTAINERS = "[{\"containerId\":\"501\",\"containerCode\":\"C01\",\"containerType\":1,"
            + "\"emptyNum\":3,\"totalNum\":20}]";

    @Test
    public void h01_installTasksListAndEndReplenishment() throws Exception {
        loginAs("12");
        // Every task-list request this screen makes is answered with INSTALL_TASK; the rows are
        // read straight from the screen's own swipe_target rather than from a tab page.
        gateway(UrlUtils.API_geteway_taskList, INSTALL_TASK);
        // A zero productCount sends 结束补货 down the direct path: the screen asks
        // queryReturnProductCount first and, finding nothing to return, posts endReplenishment
        // itself.
        gateway(UrlUtils.API_geteway_container_queryReturnProductCount, "{\"productCount\":0}");
        // Empty data is enough for endReplenishment; the success toast depends on the envelope,
        // not on any returned field.
        gateway(UrlUtils.API_geteway_container_endReplenishment, "");
        Bundle extras = new Bundle();
        // WORK_TYPE_TAG 0 selects the install variant of the shared task screen; it shows up in
        // the request as workType 0 and in the title 安装任务.
        extras.putInt("WORK_TYPE_TAG", 0);
        DriverCommonTasksActivity screen = Robolectric.buildActivity(DriverCommonTasksActivity.class,
                intent(DriverCommonTasksActivity.class, extras)).setup().get();
        // The wait lets the task-list request finish and the adapter fill before the first row is
        // laid out; otherwise row() fails with "the list shows no row 0".
        idle(1500);

        String asked = posted("/taskList").body;
        // The body is passed as the assertion message, so a failure prints exactly what was sent.
        assertTrue(asked, asked.contains("\"workType\":0") && asked.contains("\"userCode\":\"U2001\""));
        assertEquals("安装任务", screen.getTvTitle().getText().toString());
        View row = firstRow(screen.findViewById(R.id.swipe_target));
        assertEquals("一号店", text(row, R.id.txt_list_item_driveinstalltion_tasks_name));

        tap(row, "结束补货");
        // The end action asks for confirmation first, and nothing is posted until the positive
        // button is clicked.
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        idle(1500);
        // The same task id travels in two shapes: queryReturnProductCount carries
        // storeDriverWorkId as the number 77, while endReplenishment carries the string "77". Each
        // assertion therefore quotes it differently.
        assertTrue(posted("/queryReturnProductCount").body.contains("\"storeDriverWorkId\":77"));
        assertTrue(posted("/endReplenishment").body.contains("\"storeDriverWorkId\":\"77\""));
        assertEquals("当前无退货的商品，已结束成功", ShadowToast.getTextOfLatestToast());

        // Raising productCount to 3 makes the same tap take the other branch: instead of posting
        // endReplenishment, the screen opens EndReplenishmentActivity for the goods still to
        // return.
        gateway(UrlUtils.API_geteway_container_queryReturnProductCount, "{\"productCount\":3}");
        // The row is fetched again because row() re-measures and re-lays out the list, which picks
        // up any rebinding done since the first pass.
        row = firstRow(screen.findViewById(R.id.swipe_target));
        tap(row, "结束补货");
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        // settle() yields the intent of the activity the confirmation started; h14 shows it yields
        // null when none was started.
        Intent next = settle();
        assertNotNull(next);
        assertEquals(EndReplenishmentActivity.class.getName(), next.getComponent().getClassName());
        // The end screen receives the task's sysNo under STORE_DRIVER_WORK_ID as a string.
        assertEquals("77", next.getStringExtra("STORE_DRIVER_WORK_ID"));
    }

    @Test
    public void h01_expiredSessionGoesToLogin() throws Exception {
        loginAs("12");
        // The task list is answered with code 99204, status ERROR and a 登录已失效 message. The screen
        // turns this into a re-login alert, checked below.
        envelope(UrlUtils.API_geteway_taskList, 99204, "ERROR", "登录已失效", "");
        Bundle extras = new Bundle();
        extras.putInt("WORK_TYPE_TAG", 2);
        Robolectric.buildActivity(DriverCommonTasksActivity.class, intent(DriverCommonTasksActivity.class, extras)).setup();
        idle(1500);
        // The alert text is the screen's own wording with a leading newline, not the server's
        // message alone, so changing either the prefix or the wording breaks this equality.
        assertEquals("\n登录已失效，请重新登录！", latestAlertMessage());
        // Only confirming the alert starts LoginMechanismActivity; by the time settle() returns,
        // the application's mechanism-login flag must already be cleared.
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        Intent next = settle();
        assertNotNull(next);
        assertEquals(com.seldenix.space.zh.ui.login.LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        // The flag is read from the SwapSpaceApplication instance, so the expiry must reset
        // application-wide state, not just close this screen.
        assertTrue(!com.seldenix.space.zh.app.SwapSpaceApplication.getInstance().getMechanismIsLogin());
    }

    /** The return-task filter opened with a time range gives that range back when confirmed as it is. */
    @Test
    public void h01_returnTaskFilterKeepsTheGivenTimes() throws Exception {
        loginAs("12");
        Bundle extras = new Bundle();
        // The filter takes its range under taskStartTime and taskEndTime and hands it back under
        // startTimeStr and endTimeStr, so the key names differ on the way in and out.
        extras.putString("taskStartTime", "2024-05-01");
        extras.putString("taskEndTime", "2024-05-31");
        DriverReturnTaskTypeActivity filter = Robolectric.buildActivity(DriverReturnTaskTypeActivity.class,
                intent(DriverReturnTaskTypeActivity.class, extras)).setup().get();
        // Confirming without touching the pickers must echo the incoming range unchanged in the
        // result intent.
        tap(filter.getWindow().getDecorView(), "确定");
        Intent back = shadowOf(filter).getResultIntent();
        assertEquals("2024-05-01", back.getStringExtra("startTimeStr"));
        assertEquals("2024-05-31", back.getStringExtra("endTimeStr"));
    }

    @Test
    public void h02_deliveryTasksBatchPickUp() throws Exception {
        loginAs("13");
        // takeTotal fills the tab titles: waitDeliveryCount 2 becomes 待取货(2) on the first tab. The
        // other two counts are not checked.
        gateway(UrlUtils.API_geteway_takeTotal, "{\"waitDeliveryCount\":2,\"deliveryCount\":1,\"alreadySendCount\":5}");
        // By default every task-list request gets an empty list; only the variant registered next
        // returns rows.
        gateway(UrlUtils.API_geteway_taskList, "[]");
        // fileOf gives host/path.json, and replacing ".json" with "@data.workStatus=7.json" names
        // a second answer file. It serves the request whose data carries workStatus 7, which is
        // how the 待取货 tab alone gets the two shops. gatewayBody supplies the full envelope because
        // answer() takes raw text.
        answer(fileOf(UrlUtils.API_geteway_taskList).replace(".json", "@data.workStatus=7.json"), gatewayBody(
                "[{\"sysNo\":\"11\",\"storeName\":\"一号店\",\"deliverType\":4},"
                + "{\"sysNo\":\"12\",\"storeName\":\"二号店\",\"deliverType\":4}]"));
        gateway(UrlUtils.API_geteway_housingDriverConfirmPickup, "");
        Bundle extras = new Bundle();
        // Work type 1 opens the delivery variant, with tabs in a ViewPager and the title 派送任务.
        extras.putInt("WORK_TYPE_TAG", 1);
        DriverCommonTasksActivity screen = Robolectric.buildActivity(DriverCommonTasksActivity.class,
                intent(DriverCommonTasksActivity.class, extras)).setup().get();
        idle(2000);

        assertEquals("派送任务", screen.getTvTitle().getText().toString());
        assertEquals("待取货(2)", ((com.flyco.tablayout.SlidingTabLayout) screen.findViewById(R.id.sl_driver_list_show))
                .getTitleView(0).getText().toString());
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp_driver_delvery_task_up_list);
        // The test needs getItem(0) to hand back the fragment that is already attached, since it
        // reads getView() from it; a fresh instance would have no view.
        androidx.fragment.app.Fragment waiting = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = waiting.getView().findViewById(R.id.swipe_target);
        assertEquals("一号店", text(row(list, 0), R.id.txt_list_driver_delivery_child_tasks_name));

        // The second title button toggles batch mode, and its caption switching to 取消 shows the
        // mode is on.
        screen.getBtnTitleSave2().performClick();
        assertEquals("取消", screen.getBtnTitleSave2().getText().toString());
        // With batch mode on but nothing ticked, 批量取货 only shows a toast and starts nothing.
        tap(waiting.getView(), "批量取货");
        assertEquals("请选择取货商品", ShadowToast.getTextOfLatestToast());
        // Each row's image toggles that row's selection; the rows are ticked in list order, 11
        // then 12.
        row(list, 0).findViewById(R.id.img_list_driver_delivery_child_tasks_show).performClick();
        row(list, 1).findViewById(R.id.img_list_driver_delivery_child_tasks_show).performClick();
        tap(waiting.getView(), "批量取货");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(BatchPickingActivity.class.getName(), next.getComponent().getClassName());

        // BatchPickingActivity is built from the intent the task screen produced, so the selection
        // it carries is what reaches the confirm request.
        BatchPickingActivity batch = Robolectric.buildActivity(BatchPickingActivity.class, next).setup().get();
        batch.findViewById(R.id.txt_batch_piacking_sure).performClick();
        idle(1500);
        String sent = posted("/housingDriverConfirmPickup").body;
        // sysNos is the ticked ids joined by a comma in list order: 11 and 12 give "11,12", sent
        // as one string.
        assertTrue(sent, sent.contains("\"sysNos\":\"11,12\"") && sent.contains("\"userCode\":\"U2001\""));
        // A successful pickup closes the batch screen.
        assertTrue(batch.isFinishing());
    }

    /** The AMap location fix cannot be had here: the arrival form and its request are tested. */
    @Test
    public void h02_confirmArrivalOfDelivery() throws Exception {
        loginAs("13");
        // Granting both location permissions up front keeps the screen from stopping at a
        // permission request; no location fix arrives in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // An empty takeTotal object is enough, because no tab count is checked here.
        gateway(UrlUtils.API_geteway_takeTotal, "{}");
        gateway(UrlUtils.API_geteway_taskList, "[]");
        // The workStatus=0 variant serves the second tab's request (index 1, read below). Its
        // single row has status 0, so the row action reads 确认送达.
        answer(fileOf(UrlUtils.API_geteway_taskList).replace(".json", "@data.workStatus=0.json"), gatewayBody(
                "[{\"sysNo\":\"21\",\"storeName\":\"三号店\",\"address\":\"长江路1号\",\"deliverType\":2,"
                + "\"status\":0,\"inFormationId\":\"F3\"}]"));
        gateway(UrlUtils.API_geteway_driverConfirmArrive, "");
        Bundle extras = new Bundle();
        extras.putInt("WORK_TYPE_TAG", 1);
        DriverCommonTasksActivity screen = Robolectric.buildActivity(DriverCommonTasksActivity.class,
                intent(DriverCommonTasksActivity.class, extras)).setup().get();
        idle(2000);
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp_driver_delvery_task_up_list);
        androidx.fragment.app.Fragment sending = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        View task = row(sending.getView().findViewById(R.id.swipe_target), 0);
        assertEquals("确认送达", text(task, R.id.txt_list_driver_delivery_child_tasks_sure_get));
        tap(task, "确认送达");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(DriverConfirmDeliveryActivity.class.getName(), next.getComponent().getClassName());

        DriverConfirmDeliveryActivity arrival = Robolectric.buildActivity(DriverConfirmDeliveryActivity.class, next).setup().get();
        // The arrival form shows the store name carried over from the tapped row.
        assertEquals("三号店", text(arrival.getWindow().getDecorView(), R.id.txt_driver_configm_deliver_name));
        // Submitting with the receiver name blank is refused with a toast before any request is
        // made.
        arrival.findViewById(R.id.txt_driver_configm_deliver_sure).performClick();
        assertEquals("请输入签收人姓名", ShadowToast.getTextOfLatestToast());
        setText(arrival, R.id.edt_driver_configm_deliver_user_name, "李四");
        setText(arrival, R.id.edt_driver_configm_deliver_merchant_suugest, "货已收");
        setText(arrival, R.id.edt_driver_configm_deliver_yous_uggest, "无");
        // Tapping 有新品 sets the new-goods flag that later travels as newLaBle 1.
        tap(arrival.getWindow().getDecorView(), "有新品");
        arrival.findViewById(R.id.txt_driver_configm_deliver_sure).performClick();
        idle(1500);
        String sent = posted("/driverConfirmArrive").body;
        // Row fields map onto the request under new names: sysNo 21 becomes pdStoreDriverWorkSysNo
        // "21" and inFormationId F3 becomes informationSysNo, both sent as strings, while the
        // typed name becomes receiveName.
        assertTrue(sent, sent.contains("\"receiveName\":\"李四\"") && sent.contains("\"pdStoreDriverWorkSysNo\":\"21\"")
                && sent.contains("\"informationSysNo\":\"F3\"") && sent.contains("\"newLaBle\":1"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The arrival form finishes after the success toast.
        assertTrue(arrival.isFinishing());
    }

    @Test
    public void h03_modifyPickQuantitySendsNewCounts() throws Exception {
        loginAs("15");
        // The product starts with productNum 3 and driverTakeProductNum 3; the edit below lowers
        // the take count by one.
        gateway(UrlUtils.API_gateway_getProductList, "[{\"itemId\":\"I1\",\"productName\":\"矿泉水\","
                + "\"productNum\":3,\"driverTakeProductNum\":3}]");
        gateway(UrlUtils.API_gateway_modifyPickQuantity, "");
        // The modify screen's extras are set one by one on a bare intent. Only damageId is
        // checked, travelling as "D5" in getProductList; workId, workType and type are passed as
        // strings.
        Intent intent = intent(DriverModifyGoodNumActivity.class, null);
        intent.putExtra("damageId", "D5");
        intent.putExtra("workId", "W6");
        intent.putExtra("workType", "5");
        intent.putExtra("type", "1");
        DriverModifyGoodNumActivity screen = Robolectric.buildActivity(DriverModifyGoodNumActivity.class, intent).setup().get();
        idle(1500);
        assertTrue(posted("/getProductList").body.contains("\"damageId\":\"D5\""));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("矿泉水", text(row(list, 0), R.id.tv_good_name));

        tap(row(list, 0), "修改");
        // The 修改 editor is a plain dialog, so it is fetched with ShadowDialog. Having no usable
        // id, the count control is reached by taking the dialog's first EditText and clicking its
        // parent's first child, which takes one off the count: 3 becomes 2 after one click.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) ((android.widget.EditText) find(dialog.getWindow().getDecorView(), android.widget.EditText.class, null))
                .getParent()).getChildAt(0).performClick();
        // The first TextView in the dialog whose text is exactly 确定 is its confirm control.
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // Once confirmed, the row's tv_bean_num shows the edited count, 2.
        assertEquals("2", text(row(list, 0), R.id.tv_bean_num));

        // twoBtn saves the edits, and it too asks for confirmation.
        screen.findViewById(R.id.twoBtn).performClick();
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        idle(1500);
        String sent = posted("/modifyPickQuantity").body;
        // list carries each edited item as itemId and new count joined by a pipe, so I1 with 2
        // gives "I1|2"; damageId is sent again with it.
        assertTrue(sent, sent.contains("\"list\":\"I1|2\"") && sent.contains("\"damageId\":\"D5\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h04_productListOfTaskAndSearch() throws Exception {
        loginAs("12");
        // One product row with unit 箱 and quantity 4.
        gateway(UrlUtils.API_geteway_storeProductList, "[{\"productName\":\"矿泉水\",\"productUnit\":\"箱\",\"quantity\":4}]");
        Intent intent = intent(DriverProductListActivity.class, null);
        // ORDER_CODE OC1 is sent as orderCode on every list request, including searches.
        intent.putExtra("ORDER_CODE", "OC1");
        DriverProductListActivity screen = Robolectric.buildActivity(DriverProductListActivity.class, intent).setup().get();
        idle(1500);
        assertTrue(posted("/storeProductList").body.contains("\"orderCode\":\"OC1\""));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("矿泉水", text(row(list, 0), R.id.txt_list_item_product_list_goods_name));
        // The amount cell joins unit and quantity on two lines: 箱 and 4 give "单位：箱 \n数量：4", with a
        // space before the newline.
        assertEquals("单位：箱 \n数量：4", text(row(list, 0), R.id.txt_list_item_product_list_goods_amount));

        android.widget.EditText search = screen.findViewById(R.id.edt_driver_product_show);
        search.setText("水");
        // The search runs from the keyboard's search action rather than a button; onEditorAction
        // with IME_ACTION_SEARCH fires the field's editor-action listener.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        // This body must be the search request rather than the first load, so it is expected to
        // carry productName 水 alongside the kept orderCode.
        String asked = posted("/storeProductList").body;
        assertTrue(asked, asked.contains("\"productName\":\"水\"") && asked.contains("\"orderCode\":\"OC1\""));
    }

    @Test
    public void h05_confirmDismantleSendsThreeQuantities() throws Exception {
        loginAs("14");
        // The store-have counts fill the labels: zeroPointNineStoreHave 2 gives 尺寸0.9米*2组 and
        // taiKaNumStoreHave 4 gives 台卡*4. ktNumStoreHave 3 is not checked.
        gateway(UrlUtils.API_geteway_dismantleDetail, "{\"zeroPointNineStoreHave\":2,\"ktNumStoreHave\":3,\"taiKaNumStoreHave\":4}");
        gateway(UrlUtils.API_geteway_dismantleConfirm, "");
        DriverDemolitionSureActivity screen = openDismantle();
        // The detail request carries the task id from SYS_NO_TAG as the string "77".
        assertTrue(posted("/dismantleDetail").body.contains("\"pdStoreDriverWorkSysNo\":\"77\""));
        assertEquals("尺寸0.9米*2组", text(screen.getWindow().getDecorView(), R.id.txt_driver_demolisttion_sure_name_tip1));
        assertEquals("台卡*4", text(screen.getWindow().getDecorView(), R.id.txt_driver_demolisttion_sure_name_tip3));

        // The typed quantities go out as strings under zeroPointNineDismantle, ktNumDismantle and
        // taiKaNumDismantle, matching fields tip1 to tip3 in that order.
        setText(screen, R.id.edt_driver_demolisttion_sure_num_tip1, "2");
        setText(screen, R.id.edt_driver_demolisttion_sure_num_tip2, "1");
        setText(screen, R.id.edt_driver_demolisttion_sure_num_tip3, "4");
        // On this screen, the title bar's right text is the submit control.
        screen.getRightTv().performClick();
        idle(1500);
        String sent = posted("/dismantleConfirm").body;
        // storeSysNo comes from the STORE_SYS_NO_TAG extra, not from the detail answer.
        assertTrue(sent, sent.contains("\"zeroPointNineDismantle\":\"2\"") && sent.contains("\"ktNumDismantle\":\"1\"")
                && sent.contains("\"taiKaNumDismantle\":\"4\"") && sent.contains("\"storeSysNo\":\"S9\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void h05_dismantleRefusesMissingOrZeroQuantities() throws Exception {
        loginAs("14");
        // An empty detail leaves the labels without counts; validation of the typed quantities
        // runs regardless.
        gateway(UrlUtils.API_geteway_dismantleDetail, "{}");
        DriverDemolitionSureActivity screen = openDismantle();
        // Checks run field by field, so with everything blank the first message names the 0.9 m
        // field.
        screen.getRightTv().performClick();
        assertEquals("请输入尺寸0.9米的拆除数量", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.edt_driver_demolisttion_sure_num_tip1, "1");
        setText(screen, R.id.edt_driver_demolisttion_sure_num_tip2, "1");
        // Zero is refused for 台卡 with its own message, separate from the blank check.
        setText(screen, R.id.edt_driver_demolisttion_sure_num_tip3, "0");
        screen.getRightTv().performClick();
        assertEquals("台卡的拆除数量必须大于0", ShadowToast.getTextOfLatestToast());
        // 3000000000 is above Integer.MAX_VALUE (2147483647) and does not fit an int, so the
        // screen must answer with the invalid-quantity toast rather than throw. 台卡 is set back to
        // 1 so that only the oversized value can fail.
        setText(screen, R.id.edt_driver_demolisttion_sure_num_tip1, "3000000000");
        setText(screen, R.id.edt_driver_demolisttion_sure_num_tip3, "1");
        screen.getRightTv().performClick();
        assertEquals("请输入有效的拆除数量", ShadowToast.getTextOfLatestToast());
        // The short wait gives any stray request time to be recorded before the test asserts that
        // none went out.
        idle(500);
        // The test expects posted to give null when no request to that path was made.
        assertEquals(null, posted("/dismantleConfirm"));
    }

    /**
     * Shared opener for both dismantle tests. The caller must register a dismantleDetail answer
     * first, because the screen asks for it on start and the wait here lets that request finish.
     */
    private DriverDemolitionSureActivity openDismantle() throws Exception {
        Intent intent = intent(DriverDemolitionSureActivity.class, null);
        // SYS_NO_TAG and STORE_SYS_NO_TAG carry the same 77 and S9 as INSTALL_TASK.
        intent.putExtra("SYS_NO_TAG", "77");
        intent.putExtra("STORE_SYS_NO_TAG", "S9");
        DriverDemolitionSureActivity screen = Robolectric.buildActivity(DriverDemolitionSureActivity.class, intent).setup().get();
        idle(1500);
        return screen;
    }

    @Test
    public void h06_selectContainerInspectAndSeeStock() throws Exception {
        loginAs("12");
        gateway(UrlUtils.API_geteway_container_containerList, CONTAINERS);
        // The inventory answer has 20 cells and one product, six units in cell A1.
        gateway(UrlUtils.API_gateway_containerRealTimeInventory, "{\"containerCode\":\"C01\",\"totalLattice\":20,"
                + "\"containerProductList\":[{\"containerItemCode\":\"A1\",\"productName\":\"矿泉水\",\"productNum\":6}]}");
        Intent intent = intent(com.seldenix.space.zh.ui.main.driver.container.SelectContainerActivity.class, null);
        // The select screen takes the store as STORE_SYS_NO_TAG and the task id as
        // STORE_DRIVER_WORK_ID; both show up in later screens and requests.
        intent.putExtra("STORE_SYS_NO_TAG", "S9");
        intent.putExtra("STORE_DRIVER_WORK_ID", "77");
        android.app.Activity select = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.main.driver.container.SelectContainerActivity.class, intent).setup().get();
        idle(1500);
        assertTrue(posted("/containerList").body.contains("\"storeSysNo\":\"S9\""));
        RecyclerView list = select.findViewById(R.id.swipe_target);
        assertEquals("格子柜(C01)", text(row(list, 0), R.id.txt_list_select_grid_cabinet_name));
        // The tip is derived from CONTAINERS: emptyNum 3 and totalNum 20.
        assertEquals("3个空格子  共20个格子", text(row(list, 0), R.id.txt_list_select_grid_cabinet_tip));

        // Clicking the row's container area opens inspection, with the task id forwarded unchanged
        // as a string.
        row(list, 0).findViewById(R.id.ll_list_select_grid_cabinet_show).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(InspectionOfContainersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("STORE_DRIVER_WORK_ID"));
        InspectionOfContainersActivity inspect = Robolectric.buildActivity(InspectionOfContainersActivity.class, next).setup().get();
        assertEquals("格子柜(C01)", text(inspect.getWindow().getDecorView(), R.id.txt_inpection_of_containers_name));

        // Inspection's second title button opens the real-time inventory for the same container.
        inspect.getBtnTitleSave2().performClick();
        next = settle();
        assertNotNull(next);
        assertEquals(ContainerRealTimeInventoryActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity stock = Robolectric.buildActivity(ContainerRealTimeInventoryActivity.class, next).setup().get();
        idle(1500);
        String asked = posted("/containerRealTimeInventory").body;
        // The inventory request names the store storeId, though the selection screen received it
        // as STORE_SYS_NO_TAG; containerId 501 comes from the chosen container.
        assertTrue(asked, asked.contains("\"containerId\":\"501\"") && asked.contains("\"storeId\":\"S9\""));
        RecyclerView goods = stock.findViewById(R.id.swipe_target);
        // The product shows at adapter position 1; position 0 of this list is not the product row.
        assertEquals("矿泉水", text(row(goods, 1), R.id.txt_list_item_container_real_time_inentory_common_goods_name));
    }

    /** A pull-down reload that finds goods or cells gone drops them from the list, and the spinner stops. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void h06_reloadedContainerListsDropWhatIsGone() throws Exception {
        loginAs("12");
        gateway(UrlUtils.API_gateway_containerRealTimeInventory, "{\"containerCode\":\"C01\",\"totalLattice\":20,"
                + "\"containerProductList\":[{\"containerItemCode\":\"A1\",\"productName\":\"矿泉水\",\"productNum\":6}]}");
        // containerIntent supplies the container, task id and store, but the inventory screen also
        // needs STORE_ID_TAG set explicitly.
        Intent open = containerIntent(ContainerRealTimeInventoryActivity.class);
        open.putExtra(ContainerRealTimeInventoryActivity.STORE_ID_TAG, "S9");
        android.app.Activity stock = Robolectric.buildActivity(ContainerRealTimeInventoryActivity.class, open).setup().get();
        // The list fills only after the request answers, so the test waits for the row to show
        // rather than for a fixed time.
        until(() -> shown(stock.getWindow().getDecorView(), "矿泉水") != null);
        assertNotNull(shown(stock.getWindow().getDecorView(), "矿泉水"));
        // The same URL is re-registered with an empty product list, and the next inventory request
        // gets that.
        gateway(UrlUtils.API_gateway_containerRealTimeInventory, "{\"containerCode\":\"C01\",\"totalLattice\":20,"
                + "\"containerProductList\":[]}");
        // The reload must clear the earlier row, not merely add nothing to the list.
        pullDown(stock.getWindow().getDecorView(), stock.findViewById(R.id.swipe_target));
        until(() -> shown(stock.getWindow().getDecorView(), "矿泉水") == null);
        assertEquals(null, shown(stock.getWindow().getDecorView(), "矿泉水"));

        // The cell picker starts with one cell, A1, holding two units.
        gateway(UrlUtils.API_geteway_container_cargoDetails, "{\"containerId\":\"501\",\"data\":[{\"storeContainerItemId\":\"G7\","
                + "\"containerItemCode\":\"A1\",\"productName\":\"矿泉水\",\"productNum\":2}]}");
        Class<? extends android.app.Activity> pick = com.seldenix.space.zh.ui.main.driver.container.SelectContainerCodeActivity.class;
        android.app.Activity cells = Robolectric.buildActivity(pick, containerIntent(pick)).setup().get();
        until(() -> shown(cells.getWindow().getDecorView(), "A1") != null);
        assertNotNull(shown(cells.getWindow().getDecorView(), "A1"));
        gateway(UrlUtils.API_geteway_container_cargoDetails, "{\"containerId\":\"501\",\"data\":[]}");
        pullDown(cells.getWindow().getDecorView(), cells.findViewById(R.id.swipe_target));
        // The wait also requires the refresh spinner to stop, so a reload that empties the list
        // but leaves SwipeToLoadLayout refreshing still fails below.
        until(() -> shown(cells.getWindow().getDecorView(), "A1") == null
                && !((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) cells.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
        assertEquals(null, shown(cells.getWindow().getDecorView(), "A1"));
        assertFalse("the spinner keeps turning",
                ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) cells.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
    }

    @Test
    public void h07_replenishOpensDoorAndSubmitsOneKeyReplenishment() throws Exception {
        loginAs("12");
        // One cell, G7 (A1), with 5 units to replenish and isOpen 1, which the row shows as 已开可补货.
        gateway(UrlUtils.API_gateway_queryReplenishmentList, "[{\"storeContainerItemId\":\"G7\",\"containerItemCode\":\"A1\","
                + "\"productId\":\"P1\",\"productName\":\"矿泉水\",\"replenishmentNum\":5,\"isOpen\":1}]");
        // openTheDoor returns reqNo R1, which the screen passes back in its waitCallback request;
        // state 2 in the callback answer is followed by the 操作成功 toast.
        gateway(UrlUtils.API_gateway_openTheDoor, "{\"reqNo\":\"R1\"}");
        gateway(UrlUtils.API_gateway_waitCallback, "{\"state\":2}");
        gateway(UrlUtils.API_gateway_oneKeyReplenishment, "");
        // With isCloseAll 1 the closing check at the end lets the screen finish.
        gateway(UrlUtils.API_gateway_checkContainerDoorIsOpen, "{\"isCloseAll\":1}");
        android.app.Activity screen = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.main.driver.container.ReplenishmentActivity.class, containerIntent(
                        com.seldenix.space.zh.ui.main.driver.container.ReplenishmentActivity.class)).setup().get();
        idle(1500);
        String asked = posted("/queryReplenishmentList").body;
        // The replenishment list request combines the task id from STORE_DRIVER_WORK_ID with the
        // chosen container's id.
        assertTrue(asked, asked.contains("\"pdStoreDriverWorkSysNo\":\"77\"") && asked.contains("\"containerId\":\"501\""));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("矿泉水", text(row(list, 0), R.id.txt_list_item_repenish_ment_goods_name));
        assertEquals("已开可补货", text(row(list, 0), R.id.txt_list_item_repenish_ment_contain_statue));

        tap(row(list, 0), "打开格子");
        // Opening a cell is confirmed first, and the message carries a leading newline.
        assertEquals("\n确定打开格子?", latestAlertMessage());
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        idle(1500);
        String door = posted("/openTheDoor").body;
        // This door opening is sent with operationType 3, while the take-out in h08 sends 2; the
        // cell is named by storeContainerItemId from the row.
        assertTrue(door, door.contains("\"storeContainerItemId\":\"G7\"") && door.contains("\"operationType\":3"));
        assertTrue(posted("/waitCallback").body.contains("\"reqNo\":\"R1\""));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // after the submit the list reloads with what is still to replenish; a second submit sends that
        gateway(UrlUtils.API_gateway_queryReplenishmentList, "[{\"storeContainerItemId\":\"G8\",\"containerItemCode\":\"A2\","
                + "\"productId\":\"P2\",\"productName\":\"面包\",\"replenishmentNum\":3,\"isOpen\":1}]");
        tap(screen.getWindow().getDecorView(), "提交");
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        // The screen waits until the reloaded row 面包 shows, so the second submit works on the new
        // list.
        until(() -> "面包".equals(text(row(list, 0), R.id.txt_list_item_repenish_ment_goods_name)));
        String sent = posted("/oneKeyReplenishment").body;
        // Matching is loose here: the body only has to contain G7 and 77 somewhere.
        assertTrue(sent, sent.contains("G7") && sent.contains("77"));
        assertEquals("一键补货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("面包", text(row(list, 0), R.id.txt_list_item_repenish_ment_goods_name));
        tap(screen.getWindow().getDecorView(), "提交");
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        idle(1500);
        sent = posted("/oneKeyReplenishment").body;
        // The second body must name G8 and not G7, so the request is built from the reloaded list
        // rather than from anything kept from the first submit.
        assertTrue(sent, sent.contains("G8") && !sent.contains("G7"));

        ((com.seldenix.space.zh.base.activity.NormalActivity) screen).getibLeft().performClick();
        idle(1500);
        // Before leaving, the back button asks checkContainerDoorIsOpen for this container, and
        // only after that answer does the screen finish.
        assertTrue(posted("/checkContainerDoorIsOpen").body.contains("\"containerId\":\"501\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void h08_takeGoodsOutOfChosenCell() throws Exception {
        loginAs("12");
        // A cargoDetails answer with one cell, G7/A1, holding two units, which the cell picker
        // lists.
        gateway(UrlUtils.API_geteway_container_cargoDetails, "{\"containerId\":\"501\",\"data\":[{\"storeContainerItemId\":\"G7\","
                + "\"containerItemCode\":\"A1\",\"productName\":\"矿泉水\",\"productNum\":2}]}");
        gateway(UrlUtils.API_gateway_openTheDoor, "{}");
        Class<? extends android.app.Activity> pickUp = com.seldenix.space.zh.ui.main.driver.container.PickUpActivity.class;
        android.app.Activity screen = Robolectric.buildActivity(pickUp, containerIntent(pickUp)).setup().get();
        // The header comes from containerIntent's container: type 1 and code C01.
        assertEquals("格子柜(C01)", text(screen.getWindow().getDecorView(), R.id.txt_pick_up_container_name));
        // Submitting before a cell is chosen is refused with a toast, and no door request is made.
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请选择格子", ShadowToast.getTextOfLatestToast());

        tap(screen.getWindow().getDecorView(), "选择格子");
        // The picker is started for result; the test takes that intent and builds the picker
        // itself.
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(com.seldenix.space.zh.ui.main.driver.container.SelectContainerCodeActivity.class.getName(),
                choose.getComponent().getClassName());
        android.app.Activity cells = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.main.driver.container.SelectContainerCodeActivity.class, choose).setup().get();
        idle(1500);
        // The picker sends the task id as the number 77, unlike the string "77" the door request
        // uses below.
        assertTrue(posted("/cargoDetails").body.contains("\"storeDriverWorkId\":77"));
        RecyclerView list = cells.findViewById(R.id.swipe_target);
        // Choosing a cell closes the picker with result code 291 and the cell in its result
        // intent.
        row(list, 0).findViewById(R.id.txt_list_item_select_container_code_show).performClick();
        assertTrue(cells.isFinishing());
        assertEquals(291, shadowOf(cells).getResultCode());
        // Robolectric does not route a result from one built activity to another, so the test
        // hands the picker's result to the pick-up screen along with the same request intent.
        shadowOf(screen).receiveResult(choose, 291, shadowOf(cells).getResultIntent());
        assertEquals("矿泉水", text(screen.getWindow().getDecorView(), R.id.txt_pick_up_good_name));

        TextView num = screen.findViewById(R.id.edt_pick_up_good_num);
        // For a grid cabinet the quantity is fixed at 1 and the field is disabled.
        assertTrue(!num.isEnabled() && "1".equals(num.getText().toString()));
        tap(screen.getWindow().getDecorView(), "提交");
        idle(1500);
        String door = posted("/openTheDoor").body;
        // The take-out opens the door with operationType 2 and takeOutNum "1".
        // storeContainerItemId comes from the chosen cell and storeDriverWorkId from the intent.
        assertTrue(door, door.contains("\"takeOutNum\":\"1\"") && door.contains("\"storeContainerItemId\":\"G7\"")
                && door.contains("\"operationType\":2") && door.contains("\"storeDriverWorkId\":\"77\""));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h08_laneCabinetTakesTypedQuantityUpToStock() throws Exception {
        loginAs("12");
        gateway(UrlUtils.API_gateway_openTheDoor, "{}");
        Class<? extends android.app.Activity> pickUp = com.seldenix.space.zh.ui.main.driver.container.PickUpActivity.class;
        Intent intent = containerIntent(pickUp);
        // The same container becomes a lane cabinet by swapping containerType 1 for 2 in the JSON
        // before parsing, which turns its title into 货道柜(C01).
        intent.putExtra("STORE_CONTAINER_ITEM_TAG", com.alibaba.fastjson.JSON.parseArray(CONTAINERS.replace(
                "\"containerType\":1", "\"containerType\":2"), com.seldenix.space.zh.bean.driver.ContainerBean.class).get(0));
        android.app.Activity screen = Robolectric.buildActivity(pickUp, intent).setup().get();
        assertEquals("货道柜(C01)", text(screen.getWindow().getDecorView(), R.id.txt_pick_up_container_name));
        tap(screen.getWindow().getDecorView(), "选择格子");
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker is skipped: a ContainerItemBean with productNum 2 is built directly and
        // delivered under "data" with the same result code 291.
        shadowOf(screen).receiveResult(choose, 291, new Intent().putExtra("data", com.alibaba.fastjson.JSON.parseObject(
                "{\"storeContainerItemId\":\"G7\",\"productName\":\"矿泉水\",\"productNum\":2}",
                com.seldenix.space.zh.bean.driver.ContainerItemBean.class)));

        // On a lane cabinet the count is typed; 3 exceeds the stock of 2 and is refused before any
        // request.
        setText(screen, R.id.edt_pick_up_good_num, "3");
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("取出商品的数量不能大于库存", ShadowToast.getTextOfLatestToast());
        // 2 equals the stock and passes, so the typed value is sent as takeOutNum "2".
        setText(screen, R.id.edt_pick_up_good_num, "2");
        tap(screen.getWindow().getDecorView(), "提交");
        idle(1500);
        assertTrue(posted("/openTheDoor").body.contains("\"takeOutNum\":\"2\""));
    }

    @Test
    public void h08_takeOutListCancelsATakeOut() throws Exception {
        loginAs("12");
        // The default take-out answer has a total of 1 but no rows; only the status=1 variant
        // below carries the row, so the first tab's list gets it.
        gateway(UrlUtils.API_gateway_queryTakeOutList, "{\"waitTakeOutTotal\":1,\"containerTakeOutList\":[]}");
        answer(fileOf(UrlUtils.API_gateway_queryTakeOutList).replace(".json", "@data.status=1.json"), gatewayBody(
                "{\"waitTakeOutTotal\":1,\"containerTakeOutList\":[{\"id\":\"TO1\",\"productName\":\"矿泉水\","
                + "\"takeOutNum\":2,\"containerTypeAndCode\":\"格子柜(C01)\"}]}"));
        gateway(UrlUtils.API_gateway_cancelTakeOut, "");
        Class<? extends android.app.Activity> takeOuts = com.seldenix.space.zh.ui.main.driver.container.PickUpListActivity.class;
        Intent intent = intent(takeOuts, null);
        // SYSNO_TAG and STORE_DRIVER_WORK_ID are both 77, so the body check cannot tell which one
        // storeDriverWorkId is taken from.
        intent.putExtra("SYSNO_TAG", "77");
        intent.putExtra("STORE_DRIVER_WORK_ID", "77");
        android.app.Activity screen = Robolectric.buildActivity(takeOuts, intent).setup().get();
        idle(1500);
        // The tab title is built from waitTakeOutTotal 1.
        assertEquals("待取出(1)", ((com.flyco.tablayout.SlidingTabLayout) screen.findViewById(R.id.sl_pick_list_show))
                .getTitleView(0).getText().toString());
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp_pick_up_list);
        androidx.fragment.app.Fragment waiting = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = waiting.getView().findViewById(R.id.swipe_target);
        assertEquals("矿泉水", text(row(list, 0), R.id.txt_list_item_pick_up_good_name));
        assertEquals("2", text(row(list, 0), R.id.txt_list_item_pick_up_good_num));

        // 取消 opens a reasons dialog; the tapped reason is picked, then 确定 sends it.
        tap(row(list, 0), "取消");
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(reasons.getWindow().getDecorView(), "柜门打不开");
        tap(reasons.getWindow().getDecorView(), "确定");
        idle(1500);
        String sent = posted("/cancelTakeOut").body;
        // id comes from the row and cancelReason is the tapped reason's text.
        assertTrue(sent, sent.contains("\"id\":\"TO1\"") && sent.contains("\"cancelReason\":\"柜门打不开\"")
                && sent.contains("\"storeDriverWorkId\":\"77\""));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h09_bindScannedQrCodeToGridCell() throws Exception {
        loginAs("12");
        // Camera permission is granted so the scanner can be started without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        gateway(UrlUtils.API_geteway_container_containerList, CONTAINERS);
        // cargoDetails returns one cell, G7 showing A1, with isBindQrCode 0, so the cell has no
        // code bound yet.
        gateway(UrlUtils.API_geteway_container_cargoDetails, "{\"unboundQrCodeNum\":1,\"data\":[{\"storeContainerItemId\":\"G7\","
                + "\"containerItemCodeShow\":\"A1\",\"rowNum\":1,\"lineNum\":1,\"isBindQrCode\":0}]}");
        // The bind endpoint answers with a success envelope carrying its own message, which the
        // screen shows in an alert.
        envelope(UrlUtils.API_geteway_container_bindQrCode, 2000, "OK", "绑定成功", "");
        Intent intent = intent(com.seldenix.space.zh.ui.main.driver.container.SelectGridCabinetActivity.class, null);
        intent.putExtra("STORE_SYS_NO_TAG", "S9");
        intent.putExtra("STORE_DRIVER_WORK_ID", "77");
        android.app.Activity select = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.main.driver.container.SelectGridCabinetActivity.class, intent).setup().get();
        idle(1500);
        // The grid-cabinet picker asks only for containerType 1 containers.
        assertTrue(posted("/containerList").body.contains("\"containerType\":1"));
        row(select.findViewById(R.id.swipe_target), 0).findViewById(R.id.ll_list_select_grid_cabinet_show).performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(com.seldenix.space.zh.ui.main.driver.container.BindQRCodeActivity.class.getName(), next.getComponent().getClassName());

        android.app.Activity bind = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.main.driver.container.BindQRCodeActivity.class, next).setup().get();
        idle(1500);
        assertTrue(posted("/cargoDetails").body.contains("\"containerId\":\"501\""));
        // Tapping the cell starts the scanner for result; the scan comes back under scannerInfo,
        // with request code 10066.
        bind.findViewById(R.id.txt_common_item_grid_cabine11).performClick();
        Intent scan = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals(com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity.class.getName(), scan.getComponent().getClassName());

        Intent scanned = new Intent();
        scanned.putExtra("scannerInfo", "https://qr.example/c?x=1");
        shadowOf(bind).receiveResult(scan, 10066, scanned);
        // A scanned URL without a code parameter is refused with a toast, and nothing is posted.
        assertEquals("请扫描正确的格子二维码", ShadowToast.getTextOfLatestToast());

        // The same result intent is reused with a new scannerInfo, and the value of its code
        // parameter, Q123, becomes qrCode.
        scanned.putExtra("scannerInfo", "https://qr.example/c?code=Q123");
        shadowOf(bind).receiveResult(scan, 10066, scanned);
        idle(1500);
        String sent = posted("/bindQrCode").body;
        assertTrue(sent, sent.contains("\"qrCode\":\"Q123\"") && sent.contains("\"storeContainerItemId\":\"G7\""));
        // The alert shows the server's message with a leading newline.
        assertEquals("\n绑定成功", latestAlertMessage());
    }

    /** The checks before a report is sent, then the report sent with its photo's URL in the object storage (the stand-in). */
    @Test
    public void h10_errorReportNeedsCellCountAndPhotos() throws Exception {
        loginAs("12");
        Class<? extends android.app.Activity> report = com.seldenix.space.zh.ui.main.driver.container.SubmitErrorReportActivity.class;
        Intent intent = containerIntent(report);
        // The report screen reads the container from CONTAINER_DATA_TAG, so the bean
        // containerIntent stored under STORE_CONTAINER_ITEM_TAG is copied across.
        intent.putExtra("CONTAINER_DATA_TAG", intent.getSerializableExtra("STORE_CONTAINER_ITEM_TAG"));
        android.app.Activity screen = Robolectric.buildActivity(report, intent).setup().get();
        // For a grid cabinet the chooser is titled 格子编号.
        assertEquals("格子编号", text(screen.getWindow().getDecorView(), R.id.txt_submit_error_report_choose_no_title));
        // Checks run in order (cell, then the real count, then a photo), and each failure only
        // shows a toast.
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请选择格子", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.ll_submit_error_report_choose_no).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(com.seldenix.space.zh.ui.main.driver.container.SelectContainerCodeActivity.class.getName(),
                choose.getComponent().getClassName());
        Intent chosen = new Intent();
        chosen.putExtra("data", com.alibaba.fastjson.JSON.parseObject("{\"storeContainerItemId\":\"7\","
                + "\"containerItemCode\":\"A1\",\"productName\":\"矿泉水\",\"productNum\":2}",
                com.seldenix.space.zh.bean.driver.ContainerItemBean.class));
        // The chosen cell arrives the way the picker returns it, with code 291 and the item under
        // "data".
        shadowOf(screen).receiveResult(choose, 291, chosen);
        assertEquals("矿泉水", text(screen.getWindow().getDecorView(), R.id.txt_submit_error_report_good_name));
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请输入商品真实数据", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.edt_submit_error_report_good_num, "1");
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        idle(300);
        // None of the refused submits may have posted stockFeedback.
        assertEquals(null, posted("/stockFeedback"));

        gateway(UrlUtils.API_geteway_container_stockFeedback, "");
        // Camera and storage permissions are granted before the photo is picked, so no prompt
        // interrupts it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = screen.findViewById(R.id.rcy_submit_error_report);
        // pickPhoto gives back the file it chose, and that file's name reappears in the uploaded
        // image URL.
        java.io.File photo = pickPhoto(screen, screen.findViewById(R.id.img_submit_error_report_pic));
        // Polls at most 50 times at 200 ms each, about 10 s in all, until the photo list holds one
        // item; submitting earlier would hit the 请上传图片 check again.
        for (int i = 0; i < 50 && photos.getAdapter().getItemCount() < 1; i++) {
            idle(200);
        }
        tap(screen.getWindow().getDecorView(), "提交");
        idle(1500);
        // The message includes the latest toast, so a refused submit reports which check stopped
        // it.
        assertNotNull("not sent; last toast: " + ShadowToast.getTextOfLatestToast(), posted("/stockFeedback"));
        // The expected URL is the upload images folder followed by the picked file's name.
        String url = "https://zhkjappupload.oss-cn-shanghai.aliyuncs.com/images/" + photo.getName();
        // imgUrls puts a comma after each URL, so one photo gives its URL followed by a single
        // comma. In this request data is a JSON object, unlike the answers, where data is a
        // string.
        assertEquals(url + ",", JSONObject.parseObject(posted("/stockFeedback").body).getJSONObject("data").getString("imgUrls"));
        // The stored bytes must equal the picked file's bytes, so the upload sends the file
        // unchanged.
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), stored(url));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h11_testSystemListsOrdersAndRefunds() throws Exception {
        loginAs("12");
        // orderState 3 shows as 已签收 in the row's status cell.
        gateway(UrlUtils.API_geteway_container_driverOrderList, "[{\"orderCode\":\"T1\",\"orderState\":3,"
                + "\"productName\":\"矿泉水\",\"productPrice\":2}]");
        gateway(UrlUtils.API_geteway_container_driverRefund, "");
        Class<? extends android.app.Activity> test = com.seldenix.space.zh.ui.main.driver.container.TestSystemActivity.class;
        Intent intent = intent(test, null);
        intent.putExtra("STORE_DRIVER_WORK_ID", "77");
        android.app.Activity screen = Robolectric.buildActivity(test, intent).setup().get();
        idle(1500);
        // storeDriverWorkId is sent as the number 77.
        assertTrue(posted("/driverOrderList").body.contains("\"storeDriverWorkId\":77"));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("已签收", text(row(list, 0), R.id.txt_list_item_test_system_contrain_statue));
        assertEquals("矿泉水", text(row(list, 0), R.id.txt_list_item_test_system_prodction_name));

        // 退款 is confirmed first and then posts the row's orderCode.
        tap(row(list, 0), "退款");
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        idle(1500);
        assertTrue(posted("/driverRefund").body.contains("\"orderCode\":\"T1\""));
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());

        ((com.seldenix.space.zh.base.activity.NormalActivity) screen).getBtnTitleSave2().performClick();
        // The second title button opens UserManualActivity.
        Intent next = settle();
        assertNotNull(next);
        assertEquals(com.seldenix.space.zh.ui.main.driver.container.UserManualActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void h12_returnHistoryListsReturnableGoods() throws Exception {
        loginAs("12");
        // returnCount 3 shows as 可退货数：3.
        gateway(UrlUtils.API_geteway_container_queryReturnProductHistory, "[{\"productName\":\"矿泉水\",\"returnCount\":3}]");
        Class<? extends android.app.Activity> history = com.seldenix.space.zh.ui.main.driver.container.ReturnProductHistoryActivity.class;
        Intent intent = intent(history, null);
        intent.putExtra("STORE_DRIVER_WORK_ID", "77");
        android.app.Activity screen = Robolectric.buildActivity(history, intent).setup().get();
        idle(1500);
        assertTrue(posted("/queryReturnProductHistory").body.contains("\"storeDriverWorkId\":77"));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("矿泉水", text(row(list, 0), R.id.txt_list_item_replenishment_commont_goods_show));
        assertEquals("可退货数：3", text(row(list, 0), R.id.txt_list_item_replenishment_commont_goods_num));
    }

    @Test
    public void h13_deliveryErrorSheetsWithdrawAndAddRule() throws Exception {
        loginAs("56");
        // Sheet 31 with status 0 offers 撤销申请 as its row action.
        gateway(UrlUtils.API_geteway_getDeliveryErrorSheetList, "[{\"sheetId\":31,\"typeName\":\"少发\",\"status\":0,"
                + "\"statusName\":\"待处理\",\"storeName\":\"一号店\"}]");
        // checkAdd decides what the right title text does: isShoppingGuide 1 with
        // isShoppingGuideTask 0 leads to a warning alert and then the shopping-guide task screen.
        // With both at 0 the new-sheet form opens directly.
        gateway(UrlUtils.API_geteway_checkAdd, "{\"isShoppingGuide\":1,\"isShoppingGuideTask\":0}");
        gateway(UrlUtils.API_geteway_backOut, "");
        Class<? extends android.app.Activity> sheets = com.seldenix.space.zh.ui.delivery.DeliveryErrorWorkOrderActivity.class;
        com.seldenix.space.zh.base.activity.NormalActivity screen = (com.seldenix.space.zh.base.activity.NormalActivity)
                Robolectric.buildActivity(sheets, intent(sheets, null)).setup().get();
        idle(1500);
        // The list request carries the user's code.
        assertTrue(posted("/getDeliveryErrorSheetList").body.contains("\"userCode\":\"U2001\""));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        assertEquals("一号店", text(row(list, 0), R.id.tv_store_name));
        assertEquals("撤销申请", text(row(list, 0), R.id.tv_operate));

        row(list, 0).findViewById(R.id.tv_operate).performClick();
        assertEquals("\n确定撤销申请吗?", latestAlertMessage());
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        idle(1500);
        // backOut sends the sheet id as the string "31", though the list gave the number 31.
        assertTrue(posted("/backOut").body.contains("\"sheetId\":\"31\""));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        screen.getRightTv().performClick();
        // The warning asks the user to confirm a guide task that was signed in and not signed out;
        // confirming opens ShoppingguideMyTaskActivity.
        assertEquals("\n请确认当日是否存在导购任务且已签到未签退", latestAlertMessage());
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        Intent next = settle();
        assertNotNull(next);
        assertEquals(com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMyTaskActivity.class.getName(),
                next.getComponent().getClassName());

        // A fresh screen is built after the answer changes, so its checkAdd request gets the new
        // flags.
        gateway(UrlUtils.API_geteway_checkAdd, "{\"isShoppingGuide\":0,\"isShoppingGuideTask\":0}");
        com.seldenix.space.zh.base.activity.NormalActivity other = (com.seldenix.space.zh.base.activity.NormalActivity)
                Robolectric.buildActivity(sheets, intent(sheets, null)).setup().get();
        idle(1500);
        // With both flags at 0 no alert is shown, and settle() already yields the new-sheet form.
        other.getRightTv().performClick();
        next = settle();
        assertNotNull(next);
        assertEquals(com.seldenix.space.zh.ui.delivery.AddDeliveryErrorOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * H13 sheets on a 360x640 dp phone: an empty answer is told, not a crash; with the network down a
     * pull-down stops spinning and a failed next page is asked for again once the network is back.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void h13_sheetListSurvivesEmptyAnswerAndFailedPage() throws Exception {
        loginAs("56");
        gateway(UrlUtils.API_geteway_checkAdd, "{\"isShoppingGuide\":0,\"isShoppingGuideTask\":0}");
        // The sheet-list answer file holds an empty body, not even an envelope; the screen must
        // show its back-end alert instead of crashing.
        answer(fileOf(UrlUtils.API_geteway_getDeliveryErrorSheetList), "");
        Class<? extends android.app.Activity> sheets = com.seldenix.space.zh.ui.delivery.DeliveryErrorWorkOrderActivity.class;
        android.app.Activity screen = Robolectric.buildActivity(sheets, intent(sheets, null)).setup().get();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "后台异常，未返回任何数据，\n请联系相关人员！".equals(latestAlertMessage()));
        // The alert is dismissed so it does not cover the list for the pulls below.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Builds a full first page of ten sheets: i = 1 gives
        // {"sheetId":1,"status":5,"storeName":"店1"}, and every later entry is prefixed with a
        // comma.
        StringBuilder page = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"sheetId\":").append(i).append(",\"status\":5,\"storeName\":\"店").append(i).append("\"}");
        }
        // The page-one answer replaces the empty body, and the @page=2 variant answers only the
        // request for page 2, with sheet 11.
        gateway(UrlUtils.API_geteway_getDeliveryErrorSheetList, page.append("]").toString());
        answer(fileOf(UrlUtils.API_geteway_getDeliveryErrorSheetList).replace(".json", "@page=2.json"),
                gatewayBody("[{\"sheetId\":11,\"status\":5,\"storeName\":\"店11\"}]"));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        com.aspsine.swipetoloadlayout.SwipeToLoadLayout pulled = screen.findViewById(R.id.swipeToLoadLayout);
        // With the network off the reload fails, but the spinner must still stop.
        offline(() -> {
            pullDown(screen.getWindow().getDecorView(), list);
            idle(1500);
        });
        assertFalse("the page stays refreshing", pulled.isRefreshing());
        // Back online, the same pull-down loads page one.
        pullDown(screen.getWindow().getDecorView(), list);
        until(() -> shown(screen.getWindow().getDecorView(), "店1") != null);
        assertNotNull(shown(screen.getWindow().getDecorView(), "店1"));

        // With the network off, reaching the end asks for page 2 and fails.
        offline(() -> {
            scrollToEnd(screen.getWindow().getDecorView(), list);
            idle(1000);
        });
        android.graphics.Rect seen = new android.graphics.Rect();
        list.getGlobalVisibleRect(seen);
        // Drags from 20 px below the list's visible top, at its centre, downward by a third of its
        // visible height, moving the list back off the end before scrolling to it again.
        drag(screen.getWindow().getDecorView(), seen.centerX(), seen.top + 20, seen.height() / 3);
        scrollToEnd(screen.getWindow().getDecorView(), list);
        // Passes once a sheet-list request asks for page "2" after the network is back; the page
        // number is sent as a string.
        until(() -> posted("/getDeliveryErrorSheetList").body.contains("\"page\":\"2\""));
    }

    /** Calling the driver of a sheet whose answer has no driver's number never dials the previous sheet's driver. */
    @Test
    public void h13_callingADriverNeverDialsAnotherSheetsNumber() throws Exception {
        loginAs("56");
        gateway(UrlUtils.API_geteway_checkAdd, "{\"isShoppingGuide\":0,\"isShoppingGuideTask\":0}");
        gateway(UrlUtils.API_geteway_getDeliveryErrorSheetList, "[{\"sheetId\":41,\"status\":4,\"storeName\":\"一号店\"},"
                + "{\"sheetId\":42,\"status\":4,\"storeName\":\"二号店\"}]");
        // Phone answers are split by sheet: sheet 41 has both a driver number and a phone, while
        // sheet 42 has only a phone.
        String phones = fileOf(UrlUtils.API_geteway_getCreateUserPhone);
        answer(phones.replace(".json", "@data.sheetId=41.json"), gatewayBody("{\"driverPhone\":\"13900000001\",\"phone\":\"13700000001\"}"));
        answer(phones.replace(".json", "@data.sheetId=42.json"), gatewayBody("{\"phone\":\"13700000002\"}"));
        Class<? extends android.app.Activity> sheets = com.seldenix.space.zh.ui.delivery.DeliveryErrorWorkOrderActivity.class;
        android.app.Activity screen = Robolectric.buildActivity(sheets, intent(sheets, null)).setup().get();
        idle(1500);
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Calling the first sheet's driver shows that sheet's driver number in an alert.
        row(list, 0).findViewById(R.id.ll_driver_phone).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "\n13900000001".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals("\n13900000001", latestAlertMessage());
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        row(list, 1).findViewById(R.id.ll_driver_phone).performClick();
        // Waits for a different dialog instance, so the answer to the second tap is what gets
        // checked.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        // The second lookup asks for sheet "42" by string id.
        assertTrue(posted("/getCreateUserPhone").body.contains("\"sheetId\":\"42\""));
        // Sheet 42 has no driver number, so its dialog must not show the one left over from sheet
        // 41.
        assertFalse(latestAlertMessage(), latestAlertMessage().contains("13900000001"));
    }

    /** H13 new work order on a 360x640 dp phone: with ten goods listed, the tenth's + and 提交 scroll into view. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void h13_newWorkOrderWithTwoGoodsReachesSubmit() throws Exception {
        loginAs("56");
        // addSheet answers with empty data; only the toast and the request body are checked.
        gateway(UrlUtils.API_geteway_addSheet, "");
        Class<? extends android.app.Activity> add = com.seldenix.space.zh.ui.delivery.AddDeliveryErrorOrderActivity.class;
        android.app.Activity screen = Robolectric.buildActivity(add, intent(add, null)).setup().get();
        // The store row starts a picker for result, and the test returns a DeliveryGoodStoreBean
        // with storeId 9 under deliveryGoodStoreBean.
        screen.findViewById(R.id.ll_storeName).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("deliveryGoodStoreBean", com.alibaba.fastjson.JSON.parseObject("{\"storeId\":9,"
                        + "\"storeName\":\"一号店\"}", com.seldenix.space.zh.bean.delivery.DeliveryGoodStoreBean.class)));
        tap(screen.getWindow().getDecorView(), "添加");
        // Goods come back under damagedGoodList as an ArrayList: one 矿泉水 followed by nine repeats
        // of 面包, all nine with productId 2, for ten rows in all.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("damagedGoodList", new java.util.ArrayList<>(com.alibaba.fastjson.JSON.parseArray(
                        "[{\"productId\":1,\"productName\":\"矿泉水\"}" + ",{\"productId\":2,\"productName\":\"面包\"}".repeat(9) + "]",
                        com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean.class))));
        setText(screen, R.id.et_des_input, "少发两件");
        idle(200);
        RecyclerView goods = screen.findViewById(R.id.pick_good_recyclerView);
        // All ten rows must be laid out, so the tenth is a real child at index 9.
        assertEquals("rows laid out", 10, goods.getChildCount());
        // AddSubUtils6 exposes its + button through getBtnJIa.
        View plus = ((com.jmf.addsubutils.AddSubUtils6) goods.getChildAt(9).findViewById(R.id.add_sub_shopping_car)).getBtnJIa();
        // scrolledIntoView must report the + as visible; the message is the failure text.
        assertTrue("the tenth row's + shows 0 px", scrolledIntoView(plus));
        // One press of + on the tenth row; the body later has to carry a quantity of "2".
        touch(screen.getWindow().getDecorView(), plus);

        View submit = screen.findViewById(R.id.tv_add_delivery_order);
        assertTrue("提交 shows 0 px", scrolledIntoView(submit));
        submit.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        String sent = posted("/addSheet").body;
        // storeId is sent as the string "9", though the store bean gave the number 9.
        assertTrue(sent, sent.contains("\"storeId\":\"9\"") && sent.contains("矿泉水") && sent.contains("\"quantity\":\"2\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h14_merchantStockPickerShowsRowsOnly() throws Exception {
        loginAs("12");
        // No answers are registered, yet the merchant picker must still show its rows.
        Class<? extends android.app.Activity> pick = com.seldenix.space.zh.ui.main.driver.container.SelectMerchantStockActivity.class;
        com.seldenix.space.zh.base.activity.NormalActivity screen = (com.seldenix.space.zh.base.activity.NormalActivity)
                Robolectric.buildActivity(pick, intent(pick, null)).setup().get();
        assertEquals("选择商户", screen.getTvTitle().getText().toString());
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // At least eight rows must exist, since position 7 has to carry a name view.
        assertNotNull(row(list, 7).findViewById(R.id.txt_list_item_select_merchant_stock_name));
        row(list, 0).findViewById(R.id.const_list_item_select_merchant_stock_item).performClick();
        // Tapping a row starts no activity, so settle() yields null.
        assertEquals(null, settle());
    }

    // ---- helpers ----

    /** The extras the inspection screen passes: the chosen container and the task id. */
    private static Intent containerIntent(Class<?> screen) {
        // Puts in the first and only container parsed from CONTAINERS; h10 reads it back with
        // getSerializableExtra, so the bean travels as a Serializable.
        Intent intent = intent(screen, null);
        intent.putExtra("STORE_CONTAINER_ITEM_TAG", com.alibaba.fastjson.JSON.parseArray(CONTAINERS,
                com.seldenix.space.zh.bean.driver.ContainerBean.class).get(0));
        // The task and store ids match INSTALL_TASK: 77 and S9.
        intent.putExtra("STORE_DRIVER_WORK_ID", "77");
        intent.putExtra("STORE_SYS_NO_TAG", "S9");
        return intent;
    }

    private static Intent intent(Class<?> screen, Bundle extras) {
        // An explicit intent for the given screen, built on the application context; null extras
        // leave it with none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** A gateway success envelope whose data is the given JSON text. */
    private static void gateway(String url, String data) throws IOException {
        // Every success answer uses code 2000, status OK and message 成功; only data differs between
        // calls.
        envelope(url, 2000, "OK", "成功", data);
    }

    /**
     * Builds the same envelope as gateway() but returns it as text, for answer() calls with
     * variant file names; keep the two in step so variants read like normal answers.
     */
    private static String gatewayBody(String data) {
        // new JSONObject(true) keeps insertion order, so the text always reads code, status,
        // message, data.
        JSONObject body = new JSONObject(true);
        body.put("code", 2000);
        body.put("status", "OK");
        body.put("message", "成功");
        // data is stored as a string: "[]" becomes "data":"[]", a JSON string holding JSON text
        // rather than a nested array.
        body.put("data", data);
        return body.toJSONString();
    }

    /**
     * Writes any envelope, success or not, as the answer file for the URL. For example,
     * gateway(url, "[]") writes {"code":2000,"status":"OK","message":"成功","data":"[]"}, while h01
     * uses this directly for code 99204.
     */
    private static void envelope(String url, int code, String status, String message, String data) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("status", status);
        body.put("message", message);
        body.put("data", data);
        answer(fileOf(url), body.toJSONString());
    }

    private static String fileOf(String url) {
        // trim drops whitespace around the URL constant, and HttpUrl.get throws
        // IllegalArgumentException for text that is not an http or https URL.
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        // Joins host, decoded path segments and ".json": host h with path /a/b maps to h/a/b.json.
        // The scheme and query play no part, and a trailing slash leaves an empty last segment,
        // giving h/a/.json. Variant names are made by replacing ".json" in this result.
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    private static String text(View root, int id) {
        // Casts the found view to TextView, so a missing id throws NullPointerException and a
        // non-text view throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, which fires text watchers but no key or focus events.
     */
    private static void setText(android.app.Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static void clickLatestAlert(int which) {
        // Takes the latest AlertDialog created anywhere in the test, so the intended dialog must
        // be the one shown last.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        // which is one of the DialogInterface.BUTTON_ constants; getButton returns null for a
        // button the dialog lacks, which fails here with NullPointerException.
        dialog.getButton(which).performClick();
    }

    private static String latestAlertMessage() {
        // Unlike clickLatestAlert, this does not assert that a dialog exists first. The screens'
        // messages often start with a newline, and callers include it in their expected text.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The row at {@code position} of a list, laid out at a phone's size. */
    private static View row(RecyclerView list, int position) {
        // Measures at exactly 1080x1920 px and lays out at that size so the RecyclerView creates
        // holders; without a layout pass findViewHolderForAdapterPosition returns null. This
        // repeats on every call, so rows reflect the adapter's latest data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the position when that row is not bound, for example when the list is empty
        // or shorter.
        assertNotNull("the list shows no row " + position, holder);
        return holder.itemView;
    }

    /** The first view under {@code root} of this type (and with this text, if given). */
    private static View find(View root, Class<?> type, String text) {
        // Searches depth-first, parent before children, and the first match wins. When text is
        // given the candidate is cast to TextView, so type must be TextView or a subclass.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // Children are searched in index order, so an earlier sibling's subtree wins over a
            // later one.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Nothing under root matched.
        return null;
    }

    private static View firstRow(RecyclerView list) {
        // Shorthand for position 0.
        return row(list, 0);
    }

    @Test
    public void h15_notInstalledFeedbackSendsTypedReason() throws Exception {
        loginAs("12");
        // Both feedback endpoints answer with empty data.
        gateway(UrlUtils.API_geteway_installFeedbackDetail, "");
        gateway(UrlUtils.API_geteway_installFeedbackConfirm, "");
        Intent open = intent(DriverFeedbackActivity.class, null);
        // The screen takes the store id, store name and information id through its own tag
        // constants.
        open.putExtra(DriverFeedbackActivity.STORE_SYS_NO_TAG, "S9");
        open.putExtra(DriverFeedbackActivity.STORE_NAME_TAG, "一号店");
        open.putExtra(DriverFeedbackActivity.INFORMATION_ID_TAG, "77");
        DriverFeedbackActivity screen = Robolectric.buildActivity(DriverFeedbackActivity.class, open).setup().get();
        idle(1000);
        View page = screen.findViewById(android.R.id.content);
        // Choosing 未安装 must reveal a reason field inside ll_driver_feedback_reson.
        tap(page, "未安装");
        android.widget.EditText reason = (android.widget.EditText) find(
                screen.findViewById(R.id.ll_driver_feedback_reson), android.widget.EditText.class, null);
        assertNotNull("no reason field shows with 未安装", reason);
        // isShown needs the field and every ancestor to be visible, so a reason field left hidden
        // fails here.
        assertTrue(reason.isShown());
        reason.setText("店主不在");
        tap(page, "提交");
        idle(1000);
        String sent = posted("/installFeedbackConfirm").body;
        // Choosing 未安装 sends finish 0 together with the typed reason as noFinishReason.
        assertTrue(sent, sent.contains("\"finish\":0") && sent.contains("\"noFinishReason\":\"店主不在\""));
    }
}
