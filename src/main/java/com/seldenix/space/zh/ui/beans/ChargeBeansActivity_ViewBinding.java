/*
 * Binds ChargeBeansActivity's amount field, confirm label and bean-count label to its fields, and
 * clears them in unbind. The constructor and unbind must list the same three fields, and a second
 * unbind throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.beans;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChargeBeansActivity_ViewBinding implements Unbinder {
    private ChargeBeansActivity target;

    public ChargeBeansActivity_ViewBinding(ChargeBeansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChargeBeansActivity_ViewBinding(ChargeBeansActivity target, View source) {
        this.target = target;

        // All three are required, so a layout missing any of these ids makes the binding throw
        // when the activity is created.
        target.etChargeValue = Utils.findRequiredViewAsType(source, R.id.et_charge_value, "field 'etChargeValue'", EditText.class);
        target.tvChrageBean = Utils.findRequiredViewAsType(source, R.id.tv_chrage_bean, "field 'tvChrageBean'", TextView.class);
        target.auto_money_tv = Utils.findRequiredViewAsType(source, R.id.auto_money_tv, "field 'auto_money_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first while the fields are still reachable
        // for nulling.
        ChargeBeansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etChargeValue = null;
        target.tvChrageBean = null;
        target.auto_money_tv=null;
    }
}
