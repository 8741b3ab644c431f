/*
 * Connects each view field of MineMerchanismFragment to the matching view in an inflated layout,
 * and later detaches them. The constructor takes the fragment and a root view, looks up every id
 * under that root, and assigns each result to the fragment's field. unbind then clears those same
 * fields and the stored reference. The two calls must be paired: construct once per inflated view,
 * then call unbind once when that view is torn down, because a second unbind throws. No listeners
 * or other state are kept beyond the single target reference.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.MyGridView;
import com.seldenix.space.zh3721.organization.R;

/**
 * Implements ButterKnife's Unbinder so a caller can hold this object as the one handle for
 * releasing all of these bindings.
 */
public class MineMerchanismFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as the sign that
   * the bindings were already cleared.
   */
  private MineMerchanismFragment target;

  /**
   * All lookups run eagerly and in order against source, so source must already contain every id
   * listed. The first missing or mistyped view aborts construction with an exception, leaving
   * earlier fields set and later ones unassigned.
   */
  public MineMerchanismFragment_ViewBinding(MineMerchanismFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. It
    // throws IllegalStateException if the id is absent or the view has another type. The quoted
    // field text only names the field in that error message, so keep it in step if the field is
    // renamed.
    target.ibMsg = Utils.findRequiredViewAsType(source, R.id.ib_msg, "field 'ibMsg'", ImageButton.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    // The class argument, not the name prefix, fixes the type: ivShopLeft and ivShopRight must be
    // ImageButton, so the layout must supply an ImageButton or a subclass at these ids.
    target.ivShopLeft = Utils.findRequiredViewAsType(source, R.id.iv_shop_left, "field 'ivShopLeft'", ImageButton.class);
    target.ivShopRight = Utils.findRequiredViewAsType(source, R.id.iv_shop_right, "field 'ivShopRight'", ImageButton.class);
    // Likewise rlInfo is cast to LinearLayout; if the layout element at this id is not a
    // LinearLayout, binding fails here.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.ivPersonalCenterHead = Utils.findRequiredViewAsType(source, R.id.iv_personal_center_head, "field 'ivPersonalCenterHead'", ImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.linPersonalCenterHead = Utils.findRequiredViewAsType(source, R.id.lin_personal_center_head, "field 'linPersonalCenterHead'", LinearLayout.class);
    target.tvWorthGoldT = Utils.findRequiredViewAsType(source, R.id.tv_worth_gold_t, "field 'tvWorthGoldT'", TextView.class);
    // The same four suffixes, Dfh, Dsh, Finish and AllOrder, recur for the BigMerchant,
    // SmallMerchant, Wl and BigMerchant Online button groups below. Each id is bound on its own
    // line, so adding or removing a button means editing both its line here and its null-out in
    // unbind.
    target.btnBigMerchantDfh = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_dfh, "field 'btnBigMerchantDfh'", Button.class);
    target.btnBigMerchantDsh = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_dsh, "field 'btnBigMerchantDsh'", Button.class);
    target.btnBigMerchantFinish = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_finish, "field 'btnBigMerchantFinish'", Button.class);
    target.btnBigMerchantAllOrder = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_all_order, "field 'btnBigMerchantAllOrder'", Button.class);
    target.linWorthGoldT = Utils.findRequiredViewAsType(source, R.id.lin_worth_gold_t, "field 'linWorthGoldT'", LinearLayout.class);
    target.tvSmallOrder = Utils.findRequiredViewAsType(source, R.id.tv_small_order, "field 'tvSmallOrder'", TextView.class);
    target.btnSmallMerchantDfh = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_dfh, "field 'btnSmallMerchantDfh'", Button.class);
    target.btnSmallMerchantDsh = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_dsh, "field 'btnSmallMerchantDsh'", Button.class);
    target.btnSmallMerchantFinish = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_finish, "field 'btnSmallMerchantFinish'", Button.class);
    target.btnSmallMerchantAllOrder = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_all_order, "field 'btnSmallMerchantAllOrder'", Button.class);
    target.linSmallOrder = Utils.findRequiredViewAsType(source, R.id.lin_small_order, "field 'linSmallOrder'", LinearLayout.class);
    target.btnWlDfh = Utils.findRequiredViewAsType(source, R.id.btn_wl_dfh, "field 'btnWlDfh'", Button.class);
    target.btnWlDsh = Utils.findRequiredViewAsType(source, R.id.btn_wl_dsh, "field 'btnWlDsh'", Button.class);
    target.btnWlFinish = Utils.findRequiredViewAsType(source, R.id.btn_wl_finish, "field 'btnWlFinish'", Button.class);
    target.btnWlAllOrder = Utils.findRequiredViewAsType(source, R.id.btn_wl_all_order, "field 'btnWlAllOrder'", Button.class);
    target.btnBigMerchantDfhOnline = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_dfh_online, "field 'btnBigMerchantDfhOnline'", Button.class);
    target.btnBigMerchantDshOnline = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_dsh_online, "field 'btnBigMerchantDshOnline'", Button.class);
    target.btnBigMerchantFinishOnline = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_finish_online, "field 'btnBigMerchantFinishOnline'", Button.class);
    target.btnBigMerchantAllOrderOnline = Utils.findRequiredViewAsType(source, R.id.btn_big_merchant_all_order_online, "field 'btnBigMerchantAllOrderOnline'", Button.class);
    target.linGoodsOnline = Utils.findRequiredViewAsType(source, R.id.lin_goods_online, "field 'linGoodsOnline'", LinearLayout.class);
    target.linSaleData = Utils.findRequiredViewAsType(source, R.id.lin_sale_data, "field 'linSaleData'", LinearLayout.class);
    target.linCaigouOrder = Utils.findRequiredViewAsType(source, R.id.lin_caigou_order, "field 'linCaigouOrder'", LinearLayout.class);
    target.linWuyeOrder = Utils.findRequiredViewAsType(source, R.id.lin_wuye_order, "field 'linWuyeOrder'", LinearLayout.class);
    target.linSalesOrder = Utils.findRequiredViewAsType(source, R.id.lin_sales_order, "field 'linSalesOrder'", LinearLayout.class);
    target.linTopWuye = Utils.findRequiredViewAsType(source, R.id.lin_top_wuye, "field 'linTopWuye'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvProBean = Utils.findRequiredViewAsType(source, R.id.tv_pro_bean, "field 'tvProBean'", TextView.class);
    target.tvProAcceptBeansToday = Utils.findRequiredViewAsType(source, R.id.tv_pro_accept_beans_today, "field 'tvProAcceptBeansToday'", TextView.class);
    target.tvProIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_income_money, "field 'tvProIncomeMoney'", TextView.class);
    target.tvProAcceptMoneyToday = Utils.findRequiredViewAsType(source, R.id.tv_pro_accept_money_today, "field 'tvProAcceptMoneyToday'", TextView.class);
    target.tvProPayCost = Utils.findRequiredViewAsType(source, R.id.tv_pro_pay_cost, "field 'tvProPayCost'", TextView.class);
    target.tvProUnaccountedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_pro_unaccounted_earnings, "field 'tvProUnaccountedEarnings'", TextView.class);
    // tv_apply_settlement keeps an underscore name, unlike its neighbours; the field string
    // matches it, so errors name the right field.
    target.tv_apply_settlement = Utils.findRequiredViewAsType(source, R.id.tv_apply_settlement, "field 'tv_apply_settlement'", TextView.class);
    target.linBean = Utils.findRequiredViewAsType(source, R.id.lin_bean, "field 'linBean'", LinearLayout.class);
    target.linIncome = Utils.findRequiredViewAsType(source, R.id.lin_income, "field 'linIncome'", LinearLayout.class);
    target.linPayCost = Utils.findRequiredViewAsType(source, R.id.lin_pay_cost, "field 'linPayCost'", LinearLayout.class);
    target.linAccumulatedSalesAmount = Utils.findRequiredViewAsType(source, R.id.lin_accumulated_sales_amount, "field 'linAccumulatedSalesAmount'", LinearLayout.class);
    target.linAccumulatedCollection = Utils.findRequiredViewAsType(source, R.id.lin_accumulated_collection, "field 'linAccumulatedCollection'", LinearLayout.class);
    target.linCumulativeOrders = Utils.findRequiredViewAsType(source, R.id.lin_cumulative_orders, "field 'linCumulativeOrders'", LinearLayout.class);
    target.tvSalesAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_sales_amount_money, "field 'tvSalesAmountMoney'", TextView.class);
    target.tvTadaySalesAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_taday_sales_amount_money, "field 'tvTadaySalesAmountMoney'", TextView.class);
    target.tvCollectionMoney = Utils.findRequiredViewAsType(source, R.id.tv_collection_money, "field 'tvCollectionMoney'", TextView.class);
    target.tvUnsettlementMoney = Utils.findRequiredViewAsType(source, R.id.tv_unsettlement_money, "field 'tvUnsettlementMoney'", TextView.class);
    target.tvOrdersNumber = Utils.findRequiredViewAsType(source, R.id.tv_orders_number, "field 'tvOrdersNumber'", TextView.class);
    target.tvTadayOrdersNumber = Utils.findRequiredViewAsType(source, R.id.tv_taday_orders_number, "field 'tvTadayOrdersNumber'", TextView.class);
    target.linMoreFunction = Utils.findRequiredViewAsType(source, R.id.lin_more_function, "field 'linMoreFunction'", LinearLayout.class);
    // gvShowMenu must be the app's MyGridView class, not just any grid view, because the cast
    // targets MyGridView.
    target.gvShowMenu = Utils.findRequiredViewAsType(source, R.id.gv_show_menu, "field 'gvShowMenu'", MyGridView.class);
    // Field names need not match ids. This ViewPager comes from
    // viewpager_mine_new_merchanism_new_t, and the next three fields also use ids that differ from
    // their names. When tracing a view from the layout, search by id.
    target.mViewPagerMineNewShow = Utils.findRequiredViewAsType(source, R.id.viewpager_mine_new_merchanism_new_t, "field 'mViewPagerMineNewShow'", ViewPager.class);
    target.mLlAllGongneg = Utils.findRequiredViewAsType(source, R.id.ll_mine_new_changyong_gongneng, "field 'mLlAllGongneg'", LinearLayout.class);
    target.mCurDot = Utils.findRequiredViewAsType(source, R.id.cur_dot, "field 'mCurDot'", ImageView.class);
    target.mLlSpash = Utils.findRequiredViewAsType(source, R.id.ll_splash, "field 'mLlSpash'", LinearLayout.class);
  }

  /**
   * Releases every view reference taken by the constructor, so the fragment no longer holds the
   * old view hierarchy; it succeeds only once per instance.
   */
  @Override
  public void unbind() {
    // Copies the reference into a local so the field can be cleared before the views are nulled
    // through the local.
    MineMerchanismFragment target = this.target;
    // A second call finds null and throws: construct, unbind, unbind raises IllegalStateException
    // on the third step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields in the same order the constructor assigned them. A field added to the
    // constructor but not here would keep its view referenced after unbind.
    target.ibMsg = null;
    target.tvAllTopView = null;
    target.ivShopLeft = null;
    target.ivShopRight = null;
    target.rlInfo = null;
    target.ivPersonalCenterHead = null;
    target.tvNikename = null;
    target.tvAccount = null;
    target.linPersonalCenterHead = null;
    target.tvWorthGoldT = null;
    target.btnBigMerchantDfh = null;
    target.btnBigMerchantDsh = null;
    target.btnBigMerchantFinish = null;
    target.btnBigMerchantAllOrder = null;
    target.linWorthGoldT = null;
    target.tvSmallOrder = null;
    target.btnSmallMerchantDfh = null;
    target.btnSmallMerchantDsh = null;
    target.btnSmallMerchantFinish = null;
    target.btnSmallMerchantAllOrder = null;
    target.linSmallOrder = null;
    target.btnWlDfh = null;
    target.btnWlDsh = null;
    target.btnWlFinish = null;
    target.btnWlAllOrder = null;
    target.btnBigMerchantDfhOnline = null;
    target.btnBigMerchantDshOnline = null;
    target.btnBigMerchantFinishOnline = null;
    target.btnBigMerchantAllOrderOnline = null;
    target.linGoodsOnline = null;
    target.linSaleData = null;
    target.linCaigouOrder = null;
    target.linWuyeOrder = null;
    target.linSalesOrder = null;
    target.linTopWuye = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvProBean = null;
    target.tvProAcceptBeansToday = null;
    target.tvProIncomeMoney = null;
    target.tvProAcceptMoneyToday = null;
    target.tvProPayCost = null;
    target.tvProUnaccountedEarnings = null;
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
    target.tvTadayOrdersNumber = null;
    target.linMoreFunction = null;
    target.gvShowMenu = null;
    target.mViewPagerMineNewShow = null;
    target.mLlAllGongneg = null;
    target.mCurDot = null;
    target.mLlSpash = null;
  }
}
