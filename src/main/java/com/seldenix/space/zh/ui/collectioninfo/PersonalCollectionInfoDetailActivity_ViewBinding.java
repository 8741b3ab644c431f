/*
 * Looks up each view of the personal collection account detail screen under a root view, stores it
 * in the matching field of the activity, and clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it only finds the views once the
 * activity's content view has been set. The two-argument constructor does all the lookups.
 * unbind() may run only once per binding; afterwards the activity holds none of the view
 * references this binding assigned.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

//个人收款账户信息
public class PersonalCollectionInfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind(), and that null is how a
     * second unbind() is detected.
     */
    private PersonalCollectionInfoDetailActivity target;

    /**
     * Searches the decor view, which covers the whole window. Calling this before setContentView
     * leaves the ids absent, so the required lookups fail.
     */
    public PersonalCollectionInfoDetailActivity_ViewBinding(PersonalCollectionInfoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the id under source and casts it to the stated class. ButterKnife's
     * findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
     * description, if the id is missing or the view has another type. A layout lacking any of
     * these ids therefore fails here rather than later with a NullPointerException.
     */
    public PersonalCollectionInfoDetailActivity_ViewBinding(PersonalCollectionInfoDetailActivity target, View source) {
        this.target = target;

        target.accountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'accountNameEt'", EditText.class);
        target.uploadBankCardIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_iv, "field 'uploadBankCardIv'", ImageView.class);
        target.uploadBankCardCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_close_iv, "field 'uploadBankCardCloseIv'", ImageView.class);
        target.bankCardEt = Utils.findRequiredViewAsType(source, R.id.bank_card_et, "field 'bankCardEt'", EditText.class);
        target.settleBankNameEt = Utils.findRequiredViewAsType(source, R.id.settle_bank_name_et, "field 'settleBankNameEt'", EditText.class);
        target.bankHangNoEt = Utils.findRequiredViewAsType(source, R.id.bank_hang_no_et, "field 'bankHangNoEt'", EditText.class);
        target.cardPositiveIv = Utils.findRequiredViewAsType(source, R.id.card_positive_iv, "field 'cardPositiveIv'", ImageView.class);
        target.cardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_iv, "field 'cardPositiveCameraIv'", ImageView.class);
        target.cardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_close_iv, "field 'cardPositiveCameraCloseIv'", ImageView.class);
        target.cardPositiveRl = Utils.findRequiredViewAsType(source, R.id.card_positive_rl, "field 'cardPositiveRl'", RelativeLayout.class);
        target.cardSideIv = Utils.findRequiredViewAsType(source, R.id.card_side_iv, "field 'cardSideIv'", ImageView.class);
        target.cardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_iv, "field 'cardSideCameraIv'", ImageView.class);
        target.cardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_close_iv, "field 'cardSideCameraCloseIv'", ImageView.class);
        target.cardSideRl = Utils.findRequiredViewAsType(source, R.id.card_side_rl, "field 'cardSideRl'", RelativeLayout.class);
        target.personalCardNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_card_number_et, "field 'personalCardNumberEt'", EditText.class);
        // Cast to TextView, so the activity's field must be declared as TextView or a supertype.
        // An EditText in the layout still passes, because EditText extends TextView.
        target.personalCardValidityDateEt = Utils.findRequiredViewAsType(source, R.id.personal_card_validity_date_et, "field 'personalCardValidityDateEt'", TextView.class);
        target.personalPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_phone_number_et, "field 'personalPhoneNumberEt'", EditText.class);
        target.uploadConfirmLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_iv, "field 'uploadConfirmLetterIv'", ImageView.class);
        target.uploadConfirmLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_close_iv, "field 'uploadConfirmLetterCloseIv'", ImageView.class);
        target.uploadHandleLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_iv, "field 'uploadHandleLetterIv'", ImageView.class);
        target.upLoadHandleLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_close_iv, "field 'upLoadHandleLetterCloseIv'", ImageView.class);
        target.btnSubmitCollection = Utils.findRequiredViewAsType(source, R.id.btn_submit_collection, "field 'btnSubmitCollection'", TextView.class);
        target.detailBottomTipTv = Utils.findRequiredViewAsType(source, R.id.detail_bottom_tip_tv, "field 'detailBottomTipTv'", TextView.class);
        target.llSubmitCollection = Utils.findRequiredViewAsType(source, R.id.ll_submit_collection, "field 'llSubmitCollection'", LinearLayout.class);
        target.tvQueryHanghao = Utils.findRequiredViewAsType(source, R.id.tv_queryHanghao, "field 'tvQueryHanghao'", TextView.class);
        target.ConfirmTemplateDownLayout = Utils.findRequiredViewAsType(source, R.id.layout_confirm_template_down, "field 'ConfirmTemplateDownLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads and clears target before touching the fields. A second call then sees null and
        // throws instead of silently doing nothing.
        PersonalCollectionInfoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields that the constructor sets. A field added to the constructor must
        // also be added here, or its view stays referenced after unbind.
        target.accountNameEt = null;
        target.uploadBankCardIv = null;
        target.uploadBankCardCloseIv = null;
        target.bankCardEt = null;
        target.settleBankNameEt = null;
        target.bankHangNoEt = null;
        target.cardPositiveIv = null;
        target.cardPositiveCameraIv = null;
        target.cardPositiveCameraCloseIv = null;
        target.cardPositiveRl = null;
        target.cardSideIv = null;
        target.cardSideCameraIv = null;
        target.cardSideCameraCloseIv = null;
        target.cardSideRl = null;
        target.personalCardNumberEt = null;
        target.personalCardValidityDateEt = null;
        target.personalPhoneNumberEt = null;
        target.uploadConfirmLetterIv = null;
        target.uploadConfirmLetterCloseIv = null;
        target.uploadHandleLetterIv = null;
        target.upLoadHandleLetterCloseIv = null;
        target.btnSubmitCollection = null;
        target.detailBottomTipTv = null;
        target.llSubmitCollection = null;
        target.tvQueryHanghao = null;
        target.ConfirmTemplateDownLayout = null;
    }
}
