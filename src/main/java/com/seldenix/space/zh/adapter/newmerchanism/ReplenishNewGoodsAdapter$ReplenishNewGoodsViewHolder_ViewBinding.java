/*
 * Binds and releases the eight views of a replenish-goods row holder. The constructor finds each
 * view by resource id inside the row's root view and assigns it to the matching holder field, and
 * unbind clears those fields. The instance keeps the holder as its target between the two calls,
 * so unbind must come after construction and can run only once.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ReplenishNewGoodsAdapter$ReplenishNewGoodsViewHolder_ViewBinding implements Unbinder {
  private ReplenishNewGoodsAdapter.ReplenishNewGoodsViewHolder target;

  public ReplenishNewGoodsAdapter$ReplenishNewGoodsViewHolder_ViewBinding(
      ReplenishNewGoodsAdapter.ReplenishNewGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.itemGoodsPicIv = Utils.findRequiredViewAsType(source, R.id.item_goods_pic_iv, "field 'itemGoodsPicIv'", ImageView.class);
    target.itemGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.item_goods_name_tv, "field 'itemGoodsNameTv'", TextView.class);
    target.itemMoneyNumTv = Utils.findRequiredViewAsType(source, R.id.item_money_num_tv, "field 'itemMoneyNumTv'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.itemAddCardIv = Utils.findRequiredViewAsType(source, R.id.item_add_card_iv, "field 'itemAddCardIv'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", LinearLayout.class);
    target.cardRedNumTv = Utils.findRequiredViewAsType(source, R.id.card_red_num_tv, "field 'cardRedNumTv'", TextView.class);
    target.tv_earnBeans = Utils.findRequiredViewAsType(source, R.id.tv_earnBeans, "field 'tv_earnBeans'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplenishNewGoodsAdapter.ReplenishNewGoodsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsPicIv = null;
    target.itemGoodsNameTv = null;
    target.itemMoneyNumTv = null;
    target.iv1 = null;
    target.itemAddCardIv = null;
    target.rootRl = null;
    target.cardRedNumTv = null;
    target.tv_earnBeans = null;
  }
}
