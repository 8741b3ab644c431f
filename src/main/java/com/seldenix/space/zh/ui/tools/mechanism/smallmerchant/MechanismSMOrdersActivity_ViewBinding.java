/*
 * Connects the activity's tl2 and vp fields to the views R.id.tl_2 and R.id.vp. It looks them up
 * under the window's decor view, or under a given view when the two-argument constructor is used.
 * unbind clears both fields, and calling it a second time throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class MechanismSMOrdersActivity_ViewBinding implements Unbinder {
    private MechanismSMOrdersActivity target;

    public MechanismSMOrdersActivity_ViewBinding(MechanismSMOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MechanismSMOrdersActivity_ViewBinding(MechanismSMOrdersActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, naming
        // the field in the message.
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MechanismSMOrdersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
