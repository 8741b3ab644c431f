/*
 * Connects the order fragment's view fields to the views with matching ids in a given root view,
 * and clears them again on unbind. The fragment's response callbacks test swipeToLoadLayout for
 * null, so this clearing is how they tell that the view has been destroyed.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseSM;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class CollectGoodsOrderMechanismSMFragment_ViewBinding implements Unbinder {
    private CollectGoodsOrderMechanismSMFragment target;

    public CollectGoodsOrderMechanismSMFragment_ViewBinding(CollectGoodsOrderMechanismSMFragment target, View source) {
        this.target = target;

        // Each lookup needs the id to exist in source with the given view type; the quoted field
        // name goes into the error raised otherwise.
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CollectGoodsOrderMechanismSMFragment target = this.target;
        // Clearing target first makes a second unbind call detectable, and it then throws instead
        // of nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
