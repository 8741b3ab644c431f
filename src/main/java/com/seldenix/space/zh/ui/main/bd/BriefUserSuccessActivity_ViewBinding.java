/*
 * Binds back_tv of BriefUserSuccessActivity to its layout view and clears it on unbind. The
 * one-argument constructor searches the window's decor view, and unbind throws if called twice.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

//编译时注解
public class BriefUserSuccessActivity_ViewBinding implements Unbinder {
  private BriefUserSuccessActivity target;

  public BriefUserSuccessActivity_ViewBinding(BriefUserSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds back_tv by id within source and casts it to TextView.
   */
  public BriefUserSuccessActivity_ViewBinding(BriefUserSuccessActivity target, View source) {
    this.target = target;

    //绑定ID资源为view
    target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);

  }

  @Override
  public void unbind() {
    BriefUserSuccessActivity target = this.target;
    // This throws on a repeat unbind, since target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tv = null;

  }
}
