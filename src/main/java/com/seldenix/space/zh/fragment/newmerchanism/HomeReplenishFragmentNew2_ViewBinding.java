/*
 * Generated binder for HomeReplenishFragmentNew2 that assigns twelve views from its layout to the
 * fragment's fields and clears them on unbind. Several field names differ from their ids, so go by
 * the id: swipeSearchMini is the swipe_target view as a RelativeLayout, tlLogTb is tl_tb and
 * vpCalender is view_calender.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.seldenix.space.zh3721.organization.R;

public class HomeReplenishFragmentNew2_ViewBinding implements Unbinder {
  private HomeReplenishFragmentNew2 target;

  /**
   * Lookups throw when a view is absent or of another type, so every id here must exist in the
   * bound layout with the stated class.
   */
  public HomeReplenishFragmentNew2_ViewBinding(HomeReplenishFragmentNew2 target, View source) {
    this.target = target;

    target.swipeSearchMini = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeSearchMini'", RelativeLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.appbarDesignShow = Utils.findRequiredViewAsType(source, R.id.appbar_design_show, "field 'appbarDesignShow'", AppBarLayout.class);
    target.constDingatorlayoutShow = Utils.findRequiredViewAsType(source, R.id.const_dingatorlayout_show, "field 'constDingatorlayoutShow'", CoordinatorLayout.class);
    target.fyHomeminNewHead = Utils.findRequiredViewAsType(source, R.id.fy_homemin_new_head, "field 'fyHomeminNewHead'", FrameLayout.class);
    target.tlLogTb = Utils.findRequiredViewAsType(source, R.id.tl_tb, "field 'tlLogTb'", SlidingTabLayout.class);
    target.vpCalender = Utils.findRequiredViewAsType(source, R.id.view_calender, "field 'vpCalender'", ViewPager.class);
    target.agentRl = Utils.findRequiredViewAsType(source, R.id.agent_rl, "field 'agentRl'", RelativeLayout.class);
    target.agentTl = Utils.findRequiredViewAsType(source, R.id.agent_tl, "field 'agentTl'", SlidingTabLayout.class);
    target.agentVp = Utils.findRequiredViewAsType(source, R.id.agent_vp, "field 'agentVp'", ViewPager.class);
    target.beansNumLayout = Utils.findRequiredViewAsType(source, R.id.rl_beans_num, "field 'beansNumLayout'", RelativeLayout.class);
    target.mineBeansNumTv = Utils.findRequiredViewAsType(source, R.id.mine_beans_num_tv, "field 'mineBeansNumTv'", TextView.class);
  }

  /**
   * After this call the fields are null and the binder has no target, so calling it again throws.
   */
  @Override
  public void unbind() {
    HomeReplenishFragmentNew2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeSearchMini = null;
    target.swipeToLoadLayout = null;
    target.appbarDesignShow = null;
    target.constDingatorlayoutShow = null;
    target.fyHomeminNewHead = null;
    target.tlLogTb = null;
    target.vpCalender = null;
    target.agentRl = null;
    target.agentTl = null;
    target.agentVp = null;
    target.beansNumLayout = null;
    target.mineBeansNumTv = null;
  }
}
