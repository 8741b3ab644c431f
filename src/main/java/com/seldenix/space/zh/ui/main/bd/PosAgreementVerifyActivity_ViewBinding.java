/*
 * Binds the activity's status text view and picture list to its fields by resource id, then clears
 * both fields again on unbind.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class PosAgreementVerifyActivity_ViewBinding implements Unbinder {
  private PosAgreementVerifyActivity target;

  public PosAgreementVerifyActivity_ViewBinding(PosAgreementVerifyActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this runs
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PosAgreementVerifyActivity_ViewBinding(PosAgreementVerifyActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or has another view type; the quoted text names
    // the field in that error.
    target.tvExamineStatus = Utils.findRequiredViewAsType(source, R.id.tv_examine_status, "field 'tvExamineStatus'", TextView.class);
    target.agreementPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.agreementPicRecyclerView, "field 'agreementPicRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PosAgreementVerifyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamineStatus = null;
    target.agreementPicRecyclerView = null;
  }
}
