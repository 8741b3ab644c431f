/*
 * ButterKnife binding for ChooseGoodInfoActivity. The constructors look up the two RecyclerViews
 * by id, in the window's decor view or in a given view, and assign them to the activity's fields.
 * The lookup fails if a view is missing or has the wrong type. unbind clears both fields and
 * throws if called a second time.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChooseGoodInfoActivity_ViewBinding implements Unbinder {
  private ChooseGoodInfoActivity target;

  public ChooseGoodInfoActivity_ViewBinding(ChooseGoodInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGoodInfoActivity_ViewBinding(ChooseGoodInfoActivity target, View source) {
    this.target = target;

    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseGoodInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCategory = null;
    target.recyclerviewTeams = null;
  }
}
