/*
 * Assigns the activity's view fields by their layout ids from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view, so it only finds
 * views once the content view is set. After unbind the target reference is dropped, so the binding
 * cannot be used again.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ApplicationMaterialActivity_ViewBinding implements Unbinder {
    private ApplicationMaterialActivity target;

    @UiThread
    public ApplicationMaterialActivity_ViewBinding(ApplicationMaterialActivity target) {
        // Delegates with the decor view as the root, which covers the whole content view set by
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplicationMaterialActivity_ViewBinding(ApplicationMaterialActivity target, View source) {
        this.target = target;
        // Each lookup is required: ButterKnife throws if the id is missing from the layout or the
        // view is not of the stated type, and the quoted field name appears in that error.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
        target.checkChoose = Utils.findRequiredViewAsType(source, R.id.check_application_material_choose, "field 'checkChoose'", CheckBox.class);
        target.txtTotalNum = Utils.findRequiredViewAsType(source, R.id.txt_application_material_total_num, "field 'txtTotalNum'", TextView.class);
        target.txtCommintApplay = Utils.findRequiredViewAsType(source, R.id.txt_application_material_commint_applay, "field 'txtCommintApplay'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplicationMaterialActivity target = this.target;
        // A second unbind call fails here because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.swipeToLoadLayout = null;
        target.tvTips = null;
        target.mRlEmptShow = null;
        target.mSwipeTarget = null;
        target.checkChoose = null;
        target.txtTotalNum = null;
        target.txtCommintApplay = null;
    }
}
