/*
 * Looks up the search screen's views in an inflated view tree and stores each one in the matching
 * field of the activity. unbind() later clears those fields. The binding keeps the activity
 * reference only until unbind() runs, so it can be cleared once.
 */
package com.seldenix.space.zh.ui.lossreport;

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

public class JgSearchDamagedGoodActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(); a null value means the bindings have
   * already been cleared.
   */
  private JgSearchDamagedGoodActivity target;

  @UiThread
  public JgSearchDamagedGoodActivity_ViewBinding(JgSearchDamagedGoodActivity target) {
    // With no root view given, the activity window's decor view is searched, so every id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JgSearchDamagedGoodActivity_ViewBinding(JgSearchDamagedGoodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change surfaces here at bind time rather than later as a null field; the quoted
    // field name appears in that error message.
    target.searchDamagedGoodIv = Utils.findRequiredViewAsType(source, R.id.searchDamagedGoodIv, "field 'searchDamagedGoodIv'", ImageView.class);
    target.searchCancelRl = Utils.findRequiredViewAsType(source, R.id.searchCancelRl, "field 'searchCancelRl'", RelativeLayout.class);
    target.searchDamagedGoodEt = Utils.findRequiredViewAsType(source, R.id.searchDamagedGoodEt, "field 'searchDamagedGoodEt'", EditText.class);
    target.damagedGoodRecyclerView = Utils.findRequiredViewAsType(source, R.id.damaged_good_recyclerView, "field 'damagedGoodRecyclerView'", RecyclerView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // The swipe_target id is bound as SwipeMenuRecyclerView, so the layout must use that class for
    // this id or binding fails.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.rootEmptShow = Utils.findRequiredViewAsType(source, R.id.root_empt_show, "field 'rootEmptShow'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JgSearchDamagedGoodActivity target = this.target;
    // A second call to unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity no longer holds its views after unbinding.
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
