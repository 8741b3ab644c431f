/*
 * Binds six fields of MechanismGoodsListActivity to their layout views: the swipe layout, the
 * empty-state image, the tip text, two empty-state containers and the recycler. The one-argument
 * constructor searches the activity's decor view, and the two-argument constructor searches the
 * given root. findRequiredViewAsType fails when a view is missing or has another class, so the
 * layout must contain all six ids. unbind clears the target reference and nulls every bound field.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.wuye;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MechanismGoodsListActivity_ViewBinding implements Unbinder {
  private MechanismGoodsListActivity target;

  @UiThread
  public MechanismGoodsListActivity_ViewBinding(MechanismGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismGoodsListActivity_ViewBinding(MechanismGoodsListActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.rcySwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcySwipeTarget'", SwipeMenuRecyclerView.class);
    target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismGoodsListActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind hits this check and
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.rcySwipeTarget = null;
    target.rootEmptShow = null;
  }
}
