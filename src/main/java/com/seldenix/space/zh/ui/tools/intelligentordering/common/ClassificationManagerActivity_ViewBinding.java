/*
 * Looks up five views of ClassificationManagerActivity by id and assigns them to its fields, then
 * sets those fields back to null on unbind. The one-argument constructor searches the activity
 * window's decor view as the root, and unbind may run only once.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ClassificationManagerActivity_ViewBinding implements Unbinder {
  private ClassificationManagerActivity target;

  /**
   * Passes the window's decor view to the two-argument constructor, so the activity's layout must
   * already be set before this runs or the lookups fail.
   */
  public ClassificationManagerActivity_ViewBinding(ClassificationManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationManagerActivity_ViewBinding(ClassificationManagerActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the id is absent under source or the view is of
    // another class; the quoted field name goes into that failure message.
    target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ClassificationManagerActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTeams = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.btnPersonalCenterReceivingAddrConfirm = null;
  }
}
