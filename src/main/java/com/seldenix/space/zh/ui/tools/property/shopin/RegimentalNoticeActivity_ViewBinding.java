/*
 * Assigns the activity's seven view fields by looking up their layout ids in a given root view,
 * and clears them again on unbind. The single-argument constructor searches the activity's decor
 * view, so it can only run after the layout has been set. A lookup that finds no view, or a view
 * of the wrong type, fails with the field name given in the message. unbind may be called only
 * once.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RegimentalNoticeActivity_ViewBinding implements Unbinder {
    private RegimentalNoticeActivity target;

    public RegimentalNoticeActivity_ViewBinding(RegimentalNoticeActivity target) {
        // Uses the whole window as the search root, so any view in the inflated layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup either returns a view cast to the field's type or throws, so the
     * activity never gets a null field from a successful bind.
     */
    public RegimentalNoticeActivity_ViewBinding(RegimentalNoticeActivity target, View source) {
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
        RegimentalNoticeActivity target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so a repeat call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
