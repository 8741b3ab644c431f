/*
 * Generated binder for HomeReplenishFragmentNew: it binds swipe_target as a SwipeMenuRecyclerView
 * into swipeSearchMini and the swipe layout into swipeToLoadLayout, throwing if either is missing
 * or of another type. unbind nulls both fields and throws if called twice.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HomeReplenishFragmentNew_ViewBinding implements Unbinder {
  private HomeReplenishFragmentNew target;

  public HomeReplenishFragmentNew_ViewBinding(HomeReplenishFragmentNew target, View source) {
    this.target = target;

    target.swipeSearchMini = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeSearchMini'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    HomeReplenishFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeSearchMini = null;
    target.swipeToLoadLayout = null;
  }
}
