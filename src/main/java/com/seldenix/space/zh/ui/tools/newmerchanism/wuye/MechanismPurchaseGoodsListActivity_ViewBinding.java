/*
 * Binds the six views that MechanismPurchaseGoodsListActivity marks with @BindView. Each id is
 * looked up under a root view and cast to the field's type, and unbind clears all six again. The
 * activity's ButterKnife.bind(this) call is what runs the constructor here.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.wuye;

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

public class MechanismPurchaseGoodsListActivity_ViewBinding implements Unbinder {
  private MechanismPurchaseGoodsListActivity target;

  /**
   * The one-argument form uses the window's decor view as root, so lookups cover the whole layout
   * set by setContentView.
   */
  public MechanismPurchaseGoodsListActivity_ViewBinding(MechanismPurchaseGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MechanismPurchaseGoodsListActivity_ViewBinding(MechanismPurchaseGoodsListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the given field in its message, if the id is absent or
    // the view is of another type, so a layout lacking one of these ids fails right at binding.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.rcySwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcySwipeTarget'", SwipeMenuRecyclerView.class);
    target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MechanismPurchaseGoodsListActivity target = this.target;
    // A second unbind throws instead of passing silently. target is cleared before the fields, so
    // afterwards the binding holds no reference to the activity.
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
