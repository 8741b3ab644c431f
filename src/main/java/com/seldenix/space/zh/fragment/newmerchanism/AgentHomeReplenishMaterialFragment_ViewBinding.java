/*
 * Binds the fragment's eight view fields by id when it is built with the fragment and its root
 * view, and nulls them on unbind. Each lookup goes through Utils.findRequiredViewAsType with a
 * field description, so a missing or wrongly typed view fails at bind time instead of when the
 * field is first used.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AgentHomeReplenishMaterialFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks this binding as already released.
     */
    private AgentHomeReplenishMaterialFragment target;

    public AgentHomeReplenishMaterialFragment_ViewBinding(AgentHomeReplenishMaterialFragment target, View source) {
        this.target = target;

        target.wuLiaoTabLayout = Utils.findRequiredViewAsType(source, R.id.wuLiao_tabLayout, "field 'wuLiaoTabLayout'", TabLayout.class);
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
        AgentHomeReplenishMaterialFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the fragment no longer holds the views once they are
        // unbound.
        target.wuLiaoTabLayout = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;

    }
}
