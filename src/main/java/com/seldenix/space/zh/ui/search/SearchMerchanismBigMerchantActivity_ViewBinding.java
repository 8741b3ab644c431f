/*
 * Wires the views of SearchMerchanismBigMerchantActivity's layout into its fields and releases
 * them again. The constructor resolves twenty-five required views by resource id and writes each
 * into the activity's package-private field. These include a TabLayout, two SwipeMenuRecyclerView
 * lists, a ConstraintLayout panel, an empty-state group and a TagFlowLayout. unbind must be called
 * at most once: it detaches the activity and sets all of those fields back to null so the views
 * can be freed.
 */
package com.seldenix.space.zh.ui.search;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchMerchanismBigMerchantActivity_ViewBinding implements Unbinder {
    private SearchMerchanismBigMerchantActivity target;

    public SearchMerchanismBigMerchantActivity_ViewBinding(SearchMerchanismBigMerchantActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public SearchMerchanismBigMerchantActivity_ViewBinding(SearchMerchanismBigMerchantActivity target, View source) {
        this.target = target;

        // Any missing id or mismatched view class makes Utils.findRequiredViewAsType throw, naming
        // the field from the quoted description. Binding then stops partway, with the fields
        // before it already assigned.
        target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
        target.shopping_cart_num_tv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_num_tv, "field 'shopping_cart_num_tv'", TextView.class);
        target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
        target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", LinearLayout.class);
        // Both this list and smrvShoppingCart are cast to SwipeMenuRecyclerView, so the layout
        // must declare that class or a subclass there, not a plain RecyclerView.
        target.smrcMechanismBigMerchant = Utils.findRequiredViewAsType(source, R.id.smrc_mechanism_big_merchant, "field 'smrcMechanismBigMerchant'", SwipeMenuRecyclerView.class);
        target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
        target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", SwipeMenuRecyclerView.class);
        target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", ConstraintLayout.class);
        target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
        target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
        target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
        target.shopping_cart_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rl, "field 'shopping_cart_rl'", RelativeLayout.class);
        target.root_view_rl = Utils.findRequiredViewAsType(source, R.id.root_view_rl, "field 'root_view_rl'", RelativeLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.searchData_rl = Utils.findRequiredViewAsType(source, R.id.searchData_rl, "field 'searchData_rl'", RelativeLayout.class);
        target.history_search_layout = Utils.findRequiredViewAsType(source, R.id.history_search_layout, "field 'history_search_layout'", LinearLayout.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        // TagFlowLayout is checked the same way, so the element with this id must be a
        // TagFlowLayout in the layout.
        target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        SearchMerchanismBigMerchantActivity target = this.target;
        // Guards against double unbinding: after the first call target is null and this throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the stored reference first leaves this binding detached, while the local copy
        // is still used to clear the fields below.
        this.target = null;

        // Clears exactly the twenty-five fields assigned in the constructor. A field added there
        // needs a matching null here, or the activity would keep holding that view after
        // unbinding.
        target.ivBackLeftSearch = null;
        target.etSearchInput = null;
        target.shopping_cart_num_tv = null;
        target.tablayoutSearch = null;
        target.llTop1 = null;
        target.smrcMechanismBigMerchant = null;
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
        target.shopping_cart_rl = null;
        target.root_view_rl = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.searchData_rl = null;
        target.history_search_layout = null;
        target.ivDelete = null;
        target.idFlowlayoutHistory = null;
    }
}
