/*
 * Connects SearchMerchanismPropertyFragment to its inflated layout: the constructor looks up
 * twenty views by resource ID in the given root and assigns each to the fragment field of the
 * matching name. unbind() sets those same twenty fields back to null. The binding holds the
 * fragment only between these two calls, so unbind() must follow construction and may run once.
 * Every lookup is required, so a layout that lacks one of these IDs, or has it on a view of
 * another type, fails at construction rather than later when the field is used.
 */
package com.seldenix.space.zh.fragment.property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchMerchanismPropertyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is non-null from construction until unbind(), which uses
   * null to mark the bindings as already cleared.
   */
  private SearchMerchanismPropertyFragment target;

  /**
   * Expects source to be the root of the inflated layout. The fragment fields must be non-private
   * and of the listed types, since they are assigned directly and each view is cast to the given
   * class. The quoted field names only feed the error message of a failed lookup.
   */
  public SearchMerchanismPropertyFragment_ViewBinding(SearchMerchanismPropertyFragment target,
      View source) {
    this.target = target;

    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", RelativeLayout.class);
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.tvMenuRightBigMerchant = Utils.findRequiredViewAsType(source, R.id.tv_menu_right_big_merchant, "field 'tvMenuRightBigMerchant'", TextView.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.smrcMechanismBigMerchant = Utils.findRequiredViewAsType(source, R.id.smrc_mechanism_big_merchant, "field 'smrcMechanismBigMerchant'", SwipeMenuRecyclerView.class);
    target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
    target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", SwipeMenuRecyclerView.class);
    target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", ConstraintLayout.class);
    target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.lin_price_jian = Utils.findRequiredViewAsType(source, R.id.lin_price_jian, "field 'lin_price_jian'", LinearLayout.class);
    target.tv_price_jian = Utils.findRequiredViewAsType(source, R.id.tv_price_jian, "field 'tv_price_jian'", TextView.class);
    target.img_price_jian = Utils.findRequiredViewAsType(source, R.id.img_price_jian, "field 'img_price_jian'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the fragment's views can still be cleared after this.target
    // is nulled.
    SearchMerchanismPropertyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a second unbind() hit the exception above, and it stops
    // this object from holding the fragment.
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without keeping
    // those views alive. Any use of these fields then throws NullPointerException until the
    // fragment is bound again.
    target.tvAllTopView = null;
    target.llTop1 = null;
    target.llBottom = null;
    target.drawerLayoutSearchMenu = null;
    target.ivBackLeftSearch = null;
    target.etSearchInput = null;
    target.tvMenuRightBigMerchant = null;
    target.tablayoutSearch = null;
    target.smrcMechanismBigMerchant = null;
    target.ivMiniSearchClosed = null;
    target.tvMiniSearchClear = null;
    target.llShow = null;
    target.smrvShoppingCart = null;
    target.prlMiniSearch = null;
    target.nivNumber = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.btnShoppingCartSettlement = null;
    target.lin_price_jian = null;
    target.tv_price_jian = null;
    target.img_price_jian = null;
  }
}
