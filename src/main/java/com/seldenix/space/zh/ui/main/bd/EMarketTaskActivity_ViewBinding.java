/*
 * Connects the five views of EMarketTaskActivity to its fields by resource id: the refresh layout,
 * empty image, tips text, empty container and store list. It sets them back to null on unbind.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class EMarketTaskActivity_ViewBinding implements Unbinder {
  private EMarketTaskActivity target;

  public EMarketTaskActivity_ViewBinding(EMarketTaskActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public EMarketTaskActivity_ViewBinding(EMarketTaskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or the view has another type.
    // The quoted field name identifies which binding failed.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    // The list must be a SwipeMenuRecyclerView, because the activity calls its load-more methods.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    EMarketTaskActivity target = this.target;
    // unbind may run only once. A second call finds target null and throws, and after the first
    // call all five fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
  }
}
