/*
 * Binds the nine views of OrderEvaluateActivity by their ids and clears them again. Each lookup is
 * required and typed, so a missing id or a view of another class fails at bind time instead of
 * leaving a null field. unbind clears the stored target before it nulls the fields, so a second
 * call throws.
 */
package com.seldenix.space.zh.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // An activity binds against its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    this.target = target;

    target.tvTradingTime = Utils.findRequiredViewAsType(source, R.id.tv_trading_time, "field 'tvTradingTime'", TextView.class);
    target.imgProductImmediateEvaluation = Utils.findRequiredViewAsType(source, R.id.img_product_immediate_evaluation, "field 'imgProductImmediateEvaluation'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvBeansCount = Utils.findRequiredViewAsType(source, R.id.tv_beans_count, "field 'tvBeansCount'", TextView.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    target.ratingBarDecs = Utils.findRequiredViewAsType(source, R.id.ratingBar_decs, "field 'ratingBarDecs'", RatingBar.class);
    target.ratingBarLogistics = Utils.findRequiredViewAsType(source, R.id.ratingBar_logistics, "field 'ratingBarLogistics'", RatingBar.class);
    target.ratingBarService = Utils.findRequiredViewAsType(source, R.id.ratingBar_service, "field 'ratingBarService'", RatingBar.class);
    target.btnSubmitComment = Utils.findRequiredViewAsType(source, R.id.btn_submit_comment, "field 'btnSubmitComment'", Button.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTradingTime = null;
    target.imgProductImmediateEvaluation = null;
    target.tvProductTitle = null;
    target.tvBeansCount = null;
    target.etEvaluation = null;
    target.ratingBarDecs = null;
    target.ratingBarLogistics = null;
    target.ratingBarService = null;
    target.btnSubmitComment = null;
  }
}
