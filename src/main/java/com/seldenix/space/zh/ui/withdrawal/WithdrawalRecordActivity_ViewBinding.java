/*
 * Connects each view field of WithdrawalRecordActivity to the view with the matching id, and
 * releases those references again. The constructors look up every view under a root and fail if
 * one is missing or of the wrong type. unbind nulls the same eleven fields so the activity no
 * longer holds its views.
 */
package com.seldenix.space.zh.ui.withdrawal;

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

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity content; it must
   * run after setContentView.
   */
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    // Storing the target first lets unbind detect a second call.
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.select_time_ll = Utils.findRequiredViewAsType(source, R.id.select_time_ll, "field 'select_time_ll'", LinearLayout.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.beans_ammount_tv = Utils.findRequiredViewAsType(source, R.id.beans_ammount_tv, "field 'beans_ammount_tv'", TextView.class);
    target.all_ammount_tv = Utils.findRequiredViewAsType(source, R.id.all_ammount_tv, "field 'all_ammount_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.select_time_ll = null;
    target.select_time_tv = null;
    target.beans_ammount_tv = null;
    target.all_ammount_tv = null;
  }
}
