/*
 * Generated ButterKnife binding that fills WyMerchantActivity's five annotated view fields by id
 * and clears them again. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any root view it is given.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.listview.SExpandableListView;
import com.seldenix.space.zh3721.organization.R;

public class WyMerchantActivity_ViewBinding implements Unbinder {
  private WyMerchantActivity target;

  public WyMerchantActivity_ViewBinding(WyMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WyMerchantActivity_ViewBinding(WyMerchantActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout lacking one of these ids cannot bind.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv_coupon, "field 'elv'", SExpandableListView.class);
    target.tvShowTotalMerchant = Utils.findRequiredViewAsType(source, R.id.tv_show_total_merchant, "field 'tvShowTotalMerchant'", TextView.class);
  }

  @Override
  public void unbind() {
    WyMerchantActivity target = this.target;
    // A second unbind throws because the first call nulls target; the view fields are then set to
    // null so the activity holds no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.elv = null;
    target.tvShowTotalMerchant = null;
  }
}
