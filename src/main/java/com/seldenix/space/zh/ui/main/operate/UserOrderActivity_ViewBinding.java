/*
 * Connects a UserOrderActivity to the views in its layout, assigning each annotated field from a
 * lookup by resource id. unbind later clears the same fields. The fields filled here are the ones
 * that initView and the drawer code dereference, and a single missing view makes the whole binding
 * fail.
 */
package com.seldenix.space.zh.ui.main.operate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UserOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees this and throws.
   */
  private UserOrderActivity target;

  public UserOrderActivity_ViewBinding(UserOrderActivity target) {
    // The search root is the window's decor view, so this must run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong class, naming the field in
   * the message.
   */
  public UserOrderActivity_ViewBinding(UserOrderActivity target, View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbOnLine = Utils.findRequiredViewAsType(source, R.id.rb_on_line, "field 'rbOnLine'", RadioButton.class);
    target.rbHuojia = Utils.findRequiredViewAsType(source, R.id.rb_huojia, "field 'rbHuojia'", RadioButton.class);
    target.rbRob = Utils.findRequiredViewAsType(source, R.id.rb_rob, "field 'rbRob'", RadioButton.class);
    target.rbZiying = Utils.findRequiredViewAsType(source, R.id.rb_ziying, "field 'rbZiying'", RadioButton.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.flXiaoqu = Utils.findRequiredViewAsType(source, R.id.fl_xiaoqu, "field 'flXiaoqu'", FrameLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The fragment container fy_user_order is bound to mFlShow, the id into which initView puts
    // the order fragment.
    target.mFlShow = Utils.findRequiredViewAsType(source, R.id.fy_user_order, "field 'mFlShow'", FrameLayout.class);
  }

  /**
   * Clears the target first and then every view field, so the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    UserOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbOnLine = null;
    target.rbHuojia = null;
    target.rbRob = null;
    target.rbZiying = null;
    target.llOrderInfo = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.flXiaoqu = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.mFlShow = null;
  }
}
