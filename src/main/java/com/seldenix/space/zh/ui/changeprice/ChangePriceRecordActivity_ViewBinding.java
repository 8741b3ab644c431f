/*
 * Connects ChangePriceRecordActivity's tab strip and pager fields to their views by id, and nulls
 * them on unbind, which throws if called a second time.
 */
package com.seldenix.space.zh.ui.changeprice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class ChangePriceRecordActivity_ViewBinding implements Unbinder {
    private ChangePriceRecordActivity target;

    public ChangePriceRecordActivity_ViewBinding(ChangePriceRecordActivity target) {
        // Roots the lookup at the window's decor view, which holds the views only once
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePriceRecordActivity_ViewBinding(ChangePriceRecordActivity target, View source) {
        this.target = target;

        // Throws when tl_2 is missing or is not a SlidingTabLayout, naming field tl2 in the
        // message.
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChangePriceRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means a repeated unbind fails at the null check above.
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
