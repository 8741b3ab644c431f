/*
 * Binds the activity's annotated view fields to views found in its layout, and clears them again
 * on unbind. The constructor looks up each view by id. unbind nulls every field together with its
 * own target, so a second unbind fails.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopInDailyActivity_ViewBinding implements Unbinder {
  private ShopInDailyActivity target;

  /**
   * Looks up views under the window's decor view, so it only finds them once the content view has
   * been set.
   */
  public ShopInDailyActivity_ViewBinding(ShopInDailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopInDailyActivity_ViewBinding(ShopInDailyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so layout ids and field types must match.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.cbShoppingCartCheckCount = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_check_count, "field 'cbShoppingCartCheckCount'", CheckBox.class);
    target.llShow1 = Utils.findRequiredViewAsType(source, R.id.ll_show1, "field 'llShow1'", LinearLayout.class);
    target.btnDailyLeft = Utils.findRequiredViewAsType(source, R.id.btn_daily_left, "field 'btnDailyLeft'", Button.class);
    target.btnDailyRight = Utils.findRequiredViewAsType(source, R.id.btn_daily_right, "field 'btnDailyRight'", Button.class);
    target.llBotom = Utils.findRequiredViewAsType(source, R.id.ll_botom, "field 'llBotom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopInDailyActivity target = this.target;
    // The target is cleared first, so a repeated call finds null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbinding.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.cbShoppingCartCheckCount = null;
    target.llShow1 = null;
    target.btnDailyLeft = null;
    target.btnDailyRight = null;
    target.llBotom = null;
  }
}
