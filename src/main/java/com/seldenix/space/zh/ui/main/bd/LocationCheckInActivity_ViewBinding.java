/*
 * Finds the check-in form's views in a view tree by resource ID and stores them in the activity's
 * fields, then nulls those fields again when unbound. All lookups run once, inside the
 * constructor. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given. The binding keeps the activity until unbind(), which drops that
 * reference before clearing the view fields, so a second unbind() fails fast. Merchant and
 * property sections, radio choices, lists and action texts are bound in one pass, so a layout
 * lacking any listed ID stops construction.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Implements ButterKnife's Unbinder contract: the constructor binds and unbind() releases. The
 * activity creates one instance and calls unbind() once when its views are no longer needed.
 */
public class LocationCheckInActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity from binding until unbind(). A null value means the bindings were already
     * cleared, and unbind() relies on that to reject a repeated call.
     */
    private LocationCheckInActivity target;

    public LocationCheckInActivity_ViewBinding(LocationCheckInActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. If it is not, the first required lookup throws instead of leaving fields
        // null.
        this(target, target.getWindow().getDecorView());
    }

    public LocationCheckInActivity_ViewBinding(LocationCheckInActivity target, View source) {
        // The target is stored before any lookup. If a lookup throws, the constructor never
        // returns, so no half-built binding reaches a caller.
        this.target = target;

        // findRequiredViewAsType looks up the ID under source and casts the result to the given
        // class. A missing ID or a wrong type throws IllegalStateException, and the quoted field
        // text appears only in that message.
        target.mMerchantType = Utils.findRequiredViewAsType(source, R.id.cons_location_check_in_merchant_type, "field 'mMerchantType'", ConstraintLayout.class);
        // Both section containers are bound unconditionally, because a lookup by ID also finds
        // views that are hidden or gone. Which section is visible has no effect on binding.
        target.mLlMerchant = Utils.findRequiredViewAsType(source, R.id.ll_location_check_in_merchant, "field 'mLlMerchant'", LinearLayout.class);
        target.mLlProperty =  Utils.findRequiredViewAsType(source, R.id.ll_location_check_in_property, "field 'mLlProperty'", LinearLayout.class);
        target.mTxtMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_merchant_type, "field 'mTxtMerchantType'", TextView.class);
        target.mEdtMerchantName = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_merchant_name, "field 'mEdtMerchantName'", EditText.class);
        target.mEdtIndustry = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_industry, "field 'mEdtIndustry'", EditText.class);
        target.mEdtErchantAddress = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_erchant_address, "field 'mEdtErchantAddress'", EditText.class);
        target.mEdtnegotiator = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_negotiator, "field 'mEdtnegotiator'", EditText.class);
        target.mEdtPosition = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_position, "field 'mEdtPosition'", EditText.class);
        target.mEdtContact = Utils.findRequiredViewAsType(source, R.id.edt_location_check_icn_contact, "field 'mEdtContact'", EditText.class);
        target.mEdtBossName = Utils.findRequiredViewAsType(source, R.id.edt_location_check_icn_boos, "field 'mEdtBossName'", EditText.class);
        target.mEdtBossContract = Utils.findRequiredViewAsType(source, R.id.edt_location_check_icn_boos_contract, "field 'mEdtBossContract'", EditText.class);
        // These radio buttons are bound one by one, without their enclosing groups. Code that
        // needs the chosen option can only query the individual buttons' checked state.
        target.mRbtNatureMobai =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_nature_mobai, "field 'mRbtNatureMobai'", RadioButton.class);
        target.mRbtNatureIntro =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_nature_intro, "field 'mRbtNatureIntro'", RadioButton.class);
        target.mRbtSourceAll =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_source_all, "field 'mRbtSourceAll'", RadioButton.class);
        target.mRbtSourceSign =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_source_sign, "field 'mRbtSourceSign'", RadioButton.class);
        // The three scale options are separate fields, so reading a selection means checking
        // mRbScale1, mRbScale2 and mRbScale3 in turn.
        target.mRbScale1 =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_scale_1, "field 'mRbScale1'", RadioButton.class);
        target.mRbScale2 =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_scale_2, "field 'mRbScale2'", RadioButton.class);
        target.mRbScale3 =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_scale_3, "field 'mRbScale3'", RadioButton.class);
        target.mEdtAre = Utils.findRequiredViewAsType(source, R.id.edt_location_check_icn_are, "field 'mEdtAre'", EditText.class);
        target.mEdtOther = Utils.findRequiredViewAsType(source, R.id.edt_location_check_icn_other, "field 'mEdtOther'", EditText.class);
        target.mEdtResult = Utils.findRequiredViewAsType(source, R.id.edt_location_check_icn_result, "field 'mEdtResult'", EditText.class);
        target.mTxtRecordingUp = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_sound_recording_up, "field 'mTxtRecordingUp'", TextView.class);
        target.mTxtLocal = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_local, "field 'mTxtLocal'", TextView.class);
        target.mEdtPropertyProductName = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_property_product_name, "field 'mEdtPropertyProductName'", EditText.class);
        target.mRbtPropertyIndustry1 = Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_property_industry_1, "field 'mRbtPropertyIndustry1'", RadioButton.class);
        target.mRbtPropertyIndustry2 = Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_property_industry_2, "field 'mRbtPropertyIndustry2'", RadioButton.class);
        target.mPropertyProductAddress = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_property_product_address, "field 'mPropertyProductAddress'", EditText.class);
        target.mImgPropertyProductAdd = Utils.findRequiredViewAsType(source, R.id.img_location_check_in_property_product_pc_add, "field 'mImgPropertyProductAdd'", ImageView.class);
        // Only the RecyclerView reference is assigned here. The binding sets no adapter or layout
        // manager, so the activity must do that before the list can show items.
        target.mRcyPropertyProductAdd = Utils.findRequiredViewAsType(source, R.id.rcy_location_check_in_property_product_pc_add, "field 'mRcyPropertyProductAdd'", RecyclerView.class);
        target.mEdtPropertyNegotiator = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_property_negotiator, "field 'mEdtPropertyNegotiator'", EditText.class);
        target.mEdtPropertyPostion = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_property_postion, "field 'mEdtPropertyPostion'", EditText.class);
        target.mEdtPropertyContract = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_property_contact, "field 'mEdtPropertyContract'", EditText.class);
        target.mEdtPropertyUserNum = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_property_user_name_num, "field 'mEdtPropertyUserNum'", EditText.class);
        target.mImgPropertyAddRackLocation = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_property_installation_rack_location_add, "field 'mImgPropertyAddRackLocation'", ImageView.class);
        target.mRcyPropertLocationAdd = Utils.findRequiredViewAsType(source, R.id.rcy_location_check_in_property_installation_rack_location_add, "field 'mRcyPropertLocationAdd'", RecyclerView.class);
        target.mRbtPropertySourceMobai = Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_property_source_mobai, "field 'mRbtPropertySourceMobai'", RadioButton.class);
        target.mEdtCooperarionNum = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_property_cooperation_numm, "field 'mEdtCooperarionNum'", EditText.class);
        target.mRbtPropertySourceIntro = Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_property_source_intro, "field 'mRbtPropertySourceIntro'", RadioButton.class);
        target.mEdtPropertyContent = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_property_content, "field 'mEdtPropertyContent'", EditText.class);
        target.mInstallationRackLocation = Utils.findRequiredViewAsType(source, R.id.const_location_check_in_property_installation_rack_location, "field 'mInstallationRackLocation'", ConstraintLayout.class);
        // Both the first shelving radio button and its RadioGroup are bound. The activity can
        // therefore listen on the group and still set or read that single button directly.
        target.mRdbInstall = Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_property_installing_shelves_1, "field 'mRdbInstall'", RadioButton.class);
        target.mRbgInstallingShelves = Utils.findRequiredViewAsType(source, R.id.rbg_location_check_in_property_installing_shelves, "field 'mRbgInstallingShelves'", RadioGroup.class);
        target.llCheckInLocal = Utils.findRequiredViewAsType(source, R.id.ll_location_check_in_local, "field 'llCheckInLocal'", LinearLayout.class);
        target.mTxtSure = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_sure, "field 'mTxtSure'", TextView.class);
        // The store-settled group is bound together with its yes and no buttons, which gives
        // access to the group's checked ID as well as to each button.
        target.mRbgStoreInSettled = Utils.findRequiredViewAsType(source, R.id.rgp_store_in_settled, "field 'mRbgStoreInSettled'", RadioGroup.class);
        target.mRbtStoreInYes = Utils.findRequiredViewAsType(source, R.id.rbt_store_in_yes, "field 'mRbtStoreInYes'", RadioButton.class);
        target.mRbtStoreInNo =  Utils.findRequiredViewAsType(source, R.id.rbt_store_in_no, "field 'mRbtStoreInNo'", RadioButton.class);
        target.mRbtIsBossYes =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_is_boss_is, "field 'mRbtIsBossYes'", RadioButton.class);
        target.mRbtIsBossNo =  Utils.findRequiredViewAsType(source, R.id.rbt_location_check_icn_is_boss_no, "field 'mRbtIsBossNo'", RadioButton.class);
        target.mConstTrainsInShow =  Utils.findRequiredViewAsType(source, R.id.constrain_location_check_in_show, "field 'mConstTrainsInShow'", ConstraintLayout.class);
        target.mLlYuYinAdd =  Utils.findRequiredViewAsType(source, R.id.ll_loaction_merchant_luyin_add, "field 'mLlYuYinAdd'", LinearLayout.class);
        // Lookups run top to bottom. If one ID is missing, the exception stops the constructor, so
        // this field and any others after the failure point are never assigned.
        target.tvAgainLocation =  Utils.findRequiredViewAsType(source, R.id.tv_again_location, "field 'tvAgainLocation'", TextView.class);


    }

    @Override
    public void unbind() {
        // Copying the target to a local first lets the field be cleared before the view references
        // are released. Any later call then finds null and throws.
        LocationCheckInActivity target = this.target;
        // Calling unbind() twice is treated as a programming error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields releases the view tree even if the activity object is still
        // referenced elsewhere. Code that touches these fields after unbind() gets a
        // NullPointerException.
        target.mMerchantType = null;
        target.mLlMerchant = null;
        target.mLlProperty = null;
        target.mTxtMerchantType = null;
        target.mEdtMerchantName = null;
        target.mEdtIndustry = null;
        target.mEdtErchantAddress = null;
        target.mEdtnegotiator = null;
        target.mEdtPosition  = null;
        target.mEdtContact = null;
        target.mEdtBossName = null;
        target.mEdtBossContract = null;
        target.mRbtNatureMobai = null;
        target.mRbtNatureIntro = null;
        target.mRbtSourceAll = null;
        target.mRbtSourceSign = null;
        target.mRbScale1 = null;
        target.mRbScale2 = null;
        target.mRbScale3 = null;
        target.mEdtAre = null;
        target.mEdtOther = null;
        target.mEdtResult = null;
        target.mTxtRecordingUp = null;
        target.mTxtLocal = null;
        target.mEdtPropertyProductName = null;
        target.mRbtPropertyIndustry1 = null;
        target.mRbtPropertyIndustry2 = null;
        target.mPropertyProductAddress = null;
        target.mImgPropertyProductAdd = null;
        target.mRcyPropertyProductAdd = null;
        target.mEdtPropertyNegotiator = null;
        target.mEdtPropertyPostion = null;
        target.mEdtPropertyContract = null;
        target.mEdtPropertyUserNum = null;
        target.mImgPropertyAddRackLocation = null;
        target.mRcyPropertLocationAdd = null;
        target.mRbtPropertySourceMobai = null;
        target.mEdtCooperarionNum = null;
        target.mRbtPropertySourceIntro = null;
        target.mEdtPropertyContent = null;
        target.mInstallationRackLocation = null;
        target.mRdbInstall = null;
        target.mRbgInstallingShelves = null;
          target.llCheckInLocal = null;
        target.mTxtSure = null;
        target.mRbgStoreInSettled = null;
        target.mRbtStoreInYes = null;
        target.mRbtStoreInNo = null;
        target.mRbtIsBossYes = null;
        target.mRbtIsBossNo = null;
        target.mConstTrainsInShow = null;
        target.mLlYuYinAdd = null;
        target.tvAgainLocation = null;

    }

}
