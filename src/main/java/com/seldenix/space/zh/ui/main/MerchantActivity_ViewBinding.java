/*
 * Attaches the merchant activity's content container to its field by looking it up in a view tree,
 * and clears that field again on unbind.
 */
package com.seldenix.space.zh.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class MerchantActivity_ViewBinding implements Unbinder {
    private MerchantActivity target;


    public MerchantActivity_ViewBinding(MerchantActivity target) {
        // Without an explicit root the activity's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
        this.target = target;

        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fr_kucun, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MerchantActivity target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mFlContent = null;
    }
}
