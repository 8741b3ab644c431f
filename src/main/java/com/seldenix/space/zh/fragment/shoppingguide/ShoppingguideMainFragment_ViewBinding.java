/*
 * Binds the seven annotated views of the main guide fragment from the given root view in the
 * constructor, failing if any is missing or of the wrong type. On unbind it nulls each of them
 * again, and the fragment's network callbacks test those nulled fields to skip work after the view
 * is gone.
 */
package com.seldenix.space.zh.fragment.shoppingguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingguideMainFragment_ViewBinding implements Unbinder {
  private ShoppingguideMainFragment target;

  public ShoppingguideMainFragment_ViewBinding(ShoppingguideMainFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding here with an
    // error naming the field.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.mTxtRightShow = Utils.findRequiredViewAsType(source, R.id.txt_shopping_guide_right_title, "field 'mTxtRightShow'", TextView.class);
    target.mImgFish = Utils.findRequiredViewAsType(source, R.id.img_shopping_guide_main_fish, "field 'mImgFish'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingguideMainFragment target = this.target;
    // Unbinding twice throws, since the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so nothing keeps the destroyed view
    // hierarchy alive.
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mTxtRightShow = null;
    target.mImgFish = null;
  }
}
