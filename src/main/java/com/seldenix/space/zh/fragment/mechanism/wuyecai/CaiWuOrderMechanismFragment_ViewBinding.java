/*
 * Butter Knife view binding for CaiWuOrderMechanismFragment: the constructor looks up seven views
 * by id in the given root and writes them into the fragment's fields. unbind nulls those same
 * fields so the fragment no longer holds them. The constructor must run before the fragment uses
 * those fields, and unbind may run only once per binding.
 */
package com.seldenix.space.zh.fragment.mechanism.wuyecai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class CaiWuOrderMechanismFragment_ViewBinding implements Unbinder {
  private CaiWuOrderMechanismFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view has another type, so
   * a layout missing any of these ids fails at bind time rather than later with a null field.
   */
  public CaiWuOrderMechanismFragment_ViewBinding(CaiWuOrderMechanismFragment target, View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaiWuOrderMechanismFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
