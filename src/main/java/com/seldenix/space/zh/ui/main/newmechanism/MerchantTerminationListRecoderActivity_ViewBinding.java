/*
 * Assigns the activity's four view fields from views looked up by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Binding and unbinding are paired: once unbind has run, the instance cannot be unbound a
 * second time.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 终止合作申请审核记录列表
 */
public class MerchantTerminationListRecoderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks that the bindings are already cleared.
     */
    private MerchantTerminationListRecoderActivity target;

    public MerchantTerminationListRecoderActivity_ViewBinding(MerchantTerminationListRecoderActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantTerminationListRecoderActivity_ViewBinding(MerchantTerminationListRecoderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.mJdRefresHead = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mJdRefresHead'", JdRefreshHeaderView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MerchantTerminationListRecoderActivity target = this.target;
        // A second call fails here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to the views after unbind.
        target.mJdRefresHead = null;
        target.mSwipeTarget = null;
        target.swipeToLoadLayout = null;
        target.rlEmptShow = null;

    }
}
