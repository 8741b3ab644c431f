/*
 * Connects DriverConfirmDeliveryActivity's view fields to the views in its layout and later
 * disconnects them. The one-argument constructor uses the activity window's decor view as the
 * root. The two-argument one looks up each id under that root, requires it to exist and have the
 * stated type, and assigns it to the matching field. unbind drops the target and nulls every
 * field, and a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DriverConfirmDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private DriverConfirmDeliveryActivity target;

  public DriverConfirmDeliveryActivity_ViewBinding(DriverConfirmDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverConfirmDeliveryActivity_ViewBinding(DriverConfirmDeliveryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name goes into that error message.
    target.mTxtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_driver_configm_deliver_name, "field 'mTxtMerchantName'", TextView.class);
    target.mTxtMerchantAddress = Utils.findRequiredViewAsType(source, R.id.txt_driver_configm_deliver_address, "field 'mTxtMerchantAddress'", TextView.class);
    target.mEdtRecUserName = Utils.findRequiredViewAsType(source, R.id.edt_driver_configm_deliver_user_name, "field 'mEdtRecUserName'", EditText.class);
    target.mRbChenLie1 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_chenlie_1, "field 'mRbChenLie1'", RadioButton.class);
    target.mRbChenLie2 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_chenlie_2, "field 'mRbChenLie2'", RadioButton.class);
    target.mRbChenLie3 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_chenlie_3, "field 'mRbChenLie3'", RadioButton.class);
    target.mRbGoodsTag1 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_goods_tag_1, "field 'mRbGoodsTag1'", RadioButton.class);
    target.mRbGoodsTag2 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_goods_tag_2, "field 'mRbGoodsTag2'", RadioButton.class);
    target.mRbLaoPinTag1 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_laopin_tag_1, "field 'mRbLaoPinTag1'", RadioButton.class);
    target.mRbLaoPinTag2 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_laopin_tag_2, "field 'mRbLaoPinTag2'", RadioButton.class);
    target.mRbBaoZhanTag1 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_baozhan_tag_1, "field 'mRbBaoZhanTag1'", RadioButton.class);
    target.mRbBaoZhanTag2 = Utils.findRequiredViewAsType(source, R.id.rbt_driver_configm_deliver_baozhan_tag_2, "field 'mRbBaoZhanTag2'", RadioButton.class);
    target.mEdtMerchantSuggestl = Utils.findRequiredViewAsType(source, R.id.edt_driver_configm_deliver_merchant_suugest, "field 'mEdtMerchantSuggestl'", EditText.class);
    target.mEdtYouSuggetst = Utils.findRequiredViewAsType(source, R.id.edt_driver_configm_deliver_yous_uggest, "field 'mEdtYouSuggetst'", EditText.class);
    target.mTxtLocalAddress = Utils.findRequiredViewAsType(source, R.id.txt_driver_configm_deliver_locl_address, "field 'mTxtLocalAddress'", TextView.class);
    // Each bound field of the activity has one line here, so adding or removing a bound view means
    // changing this list and the one in unbind.
    target.mTxtCommit = Utils.findRequiredViewAsType(source, R.id.txt_driver_configm_deliver_sure, "field 'mTxtCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverConfirmDeliveryActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this instance cannot bind or unbind again.
    this.target = null;

    // After these assignments the activity's view fields are null and must not be used.
    target.mTxtMerchantName = null;
    target.mTxtMerchantAddress = null;
    target.mEdtRecUserName = null;
    target.mRbChenLie1 = null;
    target.mRbChenLie2 = null;
    target.mRbChenLie3 = null;
    target.mRbGoodsTag1 = null;
    target.mRbGoodsTag2 = null;
    target.mRbLaoPinTag1 = null;
    target.mRbLaoPinTag2 = null;
    target.mRbBaoZhanTag1 = null;
    target.mRbBaoZhanTag2 = null;
    target.mEdtMerchantSuggestl = null;
    target.mEdtYouSuggetst = null;
    target.mTxtLocalAddress = null;
    target.mTxtCommit = null;
  }
}
