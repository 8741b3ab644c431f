/*
 * Binds the activity's tab strip and pager by looking up tl_2 and vp in a given view, or in the
 * window's decor view by default, and assigning them to the activity's fields. unbind clears those
 * fields.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.goodorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class MechanismGoodOrdersRecordActivity_ViewBinding implements Unbinder {
  private MechanismGoodOrdersRecordActivity target;

  @UiThread
  public MechanismGoodOrdersRecordActivity_ViewBinding(MechanismGoodOrdersRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismGoodOrdersRecordActivity_ViewBinding(MechanismGoodOrdersRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, naming the field.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismGoodOrdersRecordActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
