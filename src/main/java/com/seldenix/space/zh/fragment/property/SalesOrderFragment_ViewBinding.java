/*
 * Binds the sales-order fragment's tab strip, pager, search button and top spacer from the layout
 * by id into its fields; unbind sets them back to null.
 */
package com.seldenix.space.zh.fragment.property;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class SalesOrderFragment_ViewBinding implements Unbinder {
  private SalesOrderFragment target;

  public SalesOrderFragment_ViewBinding(SalesOrderFragment target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesOrderFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.ivSearch = null;
    target.tvAllTopView = null;
  }
}
