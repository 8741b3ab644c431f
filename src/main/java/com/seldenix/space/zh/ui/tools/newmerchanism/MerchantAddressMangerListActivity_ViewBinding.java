/*
 * Connects the address list activity's ListView field to the view with that id for ButterKnife,
 * and clears it again on unbind. The one-argument constructor searches the window's decor view, so
 * it has to run after setContentView.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class MerchantAddressMangerListActivity_ViewBinding implements Unbinder {
  private MerchantAddressMangerListActivity target;

  public MerchantAddressMangerListActivity_ViewBinding(MerchantAddressMangerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantAddressMangerListActivity_ViewBinding(MerchantAddressMangerListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ListView.
    target.lvPersonalCenterReceivingAddrList = Utils.findRequiredViewAsType(source, R.id.lv_personal_center_receiving_addr_list, "field 'lvPersonalCenterReceivingAddrList'", ListView.class);
  }

  @Override
  public void unbind() {
    MerchantAddressMangerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPersonalCenterReceivingAddrList = null;
  }
}
