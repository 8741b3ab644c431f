/*
 * Connects ApplyCancelRewardActivity's view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity's decor view, while the two-argument
 * one searches any given root view and assigns each field by id. unbind drops the reference to the
 * activity and nulls every field it set, so no views stay referenced through the activity after
 * the screen ends.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ApplyCancelRewardActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ApplyCancelRewardActivity target;

    public ApplyCancelRewardActivity_ViewBinding(ApplyCancelRewardActivity target) {
        // Uses the window's decor view as the root, so every id must be found somewhere inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the target's fields directly, which works because they are package-private and this
     * class is in the same package.
     */
    public ApplyCancelRewardActivity_ViewBinding(ApplyCancelRewardActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field name appears in that error message.
        target.edtStoreApplicaitonFishedAppReson = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_fished_app_reson, "field 'edtStoreApplicaitonFishedAppReson'", EditText.class);
        target.txtStoreApplicaitonFishedStoreStatus = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_status, "field 'txtStoreApplicaitonFishedStoreStatus'", TextView.class);
        target.txtStoreApplicaitonFishedStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_name, "field 'txtStoreApplicaitonFishedStoreName'", TextView.class);
        target.txtStoreApplicaitonFishedStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_address, "field 'txtStoreApplicaitonFishedStoreAddress'", TextView.class);
        target.txtStoreApplicaitonFishedChooseUserName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_name, "field 'txtStoreApplicaitonFishedChooseUserName'", TextView.class);
        target.txtStoreApplicaitonFishedChooseUserSex = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_sex, "field 'txtStoreApplicaitonFishedChooseUserSex'", TextView.class);
        target.txtStoreApplicaitonFishedChooseUserCode = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_code, "field 'txtStoreApplicaitonFishedChooseUserCode'", TextView.class);
        target.txtStoreApplicaitonFishedChooseUserPhone = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_phone, "field 'txtStoreApplicaitonFishedChooseUserPhone'", TextView.class);
        target.txtStoreApplicaitonFishedChooseZhiwei = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_zhiwei, "field 'txtStoreApplicaitonFishedChooseZhiwei'", TextView.class);
        target.txtStoreApplicaitonFishedRewardRate = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_reward_rate, "field 'txtStoreApplicaitonFishedRewardRate'", TextView.class);
        target.txtStoreApplicaitonFishedCancelReward = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_cancel_reward, "field 'txtStoreApplicaitonFishedCancelReward'", EditText.class);
        target.tvCommitCancelReward = Utils.findRequiredViewAsType(source, R.id.tv_commitCancelReward, "field 'tvCommitCancelReward'", TextView.class);
        target.rewardDetailScrollView = Utils.findRequiredViewAsType(source, R.id.reward_detail_scrollView, "field 'rewardDetailScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        ApplyCancelRewardActivity target = this.target;
        // A second call fails loudly with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        // Fields are nulled in the same order they were bound; the activity must not touch these
        // views after unbind.
        target.edtStoreApplicaitonFishedAppReson = null;
        target.txtStoreApplicaitonFishedStoreStatus = null;
        target.txtStoreApplicaitonFishedStoreName = null;
        target.txtStoreApplicaitonFishedStoreAddress = null;
        target.txtStoreApplicaitonFishedChooseUserName = null;
        target.txtStoreApplicaitonFishedChooseUserSex = null;
        target.txtStoreApplicaitonFishedChooseUserCode = null;
        target.txtStoreApplicaitonFishedChooseUserPhone = null;
        target.txtStoreApplicaitonFishedChooseZhiwei = null;
        target.txtStoreApplicaitonFishedRewardRate = null;
        target.txtStoreApplicaitonFishedCancelReward = null;
        target.tvCommitCancelReward = null;
        target.rewardDetailScrollView = null;
    }
}
