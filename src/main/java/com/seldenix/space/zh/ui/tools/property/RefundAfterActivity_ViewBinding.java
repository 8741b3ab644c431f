/*
 * Binds the activity's seven view fields by resource id and clears them again. The one-argument
 * constructor searches the window's decor view, and Utils.findRequiredViewAsType fails when an id
 * is missing or has the wrong view type. unbind nulls every field and can run only once.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RefundAfterActivity_ViewBinding implements Unbinder {
    private RefundAfterActivity target;

    public RefundAfterActivity_ViewBinding(RefundAfterActivity target) {
        // Delegates with the decor view as the search root, so every bound id must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public RefundAfterActivity_ViewBinding(RefundAfterActivity target, View source) {
        this.target = target;

        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundAfterActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
