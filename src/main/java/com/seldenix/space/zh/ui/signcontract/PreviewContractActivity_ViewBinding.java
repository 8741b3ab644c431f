/*
 * Fills the two annotated view fields of the activity from its view tree when constructed, and
 * clears them again on unbind.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class PreviewContractActivity_ViewBinding implements Unbinder {
    private PreviewContractActivity target;

    public PreviewContractActivity_ViewBinding(PreviewContractActivity target) {
        // Searches the window's decor view, so it finds the views only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewContractActivity_ViewBinding(PreviewContractActivity target, View source) {
        this.target = target;

        target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
        target.btnCertification = Utils.findRequiredViewAsType(source, R.id.btn_certification, "field 'btnCertification'", Button.class);
    }

    @Override
    public void unbind() {
        PreviewContractActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWebview = null;
        target.btnCertification = null;
    }
}
