/*
 * Connects BdDiscoverFragment's view fields to the views of its inflated layout and releases them
 * later. The constructor looks up each id in source and writes the cast view straight into the
 * fragment's fields. The layout must therefore already be inflated and must contain every id.
 * unbind reverses this by nulling the same fields, so the views can be collected once the
 * fragment's view is gone while the fragment object lives on.
 */
package com.seldenix.space.zh.fragment.bd;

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

/**
 * Binds BdDiscoverFragment's annotated view fields to the views in the inflated layout and clears
 * them again.
 */
public class BdDiscoverFragment_ViewBinding implements Unbinder {
    private BdDiscoverFragment target;

    public BdDiscoverFragment_ViewBinding(BdDiscoverFragment target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, raises an exception here instead of
        // leaving the field null, so one absent view stops the whole binding.
        target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
        target.etDiscoverSearch = Utils.findRequiredViewAsType(source, R.id.et_discover_search, "field 'etDiscoverSearch'", TextView.class);
        target.discoverSearchLl = Utils.findRequiredViewAsType(source, R.id.discover_search_ll, "field 'discoverSearchLl'", LinearLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the method clear this.target first and still null the fields. A
        // second call finds null and throws.
        BdDiscoverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllTopView = null;
        target.etDiscoverSearch = null;
        target.discoverSearchLl = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
