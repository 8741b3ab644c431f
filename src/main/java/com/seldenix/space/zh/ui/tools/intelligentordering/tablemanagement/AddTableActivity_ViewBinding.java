/*
 * Finds twelve views under a root view and writes them into AddTableActivity's fields; unbind()
 * clears the same fields and releases the activity. The activity reference in target is the only
 * state. It is set on construction and nulled on the first unbind, so each instance binds once and
 * unbinds once. The lookups are independent of each other, so their order does not change the
 * result.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds AddTableActivity's annotated view fields to the views in its layout, and clears them again
 * on unbind.
 */
public class AddTableActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value is how unbind detects a repeated
     * call.
     */
    private AddTableActivity target;

    public AddTableActivity_ViewBinding(AddTableActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source must contain all twelve ids; the first missing one stops the constructor with an
     * exception, and fields assigned before it keep their values.
     */
    public AddTableActivity_ViewBinding(AddTableActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.btnAddTable = Utils.findRequiredViewAsType(source, R.id.btn_add_table, "field 'btnAddTable'", Button.class);
        // cbCheckAll is looked up as a CheckBox and btnCheckAll as a Button; the class passed to
        // each lookup must fit the view in the layout, or the lookup throws.
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        target.btnCheckAll = Utils.findRequiredViewAsType(source, R.id.btn_check_all, "field 'btnCheckAll'", Button.class);
        target.btnDeleteTable = Utils.findRequiredViewAsType(source, R.id.btn_delete_table, "field 'btnDeleteTable'", Button.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.rlCheckAll = Utils.findRequiredViewAsType(source, R.id.rl_check_all, "field 'rlCheckAll'", RelativeLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        AddTableActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the twelve fields set in the constructor, so the two lists must be kept
        // in step.
        target.ivEmpty = null;
        target.swipeTarget = null;
        target.ivRefresh = null;
        target.ivSpeed = null;
        target.swipeToLoadLayout = null;
        target.btnAddTable = null;
        target.cbCheckAll = null;
        target.btnCheckAll = null;
        target.btnDeleteTable = null;
        target.rlEmptShow = null;
        target.rlCheckAll = null;
        target.tvTips = null;
    }
}
