/*
 * Binds each view field of CashExchangeRewardDetailActivity to the layout view with the matching
 * id, and clears those fields again as ButterKnife's Unbinder. The constructor looks up every view
 * as required, so a missing id or a view of the wrong class fails at bind time rather than later
 * at first use. unbind() nulls every field it set and drops its own target reference. It may run
 * only once per binding, because a second call finds the target already null and throws.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class CashExchangeRewardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind() sets it to null, and later calls use
   * that null to detect that the bindings were already cleared.
   */
  private CashExchangeRewardDetailActivity target;

  /**
   * Searches the window's decor view, so the activity must already have its content view set, or
   * the required lookups fail.
   */
  public CashExchangeRewardDetailActivity_ViewBinding(CashExchangeRewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so binding stops with an exception at the first id that is
   * absent from source; the quoted field name goes into that error message.
   */
  public CashExchangeRewardDetailActivity_ViewBinding(CashExchangeRewardDetailActivity target,
      View source) {
    this.target = target;

    target.edtStoreApplicaitonFishedAppReson = Utils.findRequiredViewAsType(source, R.id.edt_store_applicaiton_fished_app_reson, "field 'edtStoreApplicaitonFishedAppReson'", EditText.class);
    target.txtStoreApplicaitonFishedStoreStatus = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_status, "field 'txtStoreApplicaitonFishedStoreStatus'", TextView.class);
    target.txtStoreApplicaitonFishedStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_name, "field 'txtStoreApplicaitonFishedStoreName'", TextView.class);
    target.txtStoreApplicaitonFishedStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_store_address, "field 'txtStoreApplicaitonFishedStoreAddress'", TextView.class);
    target.txtStoreApplicaitonFishedChooseUserName = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_name, "field 'txtStoreApplicaitonFishedChooseUserName'", TextView.class);
    target.txtStoreApplicaitonFishedChooseUserSex = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_sex, "field 'txtStoreApplicaitonFishedChooseUserSex'", TextView.class);
    target.txtStoreApplicaitonFishedChooseUserCode = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_code, "field 'txtStoreApplicaitonFishedChooseUserCode'", TextView.class);
    target.txtStoreApplicaitonFishedChooseUserPhone = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_user_phone, "field 'txtStoreApplicaitonFishedChooseUserPhone'", TextView.class);
    target.txtStoreApplicaitonFishedChooseZhiwei = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_choose_zhiwei, "field 'txtStoreApplicaitonFishedChooseZhiwei'", TextView.class);
    // Although the field name starts with txt, the view is checked and cast as an EditText, so the
    // layout must hold an EditText under this id.
    target.txtStoreApplicaitonFishedRewardRate = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_reward_rate, "field 'txtStoreApplicaitonFishedRewardRate'", EditText.class);
    target.txtStoreApplicaitonFishedApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_apply_time, "field 'txtStoreApplicaitonFishedApplyTime'", TextView.class);
    target.txtStoreApplicaitonFishedApplyReason = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_apply_reason, "field 'txtStoreApplicaitonFishedApplyReason'", TextView.class);
    target.rewardDetailScrollView = Utils.findRequiredViewAsType(source, R.id.reward_detail_scrollView, "field 'rewardDetailScrollView'", ScrollView.class);
    target.tvOperateOne = Utils.findRequiredViewAsType(source, R.id.tv_operate_one, "field 'tvOperateOne'", TextView.class);
    target.tvOperateTwo = Utils.findRequiredViewAsType(source, R.id.tv_operate_two, "field 'tvOperateTwo'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.storeFinishedApplyReason = Utils.findRequiredViewAsType(source, R.id.layout_store_applicaiton_fished_apply_reason, "field 'storeFinishedApplyReason'", LinearLayout.class);
    // Bound as a plain View with no class check, so any widget type under this id is accepted.
    target.viewRewardRate = Utils.findRequiredView(source, R.id.view_reward_rate, "field 'viewRewardRate'");
    target.txtStoreApplicaitonFishedRewardRateTitle = Utils.findRequiredViewAsType(source, R.id.txt_store_applicaiton_fished_reward_rate_title, "field 'txtStoreApplicaitonFishedRewardRateTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    CashExchangeRewardDetailActivity target = this.target;
    // Guards against a double unbind: after the first call this.target is null and every later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null so the activity holds no views after unbinding.
    target.edtStoreApplicaitonFishedAppReson = null;
    target.txtStoreApplicaitonFishedStoreStatus = null;
    target.txtStoreApplicaitonFishedStoreName = null;
    target.txtStoreApplicaitonFishedStoreAddress = null;
    target.txtStoreApplicaitonFishedChooseUserName = null;
    target.txtStoreApplicaitonFishedChooseUserSex = null;
    target.txtStoreApplicaitonFishedChooseUserCode = null;
    target.txtStoreApplicaitonFishedChooseUserPhone = null;
    target.txtStoreApplicaitonFishedChooseZhiwei = null;
    target.txtStoreApplicaitonFishedRewardRate = null;
    target.txtStoreApplicaitonFishedApplyTime = null;
    target.txtStoreApplicaitonFishedApplyReason = null;
    target.rewardDetailScrollView = null;
    target.tvOperateOne = null;
    target.tvOperateTwo = null;
    target.bottomLayout = null;
    target.storeFinishedApplyReason = null;
    target.viewRewardRate = null;
    target.txtStoreApplicaitonFishedRewardRateTitle = null;
  }
}
