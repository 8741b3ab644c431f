/*
 * Binds the twelve view fields of ApplyAfterMarketActivity to views in a layout by resource id,
 * and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view, so it only works after the content view has been set; the two-argument constructor
 * can search any root view. Each lookup throws if the id is missing or its view has another type,
 * so the layout must hold every listed id.
 */
package com.seldenix.space.zh.ui.aftermarket;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.organization.R;

public class ApplyAfterMarketActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a cleared
   * binding is recognised.
   */
  private ApplyAfterMarketActivity target;

  public ApplyAfterMarketActivity_ViewBinding(ApplyAfterMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAfterMarketActivity_ViewBinding(ApplyAfterMarketActivity target, View source) {
    this.target = target;

    target.after_goods_rcv = Utils.findRequiredViewAsType(source, R.id.after_goods_rcv, "field 'after_goods_rcv'", RecyclerView.class);
    target.apply_goods_num_tv = Utils.findRequiredViewAsType(source, R.id.apply_goods_num_tv, "field 'apply_goods_num_tv'", TextView.class);
    target.apply_back_money_tv = Utils.findRequiredViewAsType(source, R.id.apply_back_money_tv, "field 'apply_back_money_tv'", TextView.class);
    target.apply_after_type_rl = Utils.findRequiredViewAsType(source, R.id.apply_after_type_rl, "field 'apply_after_type_rl'", RelativeLayout.class);
    target.apply_after_type_tv = Utils.findRequiredViewAsType(source, R.id.apply_after_type_tv, "field 'apply_after_type_tv'", TextView.class);
    target.apply_reason_rl = Utils.findRequiredViewAsType(source, R.id.apply_reason_rl, "field 'apply_reason_rl'", RelativeLayout.class);
    target.apply_reason_tv = Utils.findRequiredViewAsType(source, R.id.apply_reason_tv, "field 'apply_reason_tv'", TextView.class);
    target.damagedReasonEt = Utils.findRequiredViewAsType(source, R.id.damagedReasonEt, "field 'damagedReasonEt'", EditText.class);
    target.damagedUploadRecycler = Utils.findRequiredViewAsType(source, R.id.damaged_upload_Recycler, "field 'damagedUploadRecycler'", RecyclerView.class);
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'videoRecycler'", RecyclerView.class);
    // The video player is looked up as a JzvdStd, so the layout element with this id must be of
    // that type or a subclass of it.
    target.damagedVideoShow = Utils.findRequiredViewAsType(source, R.id.damaged_video_show, "field 'damagedVideoShow'", JzvdStd.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the fields can still be cleared after the member is
    // nulled; a second call finds null and throws, so unbind may run only once.
    ApplyAfterMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.after_goods_rcv = null;
    target.apply_goods_num_tv = null;
    target.apply_back_money_tv = null;
    target.apply_after_type_rl = null;
    target.apply_after_type_tv = null;
    target.apply_reason_rl = null;
    target.apply_reason_tv = null;
    target.damagedReasonEt = null;
    target.damagedUploadRecycler = null;
    target.videoRecycler = null;
    target.damagedVideoShow = null;
    target.submit_tv = null;
  }
}
