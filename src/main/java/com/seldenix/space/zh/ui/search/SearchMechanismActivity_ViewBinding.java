/*
 * Connects the fields of SearchMechanismActivity to the views of its inflated layout, and later
 * clears them. The one-argument constructor searches the activity window's decor view, so it must
 * run after the content view is set. The two-argument constructor looks up each view by its
 * resource id, casts it to the field's declared type and writes it straight into the activity's
 * package-private fields. unbind drops the activity reference and nulls every assigned field, and
 * it may be called only once per binding instance.
 */
package com.seldenix.space.zh.ui.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldenix.space.zh3721.organization.R;

public class SearchMechanismActivity_ViewBinding implements Unbinder {
    private SearchMechanismActivity target;

    public SearchMechanismActivity_ViewBinding(SearchMechanismActivity target) {
        // Delegates with the window's decor view as the search root, which holds the whole content
        // hierarchy including the layout already set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchMechanismActivity_ViewBinding(SearchMechanismActivity target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from
        // source or the view is not of the given class, and the quoted string names the field in
        // that error.
        target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
        target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
        target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
        target.ivMenuRight = Utils.findRequiredViewAsType(source, R.id.iv_menu_right, "field 'ivMenuRight'", ImageView.class);
        target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchMechanismActivity target = this.target;
        // A second unbind finds target already null and throws, so the binding cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this instance holds no reference to the activity while the
        // local copy is used to null its views.
        this.target = null;

        // Nulls the same thirteen fields the constructor set, so a field added above needs a
        // matching line here or the activity keeps that view after unbinding.
        target.ivBackLeftSearch = null;
        target.tvBasetitleSearch = null;
        target.llBasetitleSecondSearch = null;
        target.ivMenuRight = null;
        target.tablayoutSearch = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.drawerLayoutSearchMenu = null;
    }
}
