/*
 * Binds DigitalProtocalActivity's single WebView field through ButterKnife and nulls it again on
 * unbind, which may run only once.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DigitalProtocalActivity_ViewBinding implements Unbinder {
    private DigitalProtocalActivity target;

    /**
     * Searches the whole decor view, so it must run after setContentView.
     */
    public DigitalProtocalActivity_ViewBinding(DigitalProtocalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DigitalProtocalActivity_ViewBinding(DigitalProtocalActivity target, View source) {
        this.target = target;

        target.digitalProtocalWebview = Utils.findRequiredViewAsType(source, R.id.digital_protocal_webview, "field 'digitalProtocalWebview'", WebView.class);
    }

    /**
     * Throws if the binding was already released. Afterwards the WebView field is null.
     */
    @Override
    public void unbind() {
        DigitalProtocalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.digitalProtocalWebview = null;
    }
}
