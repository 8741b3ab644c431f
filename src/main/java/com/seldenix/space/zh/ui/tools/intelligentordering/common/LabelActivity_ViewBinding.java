/*
 * Binds LabelActivity's add button, label input and tag flow layout by id from a view tree, and
 * clears those fields on unbind.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LabelActivity_ViewBinding implements Unbinder {
    private LabelActivity target;

    public LabelActivity_ViewBinding(LabelActivity target) {
        // With no source given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LabelActivity_ViewBinding(LabelActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or its view is not of the expected
        // class.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
        target.etLabelText = Utils.findRequiredViewAsType(source, R.id.et_label_text, "field 'etLabelText'", EditText.class);
        target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        LabelActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnAdd = null;
        target.etLabelText = null;
        target.idFlowlayout = null;
    }
}
