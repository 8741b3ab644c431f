/*
 * Binds the seven views of a log row into its holder: a line above and a line below an icon, the
 * title, time and note texts, and a details container. Each lookup by id throws with the field
 * named in the message if the view is missing or has another type. Unbind nulls every field and
 * its own target, and it throws if called again.
 */
package com.seldenix.space.zh.adapter.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class StoreDeliveryLogInfoListAdapter$StoreDeliveryLogInfoListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null after unbind, which is how a second unbind is detected.
   */
  private StoreDeliveryLogInfoListAdapter.StoreDeliveryLogInfoListViewHolder target;

  @UiThread
  public StoreDeliveryLogInfoListAdapter$StoreDeliveryLogInfoListViewHolder_ViewBinding(StoreDeliveryLogInfoListAdapter.StoreDeliveryLogInfoListViewHolder target,
      View source) {
    this.target = target;

    // The adapter toggles only these two line views per position; the icon and the details
    // container are bound but never changed there.
    target.tvLineTop = Utils.findRequiredViewAsType(source, R.id.tv_line_top, "field 'tvLineTop'", TextView.class);
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvLineBottom = Utils.findRequiredViewAsType(source, R.id.tv_line_bottom, "field 'tvLineBottom'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDeliveryLogInfoListAdapter.StoreDeliveryLogInfoListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineTop = null;
    target.ivOrderPic = null;
    target.tvLineBottom = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNote = null;
    target.llDetails = null;
  }
}
