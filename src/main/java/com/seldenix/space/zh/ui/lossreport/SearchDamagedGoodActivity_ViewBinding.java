/*
 * Fills the activity's annotated view fields by looking each view up by id under a root view and
 * casting it, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content view must already be set when it runs. unbind
 * can succeed once, because it nulls target before clearing the fields.
 */
package com.seldenix.space.zh.ui.lossreport;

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

public class SearchDamagedGoodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it to tell whether it has
   * already run.
   */
  private SearchDamagedGoodActivity target;

  public SearchDamagedGoodActivity_ViewBinding(SearchDamagedGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDamagedGoodActivity_ViewBinding(SearchDamagedGoodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, with the
    // quoted field description in the message.
    target.searchDamagedGoodIv = Utils.findRequiredViewAsType(source, R.id.searchDamagedGoodIv, "field 'searchDamagedGoodIv'", ImageView.class);
    target.searchCancelRl = Utils.findRequiredViewAsType(source, R.id.searchCancelRl, "field 'searchCancelRl'", RelativeLayout.class);
    target.searchDamagedGoodEt = Utils.findRequiredViewAsType(source, R.id.searchDamagedGoodEt, "field 'searchDamagedGoodEt'", EditText.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_Layout, "field 'topLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_Layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchDamagedGoodActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbinding.
    target.searchDamagedGoodIv = null;
    target.searchCancelRl = null;
    target.searchDamagedGoodEt = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.confirmTv = null;
    target.topLayout = null;
    target.bottomLayout = null;
  }
}
