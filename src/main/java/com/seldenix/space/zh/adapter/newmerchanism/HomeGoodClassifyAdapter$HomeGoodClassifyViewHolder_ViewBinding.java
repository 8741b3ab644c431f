/*
 * Wires the seven view fields of the classify view holder to views found in an inflated item
 * layout, and clears them again. The constructor looks each view up under source by resource id
 * and assigns it into target. unbind nulls the same fields once and rejects any later call.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.CircleImageView;
import com.seldenix.space.zh3721.organization.R;

public class HomeGoodClassifyAdapter$HomeGoodClassifyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings are already cleared.
   */
  private HomeGoodClassifyAdapter.HomeGoodClassifyViewHolder target;

  public HomeGoodClassifyAdapter$HomeGoodClassifyViewHolder_ViewBinding(
      HomeGoodClassifyAdapter.HomeGoodClassifyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", CircleImageView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.ivOneClassify = Utils.findRequiredViewAsType(source, R.id.iv_one_classify, "field 'ivOneClassify'", CircleImageView.class);
    target.tvOneClassify = Utils.findRequiredViewAsType(source, R.id.tv_one_classify, "field 'tvOneClassify'", TextView.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    target.llOneClassify = Utils.findRequiredViewAsType(source, R.id.ll_one_classify, "field 'llOneClassify'", LinearLayout.class);
    target.llItemClassify = Utils.findRequiredViewAsType(source, R.id.ll_item_classify, "field 'llItemClassify'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeGoodClassifyAdapter.HomeGoodClassifyViewHolder target = this.target;
    // A second unbind throws here instead of quietly nulling fields of a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassify = null;
    target.tvClassify = null;
    target.ivOneClassify = null;
    target.tvOneClassify = null;
    target.llClassify = null;
    target.llOneClassify = null;
    target.llItemClassify = null;
  }
}
