/*
 * Looks up each of the nine views the activity's layout must contain, by id, and stores them in
 * the activity's fields, throwing if one is missing or of the wrong type. unbind clears the same
 * fields. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root.
 */
package com.seldenix.space.zh.ui.replenish;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ClassifyGoodsListActivity_ViewBinding implements Unbinder {
  private ClassifyGoodsListActivity target;

  public ClassifyGoodsListActivity_ViewBinding(ClassifyGoodsListActivity target) {
    // The decor view is the window's whole view tree, so every id in the set content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyGoodsListActivity_ViewBinding(ClassifyGoodsListActivity target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
    target.iv_back_left_search = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'iv_back_left_search'", ImageButton.class);
    target.tv_search_input = Utils.findRequiredViewAsType(source, R.id.tv_search_input, "field 'tv_search_input'", TextView.class);
    target.root_view_rl = Utils.findRequiredViewAsType(source, R.id.root_view_rl, "field 'root_view_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so only the first unbind call succeeds
    // and a second one throws.
    this.target = null;

    target.ivEmpty = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.rootEmptShow = null;
    target.iv_back_left_search = null;
    target.tv_search_input = null;
    target.root_view_rl = null;
  }
}
