/*
 * Connects each @BindView field of ShopInDailyDetailedActivity to its view by resource id and sets
 * them all back to null on unbind.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ShopInDailyDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private ShopInDailyDetailedActivity target;

  public ShopInDailyDetailedActivity_ViewBinding(ShopInDailyDetailedActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInDailyDetailedActivity_ViewBinding(ShopInDailyDetailedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so a layout without one of these ids fails at bind time.
    target.tvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'tvTableNumber'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvXiaofeiGive = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei_give, "field 'tvXiaofeiGive'", TextView.class);
    target.tvChongzhiGive = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi_give, "field 'tvChongzhiGive'", TextView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etPeixun = Utils.findRequiredViewAsType(source, R.id.et_peixun, "field 'etPeixun'", EditText.class);
    target.etFankui = Utils.findRequiredViewAsType(source, R.id.et_fankui, "field 'etFankui'", EditText.class);
    target.etJianyi = Utils.findRequiredViewAsType(source, R.id.et_jianyi, "field 'etJianyi'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.ivShowPic = Utils.findRequiredViewAsType(source, R.id.iv_show_pic, "field 'ivShowPic'", ImageView.class);
    target.btnInvalid = Utils.findRequiredViewAsType(source, R.id.btn_invalid, "field 'btnInvalid'", Button.class);
    target.btnValid = Utils.findRequiredViewAsType(source, R.id.btn_valid, "field 'btnValid'", Button.class);
  }

  @Override
  public void unbind() {
    ShopInDailyDetailedActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so this binding instance can no longer touch
    // the activity.
    this.target = null;

    target.tvTableNumber = null;
    target.tvAccount = null;
    target.tvXiaofeiGive = null;
    target.tvChongzhiGive = null;
    target.etProductName = null;
    target.etPeixun = null;
    target.etFankui = null;
    target.etJianyi = null;
    target.etBeizhu = null;
    target.ivShowPic = null;
    target.btnInvalid = null;
    target.btnValid = null;
  }
}
