/*
 * Binds the two choice rows of ChooseBindingWayActivity into its fields, searching the window's
 * decor view by default, and nulls them on unbind. Both lookups are required, so the bound layout
 * must contain both ids as LinearLayouts or construction throws.
 */
package com.seldenix.space.zh.ui.tools.bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChooseBindingWayActivity_ViewBinding implements Unbinder {
  private ChooseBindingWayActivity target;

  public ChooseBindingWayActivity_ViewBinding(ChooseBindingWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBindingWayActivity_ViewBinding(ChooseBindingWayActivity target, View source) {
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
    ChooseBindingWayActivity target = this.target;
    // A second call finds the target already cleared and throws, so each binding is unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseBingAlipay = null;
    target.llChooseBingBank = null;
  }
}
