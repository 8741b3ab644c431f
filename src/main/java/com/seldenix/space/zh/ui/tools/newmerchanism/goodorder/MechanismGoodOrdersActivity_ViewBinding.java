/*
 * Assigns MechanismGoodOrdersActivity's tl2 (a SlidingTabLayout) and vp (a ViewPager) from views
 * found by id, and later drops both references. ButterKnife.bind in the activity's onCreate
 * creates this binding, which is why the activity can use tl2 and vp right after that call.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.goodorder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

/**
 * Binds MechanismGoodOrdersActivity's annotated view fields to the views in its layout, and clears
 * them again on unbind.
 */
public class MechanismGoodOrdersActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private MechanismGoodOrdersActivity target;

    public MechanismGoodOrdersActivity_ViewBinding(MechanismGoodOrdersActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MechanismGoodOrdersActivity_ViewBinding(MechanismGoodOrdersActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MechanismGoodOrdersActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields set in the constructor and nulled here must stay in step. After this, the
        // activity's tl2 and vp are null.
        target.tl2 = null;
        target.vp = null;
    }
}
