/*
 * Assigns the tab strip and the pager of the purchase-order activity from views found by id, and
 * clears both in unbind. The one-argument constructor searches the whole window through its decor
 * view, and a second unbind is rejected.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

/**
 * 机构端 采购订单 界面
 */
public class MerchantsPurchaseOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private MerchantsPurchaseOrderActivity target;

    public MerchantsPurchaseOrderActivity_ViewBinding(MerchantsPurchaseOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantsPurchaseOrderActivity_ViewBinding(MerchantsPurchaseOrderActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has an unexpected type, naming the field in
        // the error.
        target.mSliShow = Utils.findRequiredViewAsType(source, R.id.sl_merchants_purchase_order_show, "field 'mSliShow'", SlidingTabLayout.class);
        target.mVppageShow = Utils.findRequiredViewAsType(source, R.id.vp_merchants_purchase_order_show, "field 'mVppageShow'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MerchantsPurchaseOrderActivity target = this.target;
        // Calling unbind again fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references held by the activity.
        target.mSliShow = null;
        target.mVppageShow = null;
    }
}
