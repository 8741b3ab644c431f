/*
 * Finds four views of the activity's layout by id, assigns them to the activity's fields, and sets
 * those fields back to null in unbind, using Butter Knife's Unbinder contract.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ViewPeopleInChargeActivity_ViewBinding implements Unbinder {
  private ViewPeopleInChargeActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the lookups below fail.
   */
  public ViewPeopleInChargeActivity_ViewBinding(ViewPeopleInChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted text names
   * the field in that error.
   */
  public ViewPeopleInChargeActivity_ViewBinding(ViewPeopleInChargeActivity target, View source) {
    this.target = target;

    target.mJdRefresHead = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mJdRefresHead'", JdRefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    ViewPeopleInChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJdRefresHead = null;
    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.rlEmptShow = null;
  }
}
