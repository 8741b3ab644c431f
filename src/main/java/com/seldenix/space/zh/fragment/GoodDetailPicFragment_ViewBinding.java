/*
 * Binds GoodDetailPicFragment's two view fields from its root view and clears them again on
 * unbind.
 */
package com.seldenix.space.zh.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class GoodDetailPicFragment_ViewBinding implements Unbinder {
  private GoodDetailPicFragment target;

  public GoodDetailPicFragment_ViewBinding(GoodDetailPicFragment target, View source) {
    this.target = target;

    // Required lookups fail with an exception naming the field if the id is missing or the view
    // has another type.
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
  }

  @Override
  public void unbind() {
    GoodDetailPicFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareDetails = null;
    target.scGoodDetailPictureDetails = null;
  }
}
