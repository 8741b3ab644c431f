/*
 * Finds each view the fragment declares with @BindView in the inflated root and stores it in the
 * fragment, then sets those fields back to null on unbind.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Returned by ButterKnife.bind in the fragment's bindLayout and kept there as its Unbinder.
 */
public class MerchantsPurchaseBeanRecoderFragment_ViewBinding implements Unbinder {
  private MerchantsPurchaseBeanRecoderFragment target;

  /**
   * Each lookup fails at bind time if the id is missing from the layout or the view has a
   * different type, so the layout must contain all seven ids.
   */
  public MerchantsPurchaseBeanRecoderFragment_ViewBinding(
      MerchantsPurchaseBeanRecoderFragment target, View source) {
    this.target = target;

    target.tvBeanssNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_show_beanss_num, "field 'tvBeanssNum'", TextView.class);
    target.ivShowDate = Utils.findRequiredViewAsType(source, R.id.iv_purchase_show_time_cloose, "field 'ivShowDate'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MerchantsPurchaseBeanRecoderFragment target = this.target;
    // The binding is single-use: clearing target first makes a second unbind throw instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's late network callbacks see nulls, which its null
    // checks rely on.
    target.tvBeanssNum = null;
    target.ivShowDate = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
