/*
 * Looks up each view the intelligent ordering screen needs from a root view and assigns it into
 * the activity's fields, then clears those fields again on unbind. Binding happens once, in a
 * constructor, and every view is required. The single unbind call both detaches the activity and
 * drops its view references; a second call is rejected.
 */
package com.seldenix.space.zh.ui.main.intelligentordering;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.DrawableCenterTextView;
import com.seldenix.space.zh3721.organization.R;

public class IntelligentOrderingActivity_ViewBinding implements Unbinder {
  private IntelligentOrderingActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view has been set, or the ids cannot be found.
   */
  public IntelligentOrderingActivity_ViewBinding(IntelligentOrderingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentOrderingActivity_ViewBinding(IntelligentOrderingActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, stops binding with an
    // exception that quotes the field name given here.
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", RecyclerView.class);
    target.btnVarietyOfDishes = Utils.findRequiredViewAsType(source, R.id.btn_variety_of_dishes, "field 'btnVarietyOfDishes'", DrawableCenterTextView.class);
    target.btnClassifiedManagement = Utils.findRequiredViewAsType(source, R.id.btn_classified_management, "field 'btnClassifiedManagement'", DrawableCenterTextView.class);
    target.btnTableManagement = Utils.findRequiredViewAsType(source, R.id.btn_table_management, "field 'btnTableManagement'", DrawableCenterTextView.class);
    target.btnPrinter = Utils.findRequiredViewAsType(source, R.id.btn_printer, "field 'btnPrinter'", DrawableCenterTextView.class);
    target.llDeliveryClerk = Utils.findRequiredViewAsType(source, R.id.ll_delivery_clerk, "field 'llDeliveryClerk'", LinearLayout.class);
    target.llSettingMenu = Utils.findRequiredViewAsType(source, R.id.ll_setting_menu, "field 'llSettingMenu'", LinearLayout.class);
    target.llDismiss = Utils.findRequiredViewAsType(source, R.id.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
    target.tvAllGood = Utils.findRequiredViewAsType(source, R.id.tv_all_good, "field 'tvAllGood'", TextView.class);
    target.tvShelfGood = Utils.findRequiredViewAsType(source, R.id.tv_shelf_good, "field 'tvShelfGood'", TextView.class);
    target.tvWaitGood = Utils.findRequiredViewAsType(source, R.id.tv_wait_good, "field 'tvWaitGood'", TextView.class);
    target.tvSellOut = Utils.findRequiredViewAsType(source, R.id.tv_sell_out, "field 'tvSellOut'", TextView.class);
  }

  @Override
  public void unbind() {
    IntelligentOrderingActivity target = this.target;
    // target doubles as the bound flag. The first unbind sets it to null, so any later call ends
    // here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding the view tree after teardown; the views
    // themselves are left as they are.
    target.recyclerviewCategory = null;
    target.recyclerviewTeams = null;
    target.btnVarietyOfDishes = null;
    target.btnClassifiedManagement = null;
    target.btnTableManagement = null;
    target.btnPrinter = null;
    target.llDeliveryClerk = null;
    target.llSettingMenu = null;
    target.llDismiss = null;
    target.tvAllGood = null;
    target.tvShelfGood = null;
    target.tvWaitGood = null;
    target.tvSellOut = null;
  }
}
