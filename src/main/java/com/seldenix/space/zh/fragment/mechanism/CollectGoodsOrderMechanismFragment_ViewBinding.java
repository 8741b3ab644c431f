/*
 * Holds the view bindings for the fragment's list, refresh layout and empty-state layout. The
 * constructor looks each one up by id in the given root view and assigns it to the fragment, and
 * unbind sets those fields back to null.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class CollectGoodsOrderMechanismFragment_ViewBinding implements Unbinder {
    private CollectGoodsOrderMechanismFragment target;

    public CollectGoodsOrderMechanismFragment_ViewBinding(CollectGoodsOrderMechanismFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or has a different type, so the layout
        // must contain all three views.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CollectGoodsOrderMechanismFragment target = this.target;
        // A second unbind call throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.rlEmptShow = null;
    }
}
