/*
 * Fills the activity's @BindView fields by looking each id up under a root view and checking its
 * widget type, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as that root, so setContentView must already have run. Any id missing from the layout
 * fails when the binding is constructed.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * The decor view spans the whole window, including the content set by setContentView.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    target.tvGotoShop = Utils.findRequiredViewAsType(source, R.id.tv_goto_shop, "field 'tvGotoShop'", TextView.class);
    target.btnChangeLeft = Utils.findRequiredViewAsType(source, R.id.btn_change_left, "field 'btnChangeLeft'", Button.class);
    target.btnChangeRight = Utils.findRequiredViewAsType(source, R.id.btn_change_right, "field 'btnChangeRight'", Button.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", RelativeLayout.class);
    target.ll_good_detail_view3 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view3, "field 'll_good_detail_view3'", LinearLayout.class);
    target.btn_dialog_buying = Utils.findRequiredViewAsType(source, R.id.btn_dialog_buying, "field 'btn_dialog_buying'", TextView.class);
    target.shopping_cart_num_tv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_num_tv, "field 'shopping_cart_num_tv'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind hits this check and
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackHome = null;
    target.tvGotoShop = null;
    target.btnChangeLeft = null;
    target.btnChangeRight = null;
    target.llHome = null;
    target.llShop = null;
    target.ll_good_detail_view3 = null;
    target.btn_dialog_buying = null;
    target.shopping_cart_num_tv = null;
    target.vp = null;
    target.llGoodDetailView2 = null;
  }
}
