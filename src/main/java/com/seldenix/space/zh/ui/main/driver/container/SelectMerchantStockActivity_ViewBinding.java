/*
 * Assigns the five views that SelectMerchantStockActivity declares with @BindView, found by id
 * under the given root, and releases them in unbind. findRequiredViewAsType throws rather than
 * returning null when an id is missing or the view's class does not match, so the fields are
 * non-null after construction.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SelectMerchantStockActivity_ViewBinding implements Unbinder {
  private SelectMerchantStockActivity target;

  @UiThread
  public SelectMerchantStockActivity_ViewBinding(SelectMerchantStockActivity target) {
    // Defaults the root to the decor view; the layout must be set first or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMerchantStockActivity_ViewBinding(SelectMerchantStockActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMerchantStockActivity target = this.target;
    // Guards against double unbinding: the first call nulls target, so a later one throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
  }
}
