/*
 * Binds the activity's view pager and player container from the layout by ID. Each lookup fails
 * with an exception if its view is missing or of the wrong type. unbind clears both fields, and
 * calling it a second time throws.
 */
package com.seldenix.space.zh.discover;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DiscoverVideoPlayActivity_ViewBinding implements Unbinder {
  private DiscoverVideoPlayActivity target;

  public DiscoverVideoPlayActivity_ViewBinding(DiscoverVideoPlayActivity target) {
    // Uses the window's decor view as the root in which to search for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverVideoPlayActivity_ViewBinding(DiscoverVideoPlayActivity target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverVideoPlayActivity target = this.target;
    // A second unbind is rejected because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.activityDetailPlayer = null;
  }
}
