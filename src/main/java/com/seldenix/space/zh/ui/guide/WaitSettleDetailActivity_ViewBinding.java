/*
 * Fills the activity's view fields by looking up each id in a root view, and nulls them again on
 * unbind.
 */
package com.seldenix.space.zh.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WaitSettleDetailActivity_ViewBinding implements Unbinder {

    private WaitSettleDetailActivity         target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public WaitSettleDetailActivity_ViewBinding(WaitSettleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required, so a layout without one of these ids, or with a view of another
     * class, fails here.
     */
    public WaitSettleDetailActivity_ViewBinding(WaitSettleDetailActivity target,
                                                View source) {
        this.target = target;
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'",
                ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target,
                "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout,
                "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'",
                RelativeLayout.class);
    }

    /**
     * Can run only once: target is nulled first, so a second call throws, and the view fields are
     * then cleared so the activity no longer holds them.
     */
    @Override
    public void unbind() {
        WaitSettleDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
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
