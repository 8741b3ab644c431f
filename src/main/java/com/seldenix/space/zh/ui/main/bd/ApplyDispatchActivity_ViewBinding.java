/*
 * Wires each view field of an ApplyDispatchActivity to a view found by resource id inside a root
 * view, and later clears those fields again. The one-argument constructor uses the window's decor
 * view as the root and passes it to the two-argument constructor, which assigns the fields one
 * after another. unbind undoes the binding once. It drops the held activity and sets every field
 * assigned in the constructor back to null. After that the instance is spent, and a second unbind
 * call throws.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ApplyDispatchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set in the constructor and replaced by null in
   * unbind, so a null value means the bindings were already cleared and a second unbind call
   * fails.
   */
  private ApplyDispatchActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. The content layout should already be set when this runs; otherwise the lookups find
   * nothing and the first one throws.
   */
  public ApplyDispatchActivity_ViewBinding(ApplyDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the result to the given class.
   * findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
   * another type, and quotes the description string in the message. Lookups run in source order,
   * so on such a failure the fields assigned before it stay set and the rest stay null, leaving
   * the activity half bound.
   */
  public ApplyDispatchActivity_ViewBinding(ApplyDispatchActivity target, View source) {
    this.target = target;

    // The description string passed with each lookup only feeds the error message. It should keep
    // naming the field it is assigned to, for example field 'llOpenAccount' here.
    target.llOpenAccount = Utils.findRequiredViewAsType(source, R.id.ll_store_open_account, "field 'llOpenAccount'", LinearLayout.class);
    target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_store_open_account, "field 'etOpenAccount'", EditText.class);
    // Typed as TextView although the field name starts with et. The cast accepts any TextView, and
    // EditText is a subclass, so the layout may hold either a plain TextView or an EditText at
    // this id. The same holds for the other TextView-typed et fields below.
    target.etOperateStyle = Utils.findRequiredViewAsType(source, R.id.et_operate_style, "field 'etOperateStyle'", TextView.class);
    target.etRechargeValue = Utils.findRequiredViewAsType(source, R.id.et_recharge_value, "field 'etRechargeValue'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", TextView.class);
    target.etStoreRegion = Utils.findRequiredViewAsType(source, R.id.et_store_region, "field 'etStoreRegion'", TextView.class);
    // Ids are referenced by their exact spelling in R. Renaming one in the layout means changing
    // the matching R.id name in this line; unbind does not use ids, so nothing else in this class
    // changes.
    target.rbtOpenYes = Utils.findRequiredViewAsType(source, R.id.rbt_apply_dispathc_open_account_ye, "field 'rbtOpenYes'", RadioButton.class);
    target.rbtOpenNo = Utils.findRequiredViewAsType(source, R.id.rbt_apply_dispathc_open_account_no, "field 'rbtOpenNo'", RadioButton.class);
    target.etStoreAddress = Utils.findRequiredViewAsType(source, R.id.et_store_address, "field 'etStoreAddress'", EditText.class);
    target.etShopKeeperName = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper_name, "field 'etShopKeeperName'", EditText.class);
    target.etShopKeeperPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_keeper_phone, "field 'etShopKeeperPhone'", EditText.class);
    target.etLeaderName = Utils.findRequiredViewAsType(source, R.id.et_leader_name, "field 'etLeaderName'", EditText.class);
    target.etLeaderPhone = Utils.findRequiredViewAsType(source, R.id.et_leader_phone, "field 'etLeaderPhone'", EditText.class);
    target.etConsumeDiscountActivity = Utils.findRequiredViewAsType(source, R.id.et_consume_discount_activity, "field 'etConsumeDiscountActivity'", EditText.class);
    // The rbt prefix here goes with a CheckBox cast, not RadioButton. The layout must place a
    // CheckBox, or a subclass of it, at this id; a RadioButton there would fail the cast and
    // throw.
    target.rbtConsumeDiscountActivity = Utils.findRequiredViewAsType(source, R.id.rbt_consume_discount_activity, "field 'rbtConsumeDiscountActivity'", CheckBox.class);
    target.etConsumeActivityNum = Utils.findRequiredViewAsType(source, R.id.et_consume_activity_num, "field 'etConsumeActivityNum'", TextView.class);
    target.etRechargeDiscountActivity = Utils.findRequiredViewAsType(source, R.id.et_recharge_discount_activity, "field 'etRechargeDiscountActivity'", EditText.class);
    target.rbtRechargeDiscountActivity = Utils.findRequiredViewAsType(source, R.id.rbt_recharge_discount_activity, "field 'rbtRechargeDiscountActivity'", CheckBox.class);
    target.etRechargeDiscountActivityNum = Utils.findRequiredViewAsType(source, R.id.et_recharge_discount_activity_num, "field 'etRechargeDiscountActivityNum'", TextView.class);
    target.etConsumeActExplain = Utils.findRequiredViewAsType(source, R.id.et_consume_act_explain, "field 'etConsumeActExplain'", EditText.class);
    target.etRechargeActExplain = Utils.findRequiredViewAsType(source, R.id.et_recharge_act_explain, "field 'etRechargeActExplain'", EditText.class);
    target.etShelveSizeNum = Utils.findRequiredViewAsType(source, R.id.et_shelve_size_num, "field 'etShelveSizeNum'", EditText.class);
    target.llShelveSizeNum = Utils.findRequiredViewAsType(source, R.id.ll_shelve_size_num, "field 'llShelveSizeNum'", LinearLayout.class);
    target.rbtContrainerTypeIntelligence = Utils.findRequiredViewAsType(source, R.id.rbt_apply_dispathc_container_type_intelligence, "field 'rbtContrainerTypeIntelligence'", RadioButton.class);
    target.rbtContrainerTypeOpen = Utils.findRequiredViewAsType(source, R.id.rbt_apply_dispathc_container_type_open, "field 'rbtContrainerTypeOpen'", RadioButton.class);
    target.rgPShelfMaterial = Utils.findRequiredViewAsType(source, R.id.rgp_applay_disp_huojia_caizhi, "field 'rgPShelfMaterial'", RadioGroup.class);
    target.tvShelfMaterial = Utils.findRequiredViewAsType(source, R.id.txt_applay_disp_huojia_caizhi, "field 'tvShelfMaterial'", TextView.class);
    // From here on, checkboxes and edit fields mostly come in pairs, each bound as two separate
    // fields. Nothing in this class links a checkbox to its text field or sets listeners; the
    // bindings only store references.
    target.rchJoinBody = Utils.findRequiredViewAsType(source, R.id.rbt_join_body_size, "field 'rchJoinBody'", CheckBox.class);
    target.etJoinBodySize = Utils.findRequiredViewAsType(source, R.id.et_join_body_size, "field 'etJoinBodySize'", EditText.class);
    target.rbtSplitTopBodyNum = Utils.findRequiredViewAsType(source, R.id.rbt_split_top_body_num, "field 'rbtSplitTopBodyNum'", CheckBox.class);
    target.etSplitTopBodyNum = Utils.findRequiredViewAsType(source, R.id.et_split_top_body_num, "field 'etSplitTopBodyNum'", EditText.class);
    target.etSplitBottomBodyNum = Utils.findRequiredViewAsType(source, R.id.et_split_bottom_body_num, "field 'etSplitBottomBodyNum'", EditText.class);
    // Field name and id differ here (etSplitBottomEndNum against et_split_end_body_num). The id
    // decides which view is found, and the field name only decides where it is stored.
    target.etSplitBottomEndNum = Utils.findRequiredViewAsType(source, R.id.et_split_end_body_num, "field 'etSplitBottomEndNum'", EditText.class);
    target.etKtHeight = Utils.findRequiredViewAsType(source, R.id.et_kt_height, "field 'etKtHeight'", EditText.class);
    target.etKtOther = Utils.findRequiredViewAsType(source, R.id.et_kt_other, "field 'etKtOther'", EditText.class);
    target.etInstallTime = Utils.findRequiredViewAsType(source, R.id.et_install_time, "field 'etInstallTime'", TextView.class);
    target.etTaikaNum = Utils.findRequiredViewAsType(source, R.id.et_taika_num, "field 'etTaikaNum'", EditText.class);
    target.rbtTaikaNum = Utils.findRequiredViewAsType(source, R.id.rbt_taika_num, "field 'rbtTaikaNum'", CheckBox.class);
    target.evHaibaoNum = Utils.findRequiredViewAsType(source, R.id.ev_haibao_num, "field 'evHaibaoNum'", EditText.class);
    target.rbtHaibaoNum = Utils.findRequiredViewAsType(source, R.id.rbt_haibao_num, "field 'rbtHaibaoNum'", CheckBox.class);
    target.etHaibaoSpec = Utils.findRequiredViewAsType(source, R.id.et_haibao_spec, "field 'etHaibaoSpec'", EditText.class);
    target.etDitiehaibao = Utils.findRequiredViewAsType(source, R.id.et_ditiehaibao, "field 'etDitiehaibao'", EditText.class);
    target.rbtDitiehaibao = Utils.findRequiredViewAsType(source, R.id.rbt_ditiehaibao, "field 'rbtDitiehaibao'", CheckBox.class);
    target.etLoutitie = Utils.findRequiredViewAsType(source, R.id.et_loutitie, "field 'etLoutitie'", EditText.class);
    target.rbtLoutitie = Utils.findRequiredViewAsType(source, R.id.rbt_loutitie, "field 'rbtLoutitie'", CheckBox.class);
    target.etDiaoqi = Utils.findRequiredViewAsType(source, R.id.et_diaoqi, "field 'etDiaoqi'", EditText.class);
    // Again the field name (rbtDaoqi) and the id (rbt_diaoqi) are spelled differently. Only the id
    // matters for the lookup.
    target.rbtDaoqi = Utils.findRequiredViewAsType(source, R.id.rbt_diaoqi, "field 'rbtDaoqi'", CheckBox.class);
    target.etZhuotieNum = Utils.findRequiredViewAsType(source, R.id.et_zhuotie_num, "field 'etZhuotieNum'", EditText.class);
    target.rbtZhuotieNum = Utils.findRequiredViewAsType(source, R.id.rbt_zhuotie_num, "field 'rbtZhuotieNum'", CheckBox.class);
    target.etServiceCard = Utils.findRequiredViewAsType(source, R.id.et_service_card, "field 'etServiceCard'", EditText.class);
    target.rbtServiceCard = Utils.findRequiredViewAsType(source, R.id.rbt_service_card, "field 'rbtServiceCard'", CheckBox.class);
    target.etTiaoka = Utils.findRequiredViewAsType(source, R.id.et_tiaoka, "field 'etTiaoka'", EditText.class);
    target.rbtTiaoka = Utils.findRequiredViewAsType(source, R.id.rbt_tiaoka, "field 'rbtTiaoka'", CheckBox.class);
    target.etTagCard = Utils.findRequiredViewAsType(source, R.id.et_tag_card, "field 'etTagCard'", EditText.class);
    target.rbtTagCard = Utils.findRequiredViewAsType(source, R.id.rbt_tag_card, "field 'rbtTagCard'", CheckBox.class);
    target.etCebanka = Utils.findRequiredViewAsType(source, R.id.et_cebanka, "field 'etCebanka'", EditText.class);
    target.rbtCebanka = Utils.findRequiredViewAsType(source, R.id.rbt_cebanka, "field 'rbtCebanka'", CheckBox.class);
    target.rbtCebanKt = Utils.findRequiredViewAsType(source, R.id.rbt_ceban_kt, "field 'rbtCebanKt'", CheckBox.class);
    target.etCebanKt = Utils.findRequiredViewAsType(source, R.id.et_ceban_kt, "field 'etCebanKt'", EditText.class);
    target.etOtherWuliaoName = Utils.findRequiredViewAsType(source, R.id.et_other_wuliao_name, "field 'etOtherWuliaoName'", EditText.class);
    target.etOtherWuliaoNum = Utils.findRequiredViewAsType(source, R.id.et_other_wuliao_num, "field 'etOtherWuliaoNum'", EditText.class);
    target.etOtherWuliaoSpec = Utils.findRequiredViewAsType(source, R.id.et_other_wuliao_spec, "field 'etOtherWuliaoSpec'", EditText.class);
    target.tvOtherWuliaoExplain = Utils.findRequiredViewAsType(source, R.id.tv_other_wuliao_explain, "field 'tvOtherWuliaoExplain'", TextView.class);
    target.etTrainTime = Utils.findRequiredViewAsType(source, R.id.et_train_time, "field 'etTrainTime'", TextView.class);
    target.etTrainPersonNum = Utils.findRequiredViewAsType(source, R.id.et_train_person_num, "field 'etTrainPersonNum'", EditText.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    // Four ImageView fields are bound only by type, including ivIdentiyCard further down. No image
    // or click handler is attached in this class.
    target.ivUploadData = Utils.findRequiredViewAsType(source, R.id.iv_upload_data, "field 'ivUploadData'", ImageView.class);
    target.ivUploadLicense = Utils.findRequiredViewAsType(source, R.id.iv_upload_license, "field 'ivUploadLicense'", ImageView.class);
    target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.iv_bank_card, "field 'ivBankCard'", ImageView.class);
    // Stored as a plain TextView reference with no click listener attached here. Any click
    // handling has to be attached after this constructor has returned, since the field is unset
    // before that.
    target.tvApplySubmit = Utils.findRequiredViewAsType(source, R.id.tv_apply_submit, "field 'tvApplySubmit'", TextView.class);
    target.ivIdentiyCard = Utils.findRequiredViewAsType(source, R.id.img_corporate_identity_card, "field 'ivIdentiyCard'", ImageView.class);
    target.chZhuanZhuan = Utils.findRequiredViewAsType(source, R.id.rbt_zhuanzhuan, "field 'chZhuanZhuan'", CheckBox.class);
    target.edtZhuanZhuan = Utils.findRequiredViewAsType(source, R.id.et_zhuanzhuan, "field 'edtZhuanZhuan'", EditText.class);
    target.cbDuiTou = Utils.findRequiredViewAsType(source, R.id.rbt_duitou, "field 'cbDuiTou'", CheckBox.class);
    target.edtDuiTou = Utils.findRequiredViewAsType(source, R.id.et_duidou, "field 'edtDuiTou'", EditText.class);
    // The field order here mirrors unbind exactly. Keeping both lists in the same order makes it
    // easy to check that every added field is also cleared.
    target.onlineCashcouponDiscountActivity = Utils.findRequiredViewAsType(source, R.id.online_cashcoupon_discount_activity, "field 'onlineCashcouponDiscountActivity'", CheckBox.class);
    target.etOnlineCashcouponDiscountActivity = Utils.findRequiredViewAsType(source, R.id.et_online_cashcoupon_discount_activity, "field 'etOnlineCashcouponDiscountActivity'", EditText.class);
    target.etOnlineCashcouponActivityNum = Utils.findRequiredViewAsType(source, R.id.et_online_cashcoupon_activity_num, "field 'etOnlineCashcouponActivityNum'", TextView.class);
    target.offlineCashcouponDiscountActivity = Utils.findRequiredViewAsType(source, R.id.offline_cashcoupon_discount_activity, "field 'offlineCashcouponDiscountActivity'", CheckBox.class);
    target.etOfflineCashcouponDiscountActivity = Utils.findRequiredViewAsType(source, R.id.et_offline_cashcoupon_discount_activity, "field 'etOfflineCashcouponDiscountActivity'", EditText.class);
    target.etOfflineCashcouponActivityNum = Utils.findRequiredViewAsType(source, R.id.et_offline_cashcoupon_activity_num, "field 'etOfflineCashcouponActivityNum'", TextView.class);
    target.etOnlineCashcouponExplain = Utils.findRequiredViewAsType(source, R.id.et_online_cashcoupon_explain, "field 'etOnlineCashcouponExplain'", EditText.class);
    target.etStoreCashcouponExplain = Utils.findRequiredViewAsType(source, R.id.et_store_cashcoupon_explain, "field 'etStoreCashcouponExplain'", EditText.class);
  }

  /**
   * Can run only once per instance. The first call clears target, so a second call finds null and
   * throws IllegalStateException instead of touching the activity again.
   */
  @Override
  public void unbind() {
    // Reads the field into a local, so the fields can still be cleared on the activity after
    // this.target is nulled.
    ApplyDispatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding object no longer keeps the activity reachable and
    // any later unbind call fails at once.
    this.target = null;

    // Setting each view field back to null makes the activity drop its references to the old view
    // hierarchy. Every field assigned in the constructor must appear here too, or that view stays
    // referenced after unbind.
    target.llOpenAccount = null;
    target.etOpenAccount = null;
    target.etOperateStyle = null;
    target.etRechargeValue = null;
    target.etStoreName = null;
    target.etStoreRegion = null;
    target.rbtOpenYes = null;
    target.rbtOpenNo = null;
    target.etStoreAddress = null;
    target.etShopKeeperName = null;
    target.etShopKeeperPhone = null;
    target.etLeaderName = null;
    target.etLeaderPhone = null;
    target.etConsumeDiscountActivity = null;
    target.rbtConsumeDiscountActivity = null;
    target.etConsumeActivityNum = null;
    target.etRechargeDiscountActivity = null;
    target.rbtRechargeDiscountActivity = null;
    target.etRechargeDiscountActivityNum = null;
    target.etConsumeActExplain = null;
    target.etRechargeActExplain = null;
    target.etShelveSizeNum = null;
    target.llShelveSizeNum = null;
    target.rbtContrainerTypeIntelligence = null;
    target.rbtContrainerTypeOpen = null;
    target.rgPShelfMaterial = null;
    target.tvShelfMaterial = null;
    target.rchJoinBody = null;
    target.etJoinBodySize = null;
    target.rbtSplitTopBodyNum = null;
    target.etSplitTopBodyNum = null;
    target.etSplitBottomBodyNum = null;
    target.etSplitBottomEndNum = null;
    target.etKtHeight = null;
    target.etKtOther = null;
    target.etInstallTime = null;
    target.etTaikaNum = null;
    target.rbtTaikaNum = null;
    target.evHaibaoNum = null;
    target.rbtHaibaoNum = null;
    target.etHaibaoSpec = null;
    target.etDitiehaibao = null;
    target.rbtDitiehaibao = null;
    target.etLoutitie = null;
    target.rbtLoutitie = null;
    target.etDiaoqi = null;
    target.rbtDaoqi = null;
    target.etZhuotieNum = null;
    target.rbtZhuotieNum = null;
    target.etServiceCard = null;
    target.rbtServiceCard = null;
    target.etTiaoka = null;
    target.rbtTiaoka = null;
    target.etTagCard = null;
    target.rbtTagCard = null;
    target.etCebanka = null;
    target.rbtCebanka = null;
    target.rbtCebanKt = null;
    target.etCebanKt = null;
    target.etOtherWuliaoName = null;
    target.etOtherWuliaoNum = null;
    target.etOtherWuliaoSpec = null;
    target.tvOtherWuliaoExplain = null;
    target.etTrainTime = null;
    target.etTrainPersonNum = null;
    target.etStartTime = null;
    target.ivUploadData = null;
    target.ivUploadLicense = null;
    target.ivBankCard = null;
    target.tvApplySubmit = null;
    target.ivIdentiyCard = null;
    target.chZhuanZhuan = null;
    target.edtZhuanZhuan = null;
    target.cbDuiTou = null;
    target.edtDuiTou = null;
    target.onlineCashcouponDiscountActivity = null;
    target.etOnlineCashcouponDiscountActivity = null;
    target.etOnlineCashcouponActivityNum = null;
    target.offlineCashcouponDiscountActivity = null;
    target.etOfflineCashcouponDiscountActivity = null;
    target.etOfflineCashcouponActivityNum = null;
    target.etOnlineCashcouponExplain = null;
    // This is the last field cleared. A field added to the constructor after
    // etStoreCashcouponExplain needs a matching null assignment after this line.
    target.etStoreCashcouponExplain = null;
  }
}
