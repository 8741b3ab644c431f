/*
 * Binds the fragment's seven annotated view fields to views found in an inflated layout, and
 * clears them again. The constructor looks each one up by id and casts it, and fails with the
 * field name in the message if a view is missing or of another type. unbind nulls the same fields
 * and may be called only once.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseBM;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class CollectGoodsOrderMechanismBMFragment_ViewBinding implements Unbinder {
  private CollectGoodsOrderMechanismBMFragment target;

  /**
   * The source must be the inflated root that contains all seven ids; ButterKnife.bind in the
   * fragment's bindLayout passes that root.
   */
  public CollectGoodsOrderMechanismBMFragment_ViewBinding(CollectGoodsOrderMechanismBMFragment target,
      View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  /**
   * Clears target first, so a second call throws. Afterwards every bound field is null, which is
   * why the fragment's network callbacks check swipeToLoadLayout before use.
   */
  @Override
  public void unbind() {
    CollectGoodsOrderMechanismBMFragment target = this.target;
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
