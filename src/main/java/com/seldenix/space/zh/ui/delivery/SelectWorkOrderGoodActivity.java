/*
 * Shows the activity_select_error_work_good layout and nothing else; every base-class hook,
 * including backFinish, is left as a no-op.
 */
package com.seldenix.space.zh.ui.delivery;

import android.os.Bundle;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

public class SelectWorkOrderGoodActivity extends NormalActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_error_work_good);
    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }
}
