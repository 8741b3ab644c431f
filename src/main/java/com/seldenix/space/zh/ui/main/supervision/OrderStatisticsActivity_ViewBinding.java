/*
 * Looks up seven views by id under a root view and stores them in fields of an
 * OrderStatisticsActivity, then nulls those same fields when unbind() is called. The activity is
 * kept in target from construction until the first unbind. That reference is the only state shared
 * between the two phases. Construction must come before unbind, and each instance can be unbound
 * only once.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds OrderStatisticsActivity's annotated view fields to the views in its layout, and clears
 * them again on unbind.
 */
public class OrderStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null here means the bindings were already
     * released.
     */
    private OrderStatisticsActivity target;

    public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view root that contains every listed id can be passed here, such as an inflated layout
     * instead of the decor view.
     */
    public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        // The field is named mSwipeTarget but the id is swipe_target, so field and id names do not
        // have to match.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderStatisticsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the seven fields the constructor set; a field added to the constructor
        // must also be cleared here.
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.mSwipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.mRlEmptShow = null;
    }
}
