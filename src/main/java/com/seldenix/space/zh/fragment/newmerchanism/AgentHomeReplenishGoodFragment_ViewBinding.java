package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.seldenix.space.zh3721.organization.R;

/**
 * Binds the replenishment fragment's root list container, refresh layout, app bar, header frame,
 * coordinator layout, tab bar and pager from its inflated root, and clears them on unbind. Each
 * lookup throws if an id is missing or has the wrong view type, so the layout has to provide all
 * seven views.
 */
public class AgentHomeReplenishGoodFragment_ViewBinding implements Unbinder {
  private AgentHomeReplenishGoodFragment target;

  public AgentHomeReplenishGoodFragment_ViewBinding(AgentHomeReplenishGoodFragment target,
      View source) {
    this.target = target;

    target.swipeSearchMini = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeSearchMini'", RelativeLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.appbarDesignShow = Utils.findRequiredViewAsType(source, R.id.appbar_design_show, "field 'appbarDesignShow'", AppBarLayout.class);
    target.fyHomeminNewHead = Utils.findRequiredViewAsType(source, R.id.fy_homemin_new_head, "field 'fyHomeminNewHead'", FrameLayout.class);
    target.constDingatorlayoutShow = Utils.findRequiredViewAsType(source, R.id.const_dingatorlayout_show, "field 'constDingatorlayoutShow'", CoordinatorLayout.class);
    target.tlLogTb = Utils.findRequiredViewAsType(source, R.id.tl_tb, "field 'tlLogTb'", SlidingTabLayout.class);
    target.vpCalender = Utils.findRequiredViewAsType(source, R.id.view_calender, "field 'vpCalender'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AgentHomeReplenishGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeSearchMini = null;
    target.swipeToLoadLayout = null;
    target.appbarDesignShow = null;
    target.fyHomeminNewHead = null;
    target.constDingatorlayoutShow = null;
    target.tlLogTb = null;
    target.vpCalender = null;
  }
}
