/*
 * Binds the ListView of CharacteristicActivity into lvVarietyType, searching the window's decor
 * view by default, and nulls it on unbind. The lookup is required and typed, so a layout without
 * that id as a ListView makes construction throw.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class CharacteristicActivity_ViewBinding implements Unbinder {
  private CharacteristicActivity target;

  public CharacteristicActivity_ViewBinding(CharacteristicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharacteristicActivity_ViewBinding(CharacteristicActivity target, View source) {
    this.target = target;

    target.lvVarietyType =
        Utils.findRequiredViewAsType(source, R.id.lv_variety_type, "field 'lvVarietyType'",
            ListView.class);
  }

  @Override
  public void unbind() {
    CharacteristicActivity target = this.target;
    // Once the target is cleared, any further unbind throws, so the binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVarietyType = null;
  }
}
