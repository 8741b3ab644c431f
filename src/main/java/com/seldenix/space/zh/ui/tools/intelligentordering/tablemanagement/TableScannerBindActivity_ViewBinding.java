/*
 * Links the activity's two view fields to views found by id in its layout, and on unbind clears
 * the fields and the stored activity.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class TableScannerBindActivity_ViewBinding implements Unbinder {
  private TableScannerBindActivity target;

  public TableScannerBindActivity_ViewBinding(TableScannerBindActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TableScannerBindActivity_ViewBinding(TableScannerBindActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is not found or the view is of another type.
    target.lvVarietyName = Utils.findRequiredViewAsType(source, R.id.lv_variety_name, "field 'lvVarietyName'", ListView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    TableScannerBindActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVarietyName = null;
    target.etInput = null;
  }
}
