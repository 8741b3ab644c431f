/*
 * Binds the six child views of a delivery-good row into the fields of its view holder, and clears
 * them again on unbind. The constructor looks up each view by resource id under the given source
 * view, checks its type, and stores it in the holder. Unbind may run only once, because it nulls
 * its own target reference before clearing the fields.
 */
package com.seldenix.space.zh.adapter.delivery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.jmf.addsubutils.AddSubUtils6;
import com.seldenix.space.zh3721.organization.R;

public class DeliveryGoodListAdapter$DeliveryGoodViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private DeliveryGoodListAdapter.DeliveryGoodViewHolder target;

  @UiThread
  public DeliveryGoodListAdapter$DeliveryGoodViewHolder_ViewBinding(DeliveryGoodListAdapter.DeliveryGoodViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type, so the row layout must contain all six ids.
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils6.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlShowOperate = Utils.findRequiredViewAsType(source, R.id.rl_show_operate, "field 'rlShowOperate'", RelativeLayout.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryGoodListAdapter.DeliveryGoodViewHolder target = this.target;
    // A second unbind lands here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLossGoodPic = null;
    target.tvGoodName = null;
    target.addSubShoppingCar = null;
    target.tvDelete = null;
    target.rlShowOperate = null;
    target.tvQuantity = null;
  }
}
