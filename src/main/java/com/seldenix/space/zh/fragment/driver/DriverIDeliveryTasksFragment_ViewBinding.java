/*
 * Connects seven view fields of DriverIDeliveryTasksFragment to views found by id in the inflated
 * layout, and clears them again on unbind. These include the title frame, the SlidingTabLayout,
 * the ViewPager and the search EditText. The fragment's onCreateView creates this binding through
 * ButterKnife.bind, and its onDestroy calls unbind.
 */
package com.seldenix.space.zh.fragment.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh3721.organization.R;

public class DriverIDeliveryTasksFragment_ViewBinding implements Unbinder {
  private DriverIDeliveryTasksFragment target;

  public DriverIDeliveryTasksFragment_ViewBinding(DriverIDeliveryTasksFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so all seven ids must
    // exist in fragment_driver_delivery_task.
    target.mTxtTile = Utils.findRequiredViewAsType(source, R.id.txt_driver_commint_title, "field 'mTxtTile'", TextView.class);
    target.mFyTitle = Utils.findRequiredViewAsType(source, R.id.fy_driver_commint_title, "field 'mFyTitle'", FrameLayout.class);
    target.txtTitleRight = Utils.findRequiredViewAsType(source, R.id.txt_driver_title_right, "field 'txtTitleRight'", TextView.class);
    target.mSliShow = Utils.findRequiredViewAsType(source, R.id.sl_driver_list_show, "field 'mSliShow'", SlidingTabLayout.class);
    target.mVpList = Utils.findRequiredViewAsType(source, R.id.vp_driver_delvery_task_up_list, "field 'mVpList'", ViewPager.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_driver_delivery_task_show, "field 'mEdtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DriverIDeliveryTasksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment's hideTitle sees mTxtTile as null and does
    // nothing.
    target.mTxtTile = null;
    target.mFyTitle = null;
    target.txtTitleRight = null;
    target.mSliShow = null;
    target.mVpList = null;
    target.tvAllTopView = null;
    target.mEdtSearch = null;
  }
}
