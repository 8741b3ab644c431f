/*
 * Binds the views of TransferBeanRecordActivity by id into its fields and clears them again, as
 * ButterKnife.bind and the Unbinder interface expect. The constructor looks up each view under a
 * root view and assigns it to the matching field. unbind nulls every field the constructor set and
 * may be called only once.
 */
package com.seldenix.space.zh.ui.beans;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TransferBeanRecordActivity_ViewBinding implements Unbinder {
  private TransferBeanRecordActivity target;

  public TransferBeanRecordActivity_ViewBinding(TransferBeanRecordActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TransferBeanRecordActivity_ViewBinding(TransferBeanRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name goes into that error message.
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.ivSelectDate = Utils.findRequiredViewAsType(source, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    target.ivSelectType = Utils.findRequiredViewAsType(source, R.id.iv_select_type, "field 'ivSelectType'", ImageView.class);
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    target.tvTotalChargeBeans = Utils.findRequiredViewAsType(source, R.id.tv_total_charge_beans, "field 'tvTotalChargeBeans'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.select_type_tv = Utils.findRequiredViewAsType(source, R.id.select_type_tv, "field 'select_type_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferBeanRecordActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing makes any later call fail at the check above.
    this.target = null;

    // After this point, the activity's view fields are null and must not be used.
    target.tvSelectDate = null;
    target.ivSelectDate = null;
    target.llSelectDate = null;
    target.ivSelectType = null;
    target.llSelectType = null;
    target.tvTotalChargeBeans = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.select_type_tv = null;
  }
}
