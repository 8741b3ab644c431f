/*
 * Binds vpHome and tl1 by resource id, searching under the activity's decor view or a given root
 * view. Butter Knife's findRequiredViewAsType throws if a view is missing or has another type.
 * unbind clears both fields and may run only once.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class MainMechanismNewTActivity_ViewBinding implements Unbinder {
  private MainMechanismNewTActivity target;

  @UiThread
  public MainMechanismNewTActivity_ViewBinding(MainMechanismNewTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMechanismNewTActivity_ViewBinding(MainMechanismNewTActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMechanismNewTActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tl1 = null;
  }
}
