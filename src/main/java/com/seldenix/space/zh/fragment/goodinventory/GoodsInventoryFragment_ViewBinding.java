/*
 * Binds GoodsInventoryFragment's ten view fields to its inflated list layout. The constructor
 * resolves each id in source with a checked cast and writes the result straight into the
 * fragment's fields, which therefore must be reachable from this package. unbind reverses this by
 * first clearing its own target reference and then nulling the same ten fields.
 */
package com.seldenix.space.zh.fragment.goodinventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoodsInventoryFragment_ViewBinding implements Unbinder {
  private GoodsInventoryFragment target;

  /**
   * The source view must contain all ten ids, including both sort rows and their icons, with these
   * view types, or the required lookup throws.
   */
  public GoodsInventoryFragment_ViewBinding(GoodsInventoryFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.rcySwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcySwipeTarget'", SwipeMenuRecyclerView.class);
    target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
    target.stock_sort_ll = Utils.findRequiredViewAsType(source, R.id.stock_sort_ll, "field 'stock_sort_ll'", LinearLayout.class);
    target.iv_stock_sort_icon = Utils.findRequiredViewAsType(source, R.id.iv_stock_sort_icon, "field 'iv_stock_sort_icon'", ImageView.class);
    target.bean_sort_ll = Utils.findRequiredViewAsType(source, R.id.bean_sort_ll, "field 'bean_sort_ll'", LinearLayout.class);
    target.iv_bean_sort_icon = Utils.findRequiredViewAsType(source, R.id.iv_bean_sort_icon, "field 'iv_bean_sort_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsInventoryFragment target = this.target;
    // Throwing on a repeat call keeps the binding single-use, since after the first unbind there
    // is no target left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.rcySwipeTarget = null;
    target.rootEmptShow = null;
    // The sort rows and icons are cleared along with the list views, so the fragment holds none of
    // its views after this returns.
    target.stock_sort_ll = null;
    target.iv_stock_sort_icon = null;
    target.bean_sort_ll = null;
    target.iv_bean_sort_icon = null;
  }
}
