/*
 * Binds the single frBdHome field of a BdHomeActivity to its layout's FrameLayout and clears it
 * again in unbind, which throws if called a second time.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class BdHomeActivity_ViewBinding implements Unbinder {
  private BdHomeActivity target;

  public BdHomeActivity_ViewBinding(BdHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BdHomeActivity_ViewBinding(BdHomeActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no fr_bd_home view or that view is not a
    // FrameLayout.
    target.frBdHome = Utils.findRequiredViewAsType(source, R.id.fr_bd_home, "field 'frBdHome'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BdHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frBdHome = null;
  }
}
