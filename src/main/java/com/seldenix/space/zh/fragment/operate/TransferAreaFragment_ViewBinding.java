/*
 * Binds the fragment's seven view fields to views found by id in the inflated root, and clears
 * them again on unbind.
 */
package com.seldenix.space.zh.fragment.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TransferAreaFragment_ViewBinding implements Unbinder {
  private TransferAreaFragment target;

  public TransferAreaFragment_ViewBinding(TransferAreaFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and the fields must stay in step.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransferAreaFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views. Code that touches them
    // after unbind sees null.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
