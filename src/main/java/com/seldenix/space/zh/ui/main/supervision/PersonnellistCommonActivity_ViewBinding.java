/*
 * Connects six views of PersonnellistCommonActivity to its fields by resource id, failing with the
 * quoted field name if a view is missing or of the wrong type. The one-argument constructor
 * searches the window's decor view, and unbind sets every bound field back to null.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PersonnellistCommonActivity_ViewBinding implements Unbinder {
  private PersonnellistCommonActivity target;

  public PersonnellistCommonActivity_ViewBinding(PersonnellistCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run on source, so the activity's content view must already be set before binding.
   */
  public PersonnellistCommonActivity_ViewBinding(PersonnellistCommonActivity target, View source) {
    this.target = target;

    target.mJdRefresHead = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mJdRefresHead'", JdRefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.mTxtRoleName = Utils.findRequiredViewAsType(source, R.id.txt_list_item_supervision_personne_head_name, "field 'mTxtRoleName'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_list_item_supervision_personne_head_phone, "field 'mTxtPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnellistCommonActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJdRefresHead = null;
    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.rlEmptShow = null;
    target.mTxtRoleName = null;
    target.mTxtPhone = null;
  }
}
