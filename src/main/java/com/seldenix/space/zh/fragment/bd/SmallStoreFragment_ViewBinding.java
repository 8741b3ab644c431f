/*
 * Butter Knife view binding for SmallStoreFragment, with the same nine ids and view types as the
 * property store binding. The constructor looks each one up under the given root and assigns it to
 * the fragment, failing on the first missing or mistyped view, and unbind nulls the fields.
 * Construction precedes unbind, which is allowed only once.
 */
package com.seldenix.space.zh.fragment.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SmallStoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both to reach the fields and to detect
   * a prior call.
   */
  private SmallStoreFragment target;

  public SmallStoreFragment_ViewBinding(SmallStoreFragment target, View source) {
    this.target = target;

    // Views are searched under source, so they must belong to the view passed in, not just to the
    // activity.
    target.searchStoreEt = Utils.findRequiredViewAsType(source, R.id.searchStoreEt, "field 'searchStoreEt'", EditText.class);
    target.searchStoreTv = Utils.findRequiredViewAsType(source, R.id.searchStoreTv, "field 'searchStoreTv'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SmallStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which makes any later unbind hit the exception above.
    this.target = null;

    target.searchStoreEt = null;
    target.searchStoreTv = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
