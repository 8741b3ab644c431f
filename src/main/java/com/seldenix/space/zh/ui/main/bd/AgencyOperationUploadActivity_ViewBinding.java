/*
 * Binds the upload screen's five views to their activity fields by looking each one up in a view
 * tree, and clears them on unbind so the activity no longer holds them. Each lookup uses
 * findRequiredViewAsType, so the field-name string passed with each ID is what the thrown error
 * names when that view is missing or has another type.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;

public class AgencyOperationUploadActivity_ViewBinding implements Unbinder {
    private AgencyOperationUploadActivity target;

    public AgencyOperationUploadActivity_ViewBinding(AgencyOperationUploadActivity target) {
        // The single-argument form searches the activity's decor view, so it only works after
        // setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public AgencyOperationUploadActivity_ViewBinding(AgencyOperationUploadActivity target, View source) {
        this.target = target;

        target.llTopReason  = Utils.findRequiredViewAsType(source, R.id.ll_top_reason, "field 'llTopReason'", LinearLayout.class);

        target.agreementPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.agreementPicRecyclerView, "field 'agreementPicRecyclerView'", RecyclerView.class);
        target.tvConfirmUpload = Utils.findRequiredViewAsType(source, R.id.tv_confirm_upload, "field 'tvConfirmUpload'", TextView.class);
        target.tvExamineReason = Utils.findRequiredViewAsType(source, R.id.tv_examine_reason, "field 'tvExamineReason'", TextView.class);
        target.goodPicRecycler = Utils.findRequiredViewAsType(source, R.id.good_pic_recycler, "field 'goodPicRecycler'", GridViewForScrollView.class);
    }

    @Override
    public void unbind() {
        AgencyOperationUploadActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of nulling the fields a
        // second time.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llTopReason = null;
        target.agreementPicRecyclerView = null;
        target.tvConfirmUpload = null;
        target.tvExamineReason = null;
        target.goodPicRecycler = null;
    }
}
