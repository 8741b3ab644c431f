/*
 * Binds the fragment's shopping-cart screen views to its fields and clears them again, using
 * ButterKnife's Unbinder contract. The constructor looks up each view inside the given root view
 * by resource id and casts it to the field's type. unbind reverses this by nulling every field it
 * set. It can run only once per binding object, because the stored target is cleared on the first
 * call.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MechanismBMShopCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it is set by the constructor and set to null by unbind,
   * and that null is what marks the binding as spent.
   */
  private MechanismBMShopCarFragment target;

  /**
   * Each lookup searches only within source; if an id is missing or has another view type, the
   * lookup throws, and the quoted field name is included in its error message.
   */
  public MechanismBMShopCarFragment_ViewBinding(MechanismBMShopCarFragment target, View source) {
    this.target = target;

    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.cbShoppingCartCheckCount = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_check_count, "field 'cbShoppingCartCheckCount'", CheckBox.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.btnShoppingCartDelete = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_delete, "field 'btnShoppingCartDelete'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Although the field name starts with iv, this view is bound as a TextView, so the layout's
    // view with this id must be a TextView or one of its subclasses.
    target.ivBackRightSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_right_search, "field 'ivBackRightSearch'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept because the field is set to null before the fragment's view fields are
    // cleared.
    MechanismBMShopCarFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the fragment's references to the views, so the old view
    // hierarchy is no longer reachable through the fragment once it is discarded.
    target.tvAllTopView = null;
    target.cbShoppingCartCheckCount = null;
    target.swipeTarget = null;
    target.ivEmpty = null;
    target.rlEmptShow = null;
    target.tvTips = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.btnShoppingCartSettlement = null;
    target.btnShoppingCartDelete = null;
    target.ivBack = null;
    target.ivBackRightSearch = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeToLoadLayout = null;
    target.mainContent = null;
  }
}
