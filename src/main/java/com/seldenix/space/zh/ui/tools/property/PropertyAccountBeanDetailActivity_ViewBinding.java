/*
 * Looks up the tab strip and the ViewPager of the bean income and expense screen, stores them in
 * the activity's fields and releases them on unbind. Both lookups are required, so a missing id
 * fails at binding time. unbind nulls both fields and throws if it is called a second time.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class PropertyAccountBeanDetailActivity_ViewBinding implements Unbinder {
    private PropertyAccountBeanDetailActivity target;

    public PropertyAccountBeanDetailActivity_ViewBinding(PropertyAccountBeanDetailActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PropertyAccountBeanDetailActivity_ViewBinding(PropertyAccountBeanDetailActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PropertyAccountBeanDetailActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
