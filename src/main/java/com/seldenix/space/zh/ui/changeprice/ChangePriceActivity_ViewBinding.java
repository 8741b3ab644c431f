/*
 * Finds each view field of ChangePriceActivity by resource id and assigns it, then sets them to
 * null on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType requires the view to be present and of the stated type, and the quoted
 * string names the field in its error. A second unbind finds target null and throws
 * IllegalStateException.
 */
package com.seldenix.space.zh.ui.changeprice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChangePriceActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already cleared.
     */
    private ChangePriceActivity target;

    public ChangePriceActivity_ViewBinding(ChangePriceActivity target) {
        // Uses the decor view, the root of the activity's whole window, as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePriceActivity_ViewBinding(ChangePriceActivity target, View source) {
        this.target = target;
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", EditText.class);
        target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePriceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the check above catches a repeated call.
        this.target = null;

        // Nulling each field releases the activity's references to its views after unbind.
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.tvBasetitleSearch = null;
        target.llBasetitleSecondSearch = null;
        target.search_tv = null;
    }

}
