/*
 * Connects the eight views of AccountAuthorizationActivity to its fields by id and releases them
 * again. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set. Each lookup fails, naming the quoted field, when a view is missing or of another
 * type. unbind nulls every field and the target, so a second call throws.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class AccountAuthorizationActivity_ViewBinding implements Unbinder {
    private AccountAuthorizationActivity target;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * window.
     */
    public AccountAuthorizationActivity_ViewBinding(AccountAuthorizationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountAuthorizationActivity_ViewBinding(AccountAuthorizationActivity target, View source) {
        this.target = target;

        // Each call both finds and casts the view. The description string names the field in the
        // exception raised when either step fails.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        target.linReallyName = Utils.findRequiredViewAsType(source, R.id.lin_really_name, "field 'linReallyName'", LinearLayout.class);
        target.etReallyName = Utils.findRequiredViewAsType(source, R.id.et_really_name, "field 'etReallyName'", EditText.class);
        target.linUserName = Utils.findRequiredViewAsType(source, R.id.lin_user_name, "field 'linUserName'", LinearLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.linMail = Utils.findRequiredViewAsType(source, R.id.lin_mail, "field 'linMail'", LinearLayout.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    }

    @Override
    public void unbind() {
        AccountAuthorizationActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind sees null and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.tvNextStep = null;
        target.linReallyName = null;
        target.etReallyName = null;
        target.linUserName = null;
        target.etUserName = null;
        target.linMail = null;
        target.etMail = null;
    }
}
