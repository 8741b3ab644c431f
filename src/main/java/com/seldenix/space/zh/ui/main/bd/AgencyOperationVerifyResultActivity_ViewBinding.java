/*
 * Looks up the activity's examine-status text view and agreement-picture list by id under a root
 * view, checks each has the expected type, and stores them in the activity's fields; unbind clears
 * those fields again.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class AgencyOperationVerifyResultActivity_ViewBinding implements Unbinder {
  private AgencyOperationVerifyResultActivity target;

  @UiThread
  public AgencyOperationVerifyResultActivity_ViewBinding(
      AgencyOperationVerifyResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyOperationVerifyResultActivity_ViewBinding(AgencyOperationVerifyResultActivity target,
      View source) {
    this.target = target;

    target.tvExamineStatus = Utils.findRequiredViewAsType(source, R.id.tv_examine_status, "field 'tvExamineStatus'", TextView.class);
    target.agreementPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.agreementPicRecyclerView, "field 'agreementPicRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyOperationVerifyResultActivity target = this.target;
    // Clearing target first means a second unbind reaches this check and throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamineStatus = null;
    target.agreementPicRecyclerView = null;
  }
}
