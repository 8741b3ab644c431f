/*
 * Looks up seven views by id inside `source`, checks their types and stores them in an
 * OperateOrderFragment's fields; `unbind()` later sets those seven fields back to null. The
 * constructor does the binding, and `unbind()` may succeed only once. A second call throws
 * IllegalStateException. The fragment's view fields are written directly from this package, so
 * they must not be private.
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

public class OperateOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by `unbind()`; null means the bindings are already cleared.
   */
  private OperateOrderFragment target;

  public OperateOrderFragment_ViewBinding(OperateOrderFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, and the description string
    // names the field in that error.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // The `swipe_target` view must be a SwipeMenuRecyclerView or a subclass of it.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OperateOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later `unbind()` call fails the check above.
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
