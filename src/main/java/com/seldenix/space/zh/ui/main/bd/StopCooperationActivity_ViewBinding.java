/*
 * Connects each @BindView field of StopCooperationActivity to its view and clears them again. The
 * constructor looks up every id in the given root, by default the window's decor view, and stores
 * the typed view into the field; a missing id or a wrong type fails at once through
 * findRequiredViewAsType. unbind nulls the target and every field, and may be called only once.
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

public class StopCooperationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private StopCooperationActivity target;

  /**
   * Uses the decor view as root, so it must run after setContentView or the lookups fail.
   */
  public StopCooperationActivity_ViewBinding(StopCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description that is used in the error message if the view is absent
   * or of another type.
   */
  public StopCooperationActivity_ViewBinding(StopCooperationActivity target, View source) {
    this.target = target;

    target.mTxtStopStatus = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperation_stop_status, "field 'mTxtStopStatus'", TextView.class);
    target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperation_stop_name, "field 'mTxtStoreName'", TextView.class);
    target.mTxtStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperation_top_address, "field 'mTxtStoreAddress'", TextView.class);
    target.mTxtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperation_open_time, "field 'mTxtOpenTime'", TextView.class);
    target.mTxtOpenUserName = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperation_open_user_name, "field 'mTxtOpenUserName'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperation_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtHuoJia = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperationstop_goods, "field 'mTxtHuoJia'", TextView.class);
    target.mTxtSalesPerson = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperationstop_stop_salesperson, "field 'mTxtSalesPerson'", TextView.class);
    target.mLlCommintResonShow = Utils.findRequiredViewAsType(source, R.id.ll_stop_cooperationstop_stop_salesperson_reson, "field 'mLlCommintResonShow'", LinearLayout.class);
    target.mTxtCommintReson = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperationstop_stop_salesperson_reson, "field 'mTxtCommintReson'", TextView.class);
    target.mTxtRejectedReson = Utils.findRequiredViewAsType(source, R.id.txt_stop_cooperationstop_stop_salesperson_reson_rejected, "field 'mTxtRejectedReson'", TextView.class);
    target.mLlResonCommint = Utils.findRequiredViewAsType(source, R.id.ll_stop_cooperationstop_stop_salesperson_reson_commint, "field 'mLlResonCommint'", LinearLayout.class);
    target.mBtnCommint = Utils.findRequiredViewAsType(source, R.id.btn_stop_cooperationstop_stop_salesperson_stop, "field 'mBtnCommint'", ShapeButton.class);
    target.mEdtReson = Utils.findRequiredViewAsType(source, R.id.edt_stop_cooperationstop_stop_salesperson_reson, "field 'mEdtReson'", EditText.class);
  }

  @Override
  public void unbind() {
    StopCooperationActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object itself may
    // still be referenced.
    target.mTxtStopStatus = null;
    target.mTxtStoreName = null;
    target.mTxtStoreAddress = null;
    target.mTxtOpenTime = null;
    target.mTxtOpenUserName = null;
    target.mTxtPhone = null;
    target.mTxtHuoJia = null;
    target.mTxtSalesPerson = null;
    target.mLlCommintResonShow = null;
    target.mTxtCommintReson = null;
    target.mTxtRejectedReson = null;
    target.mLlResonCommint = null;
    target.mBtnCommint = null;
    target.mEdtReson = null;
  }
}
