/*
 * ButterKnife-style binding that fills the activity's annotated view fields from its layout and
 * clears them again. The one-argument constructor uses the window's decor view as the search root
 * and hands off to the two-argument one. That constructor looks up every id with
 * findRequiredViewAsType, so a missing view or a wrong type fails at bind time. unbind nulls each
 * field, and it works only once per binding.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class StoreApplicationFishedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Setting it to null there marks the binding as already
   * cleared.
   */
  private StoreApplicationFishedActivity target;

  public StoreApplicationFishedActivity_ViewBinding(StoreApplicationFishedActivity target) {
    // The decor view is the root of the whole window, so every view set by setContentView can be
    // found beneath it. This is why ButterKnife.bind is called after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public StoreApplicationFishedActivity_ViewBinding(StoreApplicationFishedActivity target,
      View source) {
    this.target = target;

    // Each lookup names the field in its message, so a layout missing one of these ids fails with
    // that field's name.
    target.mEdtApplReson = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_fished_app_reson, "field 'mEdtApplReson'", EditText.class);
    target.mLlBottomShow = Utils.findRequiredViewAsType(source, R.id.ll_store_applicaiton_fished_show, "field 'mLlBottomShow'", LinearLayout.class);
    target.mBtnCommint = Utils.findRequiredViewAsType(source, R.id.btn_store_applicaiton_fished_commint, "field 'mBtnCommint'", ShapeButton.class);
    target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_name, "field 'mTxtStoreName'", TextView.class);
    target.mTxtStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_address, "field 'mTxtStoreAddress'", TextView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_name, "field 'mTxtUserName'", TextView.class);
    target.mTxtUserSex = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_sex, "field 'mTxtUserSex'", TextView.class);
    target.mTxtUserIcCode = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_code, "field 'mTxtUserIcCode'", TextView.class);
    target.mTxtUserPhone = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_phone, "field 'mTxtUserPhone'", TextView.class);
    target.mTxtZhiWei = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_zhiwei, "field 'mTxtZhiWei'", TextView.class);
    target.mTxtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_open_time, "field 'mTxtOpenTime'", TextView.class);
    target.mTxtFrisDouLi = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_frist_douli, "field 'mTxtFrisDouLi'", TextView.class);
    target.mTxtDes = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_des, "field 'mTxtDes'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreApplicationFishedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target was already
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views once the binding is
    // released.
    target.mEdtApplReson = null;
    target.mLlBottomShow = null;
    target.mBtnCommint = null;
    target.mTxtStoreName = null;
    target.mTxtStoreAddress = null;
    target.mTxtUserName = null;
    target.mTxtUserSex = null;
    target.mTxtUserIcCode = null;
    target.mTxtUserPhone = null;
    target.mTxtZhiWei = null;
    target.mTxtOpenTime = null;
    target.mTxtFrisDouLi = null;
    target.mTxtDes = null;
  }
}
