/*
 * Binds UserMainActivity's ViewPager field and CommonTabLayout field to their layout ids in a view
 * tree. By default it uses the window's decor view, so the content view must already be set.
 * unbind sets both fields to null and throws if called again.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class UserMainActivity_ViewBinding implements Unbinder {
  private UserMainActivity target;

  public UserMainActivity_ViewBinding(UserMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMainActivity_ViewBinding(UserMainActivity target, View source) {
    this.target = target;

    target.bdViewPager = Utils.findRequiredViewAsType(source, R.id.bd_viewPager, "field 'bdViewPager'", ViewPager.class);
    target.tlBdCtl = Utils.findRequiredViewAsType(source, R.id.tl_bd_ctl, "field 'tlBdCtl'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    UserMainActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here and does not touch the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bdViewPager = null;
    target.tlBdCtl = null;
  }
}
