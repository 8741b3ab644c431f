/*
 * Binds seven views, found by id in `source`, into fields of an OperateRefuseOrderFragment and
 * clears them again in `unbind()`. Each lookup throws if its id is absent or the view has another
 * class. The layout passed in must therefore hold all seven ids with matching types. After one
 * successful `unbind()`, a further call throws IllegalStateException.
 */
package com.seldenix.space.zh.fragment.operate.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OperateRefuseOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first `unbind()`.
   */
  private OperateRefuseOrderFragment target;

  public OperateRefuseOrderFragment_ViewBinding(OperateRefuseOrderFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Here `swipe_target` is checked as a SwipeMenuRecyclerView, so the layout's view must be that
    // class or a subclass.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so `this.target` can be cleared while the fragment's fields are still
    // reachable.
    OperateRefuseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seven fields the constructor set, so the fragment keeps no reference to these
    // views after unbinding.
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
