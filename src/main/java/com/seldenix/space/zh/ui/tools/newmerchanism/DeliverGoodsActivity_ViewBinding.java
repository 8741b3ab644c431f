/*
 * Connects each @BindView field of DeliverGoodsActivity to its view in the layout and clears those
 * fields again on unbind. The constructor looks up every view by id in the given root and stores
 * it in the activity field of the same name; unbind nulls them all.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DeliverGoodsActivity_ViewBinding implements Unbinder {
  private DeliverGoodsActivity target;

  /**
   * Searches the window's decor view, so the activity must have called setContentView first, which
   * is why onCreate binds right after it.
   */
  public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.deliver_type_rl = Utils.findRequiredViewAsType(source, R.id.deliver_type_rl, "field 'deliver_type_rl'", RelativeLayout.class);
    target.deliver_type_tv = Utils.findRequiredViewAsType(source, R.id.deliver_type_tv, "field 'deliver_type_tv'", TextView.class);
    target.logistics_company_rl = Utils.findRequiredViewAsType(source, R.id.logistics_company_rl, "field 'logistics_company_rl'", RelativeLayout.class);
    target.logistics_company_tv = Utils.findRequiredViewAsType(source, R.id.logistics_company_tv, "field 'logistics_company_tv'", TextView.class);
    target.logistics_orderid_rl = Utils.findRequiredViewAsType(source, R.id.logistics_orderid_rl, "field 'logistics_orderid_rl'", RelativeLayout.class);
    target.logistics_orderid_et = Utils.findRequiredViewAsType(source, R.id.logistics_orderid_et, "field 'logistics_orderid_et'", EditText.class);
    target.driver_name_rl = Utils.findRequiredViewAsType(source, R.id.driver_name_rl, "field 'driver_name_rl'", RelativeLayout.class);
    target.driver_name_et = Utils.findRequiredViewAsType(source, R.id.driver_name_et, "field 'driver_name_et'", EditText.class);
    target.driver_phone_rl = Utils.findRequiredViewAsType(source, R.id.driver_phone_rl, "field 'driver_phone_rl'", RelativeLayout.class);
    target.driver_phone_et = Utils.findRequiredViewAsType(source, R.id.driver_phone_et, "field 'driver_phone_et'", EditText.class);
    target.driver_license_rl = Utils.findRequiredViewAsType(source, R.id.driver_license_rl, "field 'driver_license_rl'", RelativeLayout.class);
    target.driver_license_et = Utils.findRequiredViewAsType(source, R.id.driver_license_et, "field 'driver_license_et'", EditText.class);

    // Adding or removing a bound field on the activity needs a matching lookup here and a matching
    // null in unbind.
    target.self_address_rl = Utils.findRequiredViewAsType(source, R.id.self_address_rl, "field 'self_address_rl'", RelativeLayout.class);
    target.self_address_et = Utils.findRequiredViewAsType(source, R.id.self_address_et, "field 'self_address_et'", EditText.class);
    target.contacts_name_rl = Utils.findRequiredViewAsType(source, R.id.contacts_name_rl, "field 'contacts_name_rl'", RelativeLayout.class);
    target.contacts_name_et = Utils.findRequiredViewAsType(source, R.id.contacts_name_et, "field 'contacts_name_et'", EditText.class);
    target.contacts_phone_rl = Utils.findRequiredViewAsType(source, R.id.contacts_phone_rl, "field 'contacts_phone_rl'", RelativeLayout.class);
    target.contacts_phone_et = Utils.findRequiredViewAsType(source, R.id.contacts_phone_et, "field 'contacts_phone_et'", EditText.class);

    target.confirm_deliver_tv = Utils.findRequiredViewAsType(source, R.id.confirm_deliver_tv, "field 'confirm_deliver_tv'", TextView.class);

  }

  @Override
  public void unbind() {
    DeliverGoodsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer refers to the activity once
    // unbind starts.
    this.target = null;


    // Nulling each field means the activity no longer holds its views after unbind, and any later
    // use of them fails with a NullPointerException.
    target.deliver_type_rl = null;
    target.deliver_type_tv = null;
    target.logistics_company_rl = null;
    target.logistics_company_tv = null;
    target.logistics_orderid_rl = null;
    target.logistics_orderid_et = null;
    target.driver_name_rl = null;
    target.driver_name_et = null;
    target.driver_phone_rl = null;
    target.driver_phone_et = null;
    target.driver_license_rl = null;
    target.driver_license_et = null;

    target.self_address_rl = null;
    target.self_address_et = null;
    target.contacts_name_rl = null;
    target.contacts_name_et = null;
    target.contacts_phone_rl = null;
    target.contacts_phone_et = null;

    target.confirm_deliver_tv = null;

  }
}
