/*
 * Connects an AddDeliveryErrorOrderActivity to the views of its inflated layout by assigning each
 * of eighteen widget fields from a view looked up by resource id, and later detaches them. The
 * one-argument constructor passes the window's decor view to the two-argument constructor, which
 * uses it as the search root, and unbind reverses every assignment. Construction must happen after
 * the activity's content view is set, and unbind may be called only once per instance.
 */
package com.seldenix.space.zh.ui.delivery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;

public class AddDeliveryErrorOrderActivity_ViewBinding implements Unbinder {
  private AddDeliveryErrorOrderActivity target;

  public AddDeliveryErrorOrderActivity_ViewBinding(AddDeliveryErrorOrderActivity target) {
    // The decor view is the root of the whole window, so each id below is searched across the full
    // layout. If setContentView has not run yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeliveryErrorOrderActivity_ViewBinding(AddDeliveryErrorOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the given field description when the id
    // is absent or the view is not of the stated class. A renamed id or a changed widget type in
    // the layout therefore breaks here at bind time rather than later.
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_storeName, "field 'llStoreName'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.cbAllWork = Utils.findRequiredViewAsType(source, R.id.cb_all_work, "field 'cbAllWork'", CheckBox.class);
    target.cbPickupWork = Utils.findRequiredViewAsType(source, R.id.cb_pickup_work, "field 'cbPickupWork'", CheckBox.class);
    target.cbDeliveryWork = Utils.findRequiredViewAsType(source, R.id.cb_delivery_work, "field 'cbDeliveryWork'", CheckBox.class);
    // The picture area is typed as GridViewForScrollView, so the layout must declare that class
    // under good_pic_recycler for this lookup to succeed.
    target.goodPicRecycler = Utils.findRequiredViewAsType(source, R.id.good_pic_recycler, "field 'goodPicRecycler'", GridViewForScrollView.class);
    target.etDesInput = Utils.findRequiredViewAsType(source, R.id.et_des_input, "field 'etDesInput'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.llPickGoddTab = Utils.findRequiredViewAsType(source, R.id.ll_pick_good_tab, "field 'llPickGoddTab'", LinearLayout.class);
    target.llDeliveryGoodTab = Utils.findRequiredViewAsType(source, R.id.ll_delivery_good_tab, "field 'llDeliveryGoodTab'", LinearLayout.class);
    target.tvPickGoodLine = Utils.findRequiredViewAsType(source, R.id.tv_pick_good_line, "field 'tvPickGoodLine'", TextView.class);
    target.tvDeliveryGoodLine = Utils.findRequiredViewAsType(source, R.id.tv_delivery_good_line, "field 'tvDeliveryGoodLine'", TextView.class);
    target.pickGoodRecycler = Utils.findRequiredViewAsType(source, R.id.pick_good_recyclerView, "field 'pickGoodRecycler'", RecyclerView.class);
    target.deliveryGoodRecycler = Utils.findRequiredViewAsType(source, R.id.delivery_good_recyclerView, "field 'deliveryGoodRecycler'", RecyclerView.class);
    target.btnAddGood = Utils.findRequiredViewAsType(source, R.id.btn_add_good, "field 'btnAddGood'", TextView.class);
    target.tvPickGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_pick_good_title, "field 'tvPickGoodTitle'", TextView.class);
    target.tvDeliveryGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_good_title, "field 'tvDeliveryGoodTitle'", TextView.class);
    // The field name and the id differ here: the description string reports the field, while the
    // lookup uses tv_add_delivery_order.
    target.addDeliveryOrderBtn = Utils.findRequiredViewAsType(source, R.id.tv_add_delivery_order, "field 'addDeliveryOrderBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDeliveryErrorOrderActivity target = this.target;
    // Because this.target is cleared just below and before the fields are nulled, a second unbind
    // call fails on this check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views so they are not kept after
    // unbinding, and any later use of these fields sees null.
    target.llStoreName = null;
    target.tvStoreName = null;
    target.cbAllWork = null;
    target.cbPickupWork = null;
    target.cbDeliveryWork = null;
    target.goodPicRecycler = null;
    target.etDesInput = null;
    target.tvInputNum = null;
    target.llPickGoddTab = null;
    target.llDeliveryGoodTab = null;
    target.tvPickGoodLine = null;
    target.tvDeliveryGoodLine = null;
    target.pickGoodRecycler = null;
    target.deliveryGoodRecycler = null;
    target.btnAddGood = null;
    target.tvPickGoodTitle = null;
    target.tvDeliveryGoodTitle = null;
    target.addDeliveryOrderBtn = null;
  }
}
