/*
 * Binds the eight view fields of OperateHomeFragment to their layout ids and clears them again.
 * ButterKnife.bind returns it as the Unbinder for that fragment.
 */
package com.seldenix.space.zh.fragment.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class OperateHomeFragment_ViewBinding implements Unbinder {
  private OperateHomeFragment target;

  @UiThread
  public OperateHomeFragment_ViewBinding(OperateHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type. A layout that drops one of these ids therefore fails at bind time rather than on first
    // use.
    target.tvUserOrderSwitch = Utils.findRequiredViewAsType(source, R.id.tv_user_order_switch, "field 'tvUserOrderSwitch'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.llHomeTitle = Utils.findRequiredViewAsType(source, R.id.ll_operate_home_title, "field 'llHomeTitle'", LinearLayout.class);
    target.imgFish = Utils.findRequiredViewAsType(source, R.id.img_operate_home_fish, "field 'imgFish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateHomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no views after unbind. A
    // binding added to the constructor must also be cleared here.
    target.tvUserOrderSwitch = null;
    target.ivSearch = null;
    target.ivChoose = null;
    target.tl2 = null;
    target.vp = null;
    target.tvAllTopView = null;
    target.llHomeTitle = null;
    target.imgFish = null;
  }
}
