/*
 * ButterKnife binder for SettlementDetailedActivity. The two-argument constructor looks up seven
 * views under a root view and stores them in the activity's fields. unbind sets the same seven
 * fields back to null and forgets the activity, and it may run only once. The one-argument
 * constructor searches from the window's decor view.
 */
package com.seldenix.space.zh.ui.beans;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SettlementDetailedActivity_ViewBinding implements Unbinder {
    private SettlementDetailedActivity target;

    @UiThread
    public SettlementDetailedActivity_ViewBinding(SettlementDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementDetailedActivity_ViewBinding(SettlementDetailedActivity target, View source) {
        this.target = target;

        // Every lookup is required. A layout without one of these ids, or with a view of another
        // type, stops binding with an exception rather than leaving a null field.
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementDetailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields means a repeated unbind hits the check
        // above.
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
