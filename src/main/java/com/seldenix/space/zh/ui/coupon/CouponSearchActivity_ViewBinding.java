/*
 * Binds CouponSearchActivity's view fields by finding each view by id under a root view and
 * casting it to the field's type, and sets all of them back to null on unbind.
 */
package com.seldenix.space.zh.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * One instance serves one activity and keeps it only until unbind.
 */
public class CouponSearchActivity_ViewBinding implements Unbinder {
    private CouponSearchActivity target;

    public CouponSearchActivity_ViewBinding(CouponSearchActivity target) {
        // With only the activity given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CouponSearchActivity_ViewBinding(CouponSearchActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing or wrongly typed view fails at bind time with an
        // error that names the field.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
        target.llTopCoupon = Utils.findRequiredViewAsType(source, R.id.ll_top_coupon, "field 'llTopCoupon'", LinearLayout.class);
        target.ivMenuLeft = Utils.findRequiredViewAsType(source, R.id.iv_menu_left, "field 'ivMenuLeft'", ImageView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        CouponSearchActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so an unbind that fails partway still
        // counts as done.
        this.target = null;

        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.etSearch = null;
        target.llBasetitleSecondSearch = null;
        target.llTopCoupon = null;
        target.ivMenuLeft = null;
        target.ivClear = null;
    }
}
