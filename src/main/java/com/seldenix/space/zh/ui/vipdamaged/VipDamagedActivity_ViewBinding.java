/*
 * Binds the five view fields of VipDamagedActivity and clears them again. The constructor looks
 * each id up in the given root view, or in the window's decor view when only the activity is
 * passed. findRequiredViewAsType fails when an id is missing or has the wrong type. unbind nulls
 * those fields and forgets the activity, so a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.vipdamaged;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VipDamagedActivity_ViewBinding implements Unbinder {
    private VipDamagedActivity target;

    public VipDamagedActivity_ViewBinding(VipDamagedActivity target) {
        // The decor view holds the layout only after setContentView, so this constructor must run
        // after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public VipDamagedActivity_ViewBinding(VipDamagedActivity target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        VipDamagedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.mRlEmptShow = null;
        target.mSwipeTarget = null;
    }
}
