/*
 * Finds each view field of SearchSalesOrderInputActivity by its id under a root view and assigns
 * it to the activity; unbind sets those fields back to null. The class keeps the activity so that
 * unbind can clear it.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchSalesOrderInputActivity_ViewBinding implements Unbinder {
  private SearchSalesOrderInputActivity target;

  public SearchSalesOrderInputActivity_ViewBinding(SearchSalesOrderInputActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSalesOrderInputActivity_ViewBinding(SearchSalesOrderInputActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into the error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    target.gvAdvData = Utils.findRequiredViewAsType(source, R.id.gv_adv_data, "field 'gvAdvData'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    SearchSalesOrderInputActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding no longer keeps the activity.
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.btnClear = null;
    target.tvSerachBack = null;
    target.idFlowlayout = null;
    target.ivDelete = null;
    target.idFlowlayoutHistory = null;
    target.gvAdvData = null;
  }
}
