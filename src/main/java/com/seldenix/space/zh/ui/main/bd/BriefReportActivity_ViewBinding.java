/*
 * Connects the activity's three annotated TextViews, the brief text and the copy and share
 * buttons, to views in its layout, and clears them again. The field names and ids must match those
 * the activity declares. unbind nulls all three fields and sets target to null, so later code must
 * not touch those views.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class BriefReportActivity_ViewBinding implements Unbinder {
  private BriefReportActivity target;

  public BriefReportActivity_ViewBinding(BriefReportActivity target) {
    // The window's decor view is used as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BriefReportActivity_ViewBinding(BriefReportActivity target, View source) {
    this.target = target;

    target.brief_report_tv = Utils.findRequiredViewAsType(source, R.id.brief_report_tv, "field 'brief_report_tv'", TextView.class);
    target.brief_copy_tv = Utils.findRequiredViewAsType(source, R.id.brief_copy_tv, "field 'brief_copy_tv'", TextView.class);
    target.brief_share_tv = Utils.findRequiredViewAsType(source, R.id.brief_share_tv, "field 'brief_share_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BriefReportActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brief_report_tv = null;
    target.brief_copy_tv = null;
    target.brief_share_tv = null;
  }
}
