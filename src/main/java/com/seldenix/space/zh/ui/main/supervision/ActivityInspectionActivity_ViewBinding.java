/*
 * Connects ActivityInspectionActivity's view fields to the views in its layout and later releases
 * them. The one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each view by resource id under that root and stores it in the
 * matching field. unbind reverses this by nulling the same fields, and it works only once per
 * binding.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ActivityInspectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private ActivityInspectionActivity target;

  @UiThread
  public ActivityInspectionActivity_ViewBinding(ActivityInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInspectionActivity_ViewBinding(ActivityInspectionActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so removing any of these ids from the layout breaks opening the screen.
    target.mLLChooseName = Utils.findRequiredViewAsType(source, R.id.ll_activity_inspection_community_name, "field 'mLLChooseName'", LinearLayout.class);
    target.mLlChooseAddress = Utils.findRequiredViewAsType(source, R.id.ll_activity_inspection_community_address, "field 'mLlChooseAddress'", LinearLayout.class);
    target.mEdtResult = Utils.findRequiredViewAsType(source, R.id.edt_activity_inspection_result, "field 'mEdtResult'", EditText.class);
    target.mTxtCommonuityName = Utils.findRequiredViewAsType(source, R.id.txt_activity_inspection_community_name, "field 'mTxtCommonuityName'", TextView.class);
    target.mTxtCommonuityAddress = Utils.findRequiredViewAsType(source, R.id.txt_activity_inspection_community_address, "field 'mTxtCommonuityAddress'", TextView.class);
    target.mChooseImg = Utils.findRequiredViewAsType(source, R.id.txt_activity_inspection_choose_img, "field 'mChooseImg'", TextView.class);
    target.mImgShow = Utils.findRequiredViewAsType(source, R.id.img_activity_inspection_show, "field 'mImgShow'", ImageView.class);
    target.mTxtLoadAddress = Utils.findRequiredViewAsType(source, R.id.txt_activity_inspection_address, "field 'mTxtLoadAddress'", TextView.class);
    target.mTxtCommint = Utils.findRequiredViewAsType(source, R.id.txt_driver_inspection_commint, "field 'mTxtCommint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity and any later call throws instead of clearing again.
    this.target = null;

    target.mLLChooseName = null;
    target.mLlChooseAddress = null;
    target.mEdtResult = null;
    target.mTxtCommonuityName = null;
    target.mTxtCommonuityAddress = null;
    target.mChooseImg = null;
    target.mImgShow = null;
    target.mTxtLoadAddress = null;
    target.mTxtCommint = null;
  }
}
