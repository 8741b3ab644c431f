/*
 * Finds the text view with id tv_all_top_view in a view tree and assigns it to the activity's
 * tvAllTopView field; unbind later nulls both that field and the held activity reference.
 */
package com.seldenix.space.zh.ui.main.shoppingguide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ShoppingguideMyTaskActivity_ViewBinding implements Unbinder {
  private ShoppingguideMyTaskActivity target;

  public ShoppingguideMyTaskActivity_ViewBinding(ShoppingguideMyTaskActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingguideMyTaskActivity_ViewBinding(ShoppingguideMyTaskActivity target, View source) {
    this.target = target;

    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingguideMyTaskActivity target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTopView = null;
  }
}
