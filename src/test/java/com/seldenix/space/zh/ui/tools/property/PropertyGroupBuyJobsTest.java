package com.seldenix.space.zh.ui.tools.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.search.SearchInputActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInDailyActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInManagerActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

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
        idle(1500);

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
        idle(1500);
        assertTrue(posted(pathOf(UrlUtils.shop_in_cmReportList)).body.contains("\"personId\":\"41\""));
        View row = firstRow((RecyclerView) screen.findViewById(R.id.swipe_target));
        assertEquals("6桌", text(row, R.id.tv_table_number));

        screen.findViewById(R.id.btn_daily_right).performClick();
        assertEquals("请先选中内容！", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.ll_show1).performClick();
        screen.findViewById(R.id.btn_daily_right).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(ask).getMessage()).contains("是否批量有效"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        String sent = posted(pathOf(UrlUtils.shop_in_reportReview)).body;
        assertTrue(sent, sent.contains("\"id\":\"501,502\"") && sent.contains("\"state\":\"1\"")
                && sent.contains("\"organId\":\"3001\""));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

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

    /** The shown dialog with this message. */
    private static AlertDialog dialog(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        throw new AssertionError("no dialog \"" + message + "\"");
    }
}
