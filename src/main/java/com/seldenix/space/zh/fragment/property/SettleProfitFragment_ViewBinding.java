/*
 * Binds the five layout views used by SettleProfitFragment: the constructor fetches each by ID
 * from the inflated root and assigns it to the fragment field of the same name. unbind() nulls
 * those five fields and drops the fragment reference, and it throws IllegalStateException on a
 * second call. ButterKnife.bind in the fragment's bindLayout creates this binding, so the fields
 * are set before initView runs.
 */
package com.seldenix.space.zh.fragment.property;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SettleProfitFragment_ViewBinding implements Unbinder {
  private SettleProfitFragment target;

  public SettleProfitFragment_ViewBinding(SettleProfitFragment target, View source) {
    this.target = target;

    target.select_date_ll = Utils.findRequiredViewAsType(source, R.id.select_date_ll, "field 'select_date_ll'", LinearLayout.class);
    target.select_date_tv = Utils.findRequiredViewAsType(source, R.id.select_date_tv, "field 'select_date_tv'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettleProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind() fail fast at the check above.
    this.target = null;

    target.select_date_ll = null;
    target.select_date_tv = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.rlEmptShow = null;
  }
}
