/*
 * Fills the view fields of a PersonalCollectionInfoActivity from its layout and clears them again.
 * The one-argument constructor passes the activity window's decor view as the root. The
 * two-argument constructor looks up each id under that root and casts it to the field's type.
 * unbind nulls the same fields so the activity no longer holds its views, and it may run only once
 * per binding.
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

public class PersonalCollectionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is what marks
   * the binding as cleared.
   */
  private PersonalCollectionInfoActivity target;

  public PersonalCollectionInfoActivity_ViewBinding(PersonalCollectionInfoActivity target) {
    // Searches the whole window content, so the layout must already be set on the activity, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCollectionInfoActivity_ViewBinding(PersonalCollectionInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that cites the quoted field description if the id is
    // absent under the root or the view has another type, so a layout change that drops or retypes
    // one of these ids breaks binding at once.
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
    // Bound as a TextView despite the field name, so the field's declared type in the activity
    // must accept a TextView.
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
    target.tvConfirmTemplateDown = Utils.findRequiredViewAsType(source, R.id.tv_confirm_template_down, "field 'tvConfirmTemplateDown'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalCollectionInfoActivity target = this.target;
    // A second unbind on the same binding reaches this throw, because the first call already
    // nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even if a later step fails the binding already
    // counts as unbound.
    this.target = null;

    // Every field bound in the constructor is reset here; a field added there must also be nulled
    // here, or the activity keeps a reference to that view.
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
    target.tvConfirmTemplateDown = null;
  }
}
