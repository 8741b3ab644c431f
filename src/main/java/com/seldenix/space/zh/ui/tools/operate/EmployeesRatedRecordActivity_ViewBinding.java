/*
 * Links each of the seven view fields of EmployeesRatedRecordActivity to the view with the
 * matching id under a root view, and sets them back to null on unbind.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class EmployeesRatedRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as already cleared.
     */
    private com.seldenix.space.zh.ui.tools.operate.EmployeesRatedRecordActivity target;

    public EmployeesRatedRecordActivity_ViewBinding(com.seldenix.space.zh.ui.tools.operate.EmployeesRatedRecordActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EmployeesRatedRecordActivity_ViewBinding(com.seldenix.space.zh.ui.tools.operate.EmployeesRatedRecordActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists under the root or if the view is not an ImageView;
        // the message includes the field name.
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
        com.seldenix.space.zh.ui.tools.operate.EmployeesRatedRecordActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code that runs later, such as
        // network callbacks, has to check them before use.
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
