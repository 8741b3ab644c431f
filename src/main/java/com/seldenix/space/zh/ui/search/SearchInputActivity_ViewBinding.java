/*
 * Binds the six view fields of SearchInputActivity to their ids under a root view and nulls them
 * again on unbind. A lookup fails with IllegalStateException if an id is missing or has another
 * view type.
 */
package com.seldenix.space.zh.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchInputActivity_ViewBinding implements Unbinder {
  private SearchInputActivity target;

  @UiThread
  public SearchInputActivity_ViewBinding(SearchInputActivity target) {
    // Searching from the decor view means binding must follow setContentView, as
    // SearchInputActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInputActivity_ViewBinding(SearchInputActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The history area must be a TagFlowLayout in the layout, or this typed lookup fails.
    target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInputActivity target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the bound views from being reachable through the activity once
    // unbound.
    target.etSearch = null;
    target.tvSearch = null;
    target.btnClear = null;
    target.tvSerachBack = null;
    target.ivDelete = null;
    target.idFlowlayoutHistory = null;
  }
}
