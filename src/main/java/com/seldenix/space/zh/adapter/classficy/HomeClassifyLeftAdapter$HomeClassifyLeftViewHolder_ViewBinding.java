/*
 * Attaches the marker view, name label and container of a left-column category row to the holder's
 * fields, then nulls them again in unbind; a second unbind throws IllegalStateException.
 */
package com.seldenix.space.zh.adapter.classficy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class HomeClassifyLeftAdapter$HomeClassifyLeftViewHolder_ViewBinding implements Unbinder {
  private HomeClassifyLeftAdapter.HomeClassifyLeftViewHolder target;

  public HomeClassifyLeftAdapter$HomeClassifyLeftViewHolder_ViewBinding(
      HomeClassifyLeftAdapter.HomeClassifyLeftViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated row, so the layout must contain
    // all three ids; the last two lookups also require the view to be of the stated class.
    target.leftClassifyView = Utils.findRequiredView(source, R.id.left_classify_view, "field 'leftClassifyView'");
    target.leftClassifyTv = Utils.findRequiredViewAsType(source, R.id.left_classify_tv, "field 'leftClassifyTv'", TextView.class);
    target.leftClassifyLayout = Utils.findRequiredViewAsType(source, R.id.left_classify_layout, "field 'leftClassifyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeClassifyLeftAdapter.HomeClassifyLeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftClassifyView = null;
    target.leftClassifyTv = null;
    target.leftClassifyLayout = null;
  }
}
