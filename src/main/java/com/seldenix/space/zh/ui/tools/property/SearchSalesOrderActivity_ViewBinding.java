/*
 * Binds SearchSalesOrderActivity's eight view fields to views found by id under a root view, and
 * clears them again. Construction fills the fields. unbind nulls them and forgets the activity,
 * and may run only once.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchSalesOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already gone.
   */
  private SearchSalesOrderActivity target;

  public SearchSalesOrderActivity_ViewBinding(SearchSalesOrderActivity target) {
    // Searches the decor view, so it must run after the layout is set, as onCreate does by binding
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or bound to a view of another class, makes its lookup throw an
   * error naming the quoted field.
   */
  public SearchSalesOrderActivity_ViewBinding(SearchSalesOrderActivity target, View source) {
    this.target = target;

    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageView.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking and clearing the reference first makes a repeated call throw instead of silently
    // running again.
    SearchSalesOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.tvAllTopView = null;
  }
}
