/*
 * Wires the views of the data center screen into fields of a MyDataCenterActivity and later
 * releases them. A constructor looks up each view by resource id under a root view, casts it to
 * the field's declared type and stores it straight into the activity, so the activity's code can
 * use those fields once binding is done. unbind() reverses this by clearing every field and the
 * stored target, and it may run only once per binding. The activity is the only shared state, and
 * the calls must come in order: construct once after the layout is in place, use the fields, then
 * unbind.
 */
package com.seldenix.space.zh.ui.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Implements Unbinder so that its owner can hold this object and later call unbind() without
 * knowing the activity type.
 */
public class MyDataCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it also acts as the "still bound" flag, since unbind() nulls
   * it and refuses a second run.
   */
  private MyDataCenterActivity target;

  /**
   * Convenience form that searches the whole window. The window's decor view holds the content
   * view, so the activity's layout must already be set when this runs, or the first lookup finds
   * nothing and throws.
   */
  public MyDataCenterActivity_ViewBinding(MyDataCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so a caller can pass a sub-tree instead of the window. Each
   * lookup is required: if an id is missing under source, or its view is of another type, the
   * library throws IllegalStateException, and the description string such as "field 'ivSpeed'"
   * names the field in that message. A failure stops the constructor part way, which leaves
   * earlier fields set and later ones unset.
   */
  public MyDataCenterActivity_ViewBinding(MyDataCenterActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, so each one must be visible to this class (not private) in the
    // activity. Its declared type must also match the class argument passed here.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvYunyingDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_yunying_data_title, "field 'tvYunyingDataTitle'", TextView.class);
    target.llYunyingDataTitle = Utils.findRequiredViewAsType(source, R.id.ll_yunying_data_title, "field 'llYunyingDataTitle'", LinearLayout.class);
    target.tvGoodsDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_data_title, "field 'tvGoodsDataTitle'", TextView.class);
    target.llGoodsDataTitle = Utils.findRequiredViewAsType(source, R.id.ll_goods_data_title, "field 'llGoodsDataTitle'", LinearLayout.class);
    target.tvTodayTimeType = Utils.findRequiredViewAsType(source, R.id.tv_today_time_type, "field 'tvTodayTimeType'", TextView.class);
    target.tvWeekTimeType = Utils.findRequiredViewAsType(source, R.id.tv_week_time_type, "field 'tvWeekTimeType'", TextView.class);
    target.tvMonthTimeType = Utils.findRequiredViewAsType(source, R.id.tv_month_time_type, "field 'tvMonthTimeType'", TextView.class);
    target.tvCustomTimeType = Utils.findRequiredViewAsType(source, R.id.tv_custom_time_type, "field 'tvCustomTimeType'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    target.llStatisticsDate = Utils.findRequiredViewAsType(source, R.id.ll_statistics_date, "field 'llStatisticsDate'", LinearLayout.class);
    target.llStoreCaigouTotalTitle = Utils.findRequiredViewAsType(source, R.id.ll_store_caigou_total_title, "field 'llStoreCaigouTotalTitle'", LinearLayout.class);
    target.tvStoreCaigouTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_caigou_total_title, "field 'tvStoreCaigouTotalTitle'", TextView.class);
    target.llStoreCaigouTotalDouTitle = Utils.findRequiredViewAsType(source, R.id.ll_store_caigou_total_dou_title, "field 'llStoreCaigouTotalDouTitle'", LinearLayout.class);
    target.tvStoreCaigouTotalDouTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_caigou_total_dou_title, "field 'tvStoreCaigouTotalDouTitle'", TextView.class);
    // The list is bound as SwipeMenuRecyclerView, not a plain RecyclerView, so the layout element
    // for this id must be that class or a subclass, or the type check fails.
    target.storeInfoRecycler = Utils.findRequiredViewAsType(source, R.id.store_info_recycler, "field 'storeInfoRecycler'", SwipeMenuRecyclerView.class);
    target.llGoodsData = Utils.findRequiredViewAsType(source, R.id.ll_goods_data, "field 'llGoodsData'", LinearLayout.class);
    target.tvStoreCaigouOrderStoreTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_store_caigou_order_store_total_num, "field 'tvStoreCaigouOrderStoreTotalNum'", TextView.class);
    target.tvStoreCaigouOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_store_caigou_order_num, "field 'tvStoreCaigouOrderNum'", TextView.class);
    target.tvStoreCaigouOrderTotalDouNum = Utils.findRequiredViewAsType(source, R.id.tv_store_caigou_order_total_dou_num, "field 'tvStoreCaigouOrderTotalDouNum'", TextView.class);
    target.tvBuhuoOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_buhuo_order_num, "field 'tvBuhuoOrderNum'", TextView.class);
    target.tvBuhuoOrderTotalDouAmount = Utils.findRequiredViewAsType(source, R.id.tv_buhuo_order_total_dou_amount, "field 'tvBuhuoOrderTotalDouAmount'", TextView.class);
    target.tvTuozhanStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_tuozhan_store_num, "field 'tvTuozhanStoreNum'", TextView.class);
    target.tvStoreRechargeStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_recharge_store_num, "field 'tvStoreRechargeStoreNum'", TextView.class);
    target.tvStoreRechargeStoreTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_store_recharge_store_time_num, "field 'tvStoreRechargeStoreTimeNum'", TextView.class);
    target.tvStoreRechargeStoreTotalDou = Utils.findRequiredViewAsType(source, R.id.tv_store_recharge_store_total_dou, "field 'tvStoreRechargeStoreTotalDou'", TextView.class);
    target.tvMyBaosunTimes = Utils.findRequiredViewAsType(source, R.id.tv_my_baosun_times, "field 'tvMyBaosunTimes'", TextView.class);
    target.tvMyBaosunTotalDou = Utils.findRequiredViewAsType(source, R.id.tv_my_baosun_total_dou, "field 'tvMyBaosunTotalDou'", TextView.class);
    target.tvStoreBaocunTimes = Utils.findRequiredViewAsType(source, R.id.tv_store_baocun_times, "field 'tvStoreBaocunTimes'", TextView.class);
    target.tvStoreBaocunTotalDou = Utils.findRequiredViewAsType(source, R.id.tv_store_baocun_total_dou, "field 'tvStoreBaocunTotalDou'", TextView.class);
    target.llMyOperateData = Utils.findRequiredViewAsType(source, R.id.ll_my_operate_data, "field 'llMyOperateData'", LinearLayout.class);
    target.tvCustomPayOrderStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_custom_pay_order_store_num, "field 'tvCustomPayOrderStoreNum'", TextView.class);
    target.tvCustomPayOrderPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_custom_pay_order_people_num, "field 'tvCustomPayOrderPeopleNum'", TextView.class);
    target.tvCustomPayOrderTotalDouNum = Utils.findRequiredViewAsType(source, R.id.tv_custom_pay_order_total_dou_num, "field 'tvCustomPayOrderTotalDouNum'", TextView.class);
    target.tvCustomPayOrderTotalSendDouNum = Utils.findRequiredViewAsType(source, R.id.tv_custom_pay_order_total_send_dou_num, "field 'tvCustomPayOrderTotalSendDouNum'", TextView.class);
    target.tvCustomXianduiStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_custom_xiandui_store_num, "field 'tvCustomXianduiStoreNum'", TextView.class);
    target.tvCustomXianduiPeopleTimes = Utils.findRequiredViewAsType(source, R.id.tv_custom_xiandui_people_times, "field 'tvCustomXianduiPeopleTimes'", TextView.class);
    target.tvCustomXianduiTotalDouNum = Utils.findRequiredViewAsType(source, R.id.tv_custom_xiandui_total_dou_num, "field 'tvCustomXianduiTotalDouNum'", TextView.class);
    target.tvCashStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_store_num, "field 'tvCashStoreNum'", TextView.class);
    target.tvCashPeopleTimes = Utils.findRequiredViewAsType(source, R.id.tv_cash_people_times, "field 'tvCashPeopleTimes'", TextView.class);
    target.tvCashTotalDouNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_total_dou_num, "field 'tvCashTotalDouNum'", TextView.class);
    target.tvCashTotalSendDouNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_total_send_dou_num, "field 'tvCashTotalSendDouNum'", TextView.class);
    target.llStoreYunyingData = Utils.findRequiredViewAsType(source, R.id.ll_store_yunying_data, "field 'llStoreYunyingData'", LinearLayout.class);
    target.llOperateData = Utils.findRequiredViewAsType(source, R.id.ll_operate_data, "field 'llOperateData'", LinearLayout.class);
    // The scroll container and the refresh layout are bound like every other view. Changing either
    // one's type in the layout means changing the class argument here too.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // These two images are bound last, after the refresh layout. The order has no effect here,
    // because each lookup stands alone and none depends on another field.
    target.ivStoreCaigouTotal = Utils.findRequiredViewAsType(source, R.id.iv_store_caigou_total, "field 'ivStoreCaigouTotal'", ImageView.class);
    target.ivStoreCaigouTotalDou = Utils.findRequiredViewAsType(source, R.id.iv_store_caigou_total_dou, "field 'ivStoreCaigouTotalDou'", ImageView.class);
  }

  /**
   * Clears every reference the constructor set, so the activity stops pointing at its views once
   * they go away.
   */
  @Override
  public void unbind() {
    // Copies the target to a local first, because the field is nulled before the view fields are
    // cleared through it.
    MyDataCenterActivity target = this.target;
    // A second call finds the target already null and throws rather than silently doing nothing,
    // so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, matched one to one. A field added to the
    // constructor but not here stays referenced after unbind.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.tvYunyingDataTitle = null;
    target.llYunyingDataTitle = null;
    target.tvGoodsDataTitle = null;
    target.llGoodsDataTitle = null;
    target.tvTodayTimeType = null;
    target.tvWeekTimeType = null;
    target.tvMonthTimeType = null;
    target.tvCustomTimeType = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llStatisticsDate = null;
    target.llStoreCaigouTotalTitle = null;
    target.tvStoreCaigouTotalTitle = null;
    target.llStoreCaigouTotalDouTitle = null;
    target.tvStoreCaigouTotalDouTitle = null;
    target.storeInfoRecycler = null;
    target.llGoodsData = null;
    target.tvStoreCaigouOrderStoreTotalNum = null;
    target.tvStoreCaigouOrderNum = null;
    target.tvStoreCaigouOrderTotalDouNum = null;
    target.tvBuhuoOrderNum = null;
    target.tvBuhuoOrderTotalDouAmount = null;
    target.tvTuozhanStoreNum = null;
    target.tvStoreRechargeStoreNum = null;
    target.tvStoreRechargeStoreTimeNum = null;
    target.tvStoreRechargeStoreTotalDou = null;
    target.tvMyBaosunTimes = null;
    target.tvMyBaosunTotalDou = null;
    target.tvStoreBaocunTimes = null;
    target.tvStoreBaocunTotalDou = null;
    target.llMyOperateData = null;
    target.tvCustomPayOrderStoreNum = null;
    target.tvCustomPayOrderPeopleNum = null;
    target.tvCustomPayOrderTotalDouNum = null;
    target.tvCustomPayOrderTotalSendDouNum = null;
    target.tvCustomXianduiStoreNum = null;
    target.tvCustomXianduiPeopleTimes = null;
    target.tvCustomXianduiTotalDouNum = null;
    target.tvCashStoreNum = null;
    target.tvCashPeopleTimes = null;
    target.tvCashTotalDouNum = null;
    target.tvCashTotalSendDouNum = null;
    target.llStoreYunyingData = null;
    target.llOperateData = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivStoreCaigouTotal = null;
    // Nothing else is released. The views themselves are untouched; only the activity's references
    // to them are dropped.
    target.ivStoreCaigouTotalDou = null;
  }
}
