/*
 * Binds the fragment's views from an inflated layout root into its fields, wires two title-bar
 * clicks, and undoes all of this on unbind. The constructor looks up each view by resource id and
 * fails at once, naming the quoted field, if a required view is missing or has the wrong class.
 * Both title-bar views get debouncing listeners that forward to the fragment's onViewClicked.
 * unbind nulls the fragment's fields and detaches those listeners, and may run only once per
 * binding.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class MechaniNewShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind clears the same fragment; set to null after unbind, which marks the binding as
   * cleared.
   */
  private MechaniNewShopCartFragment target;

  /**
   * Raw view kept apart from the fragment field so its listener can still be removed after that
   * field is nulled.
   */
  private View tvTitlebarRightView;

  private View tvTitlebarLeftView;

  public MechaniNewShopCartFragment_ViewBinding(final MechaniNewShopCartFragment target,
      View source) {
    this.target = target;

    target.tvTitlebarCenter = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'", TextView.class);
    View view;
    // Found as a plain View and cast separately because the uncast reference is stored and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    tvTitlebarRightView = view;
    // Both title-bar listeners call the same onViewClicked, so that method must tell the clicks
    // apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up by the id swipe_target, not by an id matching the field name, so the layout must
    // use that id for the list.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'elvShoppingCar'", ExpandableListView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", CheckBox.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Cast to LinearLayout; if the layout element with this id becomes another class, binding
    // throws here, not later.
    target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'rlTotalPrice'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.ll_show2, "field 'rl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft' and method 'onViewClicked'");
    target.tvTitlebarLeft = Utils.castView(view, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'", ImageView.class);
    tvTitlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.llPurchaseDoorSill = Utils.findRequiredViewAsType(source, R.id.ll_purchaseDoorSill, "field 'llPurchaseDoorSill'", LinearLayout.class);
    target.tvPurchaseDoorSill = Utils.findRequiredViewAsType(source, R.id.tv_purchaseDoorSill, "field 'tvPurchaseDoorSill'", TextView.class);
    target.llFrightAmount = Utils.findRequiredViewAsType(source, R.id.ll_fright_amount, "field 'llFrightAmount'", LinearLayout.class);
    target.tvFrightAmount = Utils.findRequiredViewAsType(source, R.id.tv_fright_amount, "field 'tvFrightAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    MechaniNewShopCartFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind on this binding hits the check above.
    this.target = null;

    target.tvTitlebarCenter = null;
    target.tvTitlebarRight = null;
    target.elvShoppingCar = null;
    target.ivSelectAll = null;
    target.llSelectAll = null;
    target.btnOrder = null;
    target.btnDelete = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.tvTitlebarLeft = null;
    target.ivEmpty = null;
    target.rlEmptShow = null;
    target.tvTips = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeToLoadLayout = null;
    target.llPurchaseDoorSill = null;
    target.tvPurchaseDoorSill = null;
    target.llFrightAmount = null;
    target.tvFrightAmount = null;

    // The anonymous listener captures the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    tvTitlebarRightView.setOnClickListener(null);
    tvTitlebarRightView = null;
    tvTitlebarLeftView.setOnClickListener(null);
    tvTitlebarLeftView = null;
  }
}
