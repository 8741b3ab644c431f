/*
 * ButterKnife binder for ChargeSuccessActivity. The constructor assigns its two text views from
 * the layout, and unbind clears them again.
 */
package com.seldenix.space.zh.ui.beans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChargeSuccessActivity_ViewBinding implements Unbinder {
    private ChargeSuccessActivity target;

    @UiThread
    public ChargeSuccessActivity_ViewBinding(ChargeSuccessActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeSuccessActivity_ViewBinding(ChargeSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView.
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.beans_tv = Utils.findRequiredViewAsType(source, R.id.beans_tv, "field 'beans_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeSuccessActivity target = this.target;
        // Because target is cleared below, any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money_tv = null;
        target.beans_tv = null;
    }
}
