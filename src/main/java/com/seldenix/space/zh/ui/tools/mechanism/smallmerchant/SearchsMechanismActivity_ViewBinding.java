/*
 * Fills seventeen view fields of the search-results activity from a root view, and releases them.
 * The views cover a title bar, a tab strip, a search panel, a cart list, and a bottom bar holding
 * the cart number icon, price and settlement button. Each is assigned straight into the activity
 * by id. unbind() runs once and nulls each field it set, so the activity keeps no references to
 * the views.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldenix.space.zh3721.organization.R;

public class SearchsMechanismActivity_ViewBinding implements Unbinder {
  private SearchsMechanismActivity target;

  public SearchsMechanismActivity_ViewBinding(SearchsMechanismActivity target) {
    // Uses the decor view as root, which only holds the views once the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchsMechanismActivity_ViewBinding(SearchsMechanismActivity target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent or the view is not the requested class, so the
    // layout must contain all seventeen ids; the quoted names only appear in that error.
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
    target.ivMenuRight222 = Utils.findRequiredViewAsType(source, R.id.iv_menu_right222, "field 'ivMenuRight222'", ImageButton.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.ivOrdersRight = Utils.findRequiredViewAsType(source, R.id.iv_orders_right, "field 'ivOrdersRight'", ImageView.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    // Two separate RecyclerViews are bound: this one is inside the search panel, and
    // smrvShoppingCart is below.
    target.rcvSearchMini = Utils.findRequiredViewAsType(source, R.id.rcv_search_mini, "field 'rcvSearchMini'", RecyclerView.class);
    target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
    target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", RecyclerView.class);
    // prlMiniSearch is requested as a ConstraintLayout, so the layout must declare that view with
    // that class.
    target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", ConstraintLayout.class);
    target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // drawerLayoutSearchMenu is bound as a plain LinearLayout; code using it can only call
    // LinearLayout methods.
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchsMechanismActivity target = this.target;
    // target is read into a local first, so after this.target is nulled the fields can still be
    // cleared; a second call throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object outlives its
    // window.
    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.ivMenuRight222 = null;
    target.llBasetitleSecondSearch = null;
    target.ivOrdersRight = null;
    target.tablayoutSearch = null;
    target.rcvSearchMini = null;
    target.ivMiniSearchClosed = null;
    target.tvMiniSearchClear = null;
    target.llShow = null;
    target.smrvShoppingCart = null;
    target.prlMiniSearch = null;
    target.nivNumber = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.btnShoppingCartSettlement = null;
    target.llBottom = null;
    target.drawerLayoutSearchMenu = null;
  }
}
