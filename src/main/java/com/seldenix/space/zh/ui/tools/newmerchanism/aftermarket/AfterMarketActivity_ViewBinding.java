/*
 * Connects AfterMarketActivity's tl2 and vp fields to the views with ids tl_2 and vp, and clears
 * them again on unbind.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.aftermarket;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class AfterMarketActivity_ViewBinding implements Unbinder {
    private AfterMarketActivity target;

    public AfterMarketActivity_ViewBinding(AfterMarketActivity target) {
        // With no explicit root, views are searched in the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public AfterMarketActivity_ViewBinding(AfterMarketActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AfterMarketActivity target = this.target;
        // The first call sets target to null, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
