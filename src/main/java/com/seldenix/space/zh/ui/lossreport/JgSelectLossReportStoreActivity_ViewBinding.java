/*
 * Finds the store row, store-name text and add button in the activity's view tree and assigns them
 * to the activity's fields. unbind() sets them back to null and rejects a second call.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class JgSelectLossReportStoreActivity_ViewBinding implements Unbinder {
  private JgSelectLossReportStoreActivity target;

  @UiThread
  public JgSelectLossReportStoreActivity_ViewBinding(JgSelectLossReportStoreActivity target) {
    // The window's decor view is used as the root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JgSelectLossReportStoreActivity_ViewBinding(JgSelectLossReportStoreActivity target,
      View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a LinearLayout, so layout mismatches
    // fail when binding runs.
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvAddStore = Utils.findRequiredViewAsType(source, R.id.tv_add_store, "field 'tvAddStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JgSelectLossReportStoreActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStoreName = null;
    target.tvStoreName = null;
    target.tvAddStore = null;
  }
}
