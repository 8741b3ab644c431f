/*
 * ButterKnife-style binder for the return-bean and after-sale activity. It looks up the tab layout
 * and the pager by id and assigns them to the activity's fields, throwing if either is missing or
 * has the wrong type. unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class RetrunBeanAndAfterMarketActivity_ViewBinding implements Unbinder {
  private RetrunBeanAndAfterMarketActivity target;

  public RetrunBeanAndAfterMarketActivity_ViewBinding(RetrunBeanAndAfterMarketActivity target) {
    // The activity's window decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RetrunBeanAndAfterMarketActivity_ViewBinding(RetrunBeanAndAfterMarketActivity target,
      View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RetrunBeanAndAfterMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
