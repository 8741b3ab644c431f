/*
 * Connects the account detail fragment to its layout. The constructor looks up each annotated view
 * by id under the given root and stores it, cast to its type, in the matching field; unbind clears
 * those fields again.
 */
package com.seldenix.space.zh.fragment.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PropertyBeanAccountDetailFragment_ViewBinding implements Unbinder {
  private PropertyBeanAccountDetailFragment target;

  public PropertyBeanAccountDetailFragment_ViewBinding(
      PropertyBeanAccountDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the field
    // name in the message.
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.showText = Utils.findRequiredViewAsType(source, R.id.show_text, "field 'showText'", TextView.class);
    target.showText1 = Utils.findRequiredViewAsType(source, R.id.show_text1, "field 'showText1'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    PropertyBeanAccountDetailFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call; the fragment calls unbind
    // once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseTime = null;
    target.showText = null;
    target.showText1 = null;
    target.rlEmptShow = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
