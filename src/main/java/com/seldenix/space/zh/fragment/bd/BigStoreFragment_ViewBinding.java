/*
 * Links BigStoreFragment's search box, search button, list, refresh layout, both icons and the
 * empty-state views to its layout, and drops those links on unbind. Binding happens once, in the
 * constructor, against an already inflated source view, and writes straight into the fragment's
 * package-visible fields. After unbind those fields are null again.
 */
package com.seldenix.space.zh.fragment.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds BigStoreFragment's annotated view fields to the views in its layout, and clears them again
 * on unbind.
 */
public class BigStoreFragment_ViewBinding implements Unbinder {
    private BigStoreFragment target;

    /**
     * source is the root of the fragment's inflated view; target receives every view that is
     * found.
     */
    public BigStoreFragment_ViewBinding(BigStoreFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.searchStoreEt = Utils.findRequiredViewAsType(source, R.id.searchStoreEt, "field 'searchStoreEt'", EditText.class);
        target.searchStoreTv = Utils.findRequiredViewAsType(source, R.id.searchStoreTv, "field 'searchStoreTv'", TextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        // swipe_target is looked up as a SwipeMenuRecyclerView, so the layout must use that class
        // or a subclass for this id.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BigStoreFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields set in the constructor. A field added there needs a matching
        // line here, or it keeps holding its view after unbind.
        target.searchStoreEt = null;
        target.searchStoreTv = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
