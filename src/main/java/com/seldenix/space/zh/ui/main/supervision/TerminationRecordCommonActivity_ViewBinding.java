/*
 * Binds five views of a TerminationRecordCommonActivity into its fields and clears them again on
 * unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails at once
 * if an id is missing from the layout or has the wrong view type.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TerminationRecordCommonActivity_ViewBinding implements Unbinder {
  private TerminationRecordCommonActivity target;

  public TerminationRecordCommonActivity_ViewBinding(TerminationRecordCommonActivity target) {
    // Uses the window's decor view as the root, so this constructor only finds the views after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TerminationRecordCommonActivity_ViewBinding(TerminationRecordCommonActivity target, View source) {
    this.target = target;

    // All five fields are filled in order from the same root; if one lookup fails, the bind stops
    // there.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    TerminationRecordCommonActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding unusable, even though the field writes below still
    // go through.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.mSwipeTarget = null;
  }
}
