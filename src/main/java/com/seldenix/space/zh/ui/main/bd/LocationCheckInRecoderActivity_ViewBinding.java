/*
 * Binds the check-in record list screen's views into the activity's fields: the pull-to-load
 * container, the swipe-menu list, the empty-state views, four time-range radio buttons and a total
 * text. unbind() nulls them again. It follows the same pattern of lookups in the constructor and a
 * single unbind() call; any missing or wrongly typed ID throws during construction.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LocationCheckInRecoderActivity_ViewBinding implements Unbinder {

    private LocationCheckInRecoderActivity target;

    public LocationCheckInRecoderActivity_ViewBinding(LocationCheckInRecoderActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public LocationCheckInRecoderActivity_ViewBinding(LocationCheckInRecoderActivity target, View source) {
        this.target = target;

        // The list is bound separately from the SwipeToLoadLayout that wraps it. The activity gets
        // both the refresh container and the SwipeMenuRecyclerView, and only the RecyclerView
        // reference is assigned here.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The empty-state container, its image and its tip text are bound as three fields, so the
        // activity can switch the container and change the tip text independently.
        target.mRlEmptShow =  Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
        target.mSwipeTarget =  Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
        // The range buttons are bound individually, without a group; the current range must be
        // read from each button's checked state.
        target.mRbtToday =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_recoder_today, "field 'mRbtToday'", RadioButton.class);
        target.mRbtAWeek =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_recoder_a_week, "field 'mRbtAWeek'", RadioButton.class);
        target.mRbtAMouth =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_recoder_a_mouth, "field 'mRbtAMouth'", RadioButton.class);
        target.mRbtAmore =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_recoder_a_more, "field 'mRbtAmore'", RadioButton.class);
        target.tv_amount_list = Utils.findRequiredViewAsType(source, R.id.tv_amount_list, "field 'tv_amount_list'", TextView.class);

    }

    @Override
    public void unbind() {
        LocationCheckInRecoderActivity target = this.target;
        // Rejects a repeated unbind(): the target is set to null on the line below, before the
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null ;
        target.ivEmpty = null ;
        target.tvTips = null ;
        target.mRlEmptShow = null ;
        target.mSwipeTarget  = null ;
        target.mRbtToday = null ;
        target.mRbtAWeek = null ;
        target.mRbtAMouth = null ;
        target.mRbtAmore = null ;
        target.tv_amount_list = null ;

    }

}
