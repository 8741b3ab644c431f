/*
 * Connects the views of SearchInputRegActivity to its @BindView fields. The constructor looks up
 * each id in a source view and assigns the result to the matching field. unbind sets all of these
 * fields to null again.
 */
package com.seldenix.space.zh.ui.search.operate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchInputRegActivity_ViewBinding implements Unbinder {
  private SearchInputRegActivity target;

  public SearchInputRegActivity_ViewBinding(SearchInputRegActivity target) {
    // Searches the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchInputRegActivity_ViewBinding(SearchInputRegActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in the error message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    target.gvAdvData = Utils.findRequiredViewAsType(source, R.id.gv_adv_data, "field 'gvAdvData'", GridViewForScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchInputRegActivity target = this.target;
    // A second call throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.btnClear = null;
    target.tvSerachBack = null;
    target.idFlowlayout = null;
    target.ivDelete = null;
    target.idFlowlayoutHistory = null;
    target.gvAdvData = null;
    target.llTop = null;
  }
}
