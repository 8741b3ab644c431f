/*
 * Connects MainMechanismPropertyNewTActivity's vpHome and tl1 fields to their views by id, and
 * clears them again on unbind. The lookup happens once, in the constructor, and unbind may be
 * called only once.
 */
package com.seldenix.space.zh.ui.main.property;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class MainMechanismPropertyNewTActivity_ViewBinding implements Unbinder {
    private MainMechanismPropertyNewTActivity target;

    /**
     * Uses the window's decor view as the root for the id lookups.
     */
    public MainMechanismPropertyNewTActivity_ViewBinding(MainMechanismPropertyNewTActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainMechanismPropertyNewTActivity_ViewBinding(MainMechanismPropertyNewTActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another type; the quoted field name
        // appears in that message.
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
        target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        MainMechanismPropertyNewTActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpHome = null;
        target.tl1 = null;
    }
}
