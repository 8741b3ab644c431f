/*
 * Binds twelve views from ProductListActivity's layout into fields of that activity, and later
 * clears them. The constructor looks up each view by id under a root view and writes it straight
 * into the activity, so the layout must already be in place. unbind nulls the same twelve fields
 * and may run only once.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.exchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ProductListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. It becomes null once unbind has run, which is
     * how a second unbind call is detected.
     */
    private ProductListActivity target;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window; the content view must already be set when this runs.
     */
    public ProductListActivity_ViewBinding(ProductListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing under source or the view
        // is not of the given class, and the quoted text names the field in that message. Lookups
        // run top to bottom, so a failure leaves the earlier fields already assigned.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
        target.rcvSearchMini = Utils.findRequiredViewAsType(source, R.id.rcv_search_mini, "field 'rcvSearchMini'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
        target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
        target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlShowTip = Utils.findRequiredViewAsType(source, R.id.rl_show_tip, "field 'rlShowTip'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the activity to a local and clears the field before nulling the views, so a
        // repeated call finds null and throws instead of clearing twice.
        ProductListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.llTop = null;
        target.tvSurplus = null;
        target.rcvSearchMini = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.nivNumber = null;
        target.tvShoppingCartPriceCurrentPoint = null;
        target.btnShoppingCartSettlement = null;
        target.llBottom = null;
        target.rlShowTip = null;
    }
}
