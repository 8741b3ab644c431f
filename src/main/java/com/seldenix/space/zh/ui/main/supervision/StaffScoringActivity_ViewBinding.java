/*
 * Connects StaffScoringActivity's view fields to the views with matching ids and clears them on
 * unbind. The one-argument constructor looks the views up in the window's decor view, so it only
 * works after setContentView. Each lookup is required: a missing view or a wrong type fails with
 * the quoted field name.
 */
package com.seldenix.space.zh.ui.main.supervision;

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
 * @describe:员工打分
 */
public class StaffScoringActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which both guards against a second call and marks the bindings as
     * cleared.
     */
    private StaffScoringActivity target;

    /**
     * Delegates with the decor view as the root that the view lookups search.
     */
    public StaffScoringActivity_ViewBinding(StaffScoringActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StaffScoringActivity_ViewBinding(StaffScoringActivity target, View source) {
        this.target = target;

        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
        
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);

        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.mTxtCommit = Utils.findRequiredViewAsType(source, R.id.txt_staff_scoring_commit, "field 'mTxtCommit'", TextView.class);
        
        
    }

    @Override
    public void unbind() {
        StaffScoringActivity target = this.target;
        // Unbind can run only once; a second call throws because target was set to null the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // cleared.
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.mSwipeTarget = null;
        
        target.swipeToLoadLayout = null;

        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.mTxtCommit = null;
    }
}
