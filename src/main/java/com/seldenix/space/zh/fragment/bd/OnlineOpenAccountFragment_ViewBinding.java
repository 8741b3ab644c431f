/*
 * Butter Knife view binding for OnlineOpenAccountFragment's account-opening form: the constructor
 * resolves every form view under the given root by resource id and stores it in the matching
 * fragment field, and unbind nulls the same fields so the fragment no longer keeps the views. The
 * two methods share only the target reference, which unbind consumes, so the binding must be
 * constructed before unbind and unbound at most once. Each lookup is required, so a layout that
 * lacks any listed id, or holds it as an unrelated type, fails at construction.
 */
package com.seldenix.space.zh.fragment.bd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class OnlineOpenAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written; unbind clears it to null and checks it there to refuse a
   * second call.
   */
  private OnlineOpenAccountFragment target;

  public OnlineOpenAccountFragment_ViewBinding(OnlineOpenAccountFragment target, View source) {
    // Stored before any lookup, so if a later lookup throws, the fields already assigned stay set
    // on the fragment.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted
    // string is used only to name the field in the exception raised on a missing id or a
    // mismatched type.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.accountTypeTv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'accountTypeTv'", TextView.class);
    target.accountTypeLayout = Utils.findRequiredViewAsType(source, R.id.account_type_layout, "field 'accountTypeLayout'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    // Bound as a TextView rather than an EditText, so the fragment can rely only on TextView
    // methods for this field; the same holds for etProfession, etGroupShopName and
    // etRelationVillage.
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'etProfession'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etBdName = Utils.findRequiredViewAsType(source, R.id.et_bd_name, "field 'etBdName'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.llAlipayAccount = Utils.findRequiredViewAsType(source, R.id.ll_alipay_account, "field 'llAlipayAccount'", LinearLayout.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    target.llAlipayName = Utils.findRequiredViewAsType(source, R.id.ll_alipay_name, "field 'llAlipayName'", LinearLayout.class);
    // Each option here is bound as two fields, its ImageView and its enclosing LinearLayout, from
    // two separate ids; both ids must exist in the layout.
    target.ivSingleShop = Utils.findRequiredViewAsType(source, R.id.iv_single_shop, "field 'ivSingleShop'", ImageView.class);
    target.llSingleShop = Utils.findRequiredViewAsType(source, R.id.ll_single_shop, "field 'llSingleShop'", LinearLayout.class);
    target.ivGroupHeadquarters = Utils.findRequiredViewAsType(source, R.id.iv_group_headquarters, "field 'ivGroupHeadquarters'", ImageView.class);
    target.llGroupHeadquarters = Utils.findRequiredViewAsType(source, R.id.ll_group_headquarters, "field 'llGroupHeadquarters'", LinearLayout.class);
    target.ivChildHeadquarters = Utils.findRequiredViewAsType(source, R.id.iv_child_headquarters, "field 'ivChildHeadquarters'", ImageView.class);
    target.llChildHeadquarters = Utils.findRequiredViewAsType(source, R.id.ll_child_headquarters, "field 'llChildHeadquarters'", LinearLayout.class);
    target.etGroupShopName = Utils.findRequiredViewAsType(source, R.id.et_group_shop_name, "field 'etGroupShopName'", TextView.class);
    target.llGroupShop = Utils.findRequiredViewAsType(source, R.id.ll_group_shop, "field 'llGroupShop'", LinearLayout.class);
    // The recharge yes/no options follow the same icon-plus-container pairing; the experience-shop
    // containers are bound next, and their icons only later.
    target.ivNoRecharge = Utils.findRequiredViewAsType(source, R.id.iv_no_recharge, "field 'ivNoRecharge'", ImageView.class);
    target.llNoRecharge = Utils.findRequiredViewAsType(source, R.id.ll_no_recharge, "field 'llNoRecharge'", LinearLayout.class);
    target.ivYesRecharge = Utils.findRequiredViewAsType(source, R.id.iv_yes_recharge, "field 'ivYesRecharge'", ImageView.class);
    target.llYesRecharge = Utils.findRequiredViewAsType(source, R.id.ll_yes_recharge, "field 'llYesRecharge'", LinearLayout.class);
    target.llYesExperienceShop = Utils.findRequiredViewAsType(source, R.id.ll_yes_experience_shop, "field 'llYesExperienceShop'", LinearLayout.class);
    target.llNoExperienceShop = Utils.findRequiredViewAsType(source, R.id.ll_no_experience_shop, "field 'llNoExperienceShop'", LinearLayout.class);
    target.llExperienceShop = Utils.findRequiredViewAsType(source, R.id.ll_experience_shop, "field 'llExperienceShop'", LinearLayout.class);
    target.etRelationVillage = Utils.findRequiredViewAsType(source, R.id.et_relation_village, "field 'etRelationVillage'", TextView.class);
    target.llRelationVillage = Utils.findRequiredViewAsType(source, R.id.ll_relation_village, "field 'llRelationVillage'", LinearLayout.class);
    target.etProfitRatio = Utils.findRequiredViewAsType(source, R.id.et_profit_ratio, "field 'etProfitRatio'", EditText.class);
    target.llProfitRatio = Utils.findRequiredViewAsType(source, R.id.ll_profit_ratio, "field 'llProfitRatio'", LinearLayout.class);
    target.llProperties = Utils.findRequiredViewAsType(source, R.id.ll_properties, "field 'llProperties'", LinearLayout.class);
    // The two pay-method options are bound as plain TextViews, not radio buttons, so no checked
    // state comes with them from the widget.
    target.tvOneTimePay = Utils.findRequiredViewAsType(source, R.id.tv_oneTime_pay, "field 'tvOneTimePay'", TextView.class);
    target.tvStagePay = Utils.findRequiredViewAsType(source, R.id.tv_stage_pay, "field 'tvStagePay'", TextView.class);
    // Three rent EditTexts are bound independently; nothing here ties their values together.
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
    target.etRentMonth = Utils.findRequiredViewAsType(source, R.id.et_rent_month, "field 'etRentMonth'", EditText.class);
    target.etRentMoney = Utils.findRequiredViewAsType(source, R.id.et_rent_money, "field 'etRentMoney'", EditText.class);
    // This id is taken from the R class of the qiu.niorgai package instead of the app's R, yet the
    // lookup still searches this fragment's layout and needs a LinearLayout with that id there.
    target.content = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.content, "field 'content'", LinearLayout.class);
    // Cast to the project's ShapeButton, so the layout element must be that class or a subclass of
    // it, not a plain Button.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", ShapeButton.class);
    target.llBigShopExperience = Utils.findRequiredViewAsType(source, R.id.ll_big_shop_experience, "field 'llBigShopExperience'", LinearLayout.class);
    target.llPayTimeMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_time_method, "field 'llPayTimeMethod'", LinearLayout.class);
    target.rlRentPayMethod = Utils.findRequiredViewAsType(source, R.id.rl_rent_pay_method, "field 'rlRentPayMethod'", RelativeLayout.class);
    target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    target.llStageRent = Utils.findRequiredViewAsType(source, R.id.ll_stage_rent, "field 'llStageRent'", LinearLayout.class);
    // The experience-shop icons are bound here, apart from their containers above; order among
    // lookups does not matter, since each reads only source and writes its own field.
    target.ivYesExperienceShop = Utils.findRequiredViewAsType(source, R.id.iv_yes_experience_shop, "field 'ivYesExperienceShop'", ImageView.class);
    target.ivNoExperienceShop = Utils.findRequiredViewAsType(source, R.id.iv_no_experience_shop, "field 'ivNoExperienceShop'", ImageView.class);
    // The id is camelCase, unlike most ids here, so it must be spelled exactly that way in the
    // layout.
    target.smartOrderCheckBox = Utils.findRequiredViewAsType(source, R.id.smartOrderCheckBox, "field 'smartOrderCheckBox'", CheckBox.class);
    target.etBoName = Utils.findRequiredViewAsType(source, R.id.et_boName, "field 'etBoName'", EditText.class);
    target.llBoName = Utils.findRequiredViewAsType(source, R.id.ll_boName, "field 'llBoName'", LinearLayout.class);
    // Field name and id differ: tvHindTv is the view with id tv_open_account_title, so a search by
    // field name will not find it in the layout.
    target.tvHindTv = Utils.findRequiredViewAsType(source, R.id.tv_open_account_title, "field 'tvHindTv'", TextView.class);
    // Only the two RadioButtons are bound, not any enclosing RadioGroup.
    target.rbtNoSelfSupport = Utils.findRequiredViewAsType(source, R.id.rbt_open_account_no_self_support, "field 'rbtNoSelfSupport'", RadioButton.class);
    target.rbtSelfSupport = Utils.findRequiredViewAsType(source, R.id.rbt_open_account_self_support, "field 'rbtSelfSupport'", RadioButton.class);
    // mLlOpenAccount is the container with id ll_open_account_no_self_support.
    target.mLlOpenAccount = Utils.findRequiredViewAsType(source, R.id.ll_open_account_no_self_support, "field 'mLlOpenAccount'", LinearLayout.class);
    // These address views use ids ending in 1, and their container uses ll_address_show11; the ids
    // must match the layout exactly.
    target.tvAddressProvinceShow1 = Utils.findRequiredViewAsType(source, R.id.tv_address_province_show1, "field 'tvAddressProvinceShow1'", TextView.class);
    target.tvAddressCityShow1 = Utils.findRequiredViewAsType(source, R.id.tv_address_city_show1, "field 'tvAddressCityShow1'", TextView.class);
    target.tvAddressDistrictShow1 = Utils.findRequiredViewAsType(source, R.id.tv_address_district_show1, "field 'tvAddressDistrictShow1'", TextView.class);
    target.llAddressShow11 = Utils.findRequiredViewAsType(source, R.id.ll_address_show11, "field 'llAddressShow11'", LinearLayout.class);
    target.lvAreaProvice1 = Utils.findRequiredViewAsType(source, R.id.lv_area_provice1, "field 'lvAreaProvice1'", ListView.class);
    target.lvAreaCity1 = Utils.findRequiredViewAsType(source, R.id.lv_area_city1, "field 'lvAreaCity1'", ListView.class);
    target.lvAreaDistrict1 = Utils.findRequiredViewAsType(source, R.id.lv_area_district1, "field 'lvAreaDistrict1'", ListView.class);
    target.lvDistrictAddress1 = Utils.findRequiredViewAsType(source, R.id.lv_district_address1, "field 'lvDistrictAddress1'", ListView.class);
    // PercentRelativeLayout comes from the androidx percentlayout library, so that dependency must
    // stay on the classpath for this cast.
    target.prlAddressShowMenu1 = Utils.findRequiredViewAsType(source, R.id.prl_address_show_menu1, "field 'prlAddressShowMenu1'", PercentRelativeLayout.class);
    // llRechagerShow is bound to ll_open_account_rechager_show; the field and id spellings must
    // stay as written.
    target.llRechagerShow = Utils.findRequiredViewAsType(source, R.id.ll_open_account_rechager_show, "field 'llRechagerShow'", LinearLayout.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_houseNumber, "field 'etHouseNumber'", EditText.class);
    // The map and region address choices are each bound twice, as a CheckBox and as a Button, from
    // four distinct ids.
    target.cbMapSelectAddr = Utils.findRequiredViewAsType(source, R.id.cb_map_select_addr, "field 'cbMapSelectAddr'", CheckBox.class);
    target.cbRegionSelectAddr = Utils.findRequiredViewAsType(source, R.id.cb_region_select_addr, "field 'cbRegionSelectAddr'", CheckBox.class);
    target.btnMapSelectAddr = Utils.findRequiredViewAsType(source, R.id.btn_map_select_addr, "field 'btnMapSelectAddr'", Button.class);
    target.btnRegionSelectAddr = Utils.findRequiredViewAsType(source, R.id.btn_region_select_addr, "field 'btnRegionSelectAddr'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the views are.
    OnlineOpenAccountFragment target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means the binding no longer holds the fragment once unbind returns.
    this.target = null;

    // Every field assigned in the constructor is reset here; a field added to the constructor
    // without a matching line here keeps its view after unbind.
    target.tvAllTopView = null;
    target.accountTypeTv = null;
    target.accountTypeLayout = null;
    target.etCompanyName = null;
    target.etArea = null;
    target.etProfession = null;
    target.etAddress = null;
    target.etBdName = null;
    target.etAccountName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etAlipayAccount = null;
    target.llAlipayAccount = null;
    target.etAlipayName = null;
    target.llAlipayName = null;
    target.ivSingleShop = null;
    target.llSingleShop = null;
    target.ivGroupHeadquarters = null;
    target.llGroupHeadquarters = null;
    target.ivChildHeadquarters = null;
    target.llChildHeadquarters = null;
    target.etGroupShopName = null;
    target.llGroupShop = null;
    target.ivNoRecharge = null;
    target.llNoRecharge = null;
    target.ivYesRecharge = null;
    target.llYesRecharge = null;
    target.llYesExperienceShop = null;
    target.llNoExperienceShop = null;
    target.llExperienceShop = null;
    target.etRelationVillage = null;
    target.llRelationVillage = null;
    target.etProfitRatio = null;
    target.llProfitRatio = null;
    target.llProperties = null;
    target.tvOneTimePay = null;
    target.tvStagePay = null;
    target.etRent = null;
    target.etRentMonth = null;
    target.etRentMoney = null;
    target.content = null;
    target.btnCommit = null;
    target.llBigShopExperience = null;
    target.llPayTimeMethod = null;
    target.rlRentPayMethod = null;
    target.llRent = null;
    target.llStageRent = null;
    target.ivYesExperienceShop = null;
    target.ivNoExperienceShop = null;
    target.smartOrderCheckBox = null;
    target.etBoName = null;
    target.llBoName = null;
    target.tvHindTv = null;
    target.rbtNoSelfSupport = null;
    target.rbtSelfSupport = null;
    target.mLlOpenAccount = null;
    target.tvAddressProvinceShow1 = null;
    target.tvAddressCityShow1 = null;
    target.tvAddressDistrictShow1 = null;
    target.llAddressShow11 = null;
    target.lvAreaProvice1 = null;
    target.lvAreaCity1 = null;
    target.lvAreaDistrict1 = null;
    target.lvDistrictAddress1 = null;
    target.prlAddressShowMenu1 = null;
    target.llRechagerShow = null;
    target.etHouseNumber = null;
    target.cbMapSelectAddr = null;
    target.cbRegionSelectAddr = null;
    target.btnMapSelectAddr = null;
    // Last of the fields; after this the fragment holds no reference to any view bound above.
    target.btnRegionSelectAddr = null;
  }
}
