/*
 * Fills the activity's @BindView fields by looking up each view id in a root view, which is the
 * window's decor view by default, and clears them again in unbind. findRequiredViewAsType fails if
 * a view is missing or has the wrong type.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UnbindRecordActivity_ViewBinding implements Unbinder {
    private UnbindRecordActivity target;

    /**
     * Uses the activity's decor view as the search root, so setContentView must already have run.
     */
    public UnbindRecordActivity_ViewBinding(UnbindRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnbindRecordActivity_ViewBinding(UnbindRecordActivity target, View source) {
        this.target = target;
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UnbindRecordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the activity reference, then nulls each bound field so the views are no longer
        // held.
        this.target = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
