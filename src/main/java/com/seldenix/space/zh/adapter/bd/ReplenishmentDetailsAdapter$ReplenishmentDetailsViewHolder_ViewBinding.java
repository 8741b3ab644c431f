/*
 * Wires the five views of a replenishment-detail row into the matching fields of a view holder by
 * id, and clears those fields again in unbind. The constructor looks up each view with
 * ButterKnife's required, typed lookup, so a missing id or a view of the wrong class fails during
 * binding rather than later in the adapter. unbind can run only once per binding.
 */
package com.seldenix.space.zh.adapter.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ReplenishmentDetailsAdapter$ReplenishmentDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null in unbind, which is how a second
   * unbind is detected.
   */
  private ReplenishmentDetailsAdapter.ReplenishmentDetailsViewHolder target;

  @UiThread
  public ReplenishmentDetailsAdapter$ReplenishmentDetailsViewHolder_ViewBinding(
      ReplenishmentDetailsAdapter.ReplenishmentDetailsViewHolder target, View source) {
    this.target = target;

    target.mImgGoodsShow = Utils.findRequiredViewAsType(source, R.id.img_replenishment_details_goods_details, "field 'mImgGoodsShow'", ImageView.class);
    target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_replenishment_details_goods_details_goods, "field 'mTxtGoodsName'", TextView.class);
    target.mTxtGoodsStatue = Utils.findRequiredViewAsType(source, R.id.txt_replenishment_details_goods_details_state, "field 'mTxtGoodsStatue'", TextView.class);
    target.mTxtGoodsAmount = Utils.findRequiredViewAsType(source, R.id.txt_replenishment_details_goods_details_amount, "field 'mTxtGoodsAmount'", TextView.class);
    target.mTxtGoodsNum = Utils.findRequiredViewAsType(source, R.id.txt_replenishment_details_goods_details_num, "field 'mTxtGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenishmentDetailsAdapter.ReplenishmentDetailsViewHolder target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the holder with no references to the row's views after the
    // bindings are cleared.
    target.mImgGoodsShow = null;
    target.mTxtGoodsName = null;
    target.mTxtGoodsStatue = null;
    target.mTxtGoodsAmount = null;
    target.mTxtGoodsNum = null;
  }
}
