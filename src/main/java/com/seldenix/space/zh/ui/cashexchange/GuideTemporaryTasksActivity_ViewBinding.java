/*
 * Fills the tab strip and pager fields of GuideTemporaryTasksActivity by id from a root view,
 * defaulting to the window's decor view. unbind clears them, and a second call throws.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class GuideTemporaryTasksActivity_ViewBinding implements Unbinder {
    private GuideTemporaryTasksActivity target;

    public GuideTemporaryTasksActivity_ViewBinding(GuideTemporaryTasksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideTemporaryTasksActivity_ViewBinding(GuideTemporaryTasksActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideTemporaryTasksActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
