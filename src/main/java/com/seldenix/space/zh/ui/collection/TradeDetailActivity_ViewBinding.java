/*
 * Looks up the views of a trade detail screen by resource id and stores each one in a field of the
 * TradeDetailActivity it serves, then later clears those fields again. Construction does every
 * lookup at once against a root view, so the activity's layout must already be inflated. unbind
 * then nulls the same fields in the same order and drops the reference to the activity. The two
 * steps share only the target field, which construction sets and unbind empties, so unbind can run
 * once per instance.
 */
package com.seldenix.space.zh.ui.collection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Implements the ButterKnife Unbinder contract, so the owning activity can release all its view
 * references through a single unbind call.
 */
public class TradeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled. It becomes null once unbind has run, which is
     * how a second unbind call is detected.
     */
    private TradeDetailActivity target;

    /**
     * Convenience form that searches from the window's decor view, so each id is looked up across
     * the activity's whole window. getWindow() needs the activity attached, so this call belongs
     * after setContentView.
     */
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs each lookup against the given source view. Any view below that root can be found, so
     * passing a narrower root limits the search to that subtree.
     */
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws rather than returning null when an id is absent from the
        // layout or its view is not of the requested class. The quoted text names the field in
        // that error, so a layout missing tv_receive_type fails here at binding time instead of
        // later with a NullPointerException in the activity.
        target.tvReceiveType = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tvReceiveType'", TextView.class);
        target.tvPayUserName = Utils.findRequiredViewAsType(source, R.id.tv_pay_userName, "field 'tvPayUserName'", TextView.class);
        target.tvUserActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_actual_money, "field 'tvUserActualMoney'", TextView.class);
        target.tvShopReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_receive_money, "field 'tvShopReceiveMoney'", TextView.class);
        target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
        target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
        target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
        // LinearLayout rows like this one are bound next to their TextViews, which lets the
        // activity show or hide a whole labelled row rather than just its value.
        target.llRechargeMoney = Utils.findRequiredViewAsType(source, R.id.ll_recharge_money, "field 'llRechargeMoney'", LinearLayout.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.llOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'llOrderMoney'", LinearLayout.class);
        target.tvNoJoinMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_join_money, "field 'tvNoJoinMoney'", TextView.class);
        target.llNoJoinMoney = Utils.findRequiredViewAsType(source, R.id.ll_no_join_money, "field 'llNoJoinMoney'", LinearLayout.class);
        target.tvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tvDiscountTotal'", TextView.class);
        target.llDiscountTotal = Utils.findRequiredViewAsType(source, R.id.ll_discount_total, "field 'llDiscountTotal'", LinearLayout.class);
        target.tvWithdrawFee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'tvWithdrawFee'", TextView.class);
        target.llWithdrawFee = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_fee, "field 'llWithdrawFee'", LinearLayout.class);
        target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
        target.tvUserGetBean = Utils.findRequiredViewAsType(source, R.id.tv_user_get_bean, "field 'tvUserGetBean'", TextView.class);
        target.tvWaiterName = Utils.findRequiredViewAsType(source, R.id.tv_waiter_name, "field 'tvWaiterName'", TextView.class);
        target.tvIsRefund = Utils.findRequiredViewAsType(source, R.id.tv_is_refund, "field 'tvIsRefund'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llReceiveBlock = Utils.findRequiredViewAsType(source, R.id.ll_receive_block, "field 'llReceiveBlock'", LinearLayout.class);
        target.tvRefundUserName = Utils.findRequiredViewAsType(source, R.id.tv_refund_user_name, "field 'tvRefundUserName'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvShopRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_refund_money, "field 'tvShopRefundMoney'", TextView.class);
        target.tvUserDeduceBean = Utils.findRequiredViewAsType(source, R.id.tv_user_deduce_bean, "field 'tvUserDeduceBean'", TextView.class);
        target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
        target.tvRefundMethod = Utils.findRequiredViewAsType(source, R.id.tv_refund_method, "field 'tvRefundMethod'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.llRefundBlock = Utils.findRequiredViewAsType(source, R.id.ll_refund_block, "field 'llRefundBlock'", LinearLayout.class);
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        // Bound as ScrollView, so if the layout ever gives this id another container type, the
        // type check in the lookup fails at once.
        target.slTradeDetail = Utils.findRequiredViewAsType(source, R.id.sl_trade_detail, "field 'slTradeDetail'", ScrollView.class);
        target.tvWithdrawalStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_status, "field 'tvWithdrawalStatus'", TextView.class);
        target.tvRechargeSource = Utils.findRequiredViewAsType(source, R.id.tv_recharge_source, "field 'tvRechargeSource'", TextView.class);
        target.llRechargeSource = Utils.findRequiredViewAsType(source, R.id.ll_recharge_source, "field 'llRechargeSource'", LinearLayout.class);
        // The quoted text repeats each field name exactly as written, snake_case included, and
        // serves only the error message.
        target.ll_package_money = Utils.findRequiredViewAsType(source, R.id.ll_package_money, "field 'll_package_money'", LinearLayout.class);
        target.tv_package_money = Utils.findRequiredViewAsType(source, R.id.tv_package_money, "field 'tv_package_money'", TextView.class);
        target.tv_shop_refund_discount = Utils.findRequiredViewAsType(source, R.id.tv_shop_refund_discount, "field 'tv_shop_refund_discount'", TextView.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        target.ll_shop_refund_discount = Utils.findRequiredViewAsType(source, R.id.ll_shop_refund_discount, "field 'll_shop_refund_discount'", LinearLayout.class);
        target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    }

    /**
     * Clears the activity's view fields so they no longer point at views after the screen is torn
     * down.
     */
    @Override
    public void unbind() {
        TradeDetailActivity target = this.target;
        // target is null only after an earlier unbind, so a repeat call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binding already reads as unbound while they are
        // being nulled. The local copy keeps the activity reachable for those assignments.
        this.target = null;

        // Fields are nulled in the same order the constructor assigned them. A field added there
        // needs a matching line here, or its view stays referenced after unbind.
        target.tvReceiveType = null;
        target.tvPayUserName = null;
        target.tvUserActualMoney = null;
        target.tvShopReceiveMoney = null;
        target.tvWithdrawStatus = null;
        target.tvWithdrawTime = null;
        target.tvRechargeMoney = null;
        target.llRechargeMoney = null;
        target.tvOrderMoney = null;
        target.llOrderMoney = null;
        target.tvNoJoinMoney = null;
        target.llNoJoinMoney = null;
        target.tvDiscountTotal = null;
        target.llDiscountTotal = null;
        target.tvWithdrawFee = null;
        target.llWithdrawFee = null;
        target.tvOrderSource = null;
        target.tvUserGetBean = null;
        target.tvWaiterName = null;
        target.tvIsRefund = null;
        target.tvPayMethod = null;
        target.tvPayTime = null;
        target.llReceiveBlock = null;
        target.tvRefundUserName = null;
        target.tvRefundMoney = null;
        target.tvShopRefundMoney = null;
        target.tvUserDeduceBean = null;
        target.tvRefundType = null;
        target.tvRefundMethod = null;
        target.tvRefundTime = null;
        target.llRefundBlock = null;
        target.tvRefund = null;
        target.llRefund = null;
        target.slTradeDetail = null;
        target.tvWithdrawalStatus = null;
        target.tvRechargeSource = null;
        target.llRechargeSource = null;
        target.ll_package_money = null;
        target.tv_package_money = null;
        target.tv_shop_refund_discount = null;
        target.tv_discount = null;
        target.ll_shop_refund_discount = null;
        target.ll_discount = null;
    }
}
