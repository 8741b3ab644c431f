/*
 * Butter Knife binding for DriverTableCodeListActivity: the constructors look up the five
 * annotated views by id in the given root, which defaults to the window's decor view, and assign
 * them to the activity's fields; unbind clears them again.
 */
package com.seldenix.space.zh.ui.main.driver;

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
 * 描述：桌码清单列表
 *
 */
public class DriverTableCodeListActivity_ViewBinding implements Unbinder {
    private DriverTableCodeListActivity target;

    public DriverTableCodeListActivity_ViewBinding(DriverTableCodeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DriverTableCodeListActivity_ViewBinding(DriverTableCodeListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the layout or the view has another type, so the layout must contain all five ids.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        DriverTableCodeListActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.mRlEmptShow = null;
        target.mSwipeTarget = null;
    }
}
