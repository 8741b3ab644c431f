/*
 * Binds the add tile's single ImageView into its holder and releases it again. The constructor
 * runs from ButterKnife.bind in the holder's constructor, and unbind clears the field once.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class AfterMarketSelectVideoAdapter$SelectDefaultVideoViewHolder_ViewBinding implements Unbinder {
  private AfterMarketSelectVideoAdapter.SelectDefaultVideoViewHolder target;

  public AfterMarketSelectVideoAdapter$SelectDefaultVideoViewHolder_ViewBinding(AfterMarketSelectVideoAdapter.SelectDefaultVideoViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the inflated layout lacks this id or the view is not an ImageView.
    target.imgSiginOutPicImg = Utils.findRequiredViewAsType(source, R.id.img_sigin_out_pic_img, "field 'imgSiginOutPicImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AfterMarketSelectVideoAdapter.SelectDefaultVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSiginOutPicImg = null;
  }
}
