/*
 * Connects the two text views of a bank search result row to the holder's fields and releases them
 * in unbind, which may run only once per binding.
 */
package com.seldenix.space.zh.adapter.collectinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SearchBankHanghaoAdapter$SearchBankHanghaoViewHolder_ViewBinding implements Unbinder {
  private SearchBankHanghaoAdapter.SearchBankHanghaoViewHolder target;

  public SearchBankHanghaoAdapter$SearchBankHanghaoViewHolder_ViewBinding(
      SearchBankHanghaoAdapter.SearchBankHanghaoViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the inflated row as TextViews, or construction throws.
    target.tvZhiHangName = Utils.findRequiredViewAsType(source, R.id.tv_zhihang_name, "field 'tvZhiHangName'", TextView.class);
    target.tvHanghao = Utils.findRequiredViewAsType(source, R.id.tv_hanghao, "field 'tvHanghao'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBankHanghaoAdapter.SearchBankHanghaoViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhiHangName = null;
    target.tvHanghao = null;
  }
}
