/*
 * Attaches PickUpListFragment to its layout. The constructor looks up five views by id, each with
 * a type check: the refresh container, the empty-state image, the tip text, the empty-state layout
 * and the swipe menu recycler view. Each result is assigned to the matching fragment field, while
 * unbind drops every reference and refuses to run twice.
 */
package com.seldenix.space.zh.fragment.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PickUpListFragment_ViewBinding implements Unbinder {
  private PickUpListFragment target;

  public PickUpListFragment_ViewBinding(PickUpListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout passed as source must contain all five ids with these
    // view types or binding fails here.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    PickUpListFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
  }
}
