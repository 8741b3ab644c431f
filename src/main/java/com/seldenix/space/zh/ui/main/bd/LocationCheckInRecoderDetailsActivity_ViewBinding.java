/*
 * Wires the check-in record details screen's views into the activity's fields and releases them
 * again. The one-argument constructor uses the activity window's decor view as the lookup root and
 * hands off to the two-argument constructor. That constructor finds each view by ID and assigns it
 * to the matching field on the target. unbind then drops the stored target and nulls each of those
 * fields. The target reference is the only state this object keeps, and a null target marks
 * bindings that were already released.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class LocationCheckInRecoderDetailsActivity_ViewBinding  implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means unbind has already run, so
     * the next call fails.
     */
    private LocationCheckInRecoderDetailsActivity target;

    /**
     * Searches the whole window decor view, so this must run after the activity has set its
     * content view. Otherwise the first required lookup throws.
     */
    public LocationCheckInRecoderDetailsActivity_ViewBinding(LocationCheckInRecoderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws IllegalStateException when the ID is not under
     * source or the view is not of the given class. The quoted field name appears in that message.
     * Lookups run top to bottom, so a failure leaves the fields before it already assigned and the
     * rest untouched.
     */
    public LocationCheckInRecoderDetailsActivity_ViewBinding(LocationCheckInRecoderDetailsActivity target, View source) {
        this.target = target;

        target.mTxtType = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_recoder_details_merchant_type, "field 'mTxtType'", TextView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_merchant_name, "field 'mTxtName'", TextView.class);
        target.mTxtInDusty = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_industry, "field 'mTxtInDusty'", TextView.class);
        target.mTxtErchatAddress = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_erchant_address, "field 'mTxtErchatAddress'", TextView.class);
        target.mTxtNegotiator = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_negotiator, "field 'mTxtNegotiator'", TextView.class);
        target.mTxtPosition = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_position, "field 'mTxtPosition'", TextView.class);
        target.mTxtContract = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_contact, "field 'mTxtContract'", TextView.class);
        target.mTxtBossName = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_boos, "field 'mTxtBossName'", TextView.class);
        target.mTxtBossContract = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_boos_contract, "field 'mTxtBossContract'", TextView.class);
        target.mTxtNature = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_nature_mobai, "field 'mTxtNature'", TextView.class);
        target.mTxtSource = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_source_all, "field 'mTxtSource'", TextView.class);
        target.mTxtScale = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_scale_1, "field 'mTxtScale'", TextView.class);
        target.mTxtAre = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_are, "field 'mTxtAre'", TextView.class);
        target.mTxtOther = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_other, "field 'mTxtOther'", TextView.class);
        target.mTxtResult = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_result, "field 'mTxtResult'", TextView.class);
        target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_recoder_details_address, "field 'mTxtAddress'", TextView.class);
        // From here some fields are bound as LinearLayout or ImageView rather than TextView. The
        // class argument must match the view's real type in the layout, and the activity field
        // must be able to hold it, or the lookup throws.
        target.mLlYuYinAdd = Utils.findRequiredViewAsType(source, R.id.ll_location_check_in_recoder_details_sound_lunyin_add, "field 'mLlYuYinAdd'", LinearLayout.class);
        target.mLlShowBig = Utils.findRequiredViewAsType(source, R.id.ll_location_check_in_recoder_details_show_big, "field 'mLlShowBig'", LinearLayout.class);
        target.mLlShowWuYe = Utils.findRequiredViewAsType(source, R.id.ll_location_check_in_recoder_details, "field 'mLlShowWuYe'", LinearLayout.class);
        target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_recoder_details_product_name, "field 'mTxtProductName'", TextView.class);
        target.mTxtXingZhi = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_industry_1, "field 'mTxtXingZhi'", TextView.class);
        target.mTxtProdctAddress = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_recoder_details_product_address, "field 'mTxtProdctAddress'", TextView.class);
        target.mLlProductPcAdd = Utils.findRequiredViewAsType(source, R.id.ll_location_check_in_recoder_details_product_pc_add, "field 'mLlProductPcAdd'", LinearLayout.class);
        target.mImgProductPcAdd1 = Utils.findRequiredViewAsType(source, R.id.img_location_check_in_recoder_details_product_pc_add_1, "field 'mImgProductPcAdd1'", ImageView.class);
        target.mImgProductPcAdd2 = Utils.findRequiredViewAsType(source, R.id.img_location_check_in_recoder_details_product_pc_add_2, "field 'mImgProductPcAdd2'", ImageView.class);
        target.mImgProductPcAdd3 = Utils.findRequiredViewAsType(source, R.id.img_location_check_in_recoder_details_product_pc_add_3, "field 'mImgProductPcAdd3'", ImageView.class);
        target.mTxtQiaoTanRen = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_recoder_details_negotiator, "field 'mTxtQiaoTanRen'", TextView.class);
        target.mTxtPostion = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_recoder_details_postion, "field 'mTxtPostion'", TextView.class);
        target.mTxtQianTanContract = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_contact_wuyu, "field 'mTxtQianTanContract'", TextView.class);
        target.mTxtUserNameNum = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_recoder_details_user_name_num, "field 'mTxtUserNameNum'", TextView.class);
        // The lookup passes for any view that is a TextView or a subclass of it, whatever prefix
        // its ID carries.
        target.mTxtShiFouAnzhuang = Utils.findRequiredViewAsType(source, R.id.rbt_location_check_in_recoder_details_installing_shelves_1, "field 'mTxtShiFouAnzhuang'", TextView.class);
        // Despite its Txt prefix this field is bound as a LinearLayout, so the activity must
        // declare it with a type that accepts one.
        target.mTxtAnZhuangWeiZhi = Utils.findRequiredViewAsType(source, R.id.ll_location_check_in_recoder_details_installation_rack_location_add, "field 'mTxtAnZhuangWeiZhi'", LinearLayout.class);
        target.mImgAnZhuangWeiZhi1 = Utils.findRequiredViewAsType(source, R.id.img_location_check_in_recoder_details_installation_rack_location_add1, "field 'mImgAnZhuangWeiZhi1'", ImageView.class);
        target.mImgAnZhuangWeiZhi2 = Utils.findRequiredViewAsType(source, R.id.img_location_check_in_recoder_details_installation_rack_location_add2, "field 'mImgAnZhuangWeiZhi2'", ImageView.class);
        target.mImgAnZhuangWeiZhi3 = Utils.findRequiredViewAsType(source, R.id.img_location_check_in_recoder_details_installation_rack_location_add3, "field 'mImgAnZhuangWeiZhi3'", ImageView.class);
        target.mTxtHeZuoNum = Utils.findRequiredViewAsType(source, R.id.tv_location_check_in_recoder_details_cooperation_numm, "field 'mTxtHeZuoNum'", TextView.class);
        target.mTxtLaiYuan = Utils.findRequiredViewAsType(source, R.id.txt_location_check_in_recoder_details_source_mobai, "field 'mTxtLaiYuan'", TextView.class);
        target.mTxtQianTan = Utils.findRequiredViewAsType(source, R.id.edt_location_check_in_recoder_details_content, "field 'mTxtQianTan'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the reference to a local first, so the fields can still be reached after
        // this.target is set to null below. A second call finds null and throws instead of
        // silently doing nothing.
        LocationCheckInRecoderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor assigned, so the views can be freed while the
        // activity instance lives on. A field added to the constructor needs a matching line here.
        target.mTxtType = null;
        target.mTxtName = null;
        target.mTxtInDusty = null;
        target.mTxtErchatAddress = null;
        target.mTxtNegotiator = null;
        target.mTxtPosition = null;
        target.mTxtContract = null;
        target.mTxtBossName = null;
        target.mTxtBossContract = null;
        target.mTxtNature = null;
        target.mTxtSource = null;
        target.mTxtScale = null;
        target.mTxtAre = null;
        target.mTxtOther = null;
        target.mTxtResult = null;
        target.mTxtAddress = null;
        target.mLlYuYinAdd = null;
        target.mLlShowBig = null;
        target.mLlShowWuYe = null;
        target.mTxtProductName = null;
        target.mTxtXingZhi = null;
        target.mTxtProdctAddress = null;
        target.mLlProductPcAdd = null;
        target.mImgProductPcAdd1 = null;
        target.mImgProductPcAdd2 = null;
        target.mImgProductPcAdd3 = null;
        target.mTxtQiaoTanRen = null;
        target.mTxtPostion = null;
        target.mTxtQianTanContract = null;
        target.mTxtUserNameNum = null;
        target.mTxtShiFouAnzhuang = null;
        target.mTxtAnZhuangWeiZhi = null;
        target.mImgAnZhuangWeiZhi1 = null;
        target.mImgAnZhuangWeiZhi2 = null;
        target.mImgAnZhuangWeiZhi3 = null;
        target.mTxtHeZuoNum = null;
        target.mTxtLaiYuan = null;
        target.mTxtQianTan = null;
    }
}
