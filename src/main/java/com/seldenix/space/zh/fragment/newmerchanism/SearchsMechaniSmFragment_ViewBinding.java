/*
 * ButterKnife binding for SearchsMechaniSmFragment. The constructor looks up fifteen views by id
 * in the given root view and assigns each to a package-private field of the target. unbind nulls
 * those same fields and drops the target. The bindings are meant to be used once: binding, then a
 * single unbind.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class SearchsMechaniSmFragment_ViewBinding implements Unbinder {
  private SearchsMechaniSmFragment target;

  /**
   * Each lookup is required, so a missing id or a view of another class throws at bind time,
   * before any field after it is assigned.
   */
  public SearchsMechaniSmFragment_ViewBinding(SearchsMechaniSmFragment target, View source) {
    this.target = target;

    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    // The field named like a title is bound as an EditText, so the view with this id in the layout
    // must be an EditText.
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", EditText.class);
    // This field is bound as a TextView even though its name suggests an image.
    target.ivOrdersRight = Utils.findRequiredViewAsType(source, R.id.iv_orders_right, "field 'ivOrdersRight'", TextView.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.rcvSearchMini = Utils.findRequiredViewAsType(source, R.id.rcv_search_mini, "field 'rcvSearchMini'", RecyclerView.class);
    target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
    target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", RecyclerView.class);
    // The view with this id must be a ConstraintLayout.
    target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", ConstraintLayout.class);
    target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The field named like a drawer layout is bound as a plain LinearLayout, so the layout must
    // use that class for this id.
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchsMechaniSmFragment target = this.target;
    // Calling unbind twice throws IllegalStateException because the target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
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
