/*
 * Binds twenty-three view fields of a DeliveryErrorWorkOrderDetailActivity by resource id. They
 * include store and type labels, two top header blocks, a picture grid and description text, and
 * pick-up and delivery tabs with their titles, underline views and lists. They also include a
 * handling-progress list with its container, a submit bar, address and time labels, and the scroll
 * view holding the order content. The one-argument constructor searches the window's decor view,
 * so it must run after the layout is set. unbind clears the target reference first and then nulls
 * each field, so a second call throws.
 */
package com.seldenix.space.zh.ui.delivery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;

public class DeliveryErrorWorkOrderDetailActivity_ViewBinding implements Unbinder {
  private DeliveryErrorWorkOrderDetailActivity target;

  public DeliveryErrorWorkOrderDetailActivity_ViewBinding(
      DeliveryErrorWorkOrderDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window as the root, while the other
    // constructor accepts any root view that contains these ids.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryErrorWorkOrderDetailActivity_ViewBinding(
      DeliveryErrorWorkOrderDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a class other than the one given, makes this lookup throw an
    // IllegalStateException naming the field, so the layout must contain every id listed here.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.llTopDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.ll_top_delivery_order, "field 'llTopDeliveryOrder'", LinearLayout.class);
    target.llTopTaskDetail = Utils.findRequiredViewAsType(source, R.id.ll_top_taskDetail, "field 'llTopTaskDetail'", LinearLayout.class);
    // The picture area is typed as GridViewForScrollView even though its field and id say
    // recycler, so the layout must declare that class for the cast to succeed.
    target.goodPicRecycler = Utils.findRequiredViewAsType(source, R.id.good_pic_recycler, "field 'goodPicRecycler'", GridViewForScrollView.class);
    target.tvDesInput = Utils.findRequiredViewAsType(source, R.id.tv_des_input, "field 'tvDesInput'", TextView.class);
    target.tvPickGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_pick_good_title, "field 'tvPickGoodTitle'", TextView.class);
    target.tvPickGoodLine = Utils.findRequiredViewAsType(source, R.id.tv_pick_good_line, "field 'tvPickGoodLine'", TextView.class);
    target.llPickGoodTab = Utils.findRequiredViewAsType(source, R.id.ll_pick_good_tab, "field 'llPickGoodTab'", LinearLayout.class);
    target.tvDeliveryGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_good_title, "field 'tvDeliveryGoodTitle'", TextView.class);
    target.tvDeliveryGoodLine = Utils.findRequiredViewAsType(source, R.id.tv_delivery_good_line, "field 'tvDeliveryGoodLine'", TextView.class);
    target.llDeliveryGoodTab = Utils.findRequiredViewAsType(source, R.id.ll_delivery_good_tab, "field 'llDeliveryGoodTab'", LinearLayout.class);
    // These list fields end in RecyclerView, whereas the add screen binds pickGoodRecycler and
    // deliveryGoodRecycler. Code shared between the two activities therefore cannot assume
    // matching field names.
    target.pickGoodRecyclerView = Utils.findRequiredViewAsType(source, R.id.pick_good_recyclerView, "field 'pickGoodRecyclerView'", RecyclerView.class);
    target.deliveryGoodRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_good_recyclerView, "field 'deliveryGoodRecyclerView'", RecyclerView.class);
    target.handleProgressRecycler = Utils.findRequiredViewAsType(source, R.id.handle_progress_recycler, "field 'handleProgressRecycler'", RecyclerView.class);
    target.llHandleProgressRecycler = Utils.findRequiredViewAsType(source, R.id.ll_handle_progress_recycler, "field 'llHandleProgressRecycler'", LinearLayout.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvTaskDetailType = Utils.findRequiredViewAsType(source, R.id.tv_taskDetail_type, "field 'tvTaskDetailType'", TextView.class);
    target.tvTaskDetailStoreName = Utils.findRequiredViewAsType(source, R.id.tv_taskDetail_storeName, "field 'tvTaskDetailStoreName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFenPeiTime = Utils.findRequiredViewAsType(source, R.id.tv_fenpei_time, "field 'tvFenPeiTime'", TextView.class);
    // The scroll view is typed as the androidx NestedScrollView, so the layout must use that class
    // and not the framework ScrollView.
    target.deliveryOrderScrollView = Utils.findRequiredViewAsType(source, R.id.delivery_order_scrollView, "field 'deliveryOrderScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DeliveryErrorWorkOrderDetailActivity target = this.target;
    // Guards against unbinding twice: target is nulled just below, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, releasing every view reference the
    // activity held.
    target.tvStoreName = null;
    target.tvDeliveryType = null;
    target.llTopDeliveryOrder = null;
    target.llTopTaskDetail = null;
    target.goodPicRecycler = null;
    target.tvDesInput = null;
    target.tvPickGoodTitle = null;
    target.tvPickGoodLine = null;
    target.llPickGoodTab = null;
    target.tvDeliveryGoodTitle = null;
    target.tvDeliveryGoodLine = null;
    target.llDeliveryGoodTab = null;
    target.pickGoodRecyclerView = null;
    target.deliveryGoodRecyclerView = null;
    target.handleProgressRecycler = null;
    target.llHandleProgressRecycler = null;
    target.rlSubmit = null;
    target.tvSubmit = null;
    target.tvTaskDetailType = null;
    target.tvTaskDetailStoreName = null;
    target.tvAddress = null;
    target.tvFenPeiTime = null;
    target.deliveryOrderScrollView = null;
  }
}
