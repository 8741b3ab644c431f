/*
 * Fills the activity's eight annotated view fields by looking each id up under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so it only works after the content view is set. Each lookup goes through
 * findRequiredViewAsType, which throws if the id is missing or the view has another type, and
 * names the field in the message.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MultiSpecificationActivity_ViewBinding implements Unbinder {
  private MultiSpecificationActivity target;

  public MultiSpecificationActivity_ViewBinding(MultiSpecificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiSpecificationActivity_ViewBinding(MultiSpecificationActivity target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.btnAddSpecification = Utils.findRequiredViewAsType(source, R.id.btn_add_specification, "field 'btnAddSpecification'", Button.class);
  }

  @Override
  public void unbind() {
    MultiSpecificationActivity target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so using them after
    // unbind sees null.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.btnAddSpecification = null;
  }
}
