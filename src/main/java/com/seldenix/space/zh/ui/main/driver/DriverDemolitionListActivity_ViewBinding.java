/*
 * Connects the list activity's nine view fields to views in its layout by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one takes any root view. Each lookup uses the required form, so a missing id or a
 * view of the wrong type raises an exception while binding instead of leaving a null field. unbind
 * sets all nine fields and the stored target to null.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DriverDemolitionListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same activity's fields can be cleared; null afterwards.
   */
  private DriverDemolitionListActivity target;

  public DriverDemolitionListActivity_ViewBinding(DriverDemolitionListActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public DriverDemolitionListActivity_ViewBinding(DriverDemolitionListActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.mTxtTip1 = Utils.findRequiredViewAsType(source, R.id.txt_driver_demolisttion_sure_name_tip1, "field 'mTxtTip1'", TextView.class);
    target.mTxtTip2 = Utils.findRequiredViewAsType(source, R.id.txt_driver_demolisttion_sure_name_tip2, "field 'mTxtTip2'", TextView.class);
    target.mTxtTip3 = Utils.findRequiredViewAsType(source, R.id.txt_driver_demolisttion_sure_name_tip3, "field 'mTxtTip3'", TextView.class);
    target.mTxtNumTip1 = Utils.findRequiredViewAsType(source, R.id.txt_list_item_driver_demolisttion_sure_num1, "field 'mTxtNumTip1'", TextView.class);
    target.mTxtNumTip2 = Utils.findRequiredViewAsType(source, R.id.txt_list_item_driver_demolisttion_sure_num2, "field 'mTxtNumTip2'", TextView.class);
    target.mTxtNumTip3 = Utils.findRequiredViewAsType(source, R.id.txt_list_item_driver_demolisttion_sure_num3, "field 'mTxtNumTip3'", TextView.class);
    target.mEdtTip1 = Utils.findRequiredViewAsType(source, R.id.edt_driver_demolisttion_sure_num_tip1, "field 'mEdtTip1'", EditText.class);
    target.mEdtTip2 = Utils.findRequiredViewAsType(source, R.id.edt_driver_demolisttion_sure_num_tip2, "field 'mEdtTip2'", EditText.class);
    target.mEdtTip3 = Utils.findRequiredViewAsType(source, R.id.edt_driver_demolisttion_sure_num_tip3, "field 'mEdtTip3'", EditText.class);
  }

  @Override
  public void unbind() {
    DriverDemolitionListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first; the local copy is then used to null each view field.
    this.target = null;

    target.mTxtTip1 = null;
    target.mTxtTip2 = null;
    target.mTxtTip3 = null;
    target.mTxtNumTip1 = null;
    target.mTxtNumTip2 = null;
    target.mTxtNumTip3 = null;
    target.mEdtTip1 = null;
    target.mEdtTip2 = null;
    target.mEdtTip3 = null;
  }
}
