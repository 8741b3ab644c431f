/*
 * Fills UserManngerActivity's view fields from the views with matching ids, and later releases
 * them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. Each lookup is required and cast to the field's type,
 * so a missing id or a wrong view type fails at bind time. unbind nulls every field and the
 * target, and calling it a second time throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UserManngerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind runs, which is how a
   * repeated unbind is detected.
   */
  private UserManngerActivity target;

  public UserManngerActivity_ViewBinding(UserManngerActivity target) {
    // The search root is the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserManngerActivity_ViewBinding(UserManngerActivity target, View source) {
    this.target = target;

    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_user_mannger_input, "field 'mEdtInput'", EditText.class);
    target.mTxtCommit = Utils.findRequiredViewAsType(source, R.id.txt_user_mannger_commit, "field 'mTxtCommit'", TextView.class);
    target.mJdRefresHead = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mJdRefresHead'", JdRefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.drlMannger = Utils.findRequiredViewAsType(source, R.id.drawer_user_mannger_layout, "field 'drlMannger'", DrawerLayout.class);
    target.mfLDrawaContentl = Utils.findRequiredViewAsType(source, R.id.drawer_content_user_mannger, "field 'mfLDrawaContentl'", FrameLayout.class);
    target.mRcyShanXuan = Utils.findRequiredViewAsType(source, R.id.recy_choose_shaixuan, "field 'mRcyShanXuan'", RecyclerView.class);
    target.mTxtClean = Utils.findRequiredViewAsType(source, R.id.tv_user_mannger_clean, "field 'mTxtClean'", TextView.class);
    target.mTxtSure = Utils.findRequiredViewAsType(source, R.id.tv_user_mannger_sure, "field 'mTxtSure'", TextView.class);
  }

  @Override
  public void unbind() {
    UserManngerActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer holds the activity.
    this.target = null;

    target.mEdtInput = null;
    target.mTxtCommit = null;
    target.mJdRefresHead = null;
    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.rlEmptShow = null;
    target.drlMannger = null;
    target.mfLDrawaContentl = null;
    target.mRcyShanXuan = null;
    target.mTxtClean = null;
    target.mTxtSure = null;
  }
}
