/*
 * Assigns the six @BindView fields of DriverProductListActivity by finding each view id under a
 * source view and casting it to the declared type, and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as that source. findRequiredViewAsType
 * fails when an id is missing or has the wrong type, naming the field in its message.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DriverProductListActivity_ViewBinding implements Unbinder {
  private DriverProductListActivity target;

  @UiThread
  public DriverProductListActivity_ViewBinding(DriverProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverProductListActivity_ViewBinding(DriverProductListActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_driver_product_show, "field 'mEdtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverProductListActivity target = this.target;
    // unbind works once: it nulls target first, so a second call finds null and throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mEdtSearch = null;
  }
}
