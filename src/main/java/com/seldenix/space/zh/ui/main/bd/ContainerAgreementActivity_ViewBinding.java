/*
 * Fills the two view fields of ContainerAgreementActivity by id from a root view, which defaults
 * to the window's decor view, and sets them back to null on unbind.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ContainerAgreementActivity_ViewBinding implements Unbinder {
    private ContainerAgreementActivity target;

    public ContainerAgreementActivity_ViewBinding(ContainerAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContainerAgreementActivity_ViewBinding(ContainerAgreementActivity target, View source) {
        this.target = target;

        // The required lookup fails, naming the quoted field, if the id is missing or the view is
        // of another type.
        target.tvContainerExamineStatus = Utils.findRequiredViewAsType(source, R.id.tv_container_examine_status, "field 'tvContainerExamineStatus'", TextView.class);
        target.containerAgreementPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.containerAgreementPicRecyclerView, "field 'containerAgreementPicRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContainerAgreementActivity target = this.target;
        // The first unbind nulls the target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContainerExamineStatus = null;
        target.containerAgreementPicRecyclerView = null;
    }
}
