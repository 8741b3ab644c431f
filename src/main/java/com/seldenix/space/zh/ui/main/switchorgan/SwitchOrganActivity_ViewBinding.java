/*
 * Looks up the eight views a SwitchOrganActivity uses in a given view tree and assigns them to its
 * fields, and clears them again on unbind. The constructor writes each field once. unbind nulls
 * the same fields and the stored target, so a binding can be undone only once, and the activity's
 * fields read as null afterwards.
 */
package com.seldenix.space.zh.ui.main.switchorgan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SwitchOrganActivity_ViewBinding implements Unbinder {
  private SwitchOrganActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups below fail.
   */
  public SwitchOrganActivity_ViewBinding(SwitchOrganActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchOrganActivity_ViewBinding(SwitchOrganActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted string only
    // names the field in that error message.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search_confirm = Utils.findRequiredViewAsType(source, R.id.tv_search_confirm, "field 'tv_search_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchOrganActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.btnFinish = null;
    target.et_search = null;
    target.tv_search_confirm = null;
  }
}
