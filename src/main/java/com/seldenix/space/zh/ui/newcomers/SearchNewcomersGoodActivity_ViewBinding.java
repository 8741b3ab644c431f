/*
 * Connects each @BindView field of SearchNewcomersGoodActivity to its view, looked up by id under
 * a root view, and sets them all back to null in unbind. The one-argument constructor uses the
 * window's decor view as that root. Utils.findRequiredViewAsType throws when an id is missing from
 * the layout or the view has a different type, so the layout must contain every id listed here.
 * unbind clears the target reference first and then every bound field, so a second unbind throws
 * instead of running twice.
 */
package com.seldenix.space.zh.ui.newcomers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchNewcomersGoodActivity_ViewBinding implements Unbinder
{

    /**
     * Holds the activity until unbind; null marks that the bindings are already cleared.
     */
    private SearchNewcomersGoodActivity target;

    @UiThread
    public SearchNewcomersGoodActivity_ViewBinding(SearchNewcomersGoodActivity target)
    {
        // Uses the decor view so views anywhere in the window's hierarchy are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchNewcomersGoodActivity_ViewBinding(SearchNewcomersGoodActivity target, View source)
    {
        this.target = target;

        // Each lookup is cast to the field's declared type, so a layout view of another type fails
        // here at bind time rather than on later use.
        target.searchDamagedGoodIv = Utils.findRequiredViewAsType(source, R.id.searchDamagedGoodIv, "field 'searchDamagedGoodIv'", ImageView.class);
        target.searchCancelRl = Utils.findRequiredViewAsType(source, R.id.searchCancelRl, "field 'searchCancelRl'", RelativeLayout.class);
        target.searchDamagedGoodEt = Utils.findRequiredViewAsType(source, R.id.searchDamagedGoodEt, "field 'searchDamagedGoodEt'", EditText.class);
        target.damagedGoodRecyclerView = Utils.findRequiredViewAsType(source, R.id.damaged_good_recyclerView, "field 'damagedGoodRecyclerView'", RecyclerView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchNewcomersGoodActivity target = this.target;
        // Guards against unbinding twice; the reference is cleared before the fields so this check
        // trips on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any view field of the activity is null, so code that runs later must not use
        // them.
        target.searchDamagedGoodIv = null;
        target.searchCancelRl = null;
        target.searchDamagedGoodEt = null;
        target.damagedGoodRecyclerView = null;
        target.confirmTv = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.rootEmptShow = null;
    }
}
