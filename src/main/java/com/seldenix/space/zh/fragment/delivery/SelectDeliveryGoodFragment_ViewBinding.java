/*
 * Binds the single RecyclerView field of SelectDeliveryGoodFragment to the view with id
 * select_delivery_work_good when constructed, and sets it back to null on unbind.
 */
package com.seldenix.space.zh.fragment.delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SelectDeliveryGoodFragment_ViewBinding implements Unbinder {
  private SelectDeliveryGoodFragment target;

  public SelectDeliveryGoodFragment_ViewBinding(SelectDeliveryGoodFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a RecyclerView.
    target.selectDeliveryWorkGood = Utils.findRequiredViewAsType(source, R.id.select_delivery_work_good, "field 'selectDeliveryWorkGood'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDeliveryGoodFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectDeliveryWorkGood = null;
  }
}
