/*
 * Connects DriverMeFragment to its inflated layout. The constructor finds one image view and four
 * text views in the source view by resource id, checks each against its declared type and stores
 * it in the fragment's fields. unbind later nulls those same fields, so the fragment no longer
 * holds the views.
 */
package com.seldenix.space.zh.fragment.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DriverMeFragment_ViewBinding implements Unbinder {
  private DriverMeFragment target;

  public DriverMeFragment_ViewBinding(DriverMeFragment target, View source) {
    this.target = target;

    target.ivShopRight = Utils.findRequiredViewAsType(source, R.id.iv_shop_right, "field 'ivShopRight'", ImageView.class);
    target.mTxtAnZhuang = Utils.findRequiredViewAsType(source, R.id.txt_driver_anzhuang, "field 'mTxtAnZhuang'", TextView.class);
    target.mTxtPaisong = Utils.findRequiredViewAsType(source, R.id.txt_driver_paisong, "field 'mTxtPaisong'", TextView.class);
    target.mTxtChaiChu = Utils.findRequiredViewAsType(source, R.id.txt_driver_chachu, "field 'mTxtChaiChu'", TextView.class);
    target.mTxtTuiHuo = Utils.findRequiredViewAsType(source, R.id.txt_driver_tuihuo, "field 'mTxtTuiHuo'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverMeFragment target = this.target;
    // A second unbind call finds target already null and throws, so the binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopRight = null;
    target.mTxtAnZhuang = null;
    target.mTxtPaisong = null;
    target.mTxtChaiChu = null;
    target.mTxtTuiHuo = null;
  }
}
