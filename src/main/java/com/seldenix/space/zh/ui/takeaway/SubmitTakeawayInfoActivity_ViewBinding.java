/*
 * Binds nine views of a SubmitTakeawayInfoActivity (image views, text inputs and a text view) into
 * its fields, then clears them on unbind. The views are looked up in a source view, which by
 * default is the activity window's decor view, so the content layout must be set before
 * construction. Each lookup is required and typed: a missing id or a view of another class makes
 * the constructor throw. unbind may run only once after construction.
 */
package com.seldenix.space.zh.ui.takeaway;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SubmitTakeawayInfoActivity_ViewBinding implements Unbinder {
  private SubmitTakeawayInfoActivity target;

  public SubmitTakeawayInfoActivity_ViewBinding(SubmitTakeawayInfoActivity target) {
    // Uses the decor view, so the lookups search the whole window, including the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitTakeawayInfoActivity_ViewBinding(SubmitTakeawayInfoActivity target, View source) {
    this.target = target;

    target.idcard_front_iv = Utils.findRequiredViewAsType(source, R.id.idcard_front_iv, "field 'idcard_front_iv'", ImageView.class);
    target.idcard_back_iv = Utils.findRequiredViewAsType(source, R.id.idcard_back_iv, "field 'idcard_back_iv'", ImageView.class);
    target.et_store_user_name = Utils.findRequiredViewAsType(source, R.id.et_store_user_name, "field 'et_store_user_name'", EditText.class);
    target.et_idcard_num = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'et_idcard_num'", EditText.class);
    target.idcard_business_license_iv = Utils.findRequiredViewAsType(source, R.id.idcard_business_license_iv, "field 'idcard_business_license_iv'", ImageView.class);
    target.et_social_credit_code = Utils.findRequiredViewAsType(source, R.id.et_social_credit_code, "field 'et_social_credit_code'", EditText.class);
    target.hand_photo_iv = Utils.findRequiredViewAsType(source, R.id.hand_photo_iv, "field 'hand_photo_iv'", ImageView.class);
    target.food_safety_iv = Utils.findRequiredViewAsType(source, R.id.food_safety_iv, "field 'food_safety_iv'", ImageView.class);
    target.submit_takeaway_tv = Utils.findRequiredViewAsType(source, R.id.submit_takeaway_tv, "field 'submit_takeaway_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitTakeawayInfoActivity target = this.target;
    // The target is nulled below, so a second unbind finds null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings are
    // cleared.
    target.idcard_front_iv = null;
    target.idcard_back_iv = null;
    target.et_store_user_name = null;
    target.et_idcard_num = null;
    target.idcard_business_license_iv = null;
    target.et_social_credit_code = null;
    target.hand_photo_iv = null;
    target.food_safety_iv = null;
    target.submit_takeaway_tv = null;
  }
}
