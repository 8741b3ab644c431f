/*
 * Binds the fourteen view fields of DriverModifyGoodNumActivity to layout widgets and clears them
 * on unbind(). The widgets cover a search bar, two buttons, two icons, a swipe-to-load list, an
 * empty-state panel and top and bottom layouts. Each field must keep a matching id and class in
 * the layout, or binding fails at construction.
 */
package com.seldenix.space.zh.ui.main.driver;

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

public class DriverModifyGoodNumActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are active; unbind() sets it to null.
     */
    private DriverModifyGoodNumActivity target;

    public DriverModifyGoodNumActivity_ViewBinding(DriverModifyGoodNumActivity target) {
        // Uses the decor view as root so ids anywhere in the activity's content are reachable.
        this(target, target.getWindow().getDecorView());
    }

    public DriverModifyGoodNumActivity_ViewBinding(DriverModifyGoodNumActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the stated class; the quoted
        // text names the field in that error.
        target.searchGoodEt = Utils.findRequiredViewAsType(source, R.id.searchGoodEt, "field 'searchGoodEt'", EditText.class);
        target.searchGoodTv = Utils.findRequiredViewAsType(source, R.id.searchGoodTv, "field 'searchGoodTv'", TextView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        target.oneBtn = Utils.findRequiredViewAsType(source, R.id.oneBtn, "field 'oneBtn'", TextView.class);
        target.twoBtn = Utils.findRequiredViewAsType(source, R.id.twoBtn, "field 'twoBtn'", TextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        // The list is bound from the id swipe_target inside the swipe-to-load layout bound on the
        // next line; its type must be SwipeMenuRecyclerView for the cast to succeed.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The empty-state widgets are bound separately so the activity can switch between the list
        // and this panel.
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.topModifyLayout = Utils.findRequiredViewAsType(source, R.id.topModifyLayout, "field 'topModifyLayout'", LinearLayout.class);
        target.bottomModifyLayout = Utils.findRequiredViewAsType(source, R.id.bottomModifyLayout, "field 'bottomModifyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DriverModifyGoodNumActivity target = this.target;
        // Guards against a second call, which would otherwise act on an already released binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field is null, so callbacks that run after unbind must
        // check before use.
        target.searchGoodEt = null;
        target.searchGoodTv = null;
        target.searchLayout = null;
        target.oneBtn = null;
        target.twoBtn = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.topModifyLayout = null;
        target.bottomModifyLayout = null;
    }
}
