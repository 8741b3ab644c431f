/*
 * Binds GoodTypeActivity's list view and search box by id from a view tree, and clears those
 * fields on unbind.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class GoodTypeActivity_ViewBinding implements Unbinder {
    private GoodTypeActivity target;

    public GoodTypeActivity_ViewBinding(GoodTypeActivity target) {
        // Without a source, the window's decor view is searched, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public GoodTypeActivity_ViewBinding(GoodTypeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or its view is not of the expected
        // class.
        target.lvVarietyType = Utils.findRequiredViewAsType(source, R.id.lv_variety_type, "field 'lvVarietyType'", ListView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        GoodTypeActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lvVarietyType = null;
        target.etInput = null;
    }
}
