/*
 * Assigns each @BindView field of OutboundOrderDetailsActivity from the view with the matching id,
 * and sets all of them back to null in unbind. ButterKnife.bind in the activity's onCreate creates
 * this object, which keeps the activity referenced until unbind is called.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds OutboundOrderDetailsActivity's annotated view fields to the views in its layout, and
 * clears them again on unbind.
 */
public class OutboundOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Strong reference to the activity, held from construction until unbind.
     */
    private OutboundOrderDetailsActivity target;

    public OutboundOrderDetailsActivity_ViewBinding(OutboundOrderDetailsActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The fields are written directly from this class in the same package, so none of them can be
     * private in the activity.
     */
    public OutboundOrderDetailsActivity_ViewBinding(OutboundOrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // A layout that lacks any one of these nine ids, or holds a view of an incompatible type,
        // makes the whole bind fail and leaves the later fields unassigned.
        target.linSign = Utils.findRequiredViewAsType(source, R.id.lin_sign, "field 'linSign'", LinearLayout.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    }

    @Override
    public void unbind() {
        OutboundOrderDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field bound in the constructor; a field added there must also be cleared
        // here, or it keeps its view after unbind.
        target.tvTips = null;
        target.linSign = null;
        target.tvSure = null;
        target.ivEmpty = null;
        target.rlEmptShow = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivRefresh = null;
        target.ivSpeed = null;
    }
}
