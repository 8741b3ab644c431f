/*
 * Finds each view of StoreApplicationIngActivity by id in a root view, stores it in the matching
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView. findRequiredViewAsType fails, quoting
 * the field name, when an id is missing or has another view type.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class StoreApplicationIngActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here marks the bindings as already cleared.
     */
    private StoreApplicationIngActivity target;

    public StoreApplicationIngActivity_ViewBinding(StoreApplicationIngActivity target) {
        // Delegates to the two-argument constructor with the decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public StoreApplicationIngActivity_ViewBinding(StoreApplicationIngActivity target, View source) {
        this.target = target;

        // Each lookup ties one layout id to one field, and the list must match the @BindView
        // annotations in the activity.
        target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_store_name, "field 'mTxtStoreName'", TextView.class);
        target.mTxtStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_store_address, "field 'mTxtStoreAddress'", TextView.class);
        target.mTxtChooseUserName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_choose_user_name, "field 'mTxtChooseUserName'", TextView.class);
        target.mRbtNan = Utils.findRequiredViewAsType(source, R.id.rbt_store_applicaiton_ing_nan, "field 'mRbtNan'", RadioButton.class);
        target.mRbtNv = Utils.findRequiredViewAsType(source, R.id.rbt_store_applicaiton_ing_nv, "field 'mRbtNv'", RadioButton.class);
        target.mEdtUserIcCode = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_ing_choose_user_code, "field 'mEdtUserIcCode'", EditText.class);
        target.mEdtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_ing_choose_user_phone, "field 'mEdtUserPhone'", EditText.class);
        target.mTxtChooseZhiWei = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_choose_zhiwei, "field 'mTxtChooseZhiWei'", TextView.class);
        target.mTxtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_store_open_time, "field 'mTxtOpenTime'", TextView.class);
        target.mTxtFrisDouLi = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_ing_store_frist_douli, "field 'mTxtFrisDouLi'", TextView.class);
        target.mEdtDes = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_ing_des, "field 'mEdtDes'", EditText.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_store_applicaiton_ing_des, "field 'mBtnCommit'", ShapeButton.class);
    }

    @Override
    public void unbind() {
        StoreApplicationIngActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mTxtStoreName = null;
        target.mTxtStoreAddress = null;
        target.mTxtChooseUserName = null;
        target.mRbtNan = null;
        target.mRbtNv = null;
        target.mEdtUserIcCode = null;
        target.mEdtUserPhone = null;
        target.mTxtChooseZhiWei = null;
        target.mTxtOpenTime = null;
        target.mTxtFrisDouLi = null;
        target.mEdtDes = null;
        target.mBtnCommit = null;
    }
}
