/*
 * Connects each bound field of ChangePriceDialogActivity to its view, and clears them again. The
 * constructor looks every id up under a root view and casts it to the field's type. unbind sets
 * every field back to null and can run only once for each binding.
 */
package com.seldenix.space.zh.ui.changeprice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChangePriceDialogActivity_ViewBinding implements Unbinder {
    private ChangePriceDialogActivity target;

    /**
     * Uses the window's decor view as root, so it finds views only after setContentView has run.
     */
    public ChangePriceDialogActivity_ViewBinding(ChangePriceDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws when an id is absent or the view has another type; the quoted
     * field name goes into that error message.
     */
    public ChangePriceDialogActivity_ViewBinding(ChangePriceDialogActivity target, View source) {
        this.target = target;

        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.ivMonitorHead = Utils.findRequiredViewAsType(source, R.id.iv_monitor_head, "field 'ivMonitorHead'", ImageView.class);
        target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
        target.tv_store_type = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tv_store_type'", TextView.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.store_price_et = Utils.findRequiredViewAsType(source, R.id.store_price_et, "field 'store_price_et'", EditText.class);
        target.use_price_et = Utils.findRequiredViewAsType(source, R.id.use_price_et, "field 'use_price_et'", EditText.class);
    }

    @Override
    public void unbind() {
        ChangePriceDialogActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding keeps no reference to the activity.
        this.target = null;

        target.tv_product_name = null;
        target.tv_description = null;
        target.ivMonitorHead = null;
        target.tv_sale = null;
        target.tv_store_type = null;
        target.cancel_tv = null;
        target.submit_tv = null;
        target.ll_top = null;
        target.store_price_et = null;
        target.use_price_et = null;
    }
}
