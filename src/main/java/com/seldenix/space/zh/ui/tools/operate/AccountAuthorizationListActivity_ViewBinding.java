/*
 * Binds the eight view fields of AccountAuthorizationListActivity to their layout ids and clears
 * them again. The constructor looks each view up in the given root and assigns it straight into
 * the activity's fields. unbind nulls all eight fields and can run only once per binding.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.view.View;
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

public class AccountAuthorizationListActivity_ViewBinding implements Unbinder {
  private AccountAuthorizationListActivity target;

  @UiThread
  public AccountAuthorizationListActivity_ViewBinding(AccountAuthorizationListActivity target) {
    // With no root given, the activity window's decor view is used, so the views are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAuthorizationListActivity_ViewBinding(AccountAuthorizationListActivity target,
                                                      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type raises an exception naming
    // the field, instead of leaving the field null.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAuthorizationListActivity target = this.target;
    // A second unbind is rejected, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call hits the check
    // above.
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.tvNextStep = null;
  }
}
