/*
 * Binds the views of the replenishment record screen into the activity's fields and releases them
 * again. The constructor looks up each view by resource id under a root view and assigns it to the
 * matching field. unbind clears those fields and works once per binding.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ReplenishmentRecordActivity_ViewBinding implements Unbinder {
  private ReplenishmentRecordActivity target;

  public ReplenishmentRecordActivity_ViewBinding(ReplenishmentRecordActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReplenishmentRecordActivity_ViewBinding(ReplenishmentRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the layout or the view has another
    // class, and the quoted field name appears in that failure.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.mEdtRecord = Utils.findRequiredViewAsType(source, R.id.edt_replenishment_record_show, "field 'mEdtRecord'", EditText.class);
    target.mTxtRecordSearch = Utils.findRequiredViewAsType(source, R.id.txt_replenishment_record_search, "field 'mTxtRecordSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplenishmentRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mEdtRecord = null;
    target.mTxtRecordSearch = null;
  }
}
