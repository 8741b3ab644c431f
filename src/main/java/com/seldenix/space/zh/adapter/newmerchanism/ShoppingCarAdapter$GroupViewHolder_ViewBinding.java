/*
 * Binds the views of one store header row into the fields of a ShoppingCarAdapter.GroupViewHolder,
 * and clears them again. The constructor looks up the check box, the store name text, the
 * container layout and the store image by resource id, and stores each one in the holder. Every
 * lookup is required, so a layout that lacks any of these ids fails as soon as the holder is
 * built. unbind() nulls the same four fields and may run only once: a second call finds target
 * already cleared and throws IllegalStateException.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ShoppingCarAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter.GroupViewHolder target;

  public ShoppingCarAdapter$GroupViewHolder_ViewBinding(ShoppingCarAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CheckBox.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.source_img_iv = Utils.findRequiredViewAsType(source, R.id.source_img_iv, "field 'source_img_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvStoreName = null;
    target.ll = null;
    target.source_img_iv = null;
  }
}
