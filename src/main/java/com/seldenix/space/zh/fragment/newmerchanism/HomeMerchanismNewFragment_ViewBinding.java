/*
 * Generated binder that wires this fragment's view fields: the constructor looks up each view by
 * id in the inflated root, checks its type and assigns it to the matching field, and unbind sets
 * all of them back to null. The fragment creates it through ButterKnife.bind in bindLayout and
 * releases it in onDestroyView, so the fields hold views only between those two calls.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.DrawableCenterTextView;
import com.seldenix.space.zh.view.ScrollTextView;
import com.seldenix.space.zh3721.organization.R;

public class HomeMerchanismNewFragment_ViewBinding implements Unbinder {
  private HomeMerchanismNewFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type, so the
   * layout and the field declarations must stay in step.
   */
  public HomeMerchanismNewFragment_ViewBinding(HomeMerchanismNewFragment target, View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.ivShopLeft = Utils.findRequiredViewAsType(source, R.id.iv_shop_left, "field 'ivShopLeft'", ImageButton.class);
    target.tvShopRight = Utils.findRequiredViewAsType(source, R.id.tv_shop_right, "field 'tvShopRight'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.dctSampleMap = Utils.findRequiredViewAsType(source, R.id.dct_sample_map, "field 'dctSampleMap'", DrawableCenterTextView.class);
    target.dctFitMerchant = Utils.findRequiredViewAsType(source, R.id.dct_fit_merchant, "field 'dctFitMerchant'", DrawableCenterTextView.class);
    target.dctUninstallMerchant = Utils.findRequiredViewAsType(source, R.id.dct_uninstall_merchant, "field 'dctUninstallMerchant'", DrawableCenterTextView.class);
    target.dctBusinessPpt = Utils.findRequiredViewAsType(source, R.id.dct_business_ppt, "field 'dctBusinessPpt'", DrawableCenterTextView.class);
  }

  /**
   * Clearing target first makes the binder single-use: a second unbind finds null and throws
   * instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    HomeMerchanismNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.stvNotice = null;
    target.ivRefresh = null;
    target.tvAllTopView = null;
    target.ivShopLeft = null;
    target.tvShopRight = null;
    target.rlInfo = null;
    target.dctSampleMap = null;
    target.dctFitMerchant = null;
    target.dctUninstallMerchant = null;
    target.dctBusinessPpt = null;
  }
}
