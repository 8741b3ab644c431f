/*
 * Fills the six view fields of a HistoryTrackActivity from a view tree and releases them again
 * through unbind. These are a calendar, a map, a label, an arrow container and two images. The
 * target reference is the only state, and nulling it first in unbind marks the binding as spent.
 */
package com.seldenix.space.zh.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.haibin.calendarview.CalendarView;
import com.seldenix.space.zh3721.organization.R;

public class HistoryTrackActivity_ViewBinding implements Unbinder {
  private HistoryTrackActivity target;

  /**
   * Delegates with the decor view as the root, which covers every view in the activity's window.
   */
  public HistoryTrackActivity_ViewBinding(HistoryTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryTrackActivity_ViewBinding(HistoryTrackActivity target, View source) {
    this.target = target;

    target.tvHistorySelect = Utils.findRequiredViewAsType(source, R.id.tv_history_select, "field 'tvHistorySelect'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.trackMap = Utils.findRequiredViewAsType(source, R.id.track_map, "field 'trackMap'", TextureMapView.class);
    target.rlUpArrow = Utils.findRequiredViewAsType(source, R.id.rl_up_arrow, "field 'rlUpArrow'", RelativeLayout.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.iv_up_arrow, "field 'ivUpArrow'", ImageView.class);
    target.ivHistoryTrackStatus = Utils.findRequiredViewAsType(source, R.id.iv_history_track_status, "field 'ivHistoryTrackStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // After this, the activity no longer holds the map and calendar views through these fields.
    target.tvHistorySelect = null;
    target.calendarView = null;
    target.trackMap = null;
    target.rlUpArrow = null;
    target.ivUpArrow = null;
    target.ivHistoryTrackStatus = null;
  }
}
