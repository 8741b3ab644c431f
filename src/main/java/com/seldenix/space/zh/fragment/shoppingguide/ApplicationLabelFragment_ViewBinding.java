/*
 * Connects the fragment's view fields to views looked up by id in the inflated layout, and sets
 * them back to null on unbind. Each lookup uses findRequiredViewAsType, which throws when the id
 * is missing or the view has another type; the quoted field name appears in that error. unbind
 * clears the target reference before the fields, so a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.fragment.shoppingguide;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ApplicationLabelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  private ApplicationLabelFragment target;

  public ApplicationLabelFragment_ViewBinding(ApplicationLabelFragment target, View source) {
    this.target = target;

    // Every field listed here must exist in the layout, or binding fails at this point.
    target.mFlContentShow = Utils.findRequiredViewAsType(source, R.id.fg_shoping_application_label, "field 'mFlContentShow'", FrameLayout.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_shopping_guide_application_lable_right_title, "field 'mTxtRight'", TextView.class);
    target.mEdtMerchantName = Utils.findRequiredViewAsType(source, R.id.edt_application_label_merchant_name, "field 'mEdtMerchantName'", EditText.class);
    target.mEdtProductName = Utils.findRequiredViewAsType(source, R.id.edt_application_label_product_name, "field 'mEdtProductName'", EditText.class);
    target.mLlMerchantName = Utils.findRequiredViewAsType(source, R.id.ll_application_label_merchant_name, "field 'mLlMerchantName'", LinearLayout.class);
    target.mLlProductName = Utils.findRequiredViewAsType(source, R.id.ll_application_label_product_name, "field 'mLlProductName'", LinearLayout.class);
    target.mRlChoose = Utils.findRequiredViewAsType(source, R.id.rl_application_label_choose_num_tip, "field 'mRlChoose'", RelativeLayout.class);
    target.mRcyProductChoose = Utils.findRequiredViewAsType(source, R.id.recy_application_lable_producet_choose, "field 'mRcyProductChoose'", RecyclerView.class);
    target.mTxtNum = Utils.findRequiredViewAsType(source, R.id.txt_application_label_choose_num, "field 'mTxtNum'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_application_label, "field 'mBtnCommit'", Button.class);
    target.mRcyLable1 = Utils.findRequiredViewAsType(source, R.id.rcy_pop_application_label_lable_balbe1, "field 'mRcyLable1'", RecyclerView.class);
    target.mLlLable2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_application_label_lable, "field 'mLlLable2'", LinearLayout.class);
    target.mRcyLable2 = Utils.findRequiredViewAsType(source, R.id.rcy_pop_application_label_lable, "field 'mRcyLable2'", RecyclerView.class);
    target.mTxtCanle2 = Utils.findRequiredViewAsType(source, R.id.txt_pop_application_label_label_cancle, "field 'mTxtCanle2'", TextView.class);
    target.mTxtSure2 = Utils.findRequiredViewAsType(source, R.id.txt_pop_application_label_label_sure, "field 'mTxtSure2'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationLabelFragment target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The views are released so the fragment holds no references to them after it is destroyed.
    target.mFlContentShow = null;
    target.mTxtRight = null;
    target.mEdtMerchantName = null;
    target.mEdtProductName = null;
    target.mLlMerchantName = null;
    target.mLlProductName = null;
    target.mRlChoose = null;
    target.mRcyProductChoose = null;
    target.mTxtNum = null;
    target.mBtnCommit = null;
    target.mRcyLable1 = null;
    target.mLlLable2 = null;
    target.mRcyLable2 = null;
    target.mTxtCanle2 = null;
    target.mTxtSure2 = null;
  }
}
