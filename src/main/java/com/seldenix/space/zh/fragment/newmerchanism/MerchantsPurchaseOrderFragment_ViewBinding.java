/*
 * Binds each view id in the fragment's layout to its matching field when constructed, and clears
 * those fields on unbind. The fragment calls unbind from onDestroyView, after which the fields
 * read as null.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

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

public class MerchantsPurchaseOrderFragment_ViewBinding implements Unbinder {
  private MerchantsPurchaseOrderFragment target;

  /**
   * findRequiredViewAsType fails with the quoted field name if an id is missing from the layout or
   * has the wrong type, so every listed view must exist in the inflated layout.
   */
  public MerchantsPurchaseOrderFragment_ViewBinding(MerchantsPurchaseOrderFragment target,
      View source) {
    this.target = target;

    target.tvShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_show_beans, "field 'tvShowBeans'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.top_time_ll = Utils.findRequiredViewAsType(source, R.id.top_time_ll, "field 'top_time_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantsPurchaseOrderFragment target = this.target;
    // A second unbind throws, because target is nulled here. The fragment must call it exactly
    // once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowBeans = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.ivChoose = null;
    target.top_time_ll = null;
  }
}
