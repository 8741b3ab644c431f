/*
 * Connects ChargeRecordActivity's view fields to views in its layout and clears them again. Each
 * constructor looks up every field by resource id under a source view, and unbind sets them all
 * back to null, so the activity's fields are usable only between the two.
 */
package com.seldenix.space.zh.ui.beans;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChargeRecordActivity_ViewBinding implements Unbinder {
  private ChargeRecordActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public ChargeRecordActivity_ViewBinding(ChargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has a
   * different type, so a layout without one of these ids cannot be bound.
   */
  public ChargeRecordActivity_ViewBinding(ChargeRecordActivity target, View source) {
    this.target = target;

    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.ivSelectDate = Utils.findRequiredViewAsType(source, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    target.ivSelectType = Utils.findRequiredViewAsType(source, R.id.iv_select_type, "field 'ivSelectType'", ImageView.class);
    target.select_type_tv = Utils.findRequiredViewAsType(source, R.id.select_type_tv, "field 'select_type_tv'", TextView.class);
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    target.tvTotalChargeBeans = Utils.findRequiredViewAsType(source, R.id.tv_total_charge_beans, "field 'tvTotalChargeBeans'", TextView.class);
    target.tvTotalPayValue = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_value, "field 'tvTotalPayValue'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  /**
   * Clears target first, so a second call finds it null and throws instead of clearing twice;
   * afterwards the activity's view fields are null, and code that touches them would fail.
   */
  @Override
  public void unbind() {
    ChargeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDate = null;
    target.ivSelectDate = null;
    target.llSelectDate = null;
    target.ivSelectType = null;
    target.select_type_tv = null;
    target.llSelectType = null;
    target.tvTotalChargeBeans = null;
    target.tvTotalPayValue = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
