/*
 * Binds the ten TextView fields of the withdrawal detail activity to their layout views by
 * resource id, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after setContentView has inflated the layout. The activity is held
 * until unbind, which nulls that reference and every bound field.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * 提现记录详情页面的视图绑定
 */
public class WithdrawalRecordDetailActivity_ViewBinding implements Unbinder {
    private WithdrawalRecordDetailActivity target;

    /**
     * Passes on the decor view as the search root, so each id is looked up across the whole
     * window.
     */
    public WithdrawalRecordDetailActivity_ViewBinding(WithdrawalRecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalRecordDetailActivity_ViewBinding(WithdrawalRecordDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, and the quoted
        // field name is put into that error message.
        target.cash_num_tv = Utils.findRequiredViewAsType(source, R.id.cash_num_tv, "field 'cash_num_tv'", TextView.class);
        target.beans_num_tv = Utils.findRequiredViewAsType(source, R.id.beans_num_tv, "field 'beans_num_tv'", TextView.class);
        target.business_no_tv = Utils.findRequiredViewAsType(source, R.id.business_no_tv, "field 'business_no_tv'", TextView.class);
        target.business_status_tv = Utils.findRequiredViewAsType(source, R.id.business_status_tv, "field 'business_status_tv'", TextView.class);
        target.create_time_tv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'create_time_tv'", TextView.class);
        target.sudit_time_tv = Utils.findRequiredViewAsType(source, R.id.sudit_time_tv, "field 'sudit_time_tv'", TextView.class);
        target.arrival_time_tv = Utils.findRequiredViewAsType(source, R.id.arrival_time_tv, "field 'arrival_time_tv'", TextView.class);
        target.bank_name_tv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bank_name_tv'", TextView.class);
        target.bank_num_tv = Utils.findRequiredViewAsType(source, R.id.bank_num_tv, "field 'bank_num_tv'", TextView.class);
        target.fail_msg_tv = Utils.findRequiredViewAsType(source, R.id.fail_msg_tv, "field 'fail_msg_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawalRecordDetailActivity target = this.target;
        // A second call finds target already null and throws here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the activity even while
        // the fields are being nulled.
        this.target = null;

        target.cash_num_tv = null;
        target.beans_num_tv = null;
        target.business_no_tv = null;
        target.business_status_tv = null;
        target.create_time_tv = null;
        target.sudit_time_tv = null;
        target.arrival_time_tv = null;
        target.bank_name_tv = null;
        target.bank_num_tv = null;
        target.fail_msg_tv = null;
    }
}
