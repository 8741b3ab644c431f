/*
 * Looks up each view the row holder needs in the inflated item view by resource id, casts it to
 * the declared widget type and stores it in the holder's fields. The constructor fills all ten
 * fields at once, and unbind later nulls them and the stored target, so the two calls must come in
 * that order and unbind may run only once.
 */
package com.seldenix.space.zh.adapter.driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class DriverGetGoodNumAdapter$DriverGetGoodNumViewHolder_ViewBinding implements Unbinder {
  private DriverGetGoodNumAdapter.DriverGetGoodNumViewHolder target;

  /**
   * Each lookup is a required one: if an id is absent from the layout, or the view has a different
   * type, construction fails, and the quoted field name is used in that error text.
   */
  public DriverGetGoodNumAdapter$DriverGetGoodNumViewHolder_ViewBinding(DriverGetGoodNumAdapter.DriverGetGoodNumViewHolder target,
      View source) {
    this.target = target;

    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvLossGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_loss_good_num, "field 'tvLossGoodNum'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvDiffNum = Utils.findRequiredViewAsType(source, R.id.tv_diff_num, "field 'tvDiffNum'", TextView.class);
    target.tvModifyNum = Utils.findRequiredViewAsType(source, R.id.tv_modify_num, "field 'tvModifyNum'", TextView.class);
    target.rightContentLayout = Utils.findRequiredViewAsType(source, R.id.rightContentLayout, "field 'rightContentLayout'", RelativeLayout.class);
    target.diffNumLayout = Utils.findRequiredViewAsType(source, R.id.diff_num_layout, "field 'diffNumLayout'", LinearLayout.class);
    target.oneNumTitleTv = Utils.findRequiredViewAsType(source, R.id.oneNumTitleTv, "field 'oneNumTitleTv'", TextView.class);
    target.twoNumTitleTv = Utils.findRequiredViewAsType(source, R.id.twoNumTitleTv, "field 'twoNumTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second unbind finds null and throws instead of running again.
    DriverGetGoodNumAdapter.DriverGetGoodNumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the item views, so after unbind
    // the holder must not be bound or drawn again.
    target.ivLossGoodPic = null;
    target.tvGoodName = null;
    target.tvLossGoodNum = null;
    target.tvBeanNum = null;
    target.tvDiffNum = null;
    target.tvModifyNum = null;
    target.rightContentLayout = null;
    target.diffNumLayout = null;
    target.oneNumTitleTv = null;
    target.twoNumTitleTv = null;
  }
}
