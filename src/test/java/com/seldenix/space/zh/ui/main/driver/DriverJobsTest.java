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

    private static View firstRow(RecyclerView list) {
        return row(list, 0);
    }
}
