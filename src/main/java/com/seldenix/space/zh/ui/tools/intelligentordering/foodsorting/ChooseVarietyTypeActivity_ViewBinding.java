/*
 * Binds the single list view of ChooseVarietyTypeActivity by id from the given root and clears it
 * on unbind. unbind throws if it is called a second time, because the target is nulled first.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChooseVarietyTypeActivity_ViewBinding implements Unbinder {
  private ChooseVarietyTypeActivity target;

  public ChooseVarietyTypeActivity_ViewBinding(ChooseVarietyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if lv_variety_type is absent from the source tree or is not a ListView.
   */
  public ChooseVarietyTypeActivity_ViewBinding(ChooseVarietyTypeActivity target, View source) {
    this.target = target;

    target.lvVarietyType = Utils.findRequiredViewAsType(source, R.id.lv_variety_type, "field 'lvVarietyType'", ListView.class);
  }

  @Override
  public void unbind() {
    ChooseVarietyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVarietyType = null;
  }
}
