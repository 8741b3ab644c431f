/*
 * Looks up the map, the track and gather controls, the upload check box and the two query labels
 * of a MapTrackActivity, and stores them in its fields. unbind reverses this. No listeners are
 * attached here, so unbinding only has fields to clear.
 */
package com.seldenix.space.zh.ui.map;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.seldenix.space.zh3721.organization.R;

public class MapTrackActivity_ViewBinding implements Unbinder {
  private MapTrackActivity target;

  public MapTrackActivity_ViewBinding(MapTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every listed id. The lookups run in order, so a missing view stops binding
   * at that field, and the earlier fields stay already set.
   */
  public MapTrackActivity_ViewBinding(MapTrackActivity target, View source) {
    this.target = target;

    target.activityTrackServiceMap = Utils.findRequiredViewAsType(source, R.id.activity_track_service_map, "field 'activityTrackServiceMap'", TextureMapView.class);
    target.activityTrackServiceStartTrack = Utils.findRequiredViewAsType(source, R.id.activity_track_service_start_track, "field 'activityTrackServiceStartTrack'", TextView.class);
    target.activityTrackServiceStartGather = Utils.findRequiredViewAsType(source, R.id.activity_track_service_start_gather, "field 'activityTrackServiceStartGather'", TextView.class);
    // This view is cast to CheckBox, unlike the TextView controls beside it, so the layout must
    // declare a CheckBox or a subclass under this id.
    target.activityTrackServiceUploadToTrack = Utils.findRequiredViewAsType(source, R.id.activity_track_service_upload_to_track, "field 'activityTrackServiceUploadToTrack'", CheckBox.class);
    target.tvQueryTrackLine = Utils.findRequiredViewAsType(source, R.id.tv_queryTrackLine, "field 'tvQueryTrackLine'", TextView.class);
    target.tvQueryTrackPoint = Utils.findRequiredViewAsType(source, R.id.tv_queryTrackPoint, "field 'tvQueryTrackPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    MapTrackActivity target = this.target;
    // Throws when the binding was already cleared, so each binding object supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTrackServiceMap = null;
    target.activityTrackServiceStartTrack = null;
    target.activityTrackServiceStartGather = null;
    target.activityTrackServiceUploadToTrack = null;
    target.tvQueryTrackLine = null;
    target.tvQueryTrackPoint = null;
  }
}
