/*
 * Binds GoodSearchActivity's four view fields by id, failing fast when a view is missing or has
 * the wrong type, and clears them again on unbind.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class GoodSearchActivity_ViewBinding implements Unbinder {
    private GoodSearchActivity target;

    public GoodSearchActivity_ViewBinding(GoodSearchActivity target) {
        // The activity form uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public GoodSearchActivity_ViewBinding(GoodSearchActivity target, View source) {
        this.target = target;

        // Throws, with the quoted field description, if the id is absent or the view is not of the
        // given class.
        target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GoodSearchActivity target = this.target;
        // The target is nulled on the first unbind, so a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewTeams = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
