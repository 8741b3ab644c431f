/*
 * Runs the same bind-and-clear cycle for OperateMeFragment. The constructor looks up its
 * twenty-two view fields by id in the inflated view: text views, image views, layouts, a
 * ScrollView, a SwipeToLoadLayout and a MyGridView. unbind sets each of them back to null.
 */
package com.seldenix.space.zh.fragment.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.MyGridView;
import com.seldenix.space.zh3721.organization.R;

public class OperateMeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It also serves as the flag that makes a repeated
   * unbind fail.
   */
  private OperateMeFragment target;

  @UiThread
  public OperateMeFragment_ViewBinding(OperateMeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The string argument names the field in that error message.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.ivShopLeft = Utils.findRequiredViewAsType(source, R.id.iv_shop_left, "field 'ivShopLeft'", ImageView.class);
    target.ivShopRight = Utils.findRequiredViewAsType(source, R.id.iv_shop_right, "field 'ivShopRight'", ImageView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.btnMeBindingProperty = Utils.findRequiredViewAsType(source, R.id.btn_me_binding_property, "field 'btnMeBindingProperty'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvScanner = Utils.findRequiredViewAsType(source, R.id.tv_scanner, "field 'tvScanner'", TextView.class);
    target.btnMeManager = Utils.findRequiredViewAsType(source, R.id.btn_me_manager, "field 'btnMeManager'", TextView.class);
    // Several field names differ from their ids: mTxtUsrMeManager reads txt_user_me_manager,
    // mLlSupervisionShow reads ll_user_me_operate and mTxtDuDdou reads btn_dudou_me_manager. Match
    // fields to the layout by id, not by name.
    target.mTxtUsrMeManager = Utils.findRequiredViewAsType(source, R.id.txt_user_me_manager, "field 'mTxtUsrMeManager'", TextView.class);
    target.mTxtRole = Utils.findRequiredViewAsType(source, R.id.txt_user_me_role, "field 'mTxtRole'", TextView.class);
    target.btnMeCouponShared = Utils.findRequiredViewAsType(source, R.id.btn_me_coupon_shared, "field 'btnMeCouponShared'", TextView.class);
    target.mLlSupervisionShow = Utils.findRequiredViewAsType(source, R.id.ll_user_me_operate, "field 'mLlSupervisionShow'", LinearLayout.class);
    target.mLlZhangzhangName = Utils.findRequiredViewAsType(source, R.id.ll_opearate_me_zhanzhang_name, "field 'mLlZhangzhangName'", LinearLayout.class);
    target.mTxtOrderMannger = Utils.findRequiredViewAsType(source, R.id.txt_oprate_me_order_mannger, "field 'mTxtOrderMannger'", TextView.class);
    target.mTxtLocalSigin = Utils.findRequiredViewAsType(source, R.id.txt_user_me_local_sigin, "field 'mTxtLocalSigin'", TextView.class);
    target.mTxtActivityInspection = Utils.findRequiredViewAsType(source, R.id.txt_me_activity_inspection, "field 'mTxtActivityInspection'", TextView.class);
    target.mTxtDuDdou = Utils.findRequiredViewAsType(source, R.id.btn_dudou_me_manager, "field 'mTxtDuDdou'", TextView.class);
    // mMyFunShow is typed as the app's MyGridView, so the view at gv_open_meshow_menu must be that
    // class or a subclass for the lookup to pass.
    target.mMyFunShow = Utils.findRequiredViewAsType(source, R.id.gv_open_meshow_menu, "field 'mMyFunShow'", MyGridView.class);
    target.mTxtMeTile = Utils.findRequiredViewAsType(source, R.id.txt_operate_me_title, "field 'mTxtMeTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateMeFragment target = this.target;
    // Because target is nulled on the first call, calling unbind again throws here rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty-two fields the constructor assigned, in the same order. When a
    // binding is added or removed, both lists must change together.
    target.tvAllTopView = null;
    target.ivShopLeft = null;
    target.ivShopRight = null;
    target.rlInfo = null;
    target.btnMeBindingProperty = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.tvScanner = null;
    target.btnMeManager = null;
    target.mTxtUsrMeManager = null;
    target.mTxtRole = null;
    target.btnMeCouponShared = null;
    target.mLlSupervisionShow = null;
    target.mLlZhangzhangName = null;
    target.mTxtOrderMannger = null;
    target.mTxtLocalSigin = null;
    target.mTxtActivityInspection = null;
    target.mTxtDuDdou = null;
    target.mMyFunShow = null;
    target.mTxtMeTile = null;
  }
}
