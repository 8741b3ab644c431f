/*
 * Fills the tab bar and pager fields of MechanismBMOrdersActivity from its window and clears them
 * on unbind.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class MechanismBMOrdersActivity_ViewBinding implements Unbinder {
    private MechanismBMOrdersActivity target;

    public MechanismBMOrdersActivity_ViewBinding(MechanismBMOrdersActivity target) {
        // Searches the decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MechanismBMOrdersActivity_ViewBinding(MechanismBMOrdersActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MechanismBMOrdersActivity target = this.target;
        // A second unbind throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
