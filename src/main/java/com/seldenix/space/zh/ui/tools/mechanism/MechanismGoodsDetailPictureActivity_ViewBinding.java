/*
 * Connects the eight view fields of MechanismGoodsDetailPictureActivity to views found by id under
 * a root view, and unbind sets them all back to null. One instance serves one target: after unbind
 * a second call throws, because the stored target is cleared first.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class MechanismGoodsDetailPictureActivity_ViewBinding implements Unbinder {
  private MechanismGoodsDetailPictureActivity target;

  public MechanismGoodsDetailPictureActivity_ViewBinding(
      MechanismGoodsDetailPictureActivity target) {
    // The one-argument form searches from the window's decor view, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MechanismGoodsDetailPictureActivity_ViewBinding(
      MechanismGoodsDetailPictureActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the error
    // message names the field, such as 'rbGoodDetailPictureDetails'.
    target.rbGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_details, "field 'rbGoodDetailPictureDetails'", RadioButton.class);
    target.rbGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_evaluate, "field 'rbGoodDetailPictureEvaluate'", RadioButton.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
    target.llGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_picture_evaluate, "field 'llGoodDetailPictureEvaluate'", LinearLayout.class);
    target.btnJoinShoppingcartPic = Utils.findRequiredViewAsType(source, R.id.btn_join_shoppingcart_pic, "field 'btnJoinShoppingcartPic'", Button.class);
    target.btnExchangePic = Utils.findRequiredViewAsType(source, R.id.btn_exchange_pic, "field 'btnExchangePic'", Button.class);
  }

  @Override
  public void unbind() {
    MechanismGoodsDetailPictureActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails fast and does not null
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's views be released. Any later access to
    // these fields gets null.
    target.rbGoodDetailPictureDetails = null;
    target.rbGoodDetailPictureEvaluate = null;
    target.llGoodDetailView2 = null;
    target.llShareDetails = null;
    target.scGoodDetailPictureDetails = null;
    target.llGoodDetailPictureEvaluate = null;
    target.btnJoinShoppingcartPic = null;
    target.btnExchangePic = null;
  }
}
