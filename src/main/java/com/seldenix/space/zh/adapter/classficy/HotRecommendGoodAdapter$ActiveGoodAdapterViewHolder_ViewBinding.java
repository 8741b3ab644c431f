/*
 * Attaches the row container, name label and image view of a hot-recommend goods row to the
 * holder's fields, then nulls them in unbind; unbinding twice throws IllegalStateException.
 */
package com.seldenix.space.zh.adapter.classficy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.OvalImageView2;
import com.seldenix.space.zh3721.organization.R;

public class HotRecommendGoodAdapter$ActiveGoodAdapterViewHolder_ViewBinding implements Unbinder {
  private HotRecommendGoodAdapter.ActiveGoodAdapterViewHolder target;

  public HotRecommendGoodAdapter$ActiveGoodAdapterViewHolder_ViewBinding(
      HotRecommendGoodAdapter.ActiveGoodAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or its view is not of the stated class,
    // so the layout must supply all three.
    target.rl_good_detail = Utils.findRequiredViewAsType(source, R.id.rl_good_detail, "field 'rl_good_detail'", RelativeLayout.class);
    target.classfiy_name_tv = Utils.findRequiredViewAsType(source, R.id.classfiy_name_tv, "field 'classfiy_name_tv'", TextView.class);
    target.iv_good_pic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'iv_good_pic'", OvalImageView2.class);
  }

  @Override
  public void unbind() {
    HotRecommendGoodAdapter.ActiveGoodAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_good_detail = null;
    target.classfiy_name_tv = null;
    target.iv_good_pic = null;
  }
}
