/*
 * Sets TransferAreaActivity's tab strip and pager fields from the views with ids tl_2 and vp, and
 * clears both in unbind. It keeps the activity referenced until then.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

/**
 * Binds TransferAreaActivity's annotated view fields to the views in its layout, and clears them
 * again on unbind.
 */
public class TransferAreaActivity_ViewBinding implements Unbinder {
    private TransferAreaActivity target;

    public TransferAreaActivity_ViewBinding(TransferAreaActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both fields are written directly, so they must stay package-visible in the activity; a
     * missing tl_2 or vp id fails the bind.
     */
    public TransferAreaActivity_ViewBinding(TransferAreaActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        TransferAreaActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the two view fields; the fragment list handed to the pager adapter is not
        // touched here.
        target.tl2 = null;
        target.vp = null;
    }
}
