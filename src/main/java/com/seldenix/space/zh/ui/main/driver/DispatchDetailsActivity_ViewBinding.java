/*
 * Binds the views of the dispatch details screen into fields of DispatchDetailsActivity and later
 * releases them. A constructor looks up each view by its resource id under a root view and assigns
 * it to the matching field. unbind then nulls the same fields and drops the activity reference.
 * The binding must be created after the activity's layout is set, since every lookup is required
 * and fails when the id is absent, and unbind may run only once per binding.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Implements Unbinder so the caller can keep the returned object and call unbind when the
 * activity's views should be released; it holds no state other than the activity.
 */
public class DispatchDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; non-null from construction until unbind, and a null
     * value here is what marks the binding as already cleared.
     */
    private DispatchDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's hierarchy can
     * be found; the activity's content view must already be set or the required lookups fail.
     */
    public DispatchDetailsActivity_ViewBinding(DispatchDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call searches source for the id, casts the view to the given
     * class and throws IllegalStateException if the view is missing or of another type; the quoted
     * text names the field in that error message. Fields are assigned in order, so a failure
     * leaves the earlier ones set and the rest unbound.
     */
    public DispatchDetailsActivity_ViewBinding(DispatchDetailsActivity target, View source) {
        this.target = target;

        // These sixteen lookups all request TextView, so each field must be declared with a type a
        // TextView can be assigned to.
        target.mTxtGetWay = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_get_way, "field 'mTxtGetWay'", TextView.class);
        target.mTxtMerchatName = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_merchant_name, "field 'mTxtMerchatName'", TextView.class);
        target.mTxtOpenAccount = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_open_account, "field 'mTxtOpenAccount'", TextView.class);
        target.mTxtMerChantAddrress = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_merchant_address, "field 'mTxtMerChantAddrress'", TextView.class);
        target.mTxtSettlementAmount = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_settlement_account, "field 'mTxtSettlementAmount'", TextView.class);
        target.mTxtStorekeeper = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_storekeeper, "field 'mTxtStorekeeper'", TextView.class);
        target.mTxtStorekeeperPhone = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_storekeeper_phone, "field 'mTxtStorekeeperPhone'", TextView.class);
        target.mTxtPersonInCharger = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_person_in_charge, "field 'mTxtPersonInCharger'", TextView.class);
        target.mTxtPersonInChargerPhone = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_person_in_charge_phone, "field 'mTxtPersonInChargerPhone'", TextView.class);
        target.mTxtActionDes = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_action_des, "field 'mTxtActionDes'", TextView.class);
        target.mTxtActionConsumption = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_action_consumption, "field 'mTxtActionConsumption'", TextView.class);
        target.mTxtActionRechager = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_action_rechager, "field 'mTxtActionRechager'", TextView.class);
        target.mTxtMeno = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_meno, "field 'mTxtMeno'", TextView.class);
        target.mTxtInstallationTime = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_installation_time, "field 'mTxtInstallationTime'", TextView.class);
        target.mTxtTrainingTime = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_appointment_training_time, "field 'mTxtTrainingTime'", TextView.class);
        target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_appointment_start_time, "field 'mTxtStartTime'", TextView.class);
        // Three ImageView lookups; because the cast is checked at runtime, changing any of these
        // views in the layout to another widget type makes binding throw.
        target.mImgLook1 = Utils.findRequiredViewAsType(source, R.id.img_dispathc_detalis_look_info_1, "field 'mImgLook1'", ImageView.class);
        target.mImgLook2 = Utils.findRequiredViewAsType(source, R.id.img_dispathc_detalis_look_info_2, "field 'mImgLook2'", ImageView.class);
        target.mImgLook3 = Utils.findRequiredViewAsType(source, R.id.img_dispathc_detalis_look_info_3, "field 'mImgLook3'", ImageView.class);
        target.mTxtChaizhi1 = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_person_in_chaizhi, "field 'mTxtChaizhi1'", TextView.class);
        target.mTxtChiCun = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_person_in_chicun, "field 'mTxtChiCun'", TextView.class);
        // The only ConstraintLayout lookup; the view behind this id must be a ConstraintLayout or
        // a subclass of it.
        target.mConstShelfInormationTils = Utils.findRequiredViewAsType(source, R.id.const_dispathc_detalis_Shelf_information_tils, "field 'mConstShelfInormationTils'", ConstraintLayout.class);
        target.mTxtLianTi = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_lian_ti_mi, "field 'mTxtLianTi'", TextView.class);
        target.mTxtFenTi = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_details_lian_fen_ti, "field 'mTxtFenTi'", TextView.class);
        // Count and spec text views come in pairs: the ids ending num1 and space1, then num2 and
        // space2.
        target.mTxtTaiKaNum1 = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_materials_num1, "field 'mTxtTaiKaNum1'", TextView.class);
        target.mTxtTaiKaGuige1 = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_materials_space1, "field 'mTxtTaiKaGuige1'", TextView.class);
        target.mTxtHaiBaoNum2 = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_materials_num2, "field 'mTxtHaiBaoNum2'", TextView.class);
        target.mTxtHaiBaoGuiGe2 = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_materials_space2, "field 'mTxtHaiBaoGuiGe2'", TextView.class);
        // A LinearLayout lookup; the three TextView lookups after it use ids ending in outher.
        target.mLlOuther = Utils.findRequiredViewAsType(source, R.id.ll_dispathc_detalis_bill_of_materials_out, "field 'mLlOuther'", LinearLayout.class);
        target.mTxtOtherName = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_materials_name_outher, "field 'mTxtOtherName'", TextView.class);
        target.mTxtOtherNum = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_materials_num_outher, "field 'mTxtOtherNum'", TextView.class);
        target.mTxtOtherGuiGe = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_materials_space_outher, "field 'mTxtOtherGuiGe'", TextView.class);
        // Fields prefixed et or edt are still requested as TextView, so the views behind these ids
        // must be TextView or a subclass such as EditText.
        target.etDitiehaibao = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_dietie_haibao, "field 'etDitiehaibao'", TextView.class);
        target.etLoutitie = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_bill_of_loudi_tie, "field 'etLoutitie'", TextView.class);
        target.etDiaoqi = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_diaoqi, "field 'etDiaoqi'", TextView.class);
        target.etZhuotieNum = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_zhuodie, "field 'etZhuotieNum'", TextView.class);
        target.etServiceCard = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_fuwuyuanxiongka, "field 'etServiceCard'", TextView.class);
        target.etTiaoka = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_tiaotiaoka, "field 'etTiaoka'", TextView.class);
        target.etTagCard = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_biaoqianka, "field 'etTagCard'", TextView.class);
        target.etCebanka = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_cebanzikazi, "field 'etCebanka'", TextView.class);
        target.etCebanKt = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_cebanziktban, "field 'etCebanKt'", TextView.class);
        target.edtZhuanZhuan = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_zhuanzhuan, "field 'edtZhuanZhuan'", TextView.class);
        target.edtDuiTou = Utils.findRequiredViewAsType(source, R.id.txt_item_dispatch_details_duitou, "field 'edtDuiTou'", TextView.class);
        // The lookups to the end of the constructor request TextView as well; each coupon title
        // and value is a separate field.
        target.etTrainPersonNum = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_installation_user_num, "field 'etTrainPersonNum'", TextView.class);
        target.txtDispathcDetalisOnlineCashCouponTitle = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_online_cash_coupon_title, "field 'txtDispathcDetalisOnlineCashCouponTitle'", TextView.class);
        target.txtDispathcDetalisOnlineCashCoupon = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_online_cash_coupon, "field 'txtDispathcDetalisOnlineCashCoupon'", TextView.class);
        target.txtDispathcDetalisStoreCashCouponTitle = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_store_cash_coupon_title, "field 'txtDispathcDetalisStoreCashCouponTitle'", TextView.class);
        target.txtDispathcDetalisStoreCashCoupon = Utils.findRequiredViewAsType(source, R.id.txt_dispathc_detalis_store_cash_coupon, "field 'txtDispathcDetalisStoreCashCoupon'", TextView.class);
    }

    @Override
    public void unbind() {
        DispatchDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here, in the same order; a
        // field added to one list must be added to the other, or the activity keeps a reference to
        // that view after unbind.
        target.mTxtGetWay = null;
        target.mTxtMerchatName = null;
        target.mTxtOpenAccount = null;
        target.mTxtMerChantAddrress = null;
        target.mTxtSettlementAmount = null;
        target.mTxtStorekeeper = null;
        target.mTxtStorekeeperPhone = null;
        target.mTxtPersonInCharger = null;
        target.mTxtPersonInChargerPhone = null;
        target.mTxtActionDes = null;
        target.mTxtActionConsumption = null;
        target.mTxtActionRechager = null;
        target.mTxtMeno = null;
        target.mTxtInstallationTime = null;
        target.mTxtTrainingTime = null;
        target.mTxtStartTime = null;
        target.mImgLook1 = null;
        target.mImgLook2 = null;
        target.mImgLook3 = null;
        target.mTxtChaizhi1 = null;
        target.mTxtChiCun = null;
        target.mConstShelfInormationTils = null;
        target.mTxtLianTi = null;
        target.mTxtFenTi = null;
        target.mTxtTaiKaNum1 = null;
        target.mTxtTaiKaGuige1 = null;
        target.mTxtHaiBaoNum2 = null;
        target.mTxtHaiBaoGuiGe2 = null;
        target.mLlOuther = null;
        target.mTxtOtherName = null;
        target.mTxtOtherNum = null;
        target.mTxtOtherGuiGe = null;
        target.etDitiehaibao = null;
        target.etLoutitie = null;
        target.etDiaoqi = null;
        target.etZhuotieNum = null;
        target.etServiceCard = null;
        target.etTiaoka = null;
        target.etTagCard = null;
        target.etCebanka = null;
        target.etCebanKt = null;
        target.edtZhuanZhuan = null;
        target.edtDuiTou = null;
        target.etTrainPersonNum = null;
        target.txtDispathcDetalisOnlineCashCouponTitle = null;
        target.txtDispathcDetalisOnlineCashCoupon = null;
        target.txtDispathcDetalisStoreCashCouponTitle = null;
        target.txtDispathcDetalisStoreCashCoupon = null;
    }
}
