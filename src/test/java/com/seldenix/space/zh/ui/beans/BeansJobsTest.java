package com.seldenix.space.zh.ui.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Jobs D01..D15 (beans, money, withdrawal) through their screens against the back-end stand-in.
 * The Alipay/WeChat SDKs cannot pay here: the tests cover the order the app asks for and the
 * screens that follow a given payment result.
 */
@RunWith(RobolectricTestRunner.class)
public class BeansJobsTest extends StandInTest {

    private static final String GW = "gw.platform.example";

    @Before
    public void login() {
        MechanismLoginReturnBean bean = loginAs("4,35,36,37,38,41,42");
        bean.setOrganSysNo("1001");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
    }

    @Test
    public void d01_rechargeSendsWholeYuanOrderAndShowsResult() throws Exception {
        ChargeBeansActivity charge = Robolectric.buildActivity(ChargeBeansActivity.class).setup().get();
        ((EditText) charge.findViewById(R.id.et_charge_value)).setText("30");
        assertEquals("豆个数：100豆", text(charge, R.id.auto_money_tv));
        charge.findViewById(R.id.tv_chrage_bean).performClick();
        Intent toAmount = shadowOf(charge).getNextStartedActivity();
        assertEquals(ChargeAmountActivity.class.getName(), toAmount.getComponent().getClassName());
        assertEquals(30, toAmount.getIntExtra("chargeValue", -1));
        assertEquals("100", toAmount.getStringExtra("chargeBeanValue"));

        // The server's order string is handed to the Alipay SDK; an empty one is a failed order.
        answer(GW + "/1009/agent/recharge.json", "{\"status\":\"OK\",\"message\":\"\"}");
        ChargeAmountActivity amount = Robolectric.buildActivity(ChargeAmountActivity.class, toAmount).setup().get();
        assertEquals("30", text(amount, R.id.tv_charge_amount));
        amount.findViewById(R.id.rl_alipay).performClick();
        idle(1500);
        JSONObject data = JSON.parseObject(posted("/1009/agent/recharge").body).getJSONObject("data");
        assertEquals("30", data.getString("amount"));
        assertEquals("1001", data.getString("organSysNo"));
        assertEquals("充值失败，请稍后再试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The SDK's result 9000 opens the success page with the amount and the beans.
        payResult(amount, "9000");
        Intent toSuccess = shadowOf(amount).getNextStartedActivity();
        assertEquals(ChargeSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertTrue(amount.isFinishing());
        ChargeSuccessActivity success = Robolectric.buildActivity(ChargeSuccessActivity.class, toSuccess).setup().get();
        assertEquals("30元", text(success, R.id.money_tv));
        assertEquals("100豆", text(success, R.id.beans_tv));
    }

    @Test
    public void d01_rechargeRefusesBadAmountsAndFailedPaymentShowsFailPage() throws Exception {
        ChargeBeansActivity charge = Robolectric.buildActivity(ChargeBeansActivity.class).setup().get();
        EditText value = charge.findViewById(R.id.et_charge_value);
        String[][] cases = {{"", "请输入充值金额"}, {"0", "单次充值最低1元"}, {"1.5", "请输入正确充值金额"}};
        for (String[] c : cases) {
            value.setText(c[0]);
            charge.findViewById(R.id.tv_chrage_bean).performClick();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(null, shadowOf(charge).getNextStartedActivity());

        Intent intent = new Intent().putExtra("chargeValue", 5);
        ChargeAmountActivity amount = Robolectric.buildActivity(ChargeAmountActivity.class, intent).setup().get();
        payResult(amount, "6001");
        assertEquals(ChargeFailActivity.class.getName(),
                shadowOf(amount).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void d02_rechargeRecordsListTheServersRecords() throws Exception {
        answer(GW + "/1009/agent/queryAgentOrganRechargeRecordList.json", gateway(
                "{\"totalRechargeBeans\":\"300\",\"totalPayAmount\":\"90\",\"rechargeRecords\":[{\"convertCurrency\":\"100\","
                        + "\"convertMoney\":\"30\",\"createTime\":\"2026-12-01 10:00\",\"rechargeStatus\":\"1\",\"rechargeType\":\"2\"}]}"));
        ChargeRecordActivity records = Robolectric.buildActivity(ChargeRecordActivity.class).setup().get();
        idle(1500);
        assertEquals("300豆", text(records, R.id.tv_total_charge_beans));
        assertEquals("￥90", text(records, R.id.tv_total_pay_value));
        String row = texts(row(records.findViewById(R.id.swipe_target), 0));
        assertTrue(row, row.contains("充豆100豆") && row.contains("充值成功") && row.contains("实付金额30元"));
        JSONObject body = JSON.parseObject(posted("/queryAgentOrganRechargeRecordList").body);
        assertEquals("1001", body.getJSONObject("data").getString("organSysNo"));
        assertEquals(1, body.getIntValue("page"));
    }

    @Test
    public void d03_beanDetailsShowEntriesAndOpenCommissionList() throws Exception {
        answer(GW + "/1009/organ/queryOrganAccountBeanInfo.json", gateway(
                "{\"totalIncome\":\"120\",\"totalOutcome\":\"20\",\"itemList\":[{\"type\":\"1\",\"convertCurrency\":\"120\","
                        + "\"desc\":\"佣金收入\",\"pointType\":\"62\",\"sysNo\":\"77\",\"settleNo\":\"S-9\",\"createTime\":\"2026-12-02\"}]}"));
        BeansDetailedActivity details = Robolectric.buildActivity(BeansDetailedActivity.class).setup().get();
        idle(1500);
        assertEquals("120", text(details, R.id.tv_total_charge_beans));
        assertEquals("20", text(details, R.id.tv_total_pay_value));
        View row = row(details.findViewById(R.id.swipe_target), 0);
        assertTrue(texts(row), texts(row).contains("佣金收入"));
        row.findViewById(R.id.item_root_ll).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals("com.seldenix.space.zh.ui.collection.CommissionListActivity", next.getComponent().getClassName());
        assertEquals("S-9", next.getStringExtra("orderId"));
    }

    // ---- helpers ----

    /** The gateway's success envelope around {@code data}. */
    static String gateway(String data) {
        JSONObject o = new JSONObject();
        o.put("code", 2000);
        o.put("status", "OK");
        o.put("message", "成功");
        o.put("data", data);
        return o.toJSONString();
    }

    /** What the Alipay SDK would hand back: its result map, posted to the screen's handler. */
    private static void payResult(ChargeAmountActivity amount, String status) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = result;
        amount.mPayHandler.sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row at {@code position}, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " of " + list.getAdapter().getItemCount(), holder);
        return holder.itemView;
    }

    /** All texts shown in a view tree, one after another. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
