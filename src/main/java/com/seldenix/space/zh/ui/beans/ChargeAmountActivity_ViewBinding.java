/*
 * Binds ChargeAmountActivity's amount label and Alipay row to its fields and clears them again.
 * The constructor resolves both required ids from the decor view or the given source, and unbind
 * nulls the fields, throwing if it is called a second time.
 */
package com.seldenix.space.zh.ui.beans;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChargeAmountActivity_ViewBinding implements Unbinder {
    private ChargeAmountActivity target;

    public ChargeAmountActivity_ViewBinding(ChargeAmountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChargeAmountActivity_ViewBinding(ChargeAmountActivity target, View source) {
        this.target = target;

        target.tv_charge_amount = Utils.findRequiredViewAsType(source, R.id.tv_charge_amount, "field 'tv_charge_amount'", TextView.class);
        // initView attaches its click listener to this row, so the binding must be in place before
        // initView runs.
        target.rl_alipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rl_alipay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChargeAmountActivity target = this.target;
        // The target is nulled before the fields, so a repeated call fails here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_charge_amount = null;
        target.rl_alipay = null;
    }
}
