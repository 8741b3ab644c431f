/*
 * Connects NewProductListActivity's annotated view fields to views in a view tree by their layout
 * ids, following ButterKnife's binding pattern. The constructor looks up each required view,
 * checks that it has the expected type and assigns it to the activity's field. unbind sets all
 * eight fields and the target to null.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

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

public class NewProductListActivity_ViewBinding implements Unbinder {
  private NewProductListActivity target;

  public NewProductListActivity_ViewBinding(NewProductListActivity target) {
    // With no source given, the window's decor view is used. That means the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewProductListActivity_ViewBinding(NewProductListActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType stops binding with an error that names the field when an id is
    // missing or has a different view type.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.rcySwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcySwipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewProductListActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.rcySwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.rootEmptShow = null;
  }
}
