/*
 * Binds the ten @BindView fields of PropertyActivity to views found by id under a root view, and
 * clears them again on unbind. ButterKnife.bind(this) in onCreate creates this binding with the
 * activity as its target.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   */
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyActivity_ViewBinding(PropertyActivity target, View source) {
    this.target = target;

    // Each lookup finds a view by id and casts it to the given type. The quoted field name is used
    // in the failure message when the view is missing or has the wrong type.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btn_new, "field 'btnNew'", Button.class);
    target.btnMuban = Utils.findRequiredViewAsType(source, R.id.btn_muban, "field 'btnMuban'", Button.class);
    target.etFocus = Utils.findRequiredViewAsType(source, R.id.et_focus, "field 'etFocus'", EditText.class);
  }

  @Override
  public void unbind() {
    PropertyActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.btnNew = null;
    target.btnMuban = null;
    target.etFocus = null;
  }
}
