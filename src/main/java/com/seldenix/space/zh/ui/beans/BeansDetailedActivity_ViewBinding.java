/*
 * Binds the views of a BeansDetailedActivity layout to that activity's fields, and later clears
 * them. The one-argument constructor passes the activity's window decor view to the two-argument
 * one. That constructor resolves each id with Utils.findRequiredViewAsType and assigns the typed
 * view to the matching field. unbind nulls the same fields and the stored target, so it is meant
 * to be called once, after construction; a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.beans;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BeansDetailedActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as already
     * cleared.
     */
    private BeansDetailedActivity target;

    public BeansDetailedActivity_ViewBinding(BeansDetailedActivity target) {
        // Searching from the decor view covers the whole window, not just the content layout.
        this(target, target.getWindow().getDecorView());
    }

    public BeansDetailedActivity_ViewBinding(BeansDetailedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type; the
        // quoted description names the field in that error, so every id listed here must exist in
        // the layout.
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        target.ivSelectDate = Utils.findRequiredViewAsType(source, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
        target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
        target.ivSelectType = Utils.findRequiredViewAsType(source, R.id.iv_select_type, "field 'ivSelectType'", ImageView.class);
        target.select_type_tv = Utils.findRequiredViewAsType(source, R.id.select_type_tv, "field 'select_type_tv'", TextView.class);
        target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
        target.tvTotalChargeBeans = Utils.findRequiredViewAsType(source, R.id.tv_total_charge_beans, "field 'tvTotalChargeBeans'", TextView.class);
        target.tvTotalPayValue = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_value, "field 'tvTotalPayValue'", TextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so that this.target can be cleared first, making any later
        // unbind call hit the null check and throw.
        BeansDetailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the view hierarchy; this list must mirror the
        // constructor's assignments one for one, so a new bound field needs a line in both places.
        target.tvSelectDate = null;
        target.ivSelectDate = null;
        target.llSelectDate = null;
        target.ivSelectType = null;
        target.select_type_tv = null;
        target.llSelectType = null;
        target.tvTotalChargeBeans = null;
        target.tvTotalPayValue = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
