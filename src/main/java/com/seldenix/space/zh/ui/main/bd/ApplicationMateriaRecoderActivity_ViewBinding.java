/*
 * Fills the activity's pull-to-refresh layout, tips text, empty-state layout and swipe-menu list
 * fields by looking each view up by id under a root view and checking its type; unbind sets the
 * same four fields back to null.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ApplicationMateriaRecoderActivity_ViewBinding implements Unbinder {
  private ApplicationMateriaRecoderActivity target;

  @UiThread
  public ApplicationMateriaRecoderActivity_ViewBinding(
      ApplicationMateriaRecoderActivity target) {
    // Searches from the window's decor view, so the layout must already be set by setContentView,
    // as the activity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationMateriaRecoderActivity_ViewBinding(ApplicationMateriaRecoderActivity target,
      View source) {
    this.target = target;

    // A required lookup fails when the id is missing from the layout or the view has a different
    // type, so the layout and these field types must stay in step.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationMateriaRecoderActivity target = this.target;
    // A second unbind throws here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
  }
}
