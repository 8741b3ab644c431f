/*
 * Binds the activity's annotated view fields by id and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view, and unbind nulls the stored
 * target first, so a second unbind throws.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MerchantConsumptionRecordActivity_ViewBinding implements Unbinder {
  private MerchantConsumptionRecordActivity target;

  public MerchantConsumptionRecordActivity_ViewBinding(MerchantConsumptionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantConsumptionRecordActivity_ViewBinding(MerchantConsumptionRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, so
    // the layout must contain all nine ids.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.mTxtRecoderTime = Utils.findRequiredViewAsType(source, R.id.txt_merchant_consumption_recoder_time, "field 'mTxtRecoderTime'", TextView.class);
    target.mTxtShouKuan = Utils.findRequiredViewAsType(source, R.id.txt_merchant_consumption_recoder_shoukuan, "field 'mTxtShouKuan'", TextView.class);
    target.mTxtBiShu = Utils.findRequiredViewAsType(source, R.id.txt_merchant_consumption_recoder_bishu, "field 'mTxtBiShu'", TextView.class);
    target.mTxtJinShouyi = Utils.findRequiredViewAsType(source, R.id.txt_merchant_consumption_recoder_jishouyi, "field 'mTxtJinShouyi'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantConsumptionRecordActivity target = this.target;
    // A second unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mTxtRecoderTime = null;
    target.mTxtShouKuan = null;
    target.mTxtBiShu = null;
    target.mTxtJinShouyi = null;
  }
}
