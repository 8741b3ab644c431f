/*
 * Binds the single store-name text view of a store-selection row into its holder, and clears it on
 * unbind. A missing or mistyped id makes the lookup throw with the field named in the message, and
 * unbind may run only once because it nulls its target first.
 */
package com.seldenix.space.zh.adapter.delivery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SelectStoreNameListAdapter$SelectStoreNameListViewHolder_ViewBinding implements Unbinder {
  private SelectStoreNameListAdapter.SelectStoreNameListViewHolder target;

  @UiThread
  public SelectStoreNameListAdapter$SelectStoreNameListViewHolder_ViewBinding(SelectStoreNameListAdapter.SelectStoreNameListViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStoreNameListAdapter.SelectStoreNameListViewHolder target = this.target;
    // Reached on a second unbind, after the first one has cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
  }
}
