/*
 * Looks up the four views of MechanismRechargeRecordActivity by id, writes them into its fields,
 * and nulls those fields again on unbind.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class MechanismRechargeRecordActivity_ViewBinding implements Unbinder {
    private MechanismRechargeRecordActivity target;

    public MechanismRechargeRecordActivity_ViewBinding(MechanismRechargeRecordActivity target) {
        // Searches from the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MechanismRechargeRecordActivity_ViewBinding(MechanismRechargeRecordActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is missing or the view has
        // another type.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.id_empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        MechanismRechargeRecordActivity target = this.target;
        // Calling unbind a second time throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEmpty = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
        target.empty_view = null;
    }
}
