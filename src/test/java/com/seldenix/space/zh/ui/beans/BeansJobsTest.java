package com.seldenix.space.zh.ui.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Jobs D01..D15 (beans, money, withdrawal) through their screens against the back-end stand-in.
 * The Alipay/WeChat SDKs cannot pay here: the tests cover the order the app asks for and the
 * screens that follow a given payment result.
 */
// The WeChat SDK's classes (version 51, no stack map frames) only load on the JVM once
// Robolectric has rewritten them.
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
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
        tap(charge.getWindow().getDecorView(), "充值");
        Intent toAmount = shadowOf(charge).getNextStartedActivity();
        assertEquals(ChargeAmountActivity.class.getName(), toAmount.getComponent().getClassName());
        assertEquals(30, toAmount.getIntExtra("chargeValue", -1));
        assertEquals("100", toAmount.getStringExtra("chargeBeanValue"));

        // The server's order string is handed to the Alipay SDK; an empty one is a failed order.
        answer(GW + "/1009/agent/recharge.json", "{\"status\":\"OK\",\"message\":\"\"}");
        ChargeAmountActivity amount = Robolectric.buildActivity(ChargeAmountActivity.class, toAmount).setup().get();
        assertEquals("30", text(amount, R.id.tv_charge_amount));
        tap(amount.getWindow().getDecorView(), "支付宝支付");
        net();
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
            tap(charge.getWindow().getDecorView(), "充值");
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(null, shadowOf(charge).getNextStartedActivity());

        Intent intent = new Intent().putExtra("chargeValue", 5);
        ChargeAmountActivity amount = Robolectric.buildActivity(ChargeAmountActivity.class, intent).setup().get();
        payResult(amount, "6001");
        Intent toFail = shadowOf(amount).getNextStartedActivity();
        assertEquals(ChargeFailActivity.class.getName(), toFail.getComponent().getClassName());
        ChargeFailActivity fail = Robolectric.buildActivity(ChargeFailActivity.class, toFail).setup().get();
        assertNotNull(shown(fail.getWindow().getDecorView(), "支付失败"));
    }

    @Test
    public void d02_rechargeRecordsListTheServersRecords() throws Exception {
        answer(GW + "/1009/agent/queryAgentOrganRechargeRecordList.json", gateway(
                "{\"totalRechargeBeans\":\"300\",\"totalPayAmount\":\"90\",\"rechargeRecords\":[{\"convertCurrency\":\"100\","
                        + "\"convertMoney\":\"30\",\"createTime\":\"2026-12-01 10:00\",\"rechargeStatus\":\"1\",\"rechargeType\":\"2\"}]}"));
        ChargeRecordActivity records = Robolectric.buildActivity(ChargeRecordActivity.class).setup().get();
        net();
        assertEquals("300豆", text(records, R.id.tv_total_charge_beans));
        assertEquals("￥90", text(records, R.id.tv_total_pay_value));
        String row = texts(row(records.findViewById(R.id.swipe_target), 0));
        assertTrue(row, row.contains("充豆100豆") && row.contains("充值成功") && row.contains("实付金额30元"));
        JSONObject body = JSON.parseObject(posted("/queryAgentOrganRechargeRecordList").body);
        assertEquals("1001", body.getJSONObject("data").getString("organSysNo"));
        assertEquals(1, body.getIntValue("page"));

        // The user taps the shown month to pick a range; the picker opens on the month's first day
        // to today, and 确定 reloads the list for that range.
        String month = text(records, R.id.tv_select_date);
        tap(records.getWindow().getDecorView(), month);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        String start = ((TextView) picker.findViewById(R.id.et_start_time)).getText().toString();
        String end = ((TextView) picker.findViewById(R.id.et_end_time)).getText().toString();
        assertEquals(month + "-01", start);
        tap(picker.getWindow().getDecorView(), "确定");
        net();
        assertEquals(start + "至" + end, text(records, R.id.tv_select_date));
        JSONObject range = JSON.parseObject(posted("/queryAgentOrganRechargeRecordList").body).getJSONObject("data");
        assertEquals(start, range.getString("beginDate"));
        assertEquals(end, range.getString("endDate"));
    }

    @Test
    public void d02_expiredSessionSendsToLogin() throws Exception {
        answer(GW + "/1009/agent/queryAgentOrganRechargeRecordList.json",
                "{\"code\":99204,\"status\":\"ERROR\",\"message\":\"token失效\",\"data\":\"\"}");
        ChargeRecordActivity records = Robolectric.buildActivity(ChargeRecordActivity.class).setup().get();
        net();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n登录已失效，请重新登录！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertEquals("com.seldenix.space.zh.ui.login.LoginMechanismActivity",
                shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!SwapSpaceApplication.getInstance().getMechanismIsLogin());
    }

    @Test
    public void d03_beanDetailsShowEntriesAndOpenCommissionList() throws Exception {
        answer(GW + "/1009/organ/queryOrganAccountBeanInfo.json", gateway(
                "{\"totalIncome\":\"120\",\"totalOutcome\":\"20\",\"itemList\":[{\"type\":\"1\",\"convertCurrency\":\"120\","
                        + "\"desc\":\"佣金收入\",\"pointType\":\"62\",\"sysNo\":\"77\",\"settleNo\":\"S-9\",\"createTime\":\"2026-12-02\"}]}"));
        BeansDetailedActivity details = Robolectric.buildActivity(BeansDetailedActivity.class).setup().get();
        net();
        assertEquals("120", text(details, R.id.tv_total_charge_beans));
        assertEquals("20", text(details, R.id.tv_total_pay_value));
        View row = row(details.findViewById(R.id.swipe_target), 0);
        assertTrue(texts(row), texts(row).contains("佣金收入"));
        row.findViewById(R.id.item_root_ll).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals("com.seldenix.space.zh.ui.collection.CommissionListActivity", next.getComponent().getClassName());
        assertEquals("S-9", next.getStringExtra("orderId"));
    }

    @Test
    public void d04_agentBeanDetailsListSettledEntriesAndExport() throws Exception {
        answer(GW + "/1009/organ/queryOrganAccountBeanInfo.json", gateway(
                "{\"itemList\":[{\"type\":\"1\",\"convertCurrency\":\"50\",\"desc\":\"门店收款\",\"businessTypeName\":\"收款\",\"pointType\":\"48\"}]}"));
        answer(GW + "/1009/organ/exportOrganAccountBeanInfo.json",
                "{\"code\":5001,\"status\":\"ERROR\",\"message\":\"暂无可导出数据\",\"data\":\"\"}");
        Intent intent = new Intent().putExtra("isSettled", true);
        AgentBeansDetailActivity detail = Robolectric.buildActivity(AgentBeansDetailActivity.class, intent).setup().get();
        net();
        Fragment settled = fragment(detail, com.seldenix.space.zh.fragment.beans.AgentBeansSettledFragment.class);
        String row = texts(row(settled.getView().findViewById(R.id.swipe_target), 0));
        assertTrue(row, row.contains("门店收款") && row.contains("+50豆"));

        detail.getBtnTitleSave2().performClick();
        net();
        assertEquals("1001", data(posted("/exportOrganAccountBeanInfo")).getString("organId"));
        assertEquals("暂无可导出数据", dialogMessage());

        // the business types did not load: the filter opens empty and its buttons change nothing
        tap(settled.getView(), "筛选");
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.getWindow().getDecorView(), "重置");
        tap(filter.getWindow().getDecorView(), "确定");
        assertTrue(filter.isShowing());
    }

    @Test
    public void d05_incomeDetailsListProfitsAndOpenTheOrder() throws Exception {
        answer(GW + "/1009/agent/queryAgentProfitItem.json", gateway("{\"expectedRevenue\":\"88.8\",\"itemResList\":[{"
                + "\"profitType\":\"收入\",\"profitSource\":2,\"profitSourceName\":\"订单提成\",\"storeName\":\"一号店\","
                + "\"createTime\":\"2026-12-03\",\"profitBean\":\"8.8\",\"jumpCode\":\"OC-1\"}]}"));
        AgentIncomeDetailActivity income = Robolectric.buildActivity(AgentIncomeDetailActivity.class).setup().get();
        net();
        assertEquals("1001", data(posted("/queryAgentProfitItem")).getString("organId"));
        assertEquals("88.8", text(income, R.id.tv_income_total));
        View row = row(income.findViewById(R.id.swipe_target), 0);
        assertTrue(texts(row), texts(row).contains("一号店") && texts(row).contains("订单提成"));
        row.findViewById(R.id.root_ll).performClick();
        Intent next = shadowOf(income).getNextStartedActivity();
        assertEquals("com.seldenix.space.zh.ui.guide.AgentOrderDetailActivity", next.getComponent().getClassName());
        assertEquals("OC-1", next.getStringExtra("orderCode"));

        // the order's detail comes back as an empty body: the screen says so instead of crashing
        answer("bigstore.platform.example/pay/bigStoreOrder/queryOrderDetail.json", "");
        Robolectric.buildActivity(com.seldenix.space.zh.ui.guide.AgentOrderDetailActivity.class, next).setup();
        net();
        assertEquals("\n网络不佳!", dialogMessage());
    }

    @Test
    public void d06_pendingSettlementListsItemsOfTheSettlement() throws Exception {
        answer(GW + "/1009/agent/queryAgentWaitSettleItemList.json", gateway("[{\"businessType\":7,"
                + "\"businessTypeDesc\":\"订单奖励\",\"operationAmount\":\"12\",\"operationType\":1,\"orderGroupCode\":\"G-7\"}]"));
        Intent intent = new Intent().putExtra("orderId", "S-1").putExtra("pointType", "50");
        SettlementDetailedActivity settlement = Robolectric.buildActivity(SettlementDetailedActivity.class, intent).setup().get();
        net();
        assertEquals("S-1", data(posted("/queryAgentWaitSettleItemList")).getString("settleNo"));
        View row = row(settlement.findViewById(R.id.swipe_target), 0);
        assertTrue(texts(row), texts(row).contains("订单奖励") && texts(row).contains("+12豆"));
        row.findViewById(R.id.item_root_ll).performClick();
        Intent next = shadowOf(settlement).getNextStartedActivity();
        assertEquals("com.seldenix.space.zh.ui.guide.AgentOrderDetailActivity", next.getComponent().getClassName());
        assertEquals("G-7", next.getStringExtra("orderCode"));
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void d07_commissionListOpensTheCommissionDetail() throws Exception {
        answer(GW + "/1009/agent/queryAgentWaitSettleItemList.json", gateway("[{\"businessType\":19,"
                + "\"businessTypeDesc\":\"交易佣金\",\"storeName\":\"二号店\",\"operationAmount\":\"3.5\",\"operationType\":1,"
                + "\"userRealityPaymentAmount\":\"35\"}]"));
        Intent intent = new Intent().putExtra("orderId", "S-9");
        com.seldenix.space.zh.ui.collection.CommissionListActivity list = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.collection.CommissionListActivity.class, intent).setup().get();
        net();
        assertEquals("S-9", data(posted("/queryAgentWaitSettleItemList")).getString("settleNo"));
        View row = row(list.findViewById(R.id.swipe_target), 0);
        assertTrue(texts(row), texts(row).contains("交易佣金") && texts(row).contains("+3.5豆"));
        row.findViewById(R.id.item_root_ll).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("com.seldenix.space.zh.ui.collection.CommissionDetailActivity", next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(com.seldenix.space.zh.ui.collection.CommissionDetailActivity.class, next)
                .setup().get();
        assertEquals("二号店", text(detail, R.id.tv_store_name));
        assertEquals("3.5", text(detail, R.id.tv_commission));
    }

    @Test
    public void d08_transferBeansToTheChosenStore() throws Exception {
        answer(GW + "/1009/agent/queryAgentOrganStoreList.json", gateway("{\"availableBeans\":\"500\",\"storeList\":[]}"));
        answer(GW + "/1009/agent/agentOrganTransferBeans.json", "{\"status\":\"OK\",\"message\":\"成功\"}");
        TransferBeanActivity transfer = Robolectric.buildActivity(TransferBeanActivity.class).setup().get();
        net();
        assertEquals("总豆额：500豆", text(transfer, R.id.tv_total_beans));

        transfer.findViewById(R.id.et_merchant_name).performClick();
        Intent search = shadowOf(transfer).getNextStartedActivityForResult().intent;
        assertEquals("com.seldenix.space.zh.ui.search.SearchStoreActivity", search.getComponent().getClassName());
        com.seldenix.space.zh.bean.beans.AgentOrganStoreListBean.StoreListBean store =
                new com.seldenix.space.zh.bean.beans.AgentOrganStoreListBean.StoreListBean();
        store.setStoreId("S-3");
        store.setStoreName("三号店");
        shadowOf(transfer).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("storeListBean", store));
        assertEquals("三号店", text(transfer, R.id.et_merchant_name));

        ((EditText) transfer.findViewById(R.id.et_bean_amount)).setText("20");
        tap(transfer.getWindow().getDecorView(), "确认转豆");
        net();
        JSONObject sent = data(posted("/agentOrganTransferBeans"));
        assertEquals("20", sent.getString("transferBeans"));
        assertEquals("S-3", sent.getString("storeId"));
        assertEquals("转豆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void d08_transferRefusesBadAmountOrNoStore() throws Exception {
        TransferBeanActivity transfer = Robolectric.buildActivity(TransferBeanActivity.class).setup().get();
        EditText amount = transfer.findViewById(R.id.et_bean_amount);
        String[][] cases = {{"", "请输入豆额"}, {"0", "最小转豆数量为1"}, {"2.5", "请输入正确的豆额"}, {"20", "请选择商户"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            tap(transfer.getWindow().getDecorView(), "确认转豆");
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        idle(500);
        assertEquals(null, posted("/agentOrganTransferBeans"));
    }

    @Test
    public void d09_withdrawalSubmitsBeansAndCash() throws Exception {
        answer(GW + "/1009/organ/organWithdrawInfo.json", gateway("{\"organBean\":\"500\",\"withdrawMinQuota\":\"10\","
                + "\"withdrawTimes\":3,\"withdrawCycle\":2,\"beanWithdrawAmount\":\"320\",\"withdrawAccount\":\"6222020200001234567\","
                + "\"withdrawBank\":\"工商银行\",\"accountType\":2}"));
        answer(GW + "/1009/organ/submitOrganWithdrawInfo.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"提现申请已提交\"}");
        Activity withdrawal = Robolectric.buildActivity(com.seldenix.space.zh.ui.withdrawal.WithdrawalActivity.class).setup().get();
        net();
        assertEquals("企业", text(withdrawal, R.id.account_type_tv));
        assertEquals("每周最多提现3次，每次最少提现10豆", text(withdrawal, R.id.withdrawal_time_des_tv));
        assertEquals("可提现320豆，有180.0豆不可提现", text(withdrawal, R.id.withdrawal_des_tv));

        ((EditText) withdrawal.findViewById(R.id.withdrawl_et)).setText("100");
        assertEquals("提现现金30元", text(withdrawal, R.id.auto_money_tv));
        tap(withdrawal.getWindow().getDecorView(), "确认提现");
        net();
        JSONObject sent = data(posted("/submitOrganWithdrawInfo"));
        assertEquals("100", sent.getString("beanWithdrawAmount"));
        assertEquals("30", sent.getString("cashWithdrawAmount"));
        assertEquals("6222020200001234567", sent.getString("withdrawAccount"));
        assertEquals("\n提现申请已提交", dialogMessage());
    }

    @Test
    public void d09_withdrawalRefusesAmountsOutsideLimits() throws Exception {
        answer(GW + "/1009/organ/organWithdrawInfo.json", gateway(
                "{\"withdrawMinQuota\":\"10\",\"beanWithdrawAmount\":\"320\",\"withdrawAccount\":\"6222020200001234567\"}"));
        Activity withdrawal = Robolectric.buildActivity(com.seldenix.space.zh.ui.withdrawal.WithdrawalActivity.class).setup().get();
        net();
        String[][] cases = {{"5", "提现豆额不能小于最小提现豆额【10】豆!"}, {"400", "提现豆额不能大于可提现豆额【320】豆!"}};
        for (String[] c : cases) {
            ((EditText) withdrawal.findViewById(R.id.withdrawl_et)).setText(c[0]);
            tap(withdrawal.getWindow().getDecorView(), "确认提现");
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        idle(500);
        assertEquals(null, posted("/submitOrganWithdrawInfo"));
    }

    @Test
    public void d09_unregisteredOrganIsSentToCollectionRegistration() throws Exception {
        answer(GW + "/1009/organ/organWithdrawInfo.json", "{\"code\":7000,\"status\":\"ERROR\",\"message\":\"请先完善收款信息\"}");
        answer(GW + "/1009/organRegistrationState.json", gateway("{\"easyPayVirtualState\":0}"));
        Activity withdrawal = Robolectric.buildActivity(com.seldenix.space.zh.ui.withdrawal.WithdrawalActivity.class).setup().get();
        net();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\n请先完善收款信息", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net();
        Intent next = shadowOf(withdrawal).getNextStartedActivity();
        assertEquals("com.seldenix.space.zh.ui.collectioninfo.AgentCollectionYiShengActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRegister", false));
    }

    @Test
    public void d09_retryAsksForTheRegistrationStateAgainAfterANetworkError() throws Exception {
        answer(GW + "/1009/organ/organWithdrawInfo.json", "{\"code\":7000,\"status\":\"ERROR\",\"message\":\"请先完善收款信息\"}");
        answer(GW + "/1009/organRegistrationState.json", gateway("{\"easyPayVirtualState\":0}"));
        Activity withdrawal = Robolectric.buildActivity(com.seldenix.space.zh.ui.withdrawal.WithdrawalActivity.class).setup().get();
        net();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        offline(() -> {
            notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            net();
        });
        assertEquals("\n网络连接超时！", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net();
        Intent next = shadowOf(withdrawal).getNextStartedActivity();
        assertNotNull("retry sent nothing", next);
        assertEquals("com.seldenix.space.zh.ui.collectioninfo.AgentCollectionYiShengActivity", next.getComponent().getClassName());
    }

    @Test
    public void d10_guideWithdrawsTheShownAmountToAlipay() throws Exception {
        answer(GW + "/1022/withdraw/withdrawShow.json",
                gateway("{\"alipayAccount\":\"guide@example.com\",\"amount\":\"66\",\"noticeMsg\":\"每月可提现一次\"}"));
        answer(GW + "/1022/withdraw/withdrawCashSubmit.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"提现成功\"}");
        Activity guide = Robolectric.buildActivity(com.seldenix.space.zh.ui.guide.GuideWithdrawalActivity.class).setup().get();
        net();
        assertEquals("guide@example.com", text(guide, R.id.tv_alipay_account));
        assertEquals("66", text(guide, R.id.et_withdrawal_amount));
        assertEquals("每月可提现一次", text(guide, R.id.tv_withdrawal_tip));
        tap(guide.getWindow().getDecorView(), "确认提现");
        net();
        JSONObject sent = data(posted("/withdrawCashSubmit"));
        assertEquals("66", sent.getString("amount"));
        assertEquals("guide@example.com", sent.getString("alipayAccount"));
        assertEquals("2001", sent.getString("organUserId"));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        idle(2500);
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void d10_guideBalanceDetailsStopSpinningOnceAPullIsAnswered() throws Exception {
        answer(GW + "/1022/queryAccountItemDetailList.json", gateway("[{\"dealType\":5,\"dealTypeName\":\"订单结算\","
                + "\"dealAmount\":12,\"createDate\":\"2026-12-03\",\"businessId\":\"B-1\"}]"));
        Activity details = Robolectric.buildActivity(com.seldenix.space.zh.ui.guide.GuideBalanceDetailActivity.class).setup().get();
        net();
        pullDown(details.getWindow().getDecorView(), details.findViewById(R.id.swipe_target));
        until(() -> asked("/queryAccountItemDetailList", "\"page\":\"1\"") == 2);
        net();
        assertFalse("the list stays refreshing",
                ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) details.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
    }

    /** A page of the guide's balance details that failed to load is asked for again at the next swipe. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void d10_guideBalancePageThatFailedLoadsOnTheNextSwipe() throws Exception {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"dealType\":1,\"dealTypeName\":\"订单结算\",\"dealAmount\":").append(i)
                    .append(",\"createDate\":\"2026-12-03\"}");
        }
        answer(GW + "/1022/queryAccountItemDetailList.json", gateway(rows.append("]").toString()));
        Activity details = Robolectric.buildActivity(com.seldenix.space.zh.ui.guide.GuideBalanceDetailActivity.class).setup().get();
        net();
        View root = details.getWindow().getDecorView();
        RecyclerView list = details.findViewById(R.id.swipe_target);
        offline(() -> {
            scrollToEnd(root, list);
            net();
        });
        android.graphics.Rect seen = new android.graphics.Rect();
        list.getGlobalVisibleRect(seen);
        drag(root, seen.centerX(), seen.top + 20, seen.height() / 2); // back up a little, as a user tries once more
        scrollToEnd(root, list);
        until(() -> asked("/queryAccountItemDetailList", "\"page\":\"2\"") == 1);
    }

    @Test
    public void d11_rebindTheAlipayWithdrawalAccount() throws Exception {
        answer(GW + "/1022/ali/getAccount.json", gateway("{\"alipayAccount\":\"old@example.com\",\"alipayRealname\":\"张三\"}"));
        answer(GW + "/1022/ali/addOrUpdateAccount.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"保存成功\"}");
        Activity account = Robolectric.buildActivity(com.seldenix.space.zh.ui.guide.WithdrawalAccountActivity.class).setup().get();
        net();
        EditText number = account.findViewById(R.id.et_alipayAccount);
        assertEquals("old@example.com", number.getText().toString());
        assertTrue(!number.isEnabled());
        assertEquals("换绑账号", text(account, R.id.tv_aliAccountCommit));

        account.findViewById(R.id.tv_aliAccountCommit).performClick();
        assertEquals("", number.getText().toString());
        assertEquals("提交", text(account, R.id.tv_aliAccountCommit));
        account.findViewById(R.id.tv_aliAccountCommit).performClick();
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        number.setText("new@example.com");
        account.findViewById(R.id.tv_aliAccountCommit).performClick();
        net();
        JSONObject sent = data(posted("/ali/addOrUpdateAccount"));
        assertEquals("new@example.com", sent.getString("alipayAccount"));
        assertEquals("张三", sent.getString("alipayRealname"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        idle(2500);
        assertTrue(account.isFinishing());
    }

    @Test
    public void d12_profitSharingShowsAccountAndWithdrawsAfterConfirm() throws Exception {
        answer(GW + "/1005/dividendAccount.json", gateway("{\"accountAmount\":\"100.5\",\"waitSettleAmount\":\"20\","
                + "\"alreadySettleAmount\":\"80.5\",\"withdrawAmount\":\"50\"}"));
        answer(GW + "/1005/gotoWithdraw.json", gateway("{\"withdrawAmount\":\"50\",\"withdrawBankAccount\":\"测试机构\","
                + "\"withdrawBankNo\":\"6222000011112222\",\"withdrawBankName\":\"建设银行\"}"));
        answer(GW + "/1005/doWithdraw.json", "{\"code\":2000,\"status\":\"OK\",\"message\":\"提现已受理\"}");
        Activity profit = Robolectric.buildActivity(com.seldenix.space.zh.ui.property.ShareProfitActivity.class).setup().get();
        net();
        assertEquals("100.5", text(profit, R.id.account_balance_tv));
        assertEquals("20", text(profit, R.id.unSettle_profit_tv));
        assertEquals("80.5", text(profit, R.id.settled_profit_tv));

        tap(profit.getWindow().getDecorView(), "去提现");
        net();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("50", ((TextView) confirm.findViewById(R.id.withdraw_amount_tv)).getText().toString());
        assertEquals("建设银行", ((TextView) confirm.findViewById(R.id.bank_name_tv)).getText().toString());
        tap(confirm.getWindow().getDecorView(), "确定提现");
        net();
        assertEquals("1001", data(posted("/1005/doWithdraw")).getString("businessCode"));
        assertEquals("提现已受理", ShadowToast.getTextOfLatestToast());
        assertTrue(!confirm.isShowing());
    }

    @Test
    public void d12_profitSharingRetryLoadsTheAccountAfterANetworkError() throws Exception {
        answer(GW + "/1005/dividendAccount.json", gateway("{\"accountAmount\":\"100.5\"}"));
        Activity[] profit = new Activity[1];
        offline(() -> {
            profit[0] = Robolectric.buildActivity(com.seldenix.space.zh.ui.property.ShareProfitActivity.class).setup().get();
            net();
        });
        assertEquals("\n网络连接超时！", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        net();
        assertEquals("100.5", text(profit[0], R.id.account_balance_tv));
    }

    @Test
    public void d13_dataCenterShowsOperatingDataForThePeriod() throws Exception {
        answer(GW + "/1009/organ/queryOrganOperateData.json", gateway("{\"purchaseStoreCount\":3,\"purchaseOrderCount\":7,"
                + "\"purchaseBeanCount\":120.5,\"replenishOrderCount\":2,\"replenishBeanCount\":40}"));
        Activity center = Robolectric.buildActivity(com.seldenix.space.zh.ui.datacenter.MyDataCenterActivity.class).setup().get();
        net();
        assertEquals("1", data(posted("/queryOrganOperateData")).getString("queryType"));
        assertEquals("3", text(center, R.id.tv_store_caigou_order_store_total_num));
        assertEquals("7", text(center, R.id.tv_store_caigou_order_num));
        assertEquals("120.5", text(center, R.id.tv_store_caigou_order_total_dou_num));
        assertEquals("2", text(center, R.id.tv_buhuo_order_num));

        tap(center.getWindow().getDecorView(), "本周");
        net();
        assertEquals("2", data(posted("/queryOrganOperateData")).getString("queryType"));
    }

    @Test
    public void d14_commissionIncomeListsTheMonthsOrders() throws Exception {
        answer("wypapi.platform.example/organIncome/getOrganIncomeList.json", "{\"status\":\"OK\",\"message\":"
                + JSON.toJSONString("[{\"monthAmount\":12.5,\"orderList\":[{\"orderCode\":\"OC-9\",\"createTime\":\"2026-12-01\","
                + "\"receiptAmount\":12.5}]}]") + "}");
        com.seldenix.space.zh.ui.tools.property.PropertyAccountDetailActivity detail = Robolectric.buildActivity(
                com.seldenix.space.zh.ui.tools.property.PropertyAccountDetailActivity.class)
                .setup().get();
        net();
        assertEquals("1001", JSON.parseObject(posted("/organIncome/getOrganIncomeList").body).getString("organId"));
        Fragment income = fragment(detail, com.seldenix.space.zh.fragment.property.PropertyAccountDetailFragment.class);
        assertEquals("12.50", ((TextView) income.getView().findViewById(R.id.show_text1)).getText().toString());
        String row = texts(row(income.getView().findViewById(R.id.swipe_target), 0));
        assertTrue(row, row.contains("订单号：OC-9") && row.contains("+12.50"));
    }

    @Test
    public void d15_propertyAppliesSettlementToTheStoredCard() throws Exception {
        MechanismLoginReturnBean bean = SwapSpaceApplication.getInstance().getMechanismInfo();
        bean.setBankName("工商银行");
        bean.setCardNo("1234");
        bean.setBankNo("102");
        bean.setAccountName("测试机构");
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(bean);
        answer("wypapi.platform.example/organIncome/withdrawa.json", "{\"status\":\"OK\",\"message\":\"申请已提交\"}");
        Intent intent = new Intent().putExtra("search_key", "88.5");
        Activity apply = Robolectric.buildActivity(com.seldenix.space.zh.ui.tools.property.PropertyApplySettlementActivity.class,
                intent).setup().get();
        assertEquals("工商银行(1234)", text(apply, R.id.et_request_alipay_number));
        assertEquals("账户余额¥88.5", text(apply, R.id.tv_canWithAmount));
        tap(apply.getWindow().getDecorView(), "确定");
        assertEquals("请输入结算金额", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_request_alipay_money)).setText(".");
        int toasts = ShadowToast.shownToastCount();
        tap(apply.getWindow().getDecorView(), "确定");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请输入结算金额", ShadowToast.getTextOfLatestToast());

        tap(apply.getWindow().getDecorView(), "全部结算");
        tap(apply.getWindow().getDecorView(), "确定");
        net();
        JSONObject sent = JSON.parseObject(posted("/organIncome/withdrawa").body);
        assertEquals("88.5", sent.getString("amount"));
        assertEquals("1001", sent.getString("organId"));
        assertEquals("1234", sent.getString("cardNo"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("申请已提交", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertTrue(apply.isFinishing());
    }

    @Test
    public void d12_profitExportSharesTheFileTheServerMade() throws Exception {
        String sheet = "门店,待结算分润\n一号店,20.00\n";
        answer("app-upload.example/export/profit_2026-12.xls", sheet);
        answer(GW + "/1005/dividendInfoExport.json",
                gateway("{\"filePath\":\"https://app-upload.example/export/profit_2026-12.xls\"}"));
        Activity detail = Robolectric.buildActivity(com.seldenix.space.zh.ui.property.ShareProfitDetailActivity.class).setup().get();
        net();
        tap(detail.getWindow().getDecorView(), "导出");
        net();
        assertEquals("0", data(posted("/1005/dividendInfoExport")).getString("settleType"));
        // without WeChat's newer share API the downloaded file itself is shared, by its path
        java.io.File shared = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "分润报表/profit_2026-12.xls");
        for (int i = 0; i < 50 && shared.length() == 0; i++) {
            idle(100);
        }
        assertEquals(sheet, new String(java.nio.file.Files.readAllBytes(shared.toPath()), java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    /**
     * Runs the main looper until the app's network calls are all answered and their callbacks
     * (and any calls those start) have run; at most about 10 s.
     */
    private static void net() throws InterruptedException {
        okhttp3.Dispatcher calls = com.seldenix.space.zh.utils.net.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 200; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (i >= 2 && calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                    return;
                }
            }
            Thread.sleep(30);
        }
    }

    /** The "data" object of what the app posted. */
    static JSONObject data(standin.BackendStandIn.Exchange exchange) {
        assertNotNull("nothing posted", exchange);
        return JSON.parseObject(exchange.body).getJSONObject("data");
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The fragment of this type the screen holds. */
    static Fragment fragment(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }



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
