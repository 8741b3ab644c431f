/*
 * Finds the six views that SearchBankNameActivity declares with @BindView, assigns them to its
 * fields, and nulls them again on unbind. ButterKnife.bind(this) in the activity locates this
 * class by its name and calls the one-argument constructor. That constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SearchBankNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null target marks the binding as already cleared.
   */
  private SearchBankNameActivity target;

  public SearchBankNameActivity_ViewBinding(SearchBankNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, makes findRequiredViewAsType throw
   * IllegalStateException naming the field.
   */
  public SearchBankNameActivity_ViewBinding(SearchBankNameActivity target, View source) {
    this.target = target;

    target.bankNameRecycler = Utils.findRequiredViewAsType(source, R.id.bank_name_recycler, "field 'bankNameRecycler'", RecyclerView.class);
    target.hangHaoNameRecycler = Utils.findRequiredViewAsType(source, R.id.hanghao_name_recycler, "field 'hangHaoNameRecycler'", RecyclerView.class);
    target.selectBankNameTv = Utils.findRequiredViewAsType(source, R.id.select_bank_name_tv, "field 'selectBankNameTv'", EditText.class);
    target.selectDateLl = Utils.findRequiredViewAsType(source, R.id.select_date_ll, "field 'selectDateLl'", LinearLayout.class);
    target.etZhihangName = Utils.findRequiredViewAsType(source, R.id.et_zhihangName, "field 'etZhihangName'", EditText.class);
    target.tvSearchHanghao = Utils.findRequiredViewAsType(source, R.id.tv_search_hanghao, "field 'tvSearchHanghao'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears target first so a second call throws, then drops each view reference that the
    // constructor set.
    SearchBankNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameRecycler = null;
    target.hangHaoNameRecycler = null;
    target.selectBankNameTv = null;
    target.selectDateLl = null;
    target.etZhihangName = null;
    target.tvSearchHanghao = null;
  }
}
