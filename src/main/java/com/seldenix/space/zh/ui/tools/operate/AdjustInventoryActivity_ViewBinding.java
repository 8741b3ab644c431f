/*
 * Fills the activity's nine view fields by finding each view by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type,
 * so binding fails at once rather than leaving a null field.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AdjustInventoryActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind; a null value means the bindings have already been cleared.
   */
  private AdjustInventoryActivity target;

  public AdjustInventoryActivity_ViewBinding(AdjustInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustInventoryActivity_ViewBinding(AdjustInventoryActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the view cannot be found or
    // cast.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AdjustInventoryActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops referencing views after unbinding.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.tvSure = null;
    target.tvTotalPrice = null;
  }
}
