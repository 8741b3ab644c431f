/*
 * Butter Knife binding that finds the fr_kucun frame in the activity's decor view, or in a given
 * root, and stores it in mFlContent; unbind clears the field and throws if it is called twice.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class KucunActivity_ViewBinding implements Unbinder {
    private KucunActivity target;

    public KucunActivity_ViewBinding(KucunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KucunActivity_ViewBinding(KucunActivity target, View source) {
        this.target = target;

        // Fails if the layout has no fr_kucun view or that view is not a FrameLayout.
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fr_kucun, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        KucunActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContent = null;
    }
}
