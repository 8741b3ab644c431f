/*
 * Binds CheckOrdersActivity's view fields to views looked up by resource id, and clears them
 * again, in ButterKnife's Unbinder form. The constructor does every lookup at once, so each id
 * must exist in the inflated layout with the stated view type. unbind clears the same nine fields
 * and works only once.
 */
package com.seldenix.space.zh.ui.main.bdintelligentordering;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CheckOrdersActivity_ViewBinding implements Unbinder {
  private CheckOrdersActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  public CheckOrdersActivity_ViewBinding(CheckOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws an exception naming the field if an id is missing or its view
   * has another type. Removing or retyping any of these views in the layout therefore breaks
   * binding as soon as the screen starts.
   */
  public CheckOrdersActivity_ViewBinding(CheckOrdersActivity target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", EditText.class);
  }

  /**
   * Nulling this.target first makes a second call throw instead of clearing twice. The activity's
   * fields are then set to null so they stop holding the views.
   */
  @Override
  public void unbind() {
    CheckOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
  }
}
