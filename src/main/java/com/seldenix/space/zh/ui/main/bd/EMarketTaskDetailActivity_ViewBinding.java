/*
 * Wires the sixteen bound views of EMarketTaskDetailActivity by id and releases them again. One
 * constructor uses the activity's decor view as the search root, while the other accepts any root
 * view. Both store the target so that unbind can null each field exactly once.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class EMarketTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private EMarketTaskDetailActivity target;

  public EMarketTaskDetailActivity_ViewBinding(EMarketTaskDetailActivity target) {
    // The window's decor view contains the whole content layout, so each id can be found once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public EMarketTaskDetailActivity_ViewBinding(EMarketTaskDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // message names the field concerned.
    target.mTxtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_time, "field 'mTxtCreateTime'", TextView.class);
    target.mTxtStore = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_shop_name, "field 'mTxtStore'", TextView.class);
    target.mTxtShopAddress = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_shop_address, "field 'mTxtShopAddress'", TextView.class);
    target.mTxtStoreType = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_shop_type, "field 'mTxtStoreType'", TextView.class);
    target.mTxtStoreMeasure = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_shop_measure, "field 'mTxtStoreMeasure'", TextView.class);
    target.mTxtGuDingPhone = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_shop_phone, "field 'mTxtGuDingPhone'", TextView.class);
    target.mTxtConsumpTionPer = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_consumption_per, "field 'mTxtConsumpTionPer'", TextView.class);
    target.mTxtActivity = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_activity, "field 'mTxtActivity'", TextView.class);
    target.mTxtBoosName = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_boss_name, "field 'mTxtBoosName'", TextView.class);
    target.mTxtBoossPhone = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_phone, "field 'mTxtBoossPhone'", TextView.class);
    target.mTxtManagerName = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_manager_name, "field 'mTxtManagerName'", TextView.class);
    target.mTxtManngerPhone = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_manager_phone, "field 'mTxtManngerPhone'", TextView.class);
    target.mTxtChatTime = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_chat_time, "field 'mTxtChatTime'", TextView.class);
    target.mTxtRemarks = Utils.findRequiredViewAsType(source, R.id.txt_e_market_task_detail_remarks, "field 'mTxtRemarks'", TextView.class);
    target.mBtnSign = Utils.findRequiredViewAsType(source, R.id.btn_e_market_task_detail_sign_in, "field 'mBtnSign'", ShapeButton.class);
    target.mBtnGoPaiDan = Utils.findRequiredViewAsType(source, R.id.btn_e_market_task_detail_go_paidan, "field 'mBtnGoPaiDan'", ShapeButton.class);
  }

  @Override
  public void unbind() {
    EMarketTaskDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so none of them are held
    // through this binding after unbind.
    target.mTxtCreateTime = null;
    target.mTxtStore = null;
    target.mTxtShopAddress = null;
    target.mTxtStoreType = null;
    target.mTxtStoreMeasure = null;
    target.mTxtGuDingPhone = null;
    target.mTxtConsumpTionPer = null;
    target.mTxtActivity = null;
    target.mTxtBoosName = null;
    target.mTxtBoossPhone = null;
    target.mTxtManagerName = null;
    target.mTxtManngerPhone = null;
    target.mTxtChatTime = null;
    target.mTxtRemarks = null;
    target.mBtnSign = null;
    target.mBtnGoPaiDan = null;
  }
}
