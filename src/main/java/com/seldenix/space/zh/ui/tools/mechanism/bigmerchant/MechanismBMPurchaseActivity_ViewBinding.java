/*
 * ButterKnife-style binder for the purchase activity. Its constructor finds each required view by
 * id under the source view, checks its type, and stores it in the matching activity field.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain all six ids. unbind clears those fields and the stored target, and it may be called only
 * once.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

public class MechanismBMPurchaseActivity_ViewBinding implements Unbinder {
  private MechanismBMPurchaseActivity target;

  public MechanismBMPurchaseActivity_ViewBinding(MechanismBMPurchaseActivity target) {
    // When only the activity is passed, its window's decor view is used as the root for the
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MechanismBMPurchaseActivity_ViewBinding(MechanismBMPurchaseActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.ivUpGoldBeanPlus = Utils.findRequiredViewAsType(source, R.id.iv_up_gold_bean_plus, "field 'ivUpGoldBeanPlus'", ImageView.class);
    target.ivUpGoldBean = Utils.findRequiredViewAsType(source, R.id.iv_up_gold_bean, "field 'ivUpGoldBean'", ImageView.class);
    target.ivUpConversionBean = Utils.findRequiredViewAsType(source, R.id.iv_up_conversion_bean, "field 'ivUpConversionBean'", ImageView.class);
    target.prlUp = Utils.findRequiredViewAsType(source, R.id.prl_up, "field 'prlUp'", ConstraintLayout.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MechanismBMPurchaseActivity target = this.target;
    // The target is cleared first, so a second call to unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.ivUpGoldBeanPlus = null;
    target.ivUpGoldBean = null;
    target.ivUpConversionBean = null;
    target.prlUp = null;
    target.tl2 = null;
  }
}
