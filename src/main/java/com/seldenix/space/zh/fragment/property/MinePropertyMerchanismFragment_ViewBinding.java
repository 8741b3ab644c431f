/*
 * Binds fifty views of a MinePropertyMerchanismFragment, looked up by id in `source`, into its
 * fields, each checked against the class passed with it. `unbind()` nulls every one of those
 * fields and marks the binder cleared. Lookups run in order and each can throw, so all fifty ids
 * must be present in `source` with compatible types. Any binding field added to the fragment needs
 * both a lookup in the constructor and a matching null in `unbind()`. Only the first `unbind()`
 * call succeeds. Later calls throw IllegalStateException.
 */
package com.seldenix.space.zh.fragment.property;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class MinePropertyMerchanismFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until `unbind()`; null afterwards marks the bindings as cleared.
   */
  private MinePropertyMerchanismFragment target;

  /**
   * Assignments happen one by one. If a lookup throws, the fields before it are already set and
   * those after it stay unset, while `this.target` is already assigned.
   */
  public MinePropertyMerchanismFragment_ViewBinding(MinePropertyMerchanismFragment target,
      View source) {
    this.target = target;

    // The class argument decides the type check. A field's declared type must be able to hold that
    // class.
    target.btnZhudian = Utils.findRequiredViewAsType(source, R.id.btn_zhudian, "field 'btnZhudian'", Button.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    // `ivShopLeft` is checked as an ImageButton and `ivShopRight` as a TextView, whatever their
    // prefixes suggest.
    target.ivShopLeft = Utils.findRequiredViewAsType(source, R.id.iv_shop_left, "field 'ivShopLeft'", ImageButton.class);
    target.ivShopRight = Utils.findRequiredViewAsType(source, R.id.iv_shop_right, "field 'ivShopRight'", TextView.class);
    // `rlInfo` is checked as a LinearLayout, so the `rl_info` view must be one.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.ivPersonalCenterHead = Utils.findRequiredViewAsType(source, R.id.iv_personal_center_head, "field 'ivPersonalCenterHead'", ImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.linPersonalCenterHead = Utils.findRequiredViewAsType(source, R.id.lin_personal_center_head, "field 'linPersonalCenterHead'", LinearLayout.class);
    // One text view, four buttons and one container carry the Online suffix. The next six lookups
    // repeat that shape with `T` or no suffix.
    target.tvWorthGoldOnline = Utils.findRequiredViewAsType(source, R.id.tv_worth_gold_online, "field 'tvWorthGoldOnline'", TextView.class);
    target.btnBigMerchantDfhOnline = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_dfh_online, "field 'btnBigMerchantDfhOnline'", Button.class);
    target.btnBigMerchantDshOnline = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_dsh_online, "field 'btnBigMerchantDshOnline'", Button.class);
    target.btnBigMerchantFinishOnline = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_finish_online, "field 'btnBigMerchantFinishOnline'", Button.class);
    target.btnBigMerchantAllOrderOnline = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_all_order_online, "field 'btnBigMerchantAllOrderOnline'", Button.class);
    target.linWorthGoldOnline = Utils.findRequiredViewAsType(source, R.id.lin_worth_gold_online, "field 'linWorthGoldOnline'", LinearLayout.class);
    target.tvWorthGoldT = Utils.findRequiredViewAsType(source, R.id.tv_worth_gold_t, "field 'tvWorthGoldT'", TextView.class);
    target.btnBigMerchantDfh = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_dfh, "field 'btnBigMerchantDfh'", Button.class);
    target.btnBigMerchantDsh = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_dsh, "field 'btnBigMerchantDsh'", Button.class);
    target.btnBigMerchantFinish = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_finish, "field 'btnBigMerchantFinish'", Button.class);
    target.btnBigMerchantAllOrder = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_all_order, "field 'btnBigMerchantAllOrder'", Button.class);
    target.linWorthGoldT = Utils.findRequiredViewAsType(source, R.id.lin_worth_gold_t, "field 'linWorthGoldT'", LinearLayout.class);
    // Four more buttons share the `Dfh`/`Dsh`/`Finish`/`AllOrder` endings of the two groups above.
    target.btnWlDfh = Utils.findRequiredViewAsType(source, R.id.btn_wl_dfh, "field 'btnWlDfh'", Button.class);
    target.btnWlDsh = Utils.findRequiredViewAsType(source, R.id.btn_wl_dsh, "field 'btnWlDsh'", Button.class);
    target.btnWlFinish = Utils.findRequiredViewAsType(source, R.id.btn_wl_finish, "field 'btnWlFinish'", Button.class);
    target.btnWlAllOrder = Utils.findRequiredViewAsType(source, R.id.btn_wl_all_order, "field 'btnWlAllOrder'", Button.class);
    target.btnCaigouwuliao = Utils.findRequiredViewAsType(source, R.id.btn_caigouwuliao, "field 'btnCaigouwuliao'", Button.class);
    target.btnYongjin = Utils.findRequiredViewAsType(source, R.id.btn_yongjin, "field 'btnYongjin'", Button.class);
    // Unlike a recycler view, `swipe_target` here must be a ScrollView or a subclass of one.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Six text views whose fields start with `tvPro`, ending with the one bound next under a
    // snake-case name.
    target.tvProBean = Utils.findRequiredViewAsType(source, R.id.tv_pro_bean, "field 'tvProBean'", TextView.class);
    target.tvProAcceptBeansToday = Utils.findRequiredViewAsType(source, R.id.tv_pro_accept_beans_today, "field 'tvProAcceptBeansToday'", TextView.class);
    target.tvProIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_income_money, "field 'tvProIncomeMoney'", TextView.class);
    target.tvProAcceptMoneyToday = Utils.findRequiredViewAsType(source, R.id.tv_pro_accept_money_today, "field 'tvProAcceptMoneyToday'", TextView.class);
    target.tvProPayCost = Utils.findRequiredViewAsType(source, R.id.tv_pro_pay_cost, "field 'tvProPayCost'", TextView.class);
    target.tvProUnaccountedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_pro_unaccounted_earnings, "field 'tvProUnaccountedEarnings'", TextView.class);
    // The field name stays snake-case both in the assignment and in the description string that an
    // error message would show.
    target.tv_apply_settlement = Utils.findRequiredViewAsType(source, R.id.tv_apply_settlement, "field 'tv_apply_settlement'", TextView.class);
    // Six LinearLayout containers, each looked up by its own id.
    target.linBean = Utils.findRequiredViewAsType(source, R.id.lin_bean, "field 'linBean'", LinearLayout.class);
    target.linIncome = Utils.findRequiredViewAsType(source, R.id.lin_income, "field 'linIncome'", LinearLayout.class);
    target.linPayCost = Utils.findRequiredViewAsType(source, R.id.lin_pay_cost, "field 'linPayCost'", LinearLayout.class);
    target.linAccumulatedSalesAmount = Utils.findRequiredViewAsType(source, R.id.lin_accumulated_sales_amount, "field 'linAccumulatedSalesAmount'", LinearLayout.class);
    target.linAccumulatedCollection = Utils.findRequiredViewAsType(source, R.id.lin_accumulated_collection, "field 'linAccumulatedCollection'", LinearLayout.class);
    target.linCumulativeOrders = Utils.findRequiredViewAsType(source, R.id.lin_cumulative_orders, "field 'linCumulativeOrders'", LinearLayout.class);
    // Six text views, the last lookups in the constructor. If any fails, only these remain unset.
    target.tvSalesAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_sales_amount_money, "field 'tvSalesAmountMoney'", TextView.class);
    target.tvTadaySalesAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_taday_sales_amount_money, "field 'tvTadaySalesAmountMoney'", TextView.class);
    target.tvCollectionMoney = Utils.findRequiredViewAsType(source, R.id.tv_collection_money, "field 'tvCollectionMoney'", TextView.class);
    target.tvUnsettlementMoney = Utils.findRequiredViewAsType(source, R.id.tv_unsettlement_money, "field 'tvUnsettlementMoney'", TextView.class);
    target.tvOrdersNumber = Utils.findRequiredViewAsType(source, R.id.tv_orders_number, "field 'tvOrdersNumber'", TextView.class);
    target.tvTadayOrdersNumber = Utils.findRequiredViewAsType(source, R.id.tv_taday_orders_number, "field 'tvTadayOrdersNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets `this.target` be cleared before the fields are nulled.
    MinePropertyMerchanismFragment target = this.target;
    // Reached on any call after the first `unbind()`, or after the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order the constructor bound them, one entry per lookup.
    target.btnZhudian = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.tvAllTopView = null;
    target.ivShopLeft = null;
    target.ivShopRight = null;
    target.rlInfo = null;
    target.ivPersonalCenterHead = null;
    target.tvNikename = null;
    target.tvAccount = null;
    target.linPersonalCenterHead = null;
    target.tvWorthGoldOnline = null;
    target.btnBigMerchantDfhOnline = null;
    target.btnBigMerchantDshOnline = null;
    target.btnBigMerchantFinishOnline = null;
    target.btnBigMerchantAllOrderOnline = null;
    target.linWorthGoldOnline = null;
    target.tvWorthGoldT = null;
    target.btnBigMerchantDfh = null;
    target.btnBigMerchantDsh = null;
    target.btnBigMerchantFinish = null;
    target.btnBigMerchantAllOrder = null;
    target.linWorthGoldT = null;
    target.btnWlDfh = null;
    target.btnWlDsh = null;
    target.btnWlFinish = null;
    target.btnWlAllOrder = null;
    target.btnCaigouwuliao = null;
    target.btnYongjin = null;
    // The ScrollView and the SwipeToLoadLayout references are released together with the rest.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvProBean = null;
    target.tvProAcceptBeansToday = null;
    target.tvProIncomeMoney = null;
    target.tvProAcceptMoneyToday = null;
    target.tvProPayCost = null;
    target.tvProUnaccountedEarnings = null;
    // Uses the same snake-case field name as the lookup in the constructor.
    target.tv_apply_settlement = null;
    target.linBean = null;
    target.linIncome = null;
    target.linPayCost = null;
    target.linAccumulatedSalesAmount = null;
    target.linAccumulatedCollection = null;
    target.linCumulativeOrders = null;
    target.tvSalesAmountMoney = null;
    target.tvTadaySalesAmountMoney = null;
    target.tvCollectionMoney = null;
    target.tvUnsettlementMoney = null;
    target.tvOrdersNumber = null;
    // After this line the fragment holds none of the fifty bound views.
    target.tvTadayOrdersNumber = null;
  }
}
