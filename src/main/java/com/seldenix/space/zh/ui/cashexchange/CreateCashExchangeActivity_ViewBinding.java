/*
 * Fills the view fields of CreateCashExchangeActivity from a view tree and clears them again,
 * following ButterKnife's Unbinder contract. A binding holds its target activity while bound. Each
 * lookup is by resource id under the given root, so the constructors must run after the activity's
 * content view exists. unbind drops the target reference first and then nulls every field the
 * constructor set, so the activity stops pointing at its views.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.MEditText29;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class CreateCashExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; it is set to null by unbind, which is how a second unbind
     * is detected.
     */
    private CreateCashExchangeActivity target;

    /**
     * Searches from the window's decor view, so setContentView must already have run on the target
     * or the required lookups fail.
     */
    public CreateCashExchangeActivity_ViewBinding(CreateCashExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType fails if the id is absent or the view is not of the stated
     * class, and the quoted field text names the field in that error. Two inputs are bound as
     * MEditText29 rather than EditText, and mBtnCommit is looked up under the
     * btn_store_applicaiton_ing_des id, so layout and field names do not line up one to one here.
     */
    public CreateCashExchangeActivity_ViewBinding(CreateCashExchangeActivity target, View source) {
        this.target = target;

        target.txtStoreApplicaitonIngStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_store_name, "field 'txtStoreApplicaitonIngStoreName'", TextView.class);
        target.txtStoreApplicaitonIngStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_store_address, "field 'txtStoreApplicaitonIngStoreAddress'", TextView.class);
        target.txtStoreApplicaitonIngChooseUserName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_choose_user_name, "field 'txtStoreApplicaitonIngChooseUserName'", TextView.class);
        target.rbtStoreApplicaitonIngNan = Utils.findRequiredViewAsType(source, R.id.rbt_store_applicaiton_ing_nan, "field 'rbtStoreApplicaitonIngNan'", RadioButton.class);
        target.rbtStoreApplicaitonIngNv = Utils.findRequiredViewAsType(source, R.id.rbt_store_applicaiton_ing_nv, "field 'rbtStoreApplicaitonIngNv'", RadioButton.class);
        target.edtStoreApplicaitonIngChooseUserCode = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_ing_choose_user_code, "field 'edtStoreApplicaitonIngChooseUserCode'", EditText.class);
        target.edtStoreApplicaitonIngChooseUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_ing_choose_user_phone, "field 'edtStoreApplicaitonIngChooseUserPhone'", MEditText29.class);
        target.txtStoreApplicaitonIngChooseZhiwei = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_choose_zhiwei, "field 'txtStoreApplicaitonIngChooseZhiwei'", TextView.class);
        target.edtStoreApplicaitonIngCashRewardRate = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_ing_cash_reward_rate, "field 'edtStoreApplicaitonIngCashRewardRate'", MEditText29.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_store_applicaiton_ing_des, "field 'mBtnCommit'", ShapeButton.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so the fields can still be cleared after the member is
        // nulled; a repeat call finds null and throws instead of clearing anything twice.
        CreateCashExchangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor set, in the same order; a field added to one
        // list needs the same entry in the other.
        target.txtStoreApplicaitonIngStoreName = null;
        target.txtStoreApplicaitonIngStoreAddress = null;
        target.txtStoreApplicaitonIngChooseUserName = null;
        target.rbtStoreApplicaitonIngNan = null;
        target.rbtStoreApplicaitonIngNv = null;
        target.edtStoreApplicaitonIngChooseUserCode = null;
        target.edtStoreApplicaitonIngChooseUserPhone = null;
        target.txtStoreApplicaitonIngChooseZhiwei = null;
        target.edtStoreApplicaitonIngCashRewardRate = null;
        target.mBtnCommit = null;
    }
}
