/*
 * Connects the confirm activity's six view fields (three item labels and three edit fields) to
 * views in its layout by id, and clears them again. Each lookup uses the required form, so a
 * missing id or a view of the wrong type raises an exception while binding. unbind sets the fields
 * and stored target to null, and a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DriverDemolitionSureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards.
   */
  private DriverDemolitionSureActivity target;

  public DriverDemolitionSureActivity_ViewBinding(DriverDemolitionSureActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public DriverDemolitionSureActivity_ViewBinding(DriverDemolitionSureActivity target, View source) {
    this.target = target;

    target.mTxtTip1 = Utils.findRequiredViewAsType(source, R.id.txt_driver_demolisttion_sure_name_tip1, "field 'mTxtTip1'", TextView.class);
    target.mTxtTip2 = Utils.findRequiredViewAsType(source, R.id.txt_driver_demolisttion_sure_name_tip2, "field 'mTxtTip2'", TextView.class);
    target.mTxtTip3 = Utils.findRequiredViewAsType(source, R.id.txt_driver_demolisttion_sure_name_tip3, "field 'mTxtTip3'", TextView.class);
    target.mEdtTip1 = Utils.findRequiredViewAsType(source, R.id.edt_driver_demolisttion_sure_num_tip1, "field 'mEdtTip1'", EditText.class);
    target.mEdtTip2 = Utils.findRequiredViewAsType(source, R.id.edt_driver_demolisttion_sure_num_tip2, "field 'mEdtTip2'", EditText.class);
    target.mEdtTip3 = Utils.findRequiredViewAsType(source, R.id.edt_driver_demolisttion_sure_num_tip3, "field 'mEdtTip3'", EditText.class);
  }

  @Override
  public void unbind() {
    DriverDemolitionSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call fails at the check above.
    this.target = null;

    target.mTxtTip1 = null;
    target.mTxtTip2 = null;
    target.mTxtTip3 = null;
    target.mEdtTip1 = null;
    target.mEdtTip2 = null;
    target.mEdtTip3 = null;
  }
}
