/*
 * Binds the confirmation screen's views to its annotated fields for ButterKnife. The constructor
 * looks up each view by id under the given root and assigns it; findRequiredViewAsType throws if a
 * view is missing or of the wrong type. unbind nulls those fields and drops the target, so a
 * second unbind throws.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ApplicationMaterialSureActivity_ViewBinding implements Unbinder {
  private ApplicationMaterialSureActivity target;

  public ApplicationMaterialSureActivity_ViewBinding(ApplicationMaterialSureActivity target) {
    // With no root given, lookups start from the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationMaterialSureActivity_ViewBinding(ApplicationMaterialSureActivity target,
      View source) {
    this.target = target;

    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_application_material_sure_material_type, "field 'txtType'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_application_material_sure_number, "field 'txtNumber'", TextView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_application_material_sure_material_store_name, "field 'txtStoreName'", TextView.class);
    target.edtReson = Utils.findRequiredViewAsType(source, R.id.edt_application_material_sure_material_reson, "field 'edtReson'", EditText.class);
    target.recShow = Utils.findRequiredViewAsType(source, R.id.rcy_application_material_sure, "field 'recShow'", RecyclerView.class);
    target.txtCommit = Utils.findRequiredViewAsType(source, R.id.txt_application_material_sure_material_commint, "field 'txtCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationMaterialSureActivity target = this.target;
    // A null target means unbind already ran; calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtType = null;
    target.txtNumber = null;
    target.txtStoreName = null;
    target.edtReson = null;
    target.recShow = null;
    target.txtCommit = null;
  }
}
