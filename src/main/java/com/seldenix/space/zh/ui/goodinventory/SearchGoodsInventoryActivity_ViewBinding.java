/*
 * Binds the activity's annotated view fields: the constructor looks up each view by id in a source
 * view and assigns it to the matching field, and unbind nulls them all again.
 */
package com.seldenix.space.zh.ui.goodinventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGoodsInventoryActivity_ViewBinding implements Unbinder {
    private SearchGoodsInventoryActivity target;

    public SearchGoodsInventoryActivity_ViewBinding(SearchGoodsInventoryActivity target) {
        // Uses the window's decor view as the source, so lookups cover the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public SearchGoodsInventoryActivity_ViewBinding(SearchGoodsInventoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, naming the field in its message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
        target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        SearchGoodsInventoryActivity target = this.target;
        // target is cleared on the next line, so a second unbind throws here instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.btnClear = null;
        target.tvSerachBack = null;
        target.ivDelete = null;
        target.idFlowlayoutHistory = null;
    }
}
