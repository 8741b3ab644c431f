/*
 * Binds the ten view fields of MyRecordingActivity and releases them on unbind. The fields cover a
 * swipe-to-load list, an empty-state panel with image and tip, a local recording list, a start
 * button, a container and two radio buttons. Each lookup goes by layout id with the expected type
 * checked, so a layout lacking one of these ids fails at bind time and names the field.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyRecordingActivity_ViewBinding implements Unbinder {
  private MyRecordingActivity target;

  public MyRecordingActivity_ViewBinding(MyRecordingActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyRecordingActivity_ViewBinding(MyRecordingActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.txt_my_recording_start, "field 'mBtnStart'", TextView.class);
    target.mLlShow = Utils.findRequiredViewAsType(source, R.id.ll_my_recording_show, "field 'mLlShow'", LinearLayout.class);
    target.mRycLocalShow = Utils.findRequiredViewAsType(source, R.id.rcy_my_recording_local_show, "field 'mRycLocalShow'", RecyclerView.class);
    target.mRbtShow1 = Utils.findRequiredViewAsType(source, R.id.rbd_my_recording_show1, "field 'mRbtShow1'", RadioButton.class);
    target.mRbtShow2 = Utils.findRequiredViewAsType(source, R.id.rbd_my_recording_show2, "field 'mRbtShow2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MyRecordingActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than silently null
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mBtnStart = null;
    target.mLlShow = null;
    target.mRycLocalShow = null;
    target.mRbtShow1 = null;
    target.mRbtShow2 = null;
  }
}
