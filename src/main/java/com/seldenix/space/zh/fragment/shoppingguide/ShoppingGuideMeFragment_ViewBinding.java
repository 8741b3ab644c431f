/*
 * Binds the fragment's right-hand shop image from the given root view in the constructor and
 * clears it on unbind. The unbind step may run only once for each binding.
 */
package com.seldenix.space.zh.fragment.shoppingguide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ShoppingGuideMeFragment_ViewBinding implements Unbinder {
  private ShoppingGuideMeFragment target;

  public ShoppingGuideMeFragment_ViewBinding(ShoppingGuideMeFragment target, View source) {
    this.target = target;

    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.iv_shopping_guide_shop_right, "field 'mImgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingGuideMeFragment target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRight = null;
  }
}
