/*
 * Finds the tab strip and the pager by id in the activity's view tree and assigns them to its tl2
 * and vp fields. unbind clears both fields, and a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class JgLossReportOrderListActivity_ViewBinding implements Unbinder {
  private JgLossReportOrderListActivity target;

  public JgLossReportOrderListActivity_ViewBinding(JgLossReportOrderListActivity target) {
    // With only the activity given, the search root is its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JgLossReportOrderListActivity_ViewBinding(JgLossReportOrderListActivity target,
      View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JgLossReportOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
