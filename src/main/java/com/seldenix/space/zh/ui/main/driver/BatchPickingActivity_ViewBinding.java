/*
 * Connects BatchPickingActivity's four annotated fields to views found by id, and clears them on
 * unbind, in ButterKnife's Unbinder form. Every id must be present with the stated view type or
 * the constructor throws. A second unbind throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BatchPickingActivity_ViewBinding implements Unbinder {
  private BatchPickingActivity target;

  /**
   * Searches from the decor view, so the content view must already be set, as BatchPickingActivity
   * does by binding right after setContentView.
   */
  public BatchPickingActivity_ViewBinding(BatchPickingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchPickingActivity_ViewBinding(BatchPickingActivity target, View source) {
    this.target = target;

    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.mTxtCanle = Utils.findRequiredViewAsType(source, R.id.txt_batch_piacking_canle, "field 'mTxtCanle'", TextView.class);
    target.mTxtSure = Utils.findRequiredViewAsType(source, R.id.txt_batch_piacking_sure, "field 'mTxtSure'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchPickingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mTxtCanle = null;
    target.mTxtSure = null;
  }
}
