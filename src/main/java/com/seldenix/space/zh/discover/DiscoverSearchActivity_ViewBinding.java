/*
 * Binds DiscoverSearchActivity's eleven annotated view fields by looking each id up under a root
 * view, and clears them again on unbind. The single-argument constructor uses the activity
 * window's decor view as that root. The lookups must run after setContentView, or the views are
 * not yet present.
 */
package com.seldenix.space.zh.discover;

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
 * Holds the activity reference between binding and unbinding, which also marks whether unbinding
 * has already happened.
 */
public class DiscoverSearchActivity_ViewBinding implements Unbinder {
  private DiscoverSearchActivity target;

  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target) {
    // The decor view is the root of the whole window, so any id inside the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field, given in the quoted text, when the id
    // is missing or the view has another type. So any layout without these ids cannot open this
    // screen.
    target.tvBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.tv_back_left_search, "field 'tvBackLeftSearch'", TextView.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'tvBasetitleSearch'", EditText.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverSearchActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at the check above, instead of
    // nulling fields again.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so view code that runs
    // after unbind finds nulls.
    target.tvBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.llBasetitleSecondSearch = null;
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
