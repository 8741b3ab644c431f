/*
 * Connects the activity's tab bar and pager fields to the views with ids tl_2 and vp, looked up
 * under the activity's decor view or under a given root, and clears those fields again on unbind.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class ApplyLossReportActivity_ViewBinding implements Unbinder {
    private ApplyLossReportActivity target;

    public ApplyLossReportActivity_ViewBinding(ApplyLossReportActivity target) {
        // With no root given, the lookup covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyLossReportActivity_ViewBinding(ApplyLossReportActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ApplyLossReportActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
