/*
 * Wires StockFragment's view fields to the views in a layout, and clears them again. The
 * constructor looks up each field's view by ID in the given root view, checks it against the
 * field's declared type, and assigns it to the fragment. unbind nulls every one of those fields
 * and the stored target. It can run only once per binding.
 */
package com.seldenix.space.zh.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class StockFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private StockFragment target;

  /**
   * The layout under source must contain every ID listed here with a matching view class.
   * findRequiredViewAsType throws, naming the field in its message, if a view is missing or has
   * another type, so binding stops at the first bad field.
   */
  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", EditText.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
    target.ivMenuRight = Utils.findRequiredViewAsType(source, R.id.iv_menu_right, "field 'ivMenuRight'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tablayoutFirstSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_first_search, "field 'tablayoutFirstSearch'", TabLayout.class);
    // These snake_case fields are bound in the same way as the camelCase ones; the names only have
    // to match the fields declared on StockFragment.
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_total_beans = Utils.findRequiredViewAsType(source, R.id.tv_total_beans, "field 'tv_total_beans'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.llTotalAmount = Utils.findRequiredViewAsType(source, R.id.ll_total_amount, "field 'llTotalAmount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the binding's own reference can be cleared before the fields are
    // nulled.
    StockFragment target = this.target;
    // A second unbind call lands here and throws instead of silently nulling an already cleared
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to the view hierarchy after unbind;
    // any use of these fields afterwards gets null.
    target.tvAllTopView = null;
    target.tvBasetitleSearch = null;
    target.llBasetitleSecondSearch = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.drawerLayoutSearchMenu = null;
    target.ivMenuRight = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tablayoutFirstSearch = null;
    target.tv_total_num = null;
    target.tv_total_beans = null;
    target.tv_total_money = null;
    target.llTotalAmount = null;
  }
}
