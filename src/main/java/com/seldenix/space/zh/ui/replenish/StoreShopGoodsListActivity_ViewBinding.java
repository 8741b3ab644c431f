/*
 * Connects each view field of StoreShopGoodsListActivity to the view with the matching id under a
 * root view, and clears those fields again on unbind. All lookups happen in the constructor, so
 * the layout holding these ids must already be set on the activity. A binding can be unbound only
 * once.
 */
package com.seldenix.space.zh.ui.replenish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class StoreShopGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to detect a second call.
   */
  private StoreShopGoodsListActivity target;

  @UiThread
  public StoreShopGoodsListActivity_ViewBinding(StoreShopGoodsListActivity target) {
    // Searches from the window's decor view, so every id in the activity's content view can be
    // reached; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreShopGoodsListActivity_ViewBinding(StoreShopGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class; the quoted text names the field in that message. A layout edit that
    // drops or retypes one of these views therefore fails when binding, not later.
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.shopping_cart_num_tv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_num_tv, "field 'shopping_cart_num_tv'", TextView.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", LinearLayout.class);
    target.smrcMechanismBigMerchant = Utils.findRequiredViewAsType(source, R.id.smrc_mechanism_big_merchant, "field 'smrcMechanismBigMerchant'", SwipeMenuRecyclerView.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
    target.shopping_cart_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rl, "field 'shopping_cart_rl'", RelativeLayout.class);
    target.root_view_rl = Utils.findRequiredViewAsType(source, R.id.root_view_rl, "field 'root_view_rl'", RelativeLayout.class);
    target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", ImageView.class);
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.tv_store_addr = Utils.findRequiredViewAsType(source, R.id.tv_store_addr, "field 'tv_store_addr'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared before the view fields are nulled.
    StoreShopGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity object no longer keeps these views reachable
    // after unbind.
    target.ivBackLeftSearch = null;
    target.etSearchInput = null;
    target.shopping_cart_num_tv = null;
    target.tablayoutSearch = null;
    target.llTop1 = null;
    target.smrcMechanismBigMerchant = null;
    target.drawerLayoutSearchMenu = null;
    target.shopping_cart_rl = null;
    target.root_view_rl = null;
    target.iv_store = null;
    target.store_name_tv = null;
    target.tv_store_addr = null;
    target.rlEmptShow = null;
    target.rootEmptShow = null;
  }
}
