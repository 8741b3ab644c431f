/*
 * ButterKnife binding for BdMineFragment. The constructor looks up each view by id in the inflated
 * root and assigns it to the matching fragment field. unbind clears those fields again.
 */
package com.seldenix.space.zh.fragment.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class BdMineFragment_ViewBinding implements Unbinder {
    private BdMineFragment target;

    public BdMineFragment_ViewBinding(BdMineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here at bind time.
        target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
        target.tvTrackManager = Utils.findRequiredViewAsType(source, R.id.tv_trackManager, "field 'tvTrackManager'", TextView.class);
        target.tvMeLable = Utils.findRequiredViewAsType(source, R.id.tv_me_lable, "field 'tvMeLable'", TextView.class);
        target.tvDisTribeLeaflets = Utils.findRequiredViewAsType(source, R.id.tv_me_distribute_leaflets, "field 'tvDisTribeLeaflets'", TextView.class);
        target.tvPhoneTask = Utils.findRequiredViewAsType(source, R.id.tv_me_distribute_phone_task, "field 'tvPhoneTask'", TextView.class);
        target.tvSigin = Utils.findRequiredViewAsType(source, R.id.tv_me_sigin, "field 'tvSigin'", TextView.class);
        target.tvLocalSign = Utils.findRequiredViewAsType(source, R.id.tv_local_sign, "field 'tvLocalSign'", TextView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_bd_mine_right, "field 'ivSetting'", ImageView.class);
    }

    @Override
    public void unbind() {
        BdMineFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later unbind call always hits the check
        // above.
        this.target = null;

        target.tvAllTopView = null;
        target.tvTrackManager = null;
        target.tvMeLable = null;
        target.tvDisTribeLeaflets = null;
        target.tvPhoneTask = null;
        target.tvSigin = null;
        target.tvLocalSign = null;
        target.ivSetting = null;
    }
}
