/*
 * Binds DriverMainActivity's fragment container and bottom tab bar to their layout ids, and clears
 * both fields once on unbind().
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class DriverMainActivity_ViewBinding implements Unbinder {
    private DriverMainActivity target;

    public DriverMainActivity_ViewBinding(DriverMainActivity target) {
        // Searches from the window's decor view so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public DriverMainActivity_ViewBinding(DriverMainActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if either id is missing or has another view type.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_driver_main_container, "field 'flContainer'", FrameLayout.class);
        target.mTbl1 = Utils.findRequiredViewAsType(source, R.id.ct_driver_main_show, "field 'mTbl1'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        DriverMainActivity target = this.target;
        // A second unbind() call fails rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.mTbl1 = null;
    }
}
