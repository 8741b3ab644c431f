/*
 * Connects CollectionReportActivity's view fields to their layout views by id, and clears them
 * again on unbind. Each lookup is required, so a missing view or a view of the wrong type fails
 * when the binding is built, not later when the field is used.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class CollectionReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null on unbind, which marks the binding as used up.
   */
  private CollectionReportActivity target;

  /**
   * Uses the window's decor view as the root for all lookups, so the activity must have set its
   * content view first.
   */
  public CollectionReportActivity_ViewBinding(CollectionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field from source in turn, and stops at the first view that is missing or has the
   * wrong type.
   */
  public CollectionReportActivity_ViewBinding(CollectionReportActivity target, View source) {
    this.target = target;

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.topExportTv = Utils.findRequiredViewAsType(source, R.id.top_export_tv, "field 'topExportTv'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.tlTb = Utils.findRequiredViewAsType(source, R.id.tl_tb, "field 'tlTb'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.title_store_name_tv = Utils.findRequiredViewAsType(source, R.id.title_store_name_tv, "field 'title_store_name_tv'", TextView.class);
    target.selectDateTv = Utils.findRequiredViewAsType(source, R.id.select_date_tv, "field 'selectDateTv'", TextView.class);
    target.selectDateLl = Utils.findRequiredViewAsType(source, R.id.select_date_ll, "field 'selectDateLl'", LinearLayout.class);
    target.dailySelectDateLl = Utils.findRequiredViewAsType(source, R.id.daily_select_date_ll, "field 'dailySelectDateLl'", LinearLayout.class);
    target.dailySelectDateTv = Utils.findRequiredViewAsType(source, R.id.daily_select_date_tv, "field 'dailySelectDateTv'", TextView.class);
  }

  /**
   * Can run only once: it clears the stored target first, and a second call throws
   * IllegalStateException. It then sets every bound field to null so the activity no longer holds
   * its views.
   */
  @Override
  public void unbind() {
    CollectionReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeftBack = null;
    target.topExportTv = null;
    target.topRl = null;
    target.tlTb = null;
    target.vp = null;
    target.title_store_name_tv = null;
    target.selectDateTv = null;
    target.selectDateLl = null;
    target.dailySelectDateLl = null;
    target.dailySelectDateTv = null;
  }
}
