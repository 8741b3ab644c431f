/*
 * Binds the search screen's back button, search field and result list to the activity's fields
 * with Butter Knife, and clears them on unbind. The one-argument constructor finds the views in
 * the window's decor view. unbind throws if called again, because the first call nulls the target.
 */
package com.seldenix.space.zh.ui.accountmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SearchDepartmentActivity_ViewBinding implements Unbinder {
  private SearchDepartmentActivity target;

  @UiThread
  public SearchDepartmentActivity_ViewBinding(SearchDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDepartmentActivity_ViewBinding(SearchDepartmentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different class.
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.search_key_rcv = Utils.findRequiredViewAsType(source, R.id.search_key_rcv, "field 'search_key_rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes the binding single-use.
    this.target = null;

    target.ivBackLeftSearch = null;
    target.etSearchInput = null;
    target.search_key_rcv = null;
  }
}
