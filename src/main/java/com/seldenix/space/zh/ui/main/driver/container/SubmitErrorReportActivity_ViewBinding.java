/*
 * Connects the activity's annotated view fields to the views in its layout, and clears them again
 * on unbind. ButterKnife.bind in the activity finds this class by the activity's class name. Each
 * lookup fails with an exception naming the field when the id is missing or the view has another
 * type.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class SubmitErrorReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SubmitErrorReportActivity target;

  @UiThread
  public SubmitErrorReportActivity_ViewBinding(SubmitErrorReportActivity target) {
    // Binding against the activity alone searches from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitErrorReportActivity_ViewBinding(SubmitErrorReportActivity target, View source) {
    this.target = target;

    // Each field is looked up by id under source and cast to its declared widget class. The commit
    // button is cast to the app's ShapeButton.
    target.mTxtContainerName = Utils.findRequiredViewAsType(source, R.id.txt_submit_error_report_name, "field 'mTxtContainerName'", TextView.class);
    target.mTxtNoTitle = Utils.findRequiredViewAsType(source, R.id.txt_submit_error_report_choose_no_title, "field 'mTxtNoTitle'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.txt_submit_error_report_choose_no, "field 'mTxtNo'", TextView.class);
    target.mAddImgPic = Utils.findRequiredViewAsType(source, R.id.img_submit_error_report_pic, "field 'mAddImgPic'", ImageView.class);
    target.mRcyPicShow = Utils.findRequiredViewAsType(source, R.id.rcy_submit_error_report, "field 'mRcyPicShow'", RecyclerView.class);
    target.mEdtNum = Utils.findRequiredViewAsType(source, R.id.edt_submit_error_report_good_num, "field 'mEdtNum'", EditText.class);
    target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_submit_error_report_good_name, "field 'mTxtGoodsName'", TextView.class);
    target.mTxtGoodsNameTitle = Utils.findRequiredViewAsType(source, R.id.txt_submit_error_report_good_name_title, "field 'mTxtGoodsNameTitle'", TextView.class);
    target.mTxtStockNum = Utils.findRequiredViewAsType(source, R.id.txt_submit_error_report_stock_num, "field 'mTxtStockNum'", TextView.class);
    target.mTxtStockNumTitle = Utils.findRequiredViewAsType(source, R.id.txt_submit_error_report_stock_num_title, "field 'mTxtStockNumTitle'", TextView.class);
    target.mLlChooseNo = Utils.findRequiredViewAsType(source, R.id.ll_submit_error_report_choose_no, "field 'mLlChooseNo'", LinearLayout.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_submit_error_report_commit, "field 'mBtnCommit'", ShapeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitErrorReportActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views after
    // unbinding.
    target.mTxtContainerName = null;
    target.mTxtNoTitle = null;
    target.mTxtNo = null;
    target.mAddImgPic = null;
    target.mRcyPicShow = null;
    target.mEdtNum = null;
    target.mTxtGoodsName = null;
    target.mTxtGoodsNameTitle = null;
    target.mTxtStockNum = null;
    target.mTxtStockNumTitle = null;
    target.mLlChooseNo = null;
    target.mBtnCommit = null;
  }
}
