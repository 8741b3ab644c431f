/*
 * Fills the return-history activity's view fields from its layout and empties them on unbind. The
 * constructor resolves six views by resource id below a root view. unbind nulls the same six
 * fields once and refuses a repeat call.
 */
package com.seldenix.space.zh.ui.main.driver.container;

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

public class ReturnProductHistoryActivity_ViewBinding implements Unbinder {
  private ReturnProductHistoryActivity target;

  public ReturnProductHistoryActivity_ViewBinding(ReturnProductHistoryActivity target) {
    // With only the activity given, lookup starts at its window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnProductHistoryActivity_ViewBinding(ReturnProductHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.mLlShow = Utils.findRequiredViewAsType(source, R.id.ll_replenishment_show, "field 'mLlShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnProductHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mLlShow = null;
  }
}
