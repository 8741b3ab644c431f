/*
 * Fills CouponFragment's view fields from an inflated layout and clears them again later. The
 * constructor runs every lookup at once against the given root view, and unbind may be called only
 * once, after which the fragment's fields are null again.
 */
package com.seldenix.space.zh.fragment.coupon;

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
 * Binds CouponFragment's annotated view fields to the views in its layout, and clears them again
 * on unbind.
 */
public class CouponFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; its null state is what marks the
     * bindings as released.
     */
    private CouponFragment target;

    /**
     * A lookup that fails stops the constructor part way, so the fields after it stay unset.
     */
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the fragment's fields below can still
        // be reached after this.target is null.
        CouponFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.swipeTarget = null;
    }
}
