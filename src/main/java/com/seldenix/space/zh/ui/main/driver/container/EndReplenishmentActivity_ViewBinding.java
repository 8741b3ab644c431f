/*
 * Binds the activity's annotated fields to views found under a root view, which by default is the
 * window's decor view. Each lookup must find a view of the declared type. unbind nulls the same
 * fields and can run only once.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * <p>描述：界面布局绑定</p>
 */
public class EndReplenishmentActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; cleared by unbind to mark the binding as released.
     */
    private EndReplenishmentActivity target;

    public EndReplenishmentActivity_ViewBinding(EndReplenishmentActivity target) {
        // Uses the activity's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public EndReplenishmentActivity_ViewBinding(EndReplenishmentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
        target.mBtmCommit = Utils.findRequiredViewAsType(source, R.id.btn_end_replenishment_end_commit, "field 'mBtmCommit'", ShapeButton.class);
    }

    @Override
    public void unbind() {
        EndReplenishmentActivity target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field bound in the constructor, in the same order.
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.mRlEmptShow = null;
        target.mSwipeTarget = null;
        target.mBtmCommit = null;
    }
}
