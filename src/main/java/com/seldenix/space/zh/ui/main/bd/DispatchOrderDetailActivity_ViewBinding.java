/*
 * Connects the title text view and the detail list of DispatchOrderDetailActivity to its fields by
 * resource id, and sets them back to null on unbind.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DispatchOrderDetailActivity_ViewBinding implements Unbinder {
  private DispatchOrderDetailActivity target;

  public DispatchOrderDetailActivity_ViewBinding(DispatchOrderDetailActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchOrderDetailActivity_ViewBinding(DispatchOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type.
    // The quoted field name appears in that error.
    target.mTxtDetailsTitle = Utils.findRequiredViewAsType(source, R.id.txt_dispatch_order_detail_title, "field 'mTxtDetailsTitle'", TextView.class);
    target.mRcyDetailShow = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'mRcyDetailShow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DispatchOrderDetailActivity target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDetailsTitle = null;
    target.mRcyDetailShow = null;
  }
}
