/*
 * Looks up each view AgentMineFragment needs from an inflated layout, stores it into that
 * fragment's package-visible fields, and clears them again on request. The constructor does every
 * lookup at once against the given root view, so binding either fully succeeds or throws before
 * the fragment uses any field. Its only state is the fragment reference. unbind nulls that
 * reference first and then every view field. The calls must run in order, once each: construct
 * after inflation, unbind when the view is torn down.
 */
package com.seldenix.space.zh.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.MyGridView;
import com.seldenix.space.zh3721.organization.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can keep this object and release every bound
 * view through one call.
 */
public class AgentMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; non-null from construction until the first unbind, and its null value is
   * how a repeated unbind is detected.
   */
  private AgentMineFragment target;

  /**
   * Precondition: source must be the root of the inflated layout containing every id used below; a
   * missing id or a view of a different class makes the lookup throw, naming the field through the
   * message string passed as the third argument.
   */
  public AgentMineFragment_ViewBinding(AgentMineFragment target, View source) {
    this.target = target;

    // Each lookup searches only within source, so ids belonging to other layouts or dialogs are
    // not found here; the class argument fixes the field's type, for example ImageView for
    // iv_setting.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // The scrolling container is typed as NestedScrollView here; changing its class in the layout
    // without changing this argument makes binding fail at runtime, not at compile time.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewpagerMineNewMerchanismNewT = Utils.findRequiredViewAsType(source, R.id.viewpager_mine_new_merchanism_new_t, "field 'viewpagerMineNewMerchanismNewT'", ViewPager.class);
    target.llSplash = Utils.findRequiredViewAsType(source, R.id.ll_splash, "field 'llSplash'", LinearLayout.class);
    target.curDot = Utils.findRequiredViewAsType(source, R.id.cur_dot, "field 'curDot'", ImageView.class);
    // gvShowMenu, gvShowOrder, gv_performance_tool and gv_manage_tool are all typed MyGridView, so
    // the view declared for each of these ids must be an instance of that class or the lookup
    // throws.
    target.gvShowMenu = Utils.findRequiredViewAsType(source, R.id.gv_show_menu, "field 'gvShowMenu'", MyGridView.class);
    target.gvShowOrder = Utils.findRequiredViewAsType(source, R.id.gv_show_order, "field 'gvShowOrder'", MyGridView.class);
    target.llShowDataCenter = Utils.findRequiredViewAsType(source, R.id.ll_showDataCenter, "field 'llShowDataCenter'", LinearLayout.class);
    target.tvBeansDetail = Utils.findRequiredViewAsType(source, R.id.tv_beans_detail, "field 'tvBeansDetail'", TextView.class);
    target.tvBeansRecharge = Utils.findRequiredViewAsType(source, R.id.tv_beans_recharge, "field 'tvBeansRecharge'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    target.tvDataCenterUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_datacenter_update_date, "field 'tvDataCenterUpdateDate'", TextView.class);
    target.tvAccountTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_accountTotalAmount, "field 'tvAccountTotalAmount'", TextView.class);
    target.tvAvailableBean = Utils.findRequiredViewAsType(source, R.id.tv_available_bean, "field 'tvAvailableBean'", TextView.class);
    target.tvUnSettleBean = Utils.findRequiredViewAsType(source, R.id.tv_unSettle_Bean, "field 'tvUnSettleBean'", TextView.class);
    target.tvStorePurchaseOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_storePurchase_order_num, "field 'tvStorePurchaseOrderNum'", TextView.class);
    target.tvPurchaseTotalBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_total_bean_num, "field 'tvPurchaseTotalBeanNum'", TextView.class);
    target.tvPurchaseTotalStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_total_store_num, "field 'tvPurchaseTotalStoreNum'", TextView.class);
    // rl_charge_beans_block is the only view bound as RelativeLayout; the other block ids are
    // LinearLayout, so swapping the layout type of any of them requires editing its class argument
    // here too.
    target.rlChargeBeansBlock = Utils.findRequiredViewAsType(source, R.id.rl_charge_beans_block, "field 'rlChargeBeansBlock'", RelativeLayout.class);
    target.llWithdrawalBlock = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal_block, "field 'llWithdrawalBlock'", LinearLayout.class);
    target.llDataCenterBlock = Utils.findRequiredViewAsType(source, R.id.ll_data_center_block, "field 'llDataCenterBlock'", LinearLayout.class);
    target.llCommonFunctionBlock = Utils.findRequiredViewAsType(source, R.id.ll_common_function_block, "field 'llCommonFunctionBlock'", LinearLayout.class);
    target.llMoreFunctionBlock = Utils.findRequiredViewAsType(source, R.id.ll_more_function_block, "field 'llMoreFunctionBlock'", LinearLayout.class);
    target.llOrderManagerBlock = Utils.findRequiredViewAsType(source, R.id.ll_order_manager_block, "field 'llOrderManagerBlock'", LinearLayout.class);
    target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'llAccountInfo'", LinearLayout.class);
    target.tvAccountInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_info, "field 'tvAccountInfo'", TextView.class);
    target.tvDaiJieSuanBeans = Utils.findRequiredViewAsType(source, R.id.tv_daiJiesuanBeans, "field 'tvDaiJieSuanBeans'", TextView.class);
    // The quoted string only feeds the error message, so renaming a fragment field needs both the
    // assignment and that string updated to keep failures pointing at the right field.
    target.mine_user_name_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mine_user_name_tv'", TextView.class);
    target.ll_daiJiesuanBeans = Utils.findRequiredViewAsType(source, R.id.ll_daiJiesuanBeans, "field 'll_daiJiesuanBeans'", LinearLayout.class);
    target.guide_withdrawal_beans_ll = Utils.findRequiredViewAsType(source, R.id.guide_withdrawal_beans_ll, "field 'guide_withdrawal_beans_ll'", LinearLayout.class);
    target.tv_guide_available_bean = Utils.findRequiredViewAsType(source, R.id.tv_guide_available_bean, "field 'tv_guide_available_bean'", TextView.class);
    target.tv_guide_daiJiesuanBeans = Utils.findRequiredViewAsType(source, R.id.tv_guide_daiJiesuanBeans, "field 'tv_guide_daiJiesuanBeans'", TextView.class);
    target.tv_guide_unSettle_Bean = Utils.findRequiredViewAsType(source, R.id.tv_guide_unSettle_Bean, "field 'tv_guide_unSettle_Bean'", TextView.class);
    target.tv_guide_withdrawal_trips = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdrawal_trips, "field 'tv_guide_withdrawal_trips'", TextView.class);
    target.organWithdrawalBeansLl = Utils.findRequiredViewAsType(source, R.id.organ_withdrawal_beans_ll, "field 'organWithdrawalBeansLl'", LinearLayout.class);
    target.tvGuideWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdrawal, "field 'tvGuideWithdrawal'", TextView.class);
    target.llGuideAccountWithdrawalBlock = Utils.findRequiredViewAsType(source, R.id.ll_guide_account_withdrawal_block, "field 'llGuideAccountWithdrawalBlock'", LinearLayout.class);
    target.llGuideAccountBalanceWithdrawal = Utils.findRequiredViewAsType(source, R.id.ll_guide_account_balance_withdrawal, "field 'llGuideAccountBalanceWithdrawal'", LinearLayout.class);
    target.tvGuideAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_guide_account_balance, "field 'tvGuideAccountBalance'", TextView.class);
    target.llGuideAccountBalance = Utils.findRequiredViewAsType(source, R.id.ll_guide_account_balance, "field 'llGuideAccountBalance'", LinearLayout.class);
    target.llGuideUnSettleBean = Utils.findRequiredViewAsType(source, R.id.ll_guide_unSettle_Bean, "field 'llGuideUnSettleBean'", LinearLayout.class);
    target.llGuideAvailableBean = Utils.findRequiredViewAsType(source, R.id.ll_guide_available_bean, "field 'llGuideAvailableBean'", LinearLayout.class);
    target.mine_user_name_ll = Utils.findRequiredViewAsType(source, R.id.mine_user_name_ll, "field 'mine_user_name_ll'", LinearLayout.class);
    target.ll_performance_tool_block = Utils.findRequiredViewAsType(source, R.id.ll_performance_tool_block, "field 'll_performance_tool_block'", LinearLayout.class);
    target.gv_performance_tool = Utils.findRequiredViewAsType(source, R.id.gv_performance_tool, "field 'gv_performance_tool'", MyGridView.class);
    target.ll_sale_manage_tool_block = Utils.findRequiredViewAsType(source, R.id.ll_sale_manage_tool_block, "field 'll_sale_manage_tool_block'", LinearLayout.class);
    // Last lookup; any field added to the fragment for binding needs a matching line here and a
    // matching null in unbind.
    target.gv_manage_tool = Utils.findRequiredViewAsType(source, R.id.gv_manage_tool, "field 'gv_manage_tool'", MyGridView.class);
  }

  /**
   * Releases the bound views; valid exactly once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the view fields are cleared through the
    // copy.
    AgentMineFragment target = this.target;
    // A second call fails fast with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the views is what makes any later call hit the check
    // above.
    this.target = null;

    // Clearing each view field lets the fragment outlive its view hierarchy without holding those
    // views; fragment code that touches these fields after unbind sees null.
    target.ivSetting = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.viewpagerMineNewMerchanismNewT = null;
    target.llSplash = null;
    target.curDot = null;
    target.gvShowMenu = null;
    target.gvShowOrder = null;
    target.llShowDataCenter = null;
    target.tvBeansDetail = null;
    target.tvBeansRecharge = null;
    target.tvWithdrawal = null;
    target.tvDataCenterUpdateDate = null;
    target.tvAccountTotalAmount = null;
    target.tvAvailableBean = null;
    target.tvUnSettleBean = null;
    target.tvStorePurchaseOrderNum = null;
    target.tvPurchaseTotalBeanNum = null;
    target.tvPurchaseTotalStoreNum = null;
    target.rlChargeBeansBlock = null;
    target.llWithdrawalBlock = null;
    target.llDataCenterBlock = null;
    target.llCommonFunctionBlock = null;
    target.llMoreFunctionBlock = null;
    target.llOrderManagerBlock = null;
    target.llAccountInfo = null;
    target.tvAccountInfo = null;
    target.tvDaiJieSuanBeans = null;
    target.mine_user_name_tv = null;
    target.ll_daiJiesuanBeans = null;
    target.guide_withdrawal_beans_ll = null;
    target.tv_guide_available_bean = null;
    target.tv_guide_daiJiesuanBeans = null;
    target.tv_guide_unSettle_Bean = null;
    target.tv_guide_withdrawal_trips = null;
    target.organWithdrawalBeansLl = null;
    target.tvGuideWithdrawal = null;
    target.llGuideAccountWithdrawalBlock = null;
    target.llGuideAccountBalanceWithdrawal = null;
    target.tvGuideAccountBalance = null;
    target.llGuideAccountBalance = null;
    target.llGuideUnSettleBean = null;
    target.llGuideAvailableBean = null;
    target.mine_user_name_ll = null;
    target.ll_performance_tool_block = null;
    target.gv_performance_tool = null;
    target.ll_sale_manage_tool_block = null;
    // Last cleared field; this list mirrors the constructor one for one, so a field left out here
    // keeps its view reachable after unbind.
    target.gv_manage_tool = null;
  }
}
