/*
 * Connects a MerchantsBigAndSmallNewFragment to its layout. The constructor finds the expandable
 * list and the merchant-total text in the source view and stores them in the fragment's fields,
 * and unbind sets those fields back to null.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.listview.SExpandableListView;
import com.seldenix.space.zh3721.organization.R;

public class MerchantsBigAndSmallNewFragment_ViewBinding implements Unbinder {
  private MerchantsBigAndSmallNewFragment target;

  @UiThread
  public MerchantsBigAndSmallNewFragment_ViewBinding(MerchantsBigAndSmallNewFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv_coupon, "field 'elv'", SExpandableListView.class);
    target.tvShowTotalMerchant = Utils.findRequiredViewAsType(source, R.id.tv_show_total_merchant, "field 'tvShowTotalMerchant'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantsBigAndSmallNewFragment target = this.target;
    // A second unbind fails here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv = null;
    target.tvShowTotalMerchant = null;
  }
}
