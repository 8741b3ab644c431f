/*
 * Binds the twelve view fields of an invalid-goods cart row holder to views in a row layout, and
 * later clears them. The constructor finds each view by resource id in the source view, casts it
 * to the expected widget type and stores it in the holder's package-visible fields. unbind sets
 * those same fields to null. The stored holder reference is the state unbind checks, so unbind may
 * run only once after construction.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ShoppingCarInvalidGoodAdapter$ShoppingCarInvalidGoodViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null once unbind has run, which marks the
   * bindings as cleared.
   */
  private ShoppingCarInvalidGoodAdapter.ShoppingCarInvalidGoodViewHolder target;

  /**
   * Every lookup is required, so if the source view lacks any of these ids, or a view has a
   * different widget type, construction fails instead of leaving a field null.
   */
  public ShoppingCarInvalidGoodAdapter$ShoppingCarInvalidGoodViewHolder_ViewBinding(ShoppingCarInvalidGoodAdapter.ShoppingCarInvalidGoodViewHolder target, View source) {
    this.target = target;

    target.cbShoppingCartStatus = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_status, "field 'cbShoppingCartStatus'", CheckBox.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.ivShoppingCartPic = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart_pic, "field 'ivShoppingCartPic'", ImageView.class);
    target.tvShoppingCartPic = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_pic, "field 'tvShoppingCartPic'", TextView.class);
    target.rlShoppingCartPic = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart_pic, "field 'rlShoppingCartPic'", RelativeLayout.class);
    target.tvShoppingCartName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_name, "field 'tvShoppingCartName'", TextView.class);
    target.tvShoppingCartBlance = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_blance, "field 'tvShoppingCartBlance'", TextView.class);
    target.tvDou = Utils.findRequiredViewAsType(source, R.id.tv_dou, "field 'tvDou'", TextView.class);
    target.llShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart, "field 'llShoppingCart'", LinearLayout.class);
    target.tvInvalidAmount = Utils.findRequiredViewAsType(source, R.id.tv_invalid_amount, "field 'tvInvalidAmount'", TextView.class);
    // The quoted text is only the field name shown in the error when a lookup fails.
    target.ll_store_yuCai = Utils.findRequiredViewAsType(source, R.id.ll_store_yuCai, "field 'll_store_yuCai'", LinearLayout.class);
    target.tv_store_yuCai_good_num = Utils.findRequiredViewAsType(source, R.id.tv_store_yuCai_good_num, "field 'tv_store_yuCai_good_num'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarInvalidGoodAdapter.ShoppingCarInvalidGoodViewHolder target = this.target;
    // A second call finds the field already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbShoppingCartStatus = null;
    target.llCheck = null;
    target.ivShoppingCartPic = null;
    target.tvShoppingCartPic = null;
    target.rlShoppingCartPic = null;
    target.tvShoppingCartName = null;
    target.tvShoppingCartBlance = null;
    target.tvDou = null;
    target.llShoppingCart = null;
    target.tvInvalidAmount = null;
    target.ll_store_yuCai = null;
    target.tv_store_yuCai_good_num = null;
  }
}
