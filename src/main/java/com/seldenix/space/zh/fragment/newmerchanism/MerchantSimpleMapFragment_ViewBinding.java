/*
 * Connects the ivShow field of a MerchantSimpleMapFragment to the iv_show view in the inflated
 * root. ButterKnife.bind in the fragment's bindLayout creates this binder, and onDestroyView calls
 * unbind, which nulls the field and throws IllegalStateException on a second call.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class MerchantSimpleMapFragment_ViewBinding implements Unbinder {
  private MerchantSimpleMapFragment target;

  public MerchantSimpleMapFragment_ViewBinding(MerchantSimpleMapFragment target, View source) {
    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MerchantSimpleMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
  }
}
