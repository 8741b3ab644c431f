package com.seldenix.space.zh.ui.main.driver;

import static org.junit.Assert.assertEquals;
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
import com.seldenix.space.zh.ui.main.driver.container.EndReplenishmentActivity;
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
 * Jobs H01..H14 (delivery drivers and smart containers) through their entry screens against the
 * back-end stand-in. The AMap location and map views cannot run here; the tests drive what the
 * screens do around them.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest extends StandInTest {

    private static final String INSTALL_TASK = "[{\"sysNo\":\"77\",\"storeSysNo\":\"S9\",\"storeName\":\"一号店\","
            + "\"containerNum\":1,\"replenishmentStatus\":0,\"status\":0,\"orderCode\":\"OC1\"}]";

    @Test
    public void h01_installTasksListAndEndReplenishment() throws Exception {
        loginAs("12");
        gateway(UrlUtils.API_geteway_taskList, INSTALL_TASK);
        gateway(UrlUtils.API_geteway_container_queryReturnProductCount, "{\"productCount\":0}");
        gateway(UrlUtils.API_geteway_container_endReplenishment, "");
        Bundle extras = new Bundle();
        extras.putInt("WORK_TYPE_TAG", 0);
        DriverCommonTasksActivity screen = Robolectric.buildActivity(DriverCommonTasksActivity.class,
                intent(DriverCommonTasksActivity.class, extras)).setup().get();
        idle(1500);

        String asked = posted("/taskList").body;
        assertTrue(asked, asked.contains("\"workType\":0") && asked.contains("\"userCode\":\"U2001\""));
        assertEquals("安装任务", screen.getTvTitle().getText().toString());
        View row = firstRow(screen.findViewById(R.id.swipe_target));
        assertEquals("一号店", text(row, R.id.txt_list_item_driveinstalltion_tasks_name));

        row.findViewById(R.id.txt_list_item_driveinstalltion_tasks_end_replenishment).performClick();
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        idle(1500);
        assertTrue(posted("/queryReturnProductCount").body.contains("\"storeDriverWorkId\":77"));
        assertTrue(posted("/endReplenishment").body.contains("\"storeDriverWorkId\":\"77\""));
        assertEquals("当前无退货的商品，已结束成功", ShadowToast.getTextOfLatestToast());

        gateway(UrlUtils.API_geteway_container_queryReturnProductCount, "{\"productCount\":3}");
        row = firstRow(screen.findViewById(R.id.swipe_target));
        row.findViewById(R.id.txt_list_item_driveinstalltion_tasks_end_replenishment).performClick();
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        Intent next = settle();
        assertNotNull(next);
        assertEquals(EndReplenishmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("STORE_DRIVER_WORK_ID"));
    }

    @Test
    public void h02_deliveryTasksBatchPickUp() throws Exception {
        loginAs("13");
        gateway(UrlUtils.API_geteway_takeTotal, "{\"waitDeliveryCount\":2,\"deliveryCount\":1,\"alreadySendCount\":5}");
        gateway(UrlUtils.API_geteway_taskList, "[]");
        answer(fileOf(UrlUtils.API_geteway_taskList).replace(".json", "@data.workStatus=7.json"), gatewayBody(
                "[{\"sysNo\":\"11\",\"storeName\":\"一号店\",\"deliverType\":4},"
                + "{\"sysNo\":\"12\",\"storeName\":\"二号店\",\"deliverType\":4}]"));
        gateway(UrlUtils.API_geteway_housingDriverConfirmPickup, "");
        Bundle extras = new Bundle();
        extras.putInt("WORK_TYPE_TAG", 1);
        DriverCommonTasksActivity screen = Robolectric.buildActivity(DriverCommonTasksActivity.class,
                intent(DriverCommonTasksActivity.class, extras)).setup().get();
        idle(2000);

        assertEquals("派送任务", screen.getTvTitle().getText().toString());
        assertEquals("待取货(2)", ((com.flyco.tablayout.SlidingTabLayout) screen.findViewById(R.id.sl_driver_list_show))
                .getTitleView(0).getText().toString());
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp_driver_delvery_task_up_list);
        androidx.fragment.app.Fragment waiting = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = waiting.getView().findViewById(R.id.swipe_target);
        assertEquals("一号店", text(row(list, 0), R.id.txt_list_driver_delivery_child_tasks_name));

        screen.getBtnTitleSave2().performClick();
        assertEquals("取消", screen.getBtnTitleSave2().getText().toString());
        View pick = waiting.getView().findViewById(R.id.txt_driver_delvery_task_up_checked_all_user_pick);
        pick.performClick();
        assertEquals("请选择取货商品", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.img_list_driver_delivery_child_tasks_show).performClick();
        row(list, 1).findViewById(R.id.img_list_driver_delivery_child_tasks_show).performClick();
        pick.performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(BatchPickingActivity.class.getName(), next.getComponent().getClassName());

        BatchPickingActivity batch = Robolectric.buildActivity(BatchPickingActivity.class, next).setup().get();
        batch.findViewById(R.id.txt_batch_piacking_sure).performClick();
        idle(1500);
        String sent = posted("/housingDriverConfirmPickup").body;
        assertTrue(sent, sent.contains("\"sysNos\":\"11,12\"") && sent.contains("\"userCode\":\"U2001\""));
        assertTrue(batch.isFinishing());
    }

    @Test
    public void h03_modifyPickQuantitySendsNewCounts() throws Exception {
        loginAs("15");
        gateway(UrlUtils.API_gateway_getProductList, "[{\"itemId\":\"I1\",\"productName\":\"矿泉水\","
                + "\"productNum\":3,\"driverTakeProductNum\":3}]");
        gateway(UrlUtils.API_gateway_modifyPickQuantity, "");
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

        row(list, 0).findViewById(R.id.tv_modify_num).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) ((android.widget.EditText) find(dialog.getWindow().getDecorView(), android.widget.EditText.class, null))
                .getParent()).getChildAt(0).performClick();
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("2", text(row(list, 0), R.id.tv_bean_num));

        screen.findViewById(R.id.twoBtn).performClick();
        clickLatestAlert(DialogInterface.BUTTON_POSITIVE);
        idle(1500);
        String sent = posted("/modifyPickQuantity").body;
        assertTrue(sent, sent.contains("\"list\":\"I1|2\"") && sent.contains("\"damageId\":\"D5\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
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
        envelope(url, 2000, "OK", "成功", data);
    }

    private static String gatewayBody(String data) {
        JSONObject body = new JSONObject(true);
        body.put("code", 2000);
        body.put("status", "OK");
        body.put("message", "成功");
        body.put("data", data);
        return body.toJSONString();
    }

    private static void envelope(String url, int code, String status, String message, String data) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("status", status);
        body.put("message", message);
        body.put("data", data);
        answer(fileOf(url), body.toJSONString());
    }

    private static String fileOf(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickLatestAlert(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        dialog.getButton(which).performClick();
    }

    private static String latestAlertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The row at {@code position} of a list, laid out at a phone's size. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("the list shows no row " + position, holder);
        return holder.itemView;
    }

    /** The first view under {@code root} of this type (and with this text, if given). */
    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View firstRow(RecyclerView list) {
        return row(list, 0);
    }
}
