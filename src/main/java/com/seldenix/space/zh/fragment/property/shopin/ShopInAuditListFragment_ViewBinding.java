/*
 * Fills the five view fields of ShopInAuditListFragment from an inflated layout and clears them
 * again, acting as the Unbinder that bindLayout stores and onDestroyView calls.
 */
package com.seldenix.space.zh.fragment.property.shopin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopInAuditListFragment_ViewBinding implements Unbinder {
  private ShopInAuditListFragment target;

  /**
   * Each lookup fails if the id is absent or the view has another type; the quoted field name goes
   * into that error message.
   */
  public ShopInAuditListFragment_ViewBinding(ShopInAuditListFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    ShopInAuditListFragment target = this.target;
    // A second unbind call throws; target is cleared before the fields so the fragment is no
    // longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
