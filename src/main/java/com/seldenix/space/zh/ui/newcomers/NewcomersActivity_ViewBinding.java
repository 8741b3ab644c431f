/*
 * Looks up eight views of NewcomersActivity by id, stores them in its fields, and clears those
 * fields again on unbind.
 */
package com.seldenix.space.zh.ui.newcomers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NewcomersActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private NewcomersActivity target;

  public NewcomersActivity_ViewBinding(NewcomersActivity target) {
    // Uses the window's decor view as the root for the lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist with the expected type; the description string names
   * the field in the error.
   */
  public NewcomersActivity_ViewBinding(NewcomersActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.rcySwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcySwipeTarget'", SwipeMenuRecyclerView.class);
    target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
  }

  @Override
  public void unbind() {
    NewcomersActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.rcySwipeTarget = null;
    target.rootEmptShow = null;
    target.tv_store_name = null;
    target.tv_store_address = null;
  }
}
