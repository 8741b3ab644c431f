/*
 * Drives the merchant loss-report screens under Robolectric. Each test registers canned JSON
 * answers for the endpoints its flow uses, builds the entry activity from an Intent, and lets
 * queued work run with idle or until. It then checks the request bodies the screens posted and
 * what they show. A screen started by a tap is caught with settle and built again from the caught
 * Intent, so one flow runs from list to detail to confirm. Answers are registered before the
 * activity is built, because its first requests go out during setup.
 */
package com.seldenix.space.zh.ui.lossreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.HttpUrl;

/**
 * Job I01 (merchant loss reports) through its entry screen against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LossReportJobsTest extends StandInTest {

    @Test
    public void i01_lossReportsListDetailConfirmAndNewReport() throws Exception {
        loginAs("57");
        // Each gateway call wraps its JSON text as the data of a success envelope. The list holds
        // one report, reportId 9 with status 1, and the later steps follow that report.
        gateway(UrlUtils.API_queryReportList, "[{\"reportId\":9,\"storeName\":\"一号店\",\"status\":1,"
                + "\"statusName\":\"待确认\",\"totalCount\":\"2\",\"totalBean\":\"30\","
                + "\"productInfo\":[{\"productName\":\"矿泉水\",\"price\":\"15\"}]}]");
        gateway(UrlUtils.API_queryReportDetail, "{\"reportCode\":\"BS009\",\"statusName\":\"待确认\",\"status\":1,"
                + "\"totalCount\":\"2\",\"applyReason\":\"过期\",\"productList\":[{\"productName\":\"矿泉水\"}]}");
        // An empty data string is enough for storeConfirm, because the test only checks the toast
        // and that the detail screen finishes.
        gateway(UrlUtils.API_storeConfirm, "");
        gateway(UrlUtils.API_geteway_checkAdd, "{\"isShoppingGuide\":0,\"isShoppingGuideTask\":0}");
        JgLossReportOrderListActivity screen = Robolectric.buildActivity(JgLossReportOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JgLossReportOrderListActivity.class)).setup().get();
        idle(1500);

        String asked = posted("/queryDamageReportList").body;
        // The first load of the all-reports tab must carry the logged-in user's code and no status
        // filter. The message argument prints the whole body if the check fails.
        assertTrue(asked, asked.contains("\"userCode\":\"U2001\"") && !asked.contains("\"status\""));
        ViewPager pager = screen.findViewById(R.id.vp);
        // The test relies on getItem(0) returning the fragment the pager already shows. An
        // unattached fragment would have a null view at this point.
        Fragment all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        View row = row(all.getView().findViewById(R.id.swipe_target), 0);
        // The store name is expected in the row's tv_report_time view, and statusName in
        // examineStatusTv.
        assertEquals("一号店", text(row, R.id.tv_report_time));
        assertEquals("待确认", text(row, R.id.examineStatusTv));

        tap(row, "详情");
        Intent next = settle();
        assertNotNull(next);
        assertEquals(JgLossReportOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the list's numeric reportId 9 as the string extra named reportCode. The
        // detail screen then sends it back as the string "9" under reportId.
        assertEquals("9", next.getStringExtra("reportCode"));
        JgLossReportOrderDetailActivity detail = Robolectric.buildActivity(JgLossReportOrderDetailActivity.class, next).setup().get();
        idle(1500);
        assertTrue(posted("/queryReportDetail").body.contains("\"reportId\":\"9\""));
        assertEquals("报损编号:BS009", text(detail.getWindow().getDecorView(), R.id.damagedOrderNoTv));
        assertEquals("报损原因:过期", text(detail.getWindow().getDecorView(), R.id.reportReasonTv));
        // 同意 must send confirmType "1". The refusal test checks that 不同意 sends "2".
        tap(detail.getWindow().getDecorView(), "同意");
        idle(1500);
        String confirm = posted("/storeConfirm").body;
        assertTrue(confirm, confirm.contains("\"reportId\":\"9\"") && confirm.contains("\"confirmType\":\"1\""));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // The header's right text starts the new-report flow. It must post checkAdd with the
        // user's code and open the store chooser.
        screen.getRightTv().performClick();
        next = settle();
        assertNotNull(next);
        assertEquals(JgSelectLossReportStoreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(posted("/checkAdd").body.contains("\"userCode\":\"U2001\""));
    }

    @Test
    public void i01_refusedConfirmShowsServerMessageAndStays() throws Exception {
        loginAs("57");
        // Only the detail and the refused confirm are answered. The detail is opened straight from
        // an Intent carrying reportCode "9", so no list answer is needed.
        gateway(UrlUtils.API_queryReportDetail, "{\"reportCode\":\"BS009\",\"status\":1,\"productList\":[]}");
        // The refusal uses the same ordered envelope fields as gateway, but with code 5001 and
        // status ERROR. Its message is the text the screen must show as a toast.
        JSONObject refused = new JSONObject(true);
        refused.put("code", 5001);
        refused.put("status", "ERROR");
        refused.put("message", "报损单已处理");
        refused.put("data", "");
        answer(fileOf(UrlUtils.API_storeConfirm), refused.toJSONString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JgLossReportOrderDetailActivity.class);
        intent.putExtra("reportCode", "9");
        JgLossReportOrderDetailActivity detail = Robolectric.buildActivity(JgLossReportOrderDetailActivity.class, intent).setup().get();
        idle(1500);
        tap(detail.getWindow().getDecorView(), "不同意");
        idle(1500);
        assertTrue(posted("/storeConfirm").body.contains("\"confirmType\":\"2\""));
        assertEquals("报损单已处理", ShadowToast.getTextOfLatestToast());
        // A refused confirm leaves the detail screen open, while the accepted confirm in the first
        // test finishes it.
        assertTrue(!detail.isFinishing());
    }

    /** On a 360x640 dp phone, with two goods listed, the store info at the bottom scrolls into view. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void i01_newReportSearchesTheChosenStoresGoods() throws Exception {
        loginAs("57");
        gateway(UrlUtils.API_queryReportProductList, "[{\"productId\":1,\"productName\":\"矿泉水\"},"
                + "{\"productId\":2,\"productName\":\"面包\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JgApplyLossReportOrderActivity.class);
        // storeId 77 must reach the goods search through the intent that the right menu button
        // starts. The search then asks with it as the string "77".
        intent.putExtra("storeId", "77");
        intent.putExtra("storeName", "一号店");
        JgApplyLossReportOrderActivity apply = Robolectric.buildActivity(JgApplyLossReportOrderActivity.class, intent).setup().get();
        apply.getIbRightomemenu().performClick();
        Intent next = settle();
        assertNotNull(next);
        assertEquals(JgSearchDamagedGoodActivity.class.getName(), next.getComponent().getClassName());
        JgSearchDamagedGoodActivity search = Robolectric.buildActivity(JgSearchDamagedGoodActivity.class, next).setup().get();
        idle(1500);
        String asked = posted("/queryReportProductList").body;
        assertTrue(asked, asked.contains("\"storeId\":\"77\""));

        row(search.findViewById(R.id.swipe_target), 0).findViewById(R.id.select_good_layout).performClick();
        row(search.findViewById(R.id.swipe_target), 1).findViewById(R.id.select_good_layout).performClick();
        search.findViewById(R.id.confirmTv).performClick();
        // The search's result intent is handed back to the apply screen by hand, with the intent
        // that started the search as the request. Otherwise the two separately built activities
        // never exchange the result.
        shadowOf(apply).receiveResult(next, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        idle(200);
        TextView store = apply.findViewById(R.id.tv_storeName);
        // With two goods added above it, the store name must still be able to scroll fully into
        // view on the 360x640 dp screen.
        assertTrue("the store name shows 0 px", scrolledIntoView(store));
    }

    /** A keyword the server finds nothing for empties the list instead of leaving the last keyword's goods. */
    @Test
    public void i01_searchWithoutMatchesClearsEarlierResults() throws Exception {
        loginAs("57");
        gateway(UrlUtils.API_queryReportProductList, "[{\"productId\":1,\"productName\":\"矿泉水\"}]");
        // The second answer file takes the first name and puts @data.keyWord=cola before .json.
        // Its data is an empty string, and the cola search is expected to get this answer instead
        // of the goods.
        answer(fileOf(UrlUtils.API_queryReportProductList).replace(".json", "@data.keyWord=cola.json"),
                "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":\"\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JgSearchDamagedGoodActivity.class);
        intent.putExtra("storeId", "77");
        JgSearchDamagedGoodActivity search = Robolectric.buildActivity(JgSearchDamagedGoodActivity.class, intent).setup().get();
        // until polls until the first load shows its row. After that, setting the text alone
        // starts the keyword search; no button is pressed.
        until(() -> shown(search.getWindow().getDecorView(), "矿泉水") != null);
        assertNotNull(shown(search.getWindow().getDecorView(), "矿泉水"));
        ((TextView) search.findViewById(R.id.searchDamagedGoodEt)).setText("cola");
        until(() -> shown(search.getWindow().getDecorView(), "矿泉水") == null);
        assertTrue(posted("/queryReportProductList").body.contains("\"keyWord\":\"cola\""));
        assertEquals(null, shown(search.getWindow().getDecorView(), "矿泉水"));
    }

    // ---- helpers ----

    /** A gateway success envelope whose data is the given JSON text. */
    private static void gateway(String url, String data) throws IOException {
        // new JSONObject(true) keeps keys in insertion order, so the body is written as code,
        // status, message, data. data is put as a string, so a JSON payload ends up quoted and
        // escaped rather than nested, and "" gives an empty data string.
        JSONObject body = new JSONObject(true);
        body.put("code", 2000);
        body.put("status", "OK");
        body.put("message", "成功");
        body.put("data", data);
        answer(fileOf(url), body.toJSONString());
    }

    private static String fileOf(String url) {
        // trim drops surrounding spaces before parsing, and HttpUrl.get throws
        // IllegalArgumentException on text that is not an http or https address. The query is not
        // among pathSegments, so only host and path name the file: host h with path /a/b gives
        // "h/a/b.json".
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        return httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json";
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // no view under root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at exactly 1080x1920 px makes the list bind its view holders
        // without a real window. Only rows that fit within that height get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position lies past the adapter's items or below the laid-out
        // height. The check fails here and names the position in its message.
        assertNotNull("the list shows no row " + position, holder);
        return holder.itemView;
    }
}
