/*
 * Connects CMCashExchangeRewardActivity's tab layout and view pager fields to the views with ids
 * tl_2 and vp, and clears them again on unbind. A lookup throws if either view is missing or of
 * another type, and a second unbind throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class CMCashExchangeRewardActivity_ViewBinding implements Unbinder {
    private CMCashExchangeRewardActivity target;

    public CMCashExchangeRewardActivity_ViewBinding(CMCashExchangeRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CMCashExchangeRewardActivity_ViewBinding(CMCashExchangeRewardActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CMCashExchangeRewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first marks the binding as cleared before its fields are nulled.
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
