/*
 * Connects twelve views of the return task filter form to the fields of
 * DriverReturnTaskTypeActivity and later detaches them. The constructor finds each view by id
 * under a root view, checks its type and stores it in the matching activity field. unbind copies
 * the target, drops its own reference and sets every one of those fields back to null. onCreate in
 * the activity binds before it touches any of these views.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DriverReturnTaskTypeActivity_ViewBinding implements Unbinder {
  private DriverReturnTaskTypeActivity target;

  /**
   * Takes the decor view of the activity's window as the root. That view holds the layout only
   * after setContentView has run, which onCreate does just before binding.
   */
  public DriverReturnTaskTypeActivity_ViewBinding(DriverReturnTaskTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverReturnTaskTypeActivity_ViewBinding(DriverReturnTaskTypeActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the field named in
    // the message.
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogCloseIv = Utils.findRequiredViewAsType(source, R.id.dialog_close_iv, "field 'dialogCloseIv'", ImageView.class);
    target.orderSelecttypeTitleLl = Utils.findRequiredViewAsType(source, R.id.order_selecttype_title_ll, "field 'orderSelecttypeTitleLl'", LinearLayout.class);
    target.orderSelecttypeRcv = Utils.findRequiredViewAsType(source, R.id.order_selecttype_rcv, "field 'orderSelecttypeRcv'", RecyclerView.class);
    target.desTxt = Utils.findRequiredViewAsType(source, R.id.des_txt, "field 'desTxt'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editDelIv = Utils.findRequiredViewAsType(source, R.id.edit_del_iv, "field 'editDelIv'", ImageView.class);
    target.timeSelecttypeRcv = Utils.findRequiredViewAsType(source, R.id.time_selecttype_rcv, "field 'timeSelecttypeRcv'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    target.confimBtn = Utils.findRequiredViewAsType(source, R.id.confim_btn, "field 'confimBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverReturnTaskTypeActivity target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws because the first call nulled
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTv = null;
    target.dialogCloseIv = null;
    target.orderSelecttypeTitleLl = null;
    target.orderSelecttypeRcv = null;
    target.desTxt = null;
    target.editPhone = null;
    target.editDelIv = null;
    target.timeSelecttypeRcv = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.resetBtn = null;
    target.confimBtn = null;
  }
}
