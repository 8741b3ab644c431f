/*
 * Looks up the list, input field and label of GoodNameActivity by id and assigns them to its
 * fields; unbind sets them back to null. Target is nulled on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class GoodNameActivity_ViewBinding implements Unbinder {
  private GoodNameActivity target;

  public GoodNameActivity_ViewBinding(GoodNameActivity target) {
    // Searches the whole window's decor view, so the layout must be set before this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  public GoodNameActivity_ViewBinding(GoodNameActivity target, View source) {
    this.target = target;

    target.lvVarietyName = Utils.findRequiredViewAsType(source, R.id.lv_variety_name, "field 'lvVarietyName'", ListView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVarietyName = null;
    target.etInput = null;
    target.tvShowName = null;
  }
}
