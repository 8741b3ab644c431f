/*
 * Finds the three views of a store group row by resource id and stores them in the holder's
 * fields. unbind sets those fields back to null so the holder stops referring to the views.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ShoppingCarConfirmAdapter$GroupViewHolder_ViewBinding implements
        Unbinder {
    /**
     * Holder being filled; set to null by unbind, which marks the binding as cleared.
     */
    private ShoppingCarConfirmAdapter.GroupViewHolder target;

    public ShoppingCarConfirmAdapter$GroupViewHolder_ViewBinding(ShoppingCarConfirmAdapter.GroupViewHolder
            target, View source) {
        this.target = target;

        // The string names the field in the error raised when a required view id is missing from
        // the row layout.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'",
                TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.source_img_iv = Utils.findRequiredViewAsType(source, R.id.source_img_iv, "field 'source_img_iv'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        ShoppingCarConfirmAdapter.GroupViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreName = null;
        target.ll = null;
        target.source_img_iv = null;
    }
}
