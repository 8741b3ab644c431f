/*
 * Binds the container FrameLayout of DriverCommonTasksActivity to mFlContent and clears it again
 * on unbind; the lookup throws if the id is missing or the view is not a FrameLayout.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DriverCommonTasksActivity_ViewBinding implements Unbinder {
    private DriverCommonTasksActivity target;

    public DriverCommonTasksActivity_ViewBinding(DriverCommonTasksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DriverCommonTasksActivity_ViewBinding(DriverCommonTasksActivity target, View source) {
        this.target = target;

        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fr_driver_common_Task, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DriverCommonTasksActivity target = this.target;
        // Clearing target before nulling the field is what makes a repeated unbind throw
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContent = null;
    }
}
