/*
 * Links the fragment's five view fields to views looked up by id in the inflated layout, and
 * clears them again when unbound.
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

public class ShopInManagerFragment_ViewBinding implements Unbinder {
  private ShopInManagerFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type, so a
   * layout change fails here.
   */
  public ShopInManagerFragment_ViewBinding(ShopInManagerFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    ShopInManagerFragment target = this.target;
    // A second unbind throws. Clearing target first means this binding stops referencing the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
