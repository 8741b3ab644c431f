/*
 * Binds the four views of HistoryActiveLogActivity to its fields by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view; the other searches the
 * given view. findRequiredViewAsType throws when a view is absent or has another type.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HistoryActiveLogActivity_ViewBinding implements Unbinder {
  private HistoryActiveLogActivity target;

  public HistoryActiveLogActivity_ViewBinding(HistoryActiveLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActiveLogActivity_ViewBinding(HistoryActiveLogActivity target, View source) {
    this.target = target;

    target.mJdRefresHead = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mJdRefresHead'", JdRefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActiveLogActivity target = this.target;
    // unbind may run only once: a second call throws because target is already null. The fields
    // are nulled so the activity stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJdRefresHead = null;
    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.rlEmptShow = null;
  }
}
