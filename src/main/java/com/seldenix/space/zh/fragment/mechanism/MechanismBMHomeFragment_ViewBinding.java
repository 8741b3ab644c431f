/*
 * Fills MechanismBMHomeFragment's four @BindView fields from the inflated layout and clears them
 * again. ButterKnife.bind in bindLayout returns an instance of this class, which the fragment
 * keeps as its Unbinder until onDestroyView.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.seldenix.space.zh.view.ObservableScrollView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MechanismBMHomeFragment_ViewBinding implements Unbinder {
  private MechanismBMHomeFragment target;

  public MechanismBMHomeFragment_ViewBinding(MechanismBMHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another view type; the quoted
    // field name is used in that error message.
    target.scHome = Utils.findRequiredViewAsType(source, R.id.sc_home, "field 'scHome'", ObservableScrollView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.smrvMerchantMini = Utils.findRequiredViewAsType(source, R.id.smrv_merchant_mini, "field 'smrvMerchantMini'", SwipeMenuRecyclerView.class);
    target.gvMiniMenu = Utils.findRequiredViewAsType(source, R.id.gv_mini_menu, "field 'gvMiniMenu'", GridView.class);
  }

  @Override
  public void unbind() {
    MechanismBMHomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scHome = null;
    target.convenientBanner = null;
    target.smrvMerchantMini = null;
    target.gvMiniMenu = null;
  }
}
