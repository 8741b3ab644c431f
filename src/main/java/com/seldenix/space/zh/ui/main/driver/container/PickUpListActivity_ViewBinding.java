/*
 * Connects PickUpListActivity's four view fields to the views in its layout and releases them
 * again. The one-argument constructor uses the activity window's decor view as the search root;
 * each lookup by id requires the view and checks its type, and unbind clears the fields, throwing
 * if called a second time.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class PickUpListActivity_ViewBinding implements Unbinder {
  private PickUpListActivity target;

  public PickUpListActivity_ViewBinding(PickUpListActivity target) {
    // Delegates with the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PickUpListActivity_ViewBinding(PickUpListActivity target, View source) {
    this.target = target;

    target.mEdtSerach = Utils.findRequiredViewAsType(source, R.id.edt_pick_up_list_show, "field 'mEdtSerach'", EditText.class);
    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.txt_pick_up_list_search, "field 'mTxtSearch'", TextView.class);
    target.mSliShow = Utils.findRequiredViewAsType(source, R.id.sl_pick_list_show, "field 'mSliShow'", SlidingTabLayout.class);
    target.mVpPickUpList = Utils.findRequiredViewAsType(source, R.id.vp_pick_up_list, "field 'mVpPickUpList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PickUpListActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSerach = null;
    target.mTxtSearch = null;
    target.mSliShow = null;
    target.mVpPickUpList = null;
  }
}
