/*
 * Connects an OperateMainActivity instance to the views in its inflated layout and later
 * disconnects it. The constructor looks up each view by resource id and stores it in the matching
 * field of the activity. unbind clears those same fields so the views can be released. unbind may
 * run only once per binding object.
 */
package com.seldenix.space.zh.ui.main.operate;

import android.view.View;
import android.widget.Button;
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
import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OperateMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private OperateMainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public OperateMainActivity_ViewBinding(OperateMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class; the quoted field text is used in that error message, so one missing view
   * aborts the whole binding.
   */
  public OperateMainActivity_ViewBinding(OperateMainActivity target, View source) {
    this.target = target;

    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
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
    target.btnHexiao = Utils.findRequiredViewAsType(source, R.id.btn_hexiao, "field 'btnHexiao'", Button.class);
  }

  /**
   * Reverses the constructor by clearing each view field it assigned, so the activity no longer
   * holds the views.
   */
  @Override
  public void unbind() {
    OperateMainActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is cleared here before the fields, so even if a later line failed the binding
    // would count as already released.
    this.target = null;

    target.tl1 = null;
    target.flContainer = null;
    target.tvAllTopView = null;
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
    target.btnHexiao = null;
  }
}
