/*
 * Binds seven view fields of a DeliveryErrorWorkOrderActivity by resource id and clears them again
 * in unbind. The fields cover a swipe-to-load list, two icons, and an empty-state block made of an
 * image, a tip label and its container. As with the other bindings here, construction must follow
 * setContentView, and unbind works only once.
 */
package com.seldenix.space.zh.ui.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DeliveryErrorWorkOrderActivity_ViewBinding implements Unbinder {
  private DeliveryErrorWorkOrderActivity target;

  public DeliveryErrorWorkOrderActivity_ViewBinding(DeliveryErrorWorkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryErrorWorkOrderActivity_ViewBinding(DeliveryErrorWorkOrderActivity target,
      View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // The list is bound through the id swipe_target and typed as SwipeMenuRecyclerView. A layout
    // that declares another class under that id makes this lookup throw.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryErrorWorkOrderActivity target = this.target;
    // Throws on a repeated call, since target is set to null right after the first successful
    // check.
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
