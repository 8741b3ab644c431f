/*
 * Connects InputCodeActivity's three annotated fields to their views by id, looking them up under
 * the given root view or the window's decor view, and clears them again on unbind. Each lookup
 * fails with an error naming the field if the view is missing or has another type.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.Keyboard;
import com.seldenix.space.zh.view.PayInputCodeEditText;
import com.seldenix.space.zh3721.organization.R;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.payEdittextPay = Utils.findRequiredViewAsType(source, R.id.pay_edittext_pay, "field 'payEdittextPay'", PayInputCodeEditText.class);
    target.keyboardViewPay = Utils.findRequiredViewAsType(source, R.id.keyboard_view_pay, "field 'keyboardViewPay'", Keyboard.class);
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.payEdittextPay = null;
    target.keyboardViewPay = null;
  }
}
