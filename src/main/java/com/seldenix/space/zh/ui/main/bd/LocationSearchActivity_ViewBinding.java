/*
 * Finds the location search screen's twelve views by ID under a root view and assigns them to the
 * activity's fields. The one-argument constructor uses the window decor view as that root. A
 * missing or wrongly typed view throws IllegalStateException while the binding is being built.
 * unbind nulls the stored target and all twelve fields, and a second call throws.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LocationSearchActivity_ViewBinding  implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind call is detected.
     */
    private LocationSearchActivity target;
    public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view must already contain the activity's layout, since each lookup here is
     * required.
     */
    public LocationSearchActivity_ViewBinding(LocationSearchActivity target, View source) {
        this.target = target;

        target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", EditText.class);
        target.ibClear = Utils.findRequiredViewAsType(source, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.bottomIcon = Utils.findRequiredViewAsType(source, R.id.bottom_icon, "field 'bottomIcon'", ImageView.class);
        target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        // Copies the reference to a local, so the fields can still be nulled after this.target is
        // cleared.
        LocationSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor set, so the views can be freed while the
        // activity lives on.
        target.keyWord = null;
        target.ibClear = null;
        target.tvSearch = null;
        target.llInput = null;
        target.progress = null;
        target.bottomIcon = null;
        target.bottomTitle = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
