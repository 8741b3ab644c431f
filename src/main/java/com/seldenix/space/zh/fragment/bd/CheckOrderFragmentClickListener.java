/*
 * Holds six check boxes, a list, an adapter and a row position captured at construction, and on
 * every click hands all of them, plus the clicked view, to the fragment's handleSelectPopowClick;
 * the listener itself makes no decisions.
 */
package com.seldenix.space.zh.fragment.bd;

import android.view.View;
import android.widget.CheckBox;

import com.seldenix.space.zh.adapter.bd.DispatchStatusAdapter;

import java.util.ArrayList;

public final class CheckOrderFragmentClickListener implements View.OnClickListener {
  private final CheckOrderFragment fragment;

  private final CheckBox box;

  private final CheckBox box1;

  private final CheckBox box2;

  private final CheckBox box3;

  private final CheckBox box4;

  private final CheckBox box5;

  private final ArrayList list;

  private final DispatchStatusAdapter adapter;

  /**
   * Final, so it stays the position given when the listener was built even if the adapter's rows
   * later move.
   */
  private final int position;

  public CheckOrderFragmentClickListener(CheckOrderFragment fragment, CheckBox box, CheckBox box1,
      CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, ArrayList list,
      DispatchStatusAdapter adapter, int position) {
    this.fragment = fragment;
    this.box = box;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
    this.box5 = box5;
    this.list = list;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    fragment.handleSelectPopowClick(box, box1, box2, box3, box4, box5, list, adapter, position, view);
  }
}
