/*
 * Copies the two views this activity needs out of a root view into its fields, and sets those
 * fields back to null on unbind. The one-argument constructor searches the window's decor view, so
 * it only works once the content view has been set.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class TaskLookTargetActivity_ViewBinding implements Unbinder {
    private TaskLookTargetActivity target;

    public TaskLookTargetActivity_ViewBinding(TaskLookTargetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskLookTargetActivity_ViewBinding(TaskLookTargetActivity target, View source) {
        this.target = target;

        target.top_time_tv = Utils.findRequiredViewAsType(source, R.id.top_time_tv, "field 'top_time_tv'", TextView.class);
        target.target_rcv = Utils.findRequiredViewAsType(source, R.id.target_rcv, "field 'target_rcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskLookTargetActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null just
        // after the first call clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_time_tv = null;
        target.target_rcv = null;
    }
}
