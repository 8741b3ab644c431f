/*
 * Butter Knife view binding for MerchantTerminationListActivity. Each of the four fields is looked
 * up by resource id under the window's decor view, or under a given root, and cast to its declared
 * type. Binding fails immediately if a view is missing or has another type. onCreate calls
 * ButterKnife.bind before initView, so the fields are set before initView uses them. unbind nulls
 * the four fields along with the stored target.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MerchantTerminationListActivity_ViewBinding implements Unbinder {
  private MerchantTerminationListActivity target;

  @UiThread
  public MerchantTerminationListActivity_ViewBinding(MerchantTerminationListActivity target) {
    // Defaults the search root to the decor view, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantTerminationListActivity_ViewBinding(MerchantTerminationListActivity target,
      View source) {
    this.target = target;

    target.mJdRefresHead = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mJdRefresHead'", JdRefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantTerminationListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJdRefresHead = null;
    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.rlEmptShow = null;
  }
}
