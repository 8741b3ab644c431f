/*
 * Connects the fragment's six view fields to the views in its inflated layout. The constructor
 * looks up each id in the source view and assigns it with a type check. unbind clears the same
 * fields and drops the target.
 */
package com.seldenix.space.zh.fragment.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

// Generated code from Butter Knife. Do not modify!
public class CheckOrderFragment_ViewBinding implements Unbinder {
  private CheckOrderFragment target;

  @UiThread
  public CheckOrderFragment_ViewBinding(CheckOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.titleRightRl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'titleRightRl'", RelativeLayout.class);
    target.checkOrderTab = Utils.findRequiredViewAsType(source, R.id.check_order_tab, "field 'checkOrderTab'", SlidingTabLayout.class);
    target.checkOrderViewpager = Utils.findRequiredViewAsType(source, R.id.check_order_viewpager, "field 'checkOrderViewpager'", ViewPager.class);
    target.rlHindTv = Utils.findRequiredViewAsType(source, R.id.rl_bd_cheack_oder, "field 'rlHindTv'", RelativeLayout.class);
    target.imgRgihtTitle = Utils.findRequiredViewAsType(source, R.id.img_bd_checked_order_fish, "field 'imgRgihtTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrderFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTopView = null;
    target.titleRightRl = null;
    target.checkOrderTab = null;
    target.checkOrderViewpager = null;
    target.rlHindTv = null;
    target.imgRgihtTitle = null;
  }
}
