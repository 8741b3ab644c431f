/*
 * Connects the fragment's three view fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and casts it, failing if a view is missing or
 * has another type. unbind sets the fields to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseBM;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class FinishOrderMechanismBMFragment_ViewBinding implements Unbinder {
    private FinishOrderMechanismBMFragment target;

    public FinishOrderMechanismBMFragment_ViewBinding(FinishOrderMechanismBMFragment target, View source) {
        this.target = target;

        // Each lookup passes the field's name for its error message, so a missing id points at the
        // field that needs it.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FinishOrderMechanismBMFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.rlEmptShow=null;
    }
}
