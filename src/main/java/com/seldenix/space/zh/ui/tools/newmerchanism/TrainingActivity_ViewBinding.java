/*
 * Connects TrainingActivity's ten view fields to their layout ids and nulls them again on unbind.
 * TrainingActivity calls ButterKnife.bind after setContentView, so these lookups find the inflated
 * views.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.DrawableCenterTextView;
import com.seldenix.space.zh.view.ScrollTextView;
import com.seldenix.space.zh3721.organization.R;

public class TrainingActivity_ViewBinding implements Unbinder {
  private TrainingActivity target;

  public TrainingActivity_ViewBinding(TrainingActivity target) {
    // Looks up views under the activity's decor view, which holds the content view set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed. If the layout lacks any of these ids, or holds a view of
    // another type, binding fails in onCreate before initView can attach listeners.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.dctSampleMap = Utils.findRequiredViewAsType(source, R.id.dct_sample_map, "field 'dctSampleMap'", DrawableCenterTextView.class);
    target.dctFitMerchant = Utils.findRequiredViewAsType(source, R.id.dct_fit_merchant, "field 'dctFitMerchant'", DrawableCenterTextView.class);
    target.dctUninstallMerchant = Utils.findRequiredViewAsType(source, R.id.dct_uninstall_merchant, "field 'dctUninstallMerchant'", DrawableCenterTextView.class);
    target.dctBusinessPpt = Utils.findRequiredViewAsType(source, R.id.dct_business_ppt, "field 'dctBusinessPpt'", DrawableCenterTextView.class);
    target.llShowTopShow = Utils.findRequiredViewAsType(source, R.id.ll_trading_show, "field 'llShowTopShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrainingActivity target = this.target;
    // A repeat unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. After unbind every one of
    // them reads as null, including swipeToLoadLayout and stvNotice, which the notice callbacks
    // use.
    target.ivSpeed = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.stvNotice = null;
    target.ivRefresh = null;
    target.dctSampleMap = null;
    target.dctFitMerchant = null;
    target.dctUninstallMerchant = null;
    target.dctBusinessPpt = null;
    target.llShowTopShow = null;
  }
}
