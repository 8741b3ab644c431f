/*
 * Connects the seven view fields of BigStoreOrderInfoAdapter's row holder to views in its row
 * layout, and releases them again. The constructor finds each id inside the source view and casts
 * it to the field's type. unbind nulls every field and may run once only, since a second call
 * finds target already null and throws.
 */
package com.seldenix.space.zh.adapter.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class BigStoreOrderInfoAdapter$BigStoreOrderInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, so a repeated unbind throws instead of nulling
   * twice.
   */
  private BigStoreOrderInfoAdapter.BigStoreOrderInfoViewHolder target;

  @UiThread
  public BigStoreOrderInfoAdapter$BigStoreOrderInfoViewHolder_ViewBinding(
      BigStoreOrderInfoAdapter.BigStoreOrderInfoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is of the wrong
    // class; the quoted field name is included in that error.
    target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOrderBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_beans, "field 'tvOrderBeans'", TextView.class);
    target.llRightBottom = Utils.findRequiredViewAsType(source, R.id.ll_right_bottom, "field 'llRightBottom'", LinearLayout.class);
    target.llLookDetail1 = Utils.findRequiredViewAsType(source, R.id.ll_look_detail1, "field 'llLookDetail1'", LinearLayout.class);
    target.rootViewLl = Utils.findRequiredViewAsType(source, R.id.root_view_ll, "field 'rootViewLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BigStoreOrderInfoAdapter.BigStoreOrderInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding gives up its holder even though the local copy is still used
    // for nulling below.
    this.target = null;

    // Dropping the view references lets the row's views be collected once unbinding is done.
    target.ivOrderPic = null;
    target.tvOrderName = null;
    target.tvGoodsNum = null;
    target.tvOrderBeans = null;
    target.llRightBottom = null;
    target.llLookDetail1 = null;
    target.rootViewLl = null;
  }
}
