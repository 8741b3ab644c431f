/*
 * Connects ShopInAuditActivity's annotated view fields to the views with matching ids, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which passes the
 * field name along for its error message. unbind works only once: after the first call target is
 * null, so a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ShopInAuditActivity_ViewBinding implements Unbinder {
  private ShopInAuditActivity target;

  public ShopInAuditActivity_ViewBinding(ShopInAuditActivity target) {
    // Searches the activity window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInAuditActivity_ViewBinding(ShopInAuditActivity target, View source) {
    this.target = target;

    // Every lookup is required: the layout must contain all fourteen ids with matching widget
    // types, or binding fails here.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.llBotom = Utils.findRequiredViewAsType(source, R.id.ll_botom, "field 'llBotom'", LinearLayout.class);
    target.tvOpenShopTime = Utils.findRequiredViewAsType(source, R.id.tv_open_shop_time, "field 'tvOpenShopTime'", TextView.class);
    target.tvBuyingBean = Utils.findRequiredViewAsType(source, R.id.tv_buying_bean, "field 'tvBuyingBean'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopInAuditActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any later access from the activity finds null.
    target.tvStoreName = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvNumber = null;
    target.tvPhone = null;
    target.tvZhiwei = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llBotom = null;
    target.tvOpenShopTime = null;
    target.tvBuyingBean = null;
    target.tvDesc = null;
    target.etInputText = null;
  }
}
