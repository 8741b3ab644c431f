/*
 * Ties four fields of the keyword-input activity to views found by id under a root view, and
 * clears them on unbind. With one argument the root is the window's decor view, so the content
 * view must already be set.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SearchInputMechanismActivity_ViewBinding implements Unbinder {
  private SearchInputMechanismActivity target;

  public SearchInputMechanismActivity_ViewBinding(SearchInputMechanismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInputMechanismActivity_ViewBinding(SearchInputMechanismActivity target,
      View source) {
    this.target = target;

    // Any missing id or wrong view class throws here instead of leaving a field null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchInputMechanismActivity target = this.target;
    // A repeated unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.btnClear = null;
    target.tvSerachBack = null;
  }
}
