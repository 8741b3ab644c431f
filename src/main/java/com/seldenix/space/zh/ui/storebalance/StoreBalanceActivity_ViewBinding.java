/*
 * Connects StoreBalanceActivity's phone and code inputs, send button and query button to the
 * layout views with matching ids, and nulls them on unbind. The one-argument constructor searches
 * the activity's decor view, so the content view must already be set. A missing view or a wrong
 * type makes the lookup throw.
 */
package com.seldenix.space.zh.ui.storebalance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class StoreBalanceActivity_ViewBinding implements Unbinder {
  private StoreBalanceActivity target;

  public StoreBalanceActivity_ViewBinding(StoreBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreBalanceActivity_ViewBinding(StoreBalanceActivity target, View source) {
    this.target = target;

    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", Button.class);
  }

  @Override
  public void unbind() {
    StoreBalanceActivity target = this.target;
    // Because target is cleared on the first call, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_phone = null;
    target.et_login_verification_code = null;
    target.btn_bing_send = null;
    target.btnQuery = null;
  }
}
