/*
 * Generated by ButterKnife: it finds each required view in the activity's layout by ID and writes
 * it into the activity's fields. It then nulls them again on unbind.
 */
package com.seldenix.space.zh.ui.update;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.flikerprogressbar.FlikerProgressBar;
import com.seldenix.space.zh3721.organization.R;

/**
 * 强制更新界面 viewBind
 */
public class ForcedToUpdateActivity_ViewBinding implements Unbinder {
  private ForcedToUpdateActivity target;

  @UiThread
  public ForcedToUpdateActivity_ViewBinding(ForcedToUpdateActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForcedToUpdateActivity_ViewBinding(ForcedToUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name if an ID is missing or has the wrong type,
    // so the layout must contain all nine views.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ibUpdate = Utils.findRequiredViewAsType(source, R.id.ib_update, "field 'ibUpdate'", Button.class);
    target.ibCancle = Utils.findRequiredViewAsType(source, R.id.ib_cancle, "field 'ibCancle'", ImageButton.class);
    target.npbShowProgress = Utils.findRequiredViewAsType(source, R.id.round_flikerbar, "field 'npbShowProgress'", FlikerProgressBar.class);
    target.tv_process = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tv_process'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.imgShengji = Utils.findRequiredViewAsType(source, R.id.img_shengji, "field 'imgShengji'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForcedToUpdateActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.llBottom = null;
    target.ibUpdate = null;
    target.ibCancle = null;
    target.npbShowProgress = null;
    target.tv_process = null;
    target.llCenter = null;
    target.llPro = null;
    target.imgShengji = null;
  }
}
