/*
 * Injects the activity's eighteen TextView fields from a view tree and later clears them. The
 * one-argument constructor uses the activity window's decor view as the root; the two-argument one
 * looks up each id and casts it to TextView. unbind nulls every field, so the activity no longer
 * holds the views. ButterKnife.bind(this) in the activity reaches this class, and because the
 * fields are assigned directly they must stay non-private there.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class TaskLookInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TaskLookInfoActivity target;

  public TaskLookInfoActivity_ViewBinding(TaskLookInfoActivity target) {
    // Uses the decor view as the root, so ids in the content set by setContentView can be found;
    // this means it can only work after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public TaskLookInfoActivity_ViewBinding(TaskLookInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a TextView; the quoted
    // field name appears in that message.
    target.consume_discount_tv = Utils.findRequiredViewAsType(source, R.id.consume_discount_tv, "field 'consume_discount_tv'", TextView.class);
    target.recharge_discount_tv = Utils.findRequiredViewAsType(source, R.id.recharge_discount_tv, "field 'recharge_discount_tv'", TextView.class);
    target.store_cash_discount_tv = Utils.findRequiredViewAsType(source, R.id.store_cash_discount_tv, "field 'store_cash_discount_tv'", TextView.class);
    target.online_cash_discount_tv = Utils.findRequiredViewAsType(source, R.id.online_cash_discount_tv, "field 'online_cash_discount_tv'", TextView.class);
    target.meituan_discount_tv = Utils.findRequiredViewAsType(source, R.id.meituan_discount_tv, "field 'meituan_discount_tv'", TextView.class);
    target.douyin_discount_tv = Utils.findRequiredViewAsType(source, R.id.douyin_discount_tv, "field 'douyin_discount_tv'", TextView.class);
    target.other_discount_tv = Utils.findRequiredViewAsType(source, R.id.other_discount_tv, "field 'other_discount_tv'", TextView.class);
    target.introduce_discount_tv = Utils.findRequiredViewAsType(source, R.id.introduce_discount_tv, "field 'introduce_discount_tv'", TextView.class);
    target.be_care_tv = Utils.findRequiredViewAsType(source, R.id.be_care_tv, "field 'be_care_tv'", TextView.class);
    target.consume_buy_num_tv = Utils.findRequiredViewAsType(source, R.id.consume_buy_num_tv, "field 'consume_buy_num_tv'", TextView.class);
    target.consume_buy_money_tv = Utils.findRequiredViewAsType(source, R.id.consume_buy_money_tv, "field 'consume_buy_money_tv'", TextView.class);
    target.recharge_buy_num_tv = Utils.findRequiredViewAsType(source, R.id.recharge_buy_num_tv, "field 'recharge_buy_num_tv'", TextView.class);
    target.recharge_buy_money_tv = Utils.findRequiredViewAsType(source, R.id.recharge_buy_money_tv, "field 'recharge_buy_money_tv'", TextView.class);
    target.store_sell_cash_num_tv = Utils.findRequiredViewAsType(source, R.id.store_sell_cash_num_tv, "field 'store_sell_cash_num_tv'", TextView.class);
    target.store_sell_cash_money_tv = Utils.findRequiredViewAsType(source, R.id.store_sell_cash_money_tv, "field 'store_sell_cash_money_tv'", TextView.class);
    target.online_sell_cash_num_tv = Utils.findRequiredViewAsType(source, R.id.online_sell_cash_num_tv, "field 'online_sell_cash_num_tv'", TextView.class);
    target.online_sell_cash_money_tv = Utils.findRequiredViewAsType(source, R.id.online_sell_cash_money_tv, "field 'online_sell_cash_money_tv'", TextView.class);
    target.group_entry_num_tv = Utils.findRequiredViewAsType(source, R.id.group_entry_num_tv, "field 'group_entry_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskLookInfoActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity and any later unbind call
    // hits the guard above.
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added to or removed from one
    // list must be changed in the other as well.
    target.consume_discount_tv = null;
    target.recharge_discount_tv = null;
    target.store_cash_discount_tv = null;
    target.online_cash_discount_tv = null;
    target.meituan_discount_tv = null;
    target.douyin_discount_tv = null;
    target.other_discount_tv = null;
    target.introduce_discount_tv = null;
    target.be_care_tv = null;
    target.consume_buy_num_tv = null;
    target.consume_buy_money_tv = null;
    target.recharge_buy_num_tv = null;
    target.recharge_buy_money_tv = null;
    target.store_sell_cash_num_tv = null;
    target.store_sell_cash_money_tv = null;
    target.online_sell_cash_num_tv = null;
    target.online_sell_cash_money_tv = null;
    target.group_entry_num_tv = null;
  }
}
