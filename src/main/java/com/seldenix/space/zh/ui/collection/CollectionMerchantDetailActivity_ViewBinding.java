/*
 * Connects each of the activity's six view fields to the view with the matching id, and releases
 * them again in unbind.
 */
package com.seldenix.space.zh.ui.collection;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class CollectionMerchantDetailActivity_ViewBinding implements Unbinder {
    private CollectionMerchantDetailActivity target;

    /**
     * Looks views up under the window's decor view, so it only finds them after setContentView has
     * run.
     */
    public CollectionMerchantDetailActivity_ViewBinding(CollectionMerchantDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionMerchantDetailActivity_ViewBinding(CollectionMerchantDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing from the
        // view tree or the view has a different type.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.topSelectTv = Utils.findRequiredViewAsType(source, R.id.top_select_tv, "field 'topSelectTv'", TextView.class);
        target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
        target.tlTb = Utils.findRequiredViewAsType(source, R.id.tl_tb, "field 'tlTb'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.collection_title_tv = Utils.findRequiredViewAsType(source, R.id.collection_title_tv, "field 'collection_title_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectionMerchantDetailActivity target = this.target;
        // The first unbind clears target, so any later call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the activity is null, so no view access may follow
        // unbind.
        target.rlLeftBack = null;
        target.topSelectTv = null;
        target.topRl = null;
        target.tlTb = null;
        target.vp = null;
        target.collection_title_tv = null;
    }
}
