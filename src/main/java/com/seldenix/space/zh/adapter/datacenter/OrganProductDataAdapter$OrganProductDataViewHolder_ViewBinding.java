/*
 * Binds and releases the nine view fields of OrganProductDataAdapter's row holder for Butter
 * Knife. The constructor finds each view by id inside the source view and assigns it straight to
 * the holder's package-private field. unbind clears the stored target and then every field, and it
 * may run only once per binding.
 */
package com.seldenix.space.zh.adapter.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class OrganProductDataAdapter$OrganProductDataViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrganProductDataAdapter.OrganProductDataViewHolder target;

  @UiThread
  public OrganProductDataAdapter$OrganProductDataViewHolder_ViewBinding(
      OrganProductDataAdapter.OrganProductDataViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvStorePurchaseSingleNum = Utils.findRequiredViewAsType(source, R.id.tv_storePurchase_single_num, "field 'tvStorePurchaseSingleNum'", TextView.class);
    target.tvStorePurchaseTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_storePurchase_total_num, "field 'tvStorePurchaseTotalNum'", TextView.class);
    target.tvStorePurchaseTotalBeans = Utils.findRequiredViewAsType(source, R.id.tv_storePurchase_total_beans, "field 'tvStorePurchaseTotalBeans'", TextView.class);
    target.tvStorePurchaseStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_storePurchase_store_num, "field 'tvStorePurchaseStoreNum'", TextView.class);
    target.llOrganProductDataTitle = Utils.findRequiredViewAsType(source, R.id.ll_organ_product_data_title, "field 'llOrganProductDataTitle'", LinearLayout.class);
    target.llOrganProductBottom = Utils.findRequiredViewAsType(source, R.id.ll_organ_product_bottom, "field 'llOrganProductBottom'", LinearLayout.class);
    target.ivOrganProductTitleArrow = Utils.findRequiredViewAsType(source, R.id.iv_organ_product_title_arrow, "field 'ivOrganProductTitleArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganProductDataAdapter.OrganProductDataViewHolder target = this.target;
    // A second unbind finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding stops holding the holder.
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.tvGoodName = null;
    target.tvSinglePrice = null;
    target.tvStorePurchaseSingleNum = null;
    target.tvStorePurchaseTotalNum = null;
    target.tvStorePurchaseTotalBeans = null;
    target.tvStorePurchaseStoreNum = null;
    target.llOrganProductDataTitle = null;
    target.llOrganProductBottom = null;
    target.ivOrganProductTitleArrow = null;
  }
}
