/*
 * Binds the views of the child-account creation screen to the activity's fields with Butter Knife,
 * and clears them again. The one-argument constructor looks up views in the window's decor view
 * and passes them to the two-argument constructor. That constructor assigns twelve fields, each
 * found by resource id and checked against its expected class. unbind nulls the same fields and
 * the stored target, so calling it a second time throws.
 */
package com.seldenix.space.zh.ui.accountmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class CreateChildAccountNewActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already cleared.
   */
  private CreateChildAccountNewActivity target;

  @UiThread
  public CreateChildAccountNewActivity_ViewBinding(CreateChildAccountNewActivity target) {
    // The decor view makes every id be searched across the whole activity window, so the content
    // view has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateChildAccountNewActivity_ViewBinding(CreateChildAccountNewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has a different class. The layout must therefore contain all twelve ids with these types.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tabUsername = Utils.findRequiredViewAsType(source, R.id.tab_username, "field 'tabUsername'", TableRow.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tabPassword = Utils.findRequiredViewAsType(source, R.id.tab_password, "field 'tabPassword'", TableRow.class);
    target.select_station_rcv = Utils.findRequiredViewAsType(source, R.id.select_station_rcv, "field 'select_station_rcv'", RecyclerView.class);
    target.select_author_rcv = Utils.findRequiredViewAsType(source, R.id.select_author_rcv, "field 'select_author_rcv'", RecyclerView.class);
    target.btnQpAdd = Utils.findRequiredViewAsType(source, R.id.btn_qp_add, "field 'btnQpAdd'", Button.class);
    target.department_rl = Utils.findRequiredViewAsType(source, R.id.department_rl, "field 'department_rl'", RelativeLayout.class);
    target.department_tv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'department_tv'", TextView.class);
    target.department_ll = Utils.findRequiredViewAsType(source, R.id.department_ll, "field 'department_ll'", LinearLayout.class);
    target.noedit_department_ll = Utils.findRequiredViewAsType(source, R.id.noedit_department_ll, "field 'noedit_department_ll'", LinearLayout.class);
    target.tv_department_name = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tv_department_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChildAccountNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.etPhone = null;
    target.tabUsername = null;
    target.etName = null;
    target.tabPassword = null;
    target.select_station_rcv = null;
    target.select_author_rcv = null;
    target.btnQpAdd = null;
    target.department_rl = null;
    target.department_tv = null;
    target.department_ll = null;
    target.noedit_department_ll = null;
    target.tv_department_name = null;
  }
}
