/*
 * Binds the seven views that CheckAccountListActivity marks with @BindView by finding each id
 * under a root view and writing it into the matching activity field. The one-argument constructor
 * uses the window's decor view as that root. unbind sets every field and the stored target to
 * null, and a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.operate;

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

public class CheckAccountListActivity_ViewBinding implements Unbinder {
    private CheckAccountListActivity target;

    @UiThread
    public CheckAccountListActivity_ViewBinding(CheckAccountListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckAccountListActivity_ViewBinding(CheckAccountListActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is not found under the root view or the view is
        // not of the requested type, and the quoted field name is the label used in that error.
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckAccountListActivity target = this.target;
        // The stored target doubles as the bound flag, which is why it is cleared before the view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
