/*
 * Fills the activity's four checkbox fields and confirm button field from the view tree by
 * resource id, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the search root. Each lookup fails at once if the view is missing or of the wrong
 * type, and unbind may run only once.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.function;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class PropertyManagementActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private PropertyManagementActivity target;

    public PropertyManagementActivity_ViewBinding(PropertyManagementActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PropertyManagementActivity_ViewBinding(PropertyManagementActivity target, View source) {
        this.target = target;

        // The description string names the field in the error thrown when the id is absent or not
        // a CheckBox.
        target.cbNotHot = Utils.findRequiredViewAsType(source, R.id.cb_not_hot, "field 'cbNotHot'", CheckBox.class);
        target.cbSpicy = Utils.findRequiredViewAsType(source, R.id.cb_spicy, "field 'cbSpicy'", CheckBox.class);
        target.cbIntheHot = Utils.findRequiredViewAsType(source, R.id.cb_in_the_hot, "field 'cbIntheHot'", CheckBox.class);
        target.cbHeavySpicy = Utils.findRequiredViewAsType(source, R.id.cb_heavy_spicy, "field 'cbHeavySpicy'", CheckBox.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        PropertyManagementActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are nulled so this binder no longer references the activity.
        this.target = null;

        target.cbNotHot = null;
        target.cbSpicy = null;
        target.cbIntheHot = null;
        target.cbHeavySpicy = null;
        target.btnConfirm = null;
    }
}
