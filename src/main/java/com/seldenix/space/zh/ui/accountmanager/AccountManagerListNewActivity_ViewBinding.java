/*
 * Fills each view field of AccountManagerListNewActivity by looking up its layout id, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's whole window,
 * so it must run after setContentView. Each findRequiredViewAsType call throws if its id is
 * missing or the view has another type, and its description string names the field in that error.
 */
package com.seldenix.space.zh.ui.accountmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AccountManagerListNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AccountManagerListNewActivity target;

  public AccountManagerListNewActivity_ViewBinding(
      AccountManagerListNewActivity target) {
    // The decor view is the window's root view, so every view of the inflated layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerListNewActivity_ViewBinding(AccountManagerListNewActivity target,
                                                   View source) {
    this.target = target;

    target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerviewTeams'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
    target.etChooseStoreName = Utils.findRequiredViewAsType(source, R.id.tv_choose_store_name, "field 'etChooseStoreName'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.etChoosePhone = Utils.findRequiredViewAsType(source, R.id.et_choose_phone, "field 'etChoosePhone'", EditText.class);
    target.btnGpQuery = Utils.findRequiredViewAsType(source, R.id.btn_gp_query, "field 'btnGpQuery'", Button.class);
    target.tlTop = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tlTop'", TableLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    AccountManagerListNewActivity target = this.target;
    // A second unbind finds target null and throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views. Code that runs after unbind must not
    // use them.
    target.recyclerviewTeams = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.btnPersonalCenterReceivingAddrConfirm = null;
    target.etChooseStoreName = null;
    target.llChoose = null;
    target.etChoosePhone = null;
    target.btnGpQuery = null;
    target.tlTop = null;
    target.swipeToLoadLayout = null;
  }
}
