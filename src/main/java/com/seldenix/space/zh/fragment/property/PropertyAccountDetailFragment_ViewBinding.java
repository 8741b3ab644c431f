/*
 * Assigns the fragment's annotated view fields from the inflated layout and clears them again. The
 * constructor, run by ButterKnife.bind in bindLayout, looks up each id under source and casts the
 * view to the field's type; the quoted string names the field in the error raised when a view is
 * missing. unbind nulls the same eight fields and the stored target, so a second call throws.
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

public class PropertyAccountDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private PropertyAccountDetailFragment target;

  public PropertyAccountDetailFragment_ViewBinding(PropertyAccountDetailFragment target,
      View source) {
    this.target = target;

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
    PropertyAccountDetailFragment target = this.target;
    // The fragment calls this from onDestroyView; a second call finds target already null and
    // throws.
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
