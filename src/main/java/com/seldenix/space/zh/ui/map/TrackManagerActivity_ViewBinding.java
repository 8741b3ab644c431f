/*
 * Binds the map and the track-status image of a TrackManagerActivity, and routes clicks on that
 * image to the activity's onClick. The clicked view is kept in its own field so unbind can detach
 * the listener after the activity's fields are nulled.
 */
package com.seldenix.space.zh.ui.map;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.seldenix.space.zh3721.organization.R;

public class TrackManagerActivity_ViewBinding implements Unbinder {
  private TrackManagerActivity target;

  private View trackStatusView;

  public TrackManagerActivity_ViewBinding(TrackManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackManagerActivity_ViewBinding(final TrackManagerActivity target, View source) {
    this.target = target;

    target.trackMap = Utils.findRequiredViewAsType(source, R.id.track_map, "field 'trackMap'", TextureMapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_track_status, "field 'ivTrackStatus' and method 'onClick'");
    target.ivTrackStatus = Utils.castView(view, R.id.iv_track_status, "field 'ivTrackStatus'", ImageView.class);
    trackStatusView = view;
    // The debouncing listener drops clicks that arrive while one is still pending, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrackManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackMap = null;
    target.ivTrackStatus = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    trackStatusView.setOnClickListener(null);
    trackStatusView = null;
  }
}
