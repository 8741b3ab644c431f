/*
 * Binds the two choice rows of OrgChooseBindingWayActivity into its fields, searching the window's
 * decor view by default, and nulls them on unbind. Both ids are required to be LinearLayouts in
 * the bound layout, or the constructor throws.
 */
package com.seldenix.space.zh.ui.tools.bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class OrgChooseBindingWayActivity_ViewBinding implements Unbinder {
  private OrgChooseBindingWayActivity target;

  public OrgChooseBindingWayActivity_ViewBinding(OrgChooseBindingWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgChooseBindingWayActivity_ViewBinding(OrgChooseBindingWayActivity target, View source) {
    this.target = target;

    target.llChooseBingAlipay =
        Utils.findRequiredViewAsType(source, R.id.ll_choose_bing_alipay, "field 'llChooseBingAlipay'",
            LinearLayout.class);
    target.llChooseBingBank =
        Utils.findRequiredViewAsType(source, R.id.ll_choose_bing_bank, "field 'llChooseBingBank'",
            LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgChooseBindingWayActivity target = this.target;
    // A cleared target marks the binding as already released, so a repeated unbind throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseBingAlipay = null;
    target.llChooseBingBank = null;
  }
}
