/*
 * Binds the three group-row views of AfterMarketAdapter.GroupViewHolder from an inflated row and
 * releases them again. The constructor looks up each view by id and casts it to its expected type,
 * and fails if the layout does not contain it.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class AfterMarketAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private AfterMarketAdapter.GroupViewHolder target;

  public AfterMarketAdapter$GroupViewHolder_ViewBinding(AfterMarketAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CheckBox.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterMarketAdapter.GroupViewHolder target = this.target;
    // Unbinding may happen only once, because target is nulled right after this check and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvStoreName = null;
    target.ll = null;
  }
}
