/*
 * Looks up each of the search screen's views by id in a source view and stores it in the matching
 * activity field, and unbind later nulls those fields. The one-argument constructor uses the
 * activity window's decor view as the source, so the lookups only succeed after the activity has
 * set its content layout.
 */
package com.seldenix.space.zh.ui.goodinventory;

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

public class GoodInventorySearchListActivity_ViewBinding implements Unbinder {
  private GoodInventorySearchListActivity target;

  public GoodInventorySearchListActivity_ViewBinding(GoodInventorySearchListActivity target) {
    // Searches the whole window, so any view inside the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodInventorySearchListActivity_ViewBinding(GoodInventorySearchListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type; the
    // string names the field in that error message.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageView.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodInventorySearchListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; the search screen's success callback
    // null-checks some of them before use.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.llBasetitleSecondSearch = null;
    target.tvCancle = null;
  }
}
