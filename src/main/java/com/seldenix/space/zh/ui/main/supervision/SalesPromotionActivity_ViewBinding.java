/*
 * Fills the activity's bound view fields by looking each one up by id in a root view, and clears
 * them again on unbind. Every lookup is required, so a layout missing one of these ids fails
 * during binding instead of leaving a null field.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SalesPromotionActivity_ViewBinding implements Unbinder {
     private SalesPromotionActivity target;

     /**
      * Uses the window's decor view as the root, so the content view must be set before binding.
      */
     public SalesPromotionActivity_ViewBinding(SalesPromotionActivity target) {
          this(target, target.getWindow().getDecorView());
     }

     public SalesPromotionActivity_ViewBinding(SalesPromotionActivity target, View source) {
          this.target = target;

          target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
          target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
          target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
          target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
          target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
     }

     /**
      * Can run only once: it nulls the views and the target, and a second call throws
      * IllegalStateException.
      */
     @Override
     public void unbind() {
          SalesPromotionActivity target = this.target;
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.swipeToLoadLayout = null;
          target.ivEmpty = null;
          target.tvTips = null;
          target.mRlEmptShow = null;
          target.mSwipeTarget = null;
     }
}
