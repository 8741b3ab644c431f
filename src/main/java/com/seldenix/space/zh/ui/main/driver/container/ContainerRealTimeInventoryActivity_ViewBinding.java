/*
 * Binds the five views of the live-inventory screen to fields of a
 * ContainerRealTimeInventoryActivity by resource id, and clears them in unbind(). The one-argument
 * constructor searches the activity window's decor view. Every lookup is required and throws if
 * the id is missing or the view has another type.
 */
package com.seldenix.space.zh.ui.main.driver.container;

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

public class ContainerRealTimeInventoryActivity_ViewBinding implements Unbinder {
    private ContainerRealTimeInventoryActivity target;

    @UiThread
    public ContainerRealTimeInventoryActivity_ViewBinding(ContainerRealTimeInventoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContainerRealTimeInventoryActivity_ViewBinding(ContainerRealTimeInventoryActivity target, View source) {
        this.target = target;

        // The SwipeMenuRecyclerView under swipe_target is the list the activity pages into; the
        // activity toggles the RelativeLayout's visibility against it when the list is empty.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainerRealTimeInventoryActivity target = this.target;
        // A second unbind() throws, since the first sets target to null before clearing the five
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.mRlEmptShow = null;
        target.mSwipeTarget = null;
    }
}
