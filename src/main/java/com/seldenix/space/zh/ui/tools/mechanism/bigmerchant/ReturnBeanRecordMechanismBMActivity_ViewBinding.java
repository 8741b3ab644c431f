/*
 * Connects the activity's four @BindView fields to views found by id, by default under the
 * window's decor view. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ReturnBeanRecordMechanismBMActivity_ViewBinding implements Unbinder {
    private ReturnBeanRecordMechanismBMActivity target;

    public ReturnBeanRecordMechanismBMActivity_ViewBinding(ReturnBeanRecordMechanismBMActivity target) {
        // The one-argument form searches the whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnBeanRecordMechanismBMActivity_ViewBinding(ReturnBeanRecordMechanismBMActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the string names the field in that error.
        target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReturnBeanRecordMechanismBMActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvTerminal = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
