/*
 * Attaches EventPersonnelManagementActivity's search box, commit button, refresh header, swipe
 * list, refresh layout and empty-state panel to its layout, and detaches them on unbind. The
 * one-argument constructor searches the activity's decor view, and the other searches whatever
 * root it is given.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class EventPersonnelManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbound, and unbind checks it to reject a second call.
   */
  private EventPersonnelManagementActivity target;

  @UiThread
  public EventPersonnelManagementActivity_ViewBinding(EventPersonnelManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPersonnelManagementActivity_ViewBinding(EventPersonnelManagementActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of the wrong type stops binding with an
    // exception that names the field. The activity's initView uses these fields right after
    // binding, so none of them may be absent.
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_event_input, "field 'mEdtInput'", EditText.class);
    target.mTxtCommit = Utils.findRequiredViewAsType(source, R.id.txt_event_commit, "field 'mTxtCommit'", TextView.class);
    target.mJdRefresHead = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mJdRefresHead'", JdRefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventPersonnelManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the view fields are cleared.
    this.target = null;

    target.mEdtInput = null;
    target.mTxtCommit = null;
    target.mJdRefresHead = null;
    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.rlEmptShow = null;
  }
}
