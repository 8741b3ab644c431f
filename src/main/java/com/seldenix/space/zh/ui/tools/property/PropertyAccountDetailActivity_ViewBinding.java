/*
 * Butter Knife binding for PropertyAccountDetailActivity: finds the tl_2 tab layout and the vp
 * pager inside a view tree and stores them in the activity's fields, and unbind clears those
 * fields again.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class PropertyAccountDetailActivity_ViewBinding implements Unbinder {
  private PropertyAccountDetailActivity target;

  @UiThread
  public PropertyAccountDetailActivity_ViewBinding(PropertyAccountDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyAccountDetailActivity_ViewBinding(PropertyAccountDetailActivity target,
      View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAccountDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
