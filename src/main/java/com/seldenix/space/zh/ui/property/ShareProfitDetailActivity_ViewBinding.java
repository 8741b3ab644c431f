/*
 * Binds ShareProfitDetailActivity to its layout: the constructor looks up the back button, export
 * button, top bar, tab strip and view pager and stores them in the activity's fields, and unbind
 * sets each back to null. The one-argument form uses the window's decor view as the root, so the
 * layout must already be inflated. ButterKnife.bind in onCreate runs right after setContentView.
 */
package com.seldenix.space.zh.ui.property;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class ShareProfitDetailActivity_ViewBinding implements Unbinder {
  private ShareProfitDetailActivity target;

  public ShareProfitDetailActivity_ViewBinding(ShareProfitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareProfitDetailActivity_ViewBinding(ShareProfitDetailActivity target, View source) {
    this.target = target;

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.topExportTv = Utils.findRequiredViewAsType(source, R.id.top_export_tv, "field 'topExportTv'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.tlTb = Utils.findRequiredViewAsType(source, R.id.tl_tb, "field 'tlTb'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShareProfitDetailActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeftBack = null;
    target.topExportTv = null;
    target.topRl = null;
    target.tlTb = null;
    target.vp = null;
  }
}
