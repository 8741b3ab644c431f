/*
 * Finds the activity's three TextViews by id under a root view (the window's decor view by
 * default) and assigns them to its fields, failing if any is missing or of another type. unbind
 * clears those fields and drops the activity reference.
 */
package com.seldenix.space.zh.ui.battlefield;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class AddBattlefieldReportActivity_ViewBinding implements Unbinder {
  private AddBattlefieldReportActivity target;

  public AddBattlefieldReportActivity_ViewBinding(AddBattlefieldReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBattlefieldReportActivity_ViewBinding(AddBattlefieldReportActivity target, View source) {
    this.target = target;

    target.tv_statistics_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_statistics_begin_time, "field 'tv_statistics_begin_time'", TextView.class);
    target.tv_statistics_end_time = Utils.findRequiredViewAsType(source, R.id.tv_statistics_end_time, "field 'tv_statistics_end_time'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBattlefieldReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_statistics_begin_time = null;
    target.tv_statistics_end_time = null;
    target.tv_save = null;
  }
}
