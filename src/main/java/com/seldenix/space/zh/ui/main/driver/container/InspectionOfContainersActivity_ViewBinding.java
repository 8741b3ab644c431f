/*
 * Finds the inspection screen's four views under a root view, the decor view by default, and
 * assigns them to the activity's fields; unbind nulls them and fails if called twice.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

/**
 * <p>描述:巡检货柜布局绑定</p>
 */
public class InspectionOfContainersActivity_ViewBinding implements Unbinder {

    private InspectionOfContainersActivity target;

    public InspectionOfContainersActivity_ViewBinding(InspectionOfContainersActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionOfContainersActivity_ViewBinding(InspectionOfContainersActivity target, View source) {
        this.target = target;

        // Each lookup must find a view of the declared type, or the binding fails with the quoted
        // field name in its message.
        target.mTxtContainersName = Utils.findRequiredViewAsType(source, R.id.txt_inpection_of_containers_name, "field 'mTxtContainersName'", TextView.class);
        target.mTxtGotoPick = Utils.findRequiredViewAsType(source, R.id.txt_inspection_of_containers_goto_pic, "field 'mTxtGotoPick'", TextView.class);
        target.mTxtGotoCommint = Utils.findRequiredViewAsType(source, R.id.txt_inspection_of_containers_goto_commint, "field 'mTxtGotoCommint'", TextView.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_inspection_of_containers_next, "field 'mBtnNext'", ShapeButton.class);
    }

    @Override
    public void unbind() {
        InspectionOfContainersActivity target = this.target;
        // Throws if the bindings have already been cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same four fields that the constructor assigned.
        target.mTxtContainersName = null;
        target.mTxtGotoPick = null;
        target.mTxtGotoCommint = null;
        target.mBtnNext = null;
    }
}
