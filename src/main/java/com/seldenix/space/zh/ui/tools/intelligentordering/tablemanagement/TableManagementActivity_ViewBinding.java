/*
 * Assigns TableManagementActivity's lvVarietyName (a ListView) and etInput (an EditText) from
 * views found by id under a root view. Later it sets both fields back to null.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Binds TableManagementActivity's annotated view fields to the views in its layout, and clears
 * them again on unbind.
 */
public class TableManagementActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a non-null value also marks this binding as
     * still live.
     */
    private TableManagementActivity target;

    public TableManagementActivity_ViewBinding(TableManagementActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TableManagementActivity_ViewBinding(TableManagementActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.lvVarietyName = Utils.findRequiredViewAsType(source, R.id.lv_variety_name, "field 'lvVarietyName'", ListView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        TableManagementActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any field assigned in the constructor must be nulled here too, or the activity keeps
        // holding that view after unbind.
        target.lvVarietyName = null;
        target.etInput = null;
    }
}
