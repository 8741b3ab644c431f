/*
 * Wires the views of the driver return list screen to the activity's fields and releases them
 * again. Construction looks up five views by id and assigns them. unbind nulls the same five
 * fields and then refuses a second call.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DriverReturnListActivity_ViewBinding implements Unbinder {
  private DriverReturnListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * the required lookups fail.
   */
  public DriverReturnListActivity_ViewBinding(DriverReturnListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverReturnListActivity_ViewBinding(DriverReturnListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the source view or the found view has another
    // type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    DriverReturnListActivity target = this.target;
    // The reference is cleared before the fields, so a repeated unbind fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
  }
}
