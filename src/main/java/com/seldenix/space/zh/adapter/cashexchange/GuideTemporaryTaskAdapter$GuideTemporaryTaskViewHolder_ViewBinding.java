/*
 * Binds each field of a GuideTemporaryTaskViewHolder to its child view in a row layout, and later
 * clears those fields again. The constructor looks up ten views by id and casts each one to its
 * field's type; unbind() nulls the same ten fields and the stored target. It is created once per
 * holder. unbind() can succeed only once, because a second call finds no target and throws.
 */
package com.seldenix.space.zh.adapter.cashexchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class GuideTemporaryTaskAdapter$GuideTemporaryTaskViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. It is null after unbind(), which is how a repeated
     * unbind is detected.
     */
    private GuideTemporaryTaskAdapter.GuideTemporaryTaskViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is absent from the view or the
     * view is not of the requested type. A layout missing any of these ten ids therefore cannot be
     * bound.
     */
    public GuideTemporaryTaskAdapter$GuideTemporaryTaskViewHolder_ViewBinding(GuideTemporaryTaskAdapter.GuideTemporaryTaskViewHolder guideTemporaryTaskViewHolder, View view) {
        this.target = guideTemporaryTaskViewHolder;
        guideTemporaryTaskViewHolder.tvStoreName = Utils.findRequiredViewAsType(view, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
        guideTemporaryTaskViewHolder.tvStoreStatus = Utils.findRequiredViewAsType(view, R.id.tv_storeStatus, "field 'tvStoreStatus'", TextView.class);
        guideTemporaryTaskViewHolder.tvStoreAddress = Utils.findRequiredViewAsType(view, R.id.tv_storeAddress, "field 'tvStoreAddress'", TextView.class);
        guideTemporaryTaskViewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        guideTemporaryTaskViewHolder.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        guideTemporaryTaskViewHolder.ivPhone = Utils.findRequiredViewAsType(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        guideTemporaryTaskViewHolder.layoutPhone = Utils.findRequiredViewAsType(view, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
        guideTemporaryTaskViewHolder.tvApplyTime = Utils.findRequiredViewAsType(view, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        guideTemporaryTaskViewHolder.tvAudit = Utils.findRequiredViewAsType(view, R.id.tv_audit, "field 'tvAudit'", TextView.class);
        guideTemporaryTaskViewHolder.layoutAudit = Utils.findRequiredViewAsType(view, R.id.layout_audit, "field 'layoutAudit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GuideTemporaryTaskAdapter.GuideTemporaryTaskViewHolder guideTemporaryTaskViewHolder = this.target;
        if (guideTemporaryTaskViewHolder != null) {
            // The target is cleared before the fields so that any later unbind() call reaches the
            // exception below.
            this.target = null;
            guideTemporaryTaskViewHolder.tvStoreName = null;
            guideTemporaryTaskViewHolder.tvStoreStatus = null;
            guideTemporaryTaskViewHolder.tvStoreAddress = null;
            guideTemporaryTaskViewHolder.tvName = null;
            guideTemporaryTaskViewHolder.tvPhone = null;
            guideTemporaryTaskViewHolder.ivPhone = null;
            guideTemporaryTaskViewHolder.layoutPhone = null;
            guideTemporaryTaskViewHolder.tvApplyTime = null;
            guideTemporaryTaskViewHolder.tvAudit = null;
            guideTemporaryTaskViewHolder.layoutAudit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
