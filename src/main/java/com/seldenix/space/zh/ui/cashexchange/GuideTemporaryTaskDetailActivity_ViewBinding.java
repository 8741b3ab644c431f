/*
 * Fills the view fields of GuideTemporaryTaskDetailActivity from a view tree and clears them
 * again, following ButterKnife's Unbinder contract. The constructors look up each view by id under
 * a root view and store it in the activity's field. unbind detaches the target first, so a second
 * call throws, and then nulls every field it filled, leaving none of the eleven references behind
 * in the activity.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class GuideTemporaryTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null in unbind, which marks the binding as cleared.
     */
    private GuideTemporaryTaskDetailActivity target;

    /**
     * Uses the window's decor view as the root, so the activity must have called setContentView
     * before binding.
     */
    public GuideTemporaryTaskDetailActivity_ViewBinding(GuideTemporaryTaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails if the id is missing from the layout or the view is not of the stated
     * class, with the quoted text naming the field in the error. The order of lookups has no
     * effect on the result; they are independent.
     */
    public GuideTemporaryTaskDetailActivity_ViewBinding(GuideTemporaryTaskDetailActivity target, View source) {
        this.target = target;

        target.txtStoreApplicaitonFishedStoreStatus = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_status, "field 'txtStoreApplicaitonFishedStoreStatus'", TextView.class);
        target.txtStoreApplicaitonFishedStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_name, "field 'txtStoreApplicaitonFishedStoreName'", TextView.class);
        target.txtStoreApplicaitonFishedStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_address, "field 'txtStoreApplicaitonFishedStoreAddress'", TextView.class);
        target.txtStoreApplicaitonFishedChooseUserName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_name, "field 'txtStoreApplicaitonFishedChooseUserName'", TextView.class);
        target.txtStoreApplicaitonFishedChooseUserPhone = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_phone, "field 'txtStoreApplicaitonFishedChooseUserPhone'", TextView.class);
        target.txtStoreApplicaitonFishedApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_apply_time, "field 'txtStoreApplicaitonFishedApplyTime'", TextView.class);
        target.txtJoinCashFenrun = Utils.findRequiredViewAsType(source, R.id.txt_join_cash_fenrun, "field 'txtJoinCashFenrun'", TextView.class);
        target.layoutJoinCashFenrun = Utils.findRequiredViewAsType(source, R.id.layout_join_cash_fenrun, "field 'layoutJoinCashFenrun'", LinearLayout.class);
        // The scroll view is bound like the rest, so the layout must contain
        // reward_detail_scrollView as a ScrollView or binding fails.
        target.rewardDetailScrollView = Utils.findRequiredViewAsType(source, R.id.reward_detail_scrollView, "field 'rewardDetailScrollView'", ScrollView.class);
        target.txtNoPassReason = Utils.findRequiredViewAsType(source, R.id.txt_noPass_reason, "field 'txtNoPassReason'", TextView.class);
        target.layoutNoPassReason = Utils.findRequiredViewAsType(source, R.id.layout_noPass_reason, "field 'layoutNoPassReason'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Keeps a local copy so the fields can be cleared after the member is set to null; a null
        // here means unbind already ran.
        GuideTemporaryTaskDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same eleven fields the constructor set; a field added to the constructor needs
        // its matching line here.
        target.txtStoreApplicaitonFishedStoreStatus = null;
        target.txtStoreApplicaitonFishedStoreName = null;
        target.txtStoreApplicaitonFishedStoreAddress = null;
        target.txtStoreApplicaitonFishedChooseUserName = null;
        target.txtStoreApplicaitonFishedChooseUserPhone = null;
        target.txtStoreApplicaitonFishedApplyTime = null;
        target.txtJoinCashFenrun = null;
        target.layoutJoinCashFenrun = null;
        target.rewardDetailScrollView = null;
        target.txtNoPassReason = null;
        target.layoutNoPassReason = null;
    }
}
