/*
 * Binds the two text views of a row in the bank-name search list to the holder's fields and nulls
 * them in unbind.
 */
package com.seldenix.space.zh.adapter.collectinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SearchBankNameAdapter$SearchBankHanghaoViewHolder_ViewBinding implements Unbinder {
  private SearchBankNameAdapter.SearchBankHanghaoViewHolder target;

  public SearchBankNameAdapter$SearchBankHanghaoViewHolder_ViewBinding(
      SearchBankNameAdapter.SearchBankHanghaoViewHolder target, View source) {
    this.target = target;

    // Same ids as the bank result row's binding, since both adapters inflate the same layout; a
    // missing or mis-typed view throws here.
    target.tvZhiHangName = Utils.findRequiredViewAsType(source, R.id.tv_zhihang_name, "field 'tvZhiHangName'", TextView.class);
    target.tvHanghao = Utils.findRequiredViewAsType(source, R.id.tv_hanghao, "field 'tvHanghao'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBankNameAdapter.SearchBankHanghaoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhiHangName = null;
    target.tvHanghao = null;
  }
}
