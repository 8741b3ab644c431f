/*
 * Shows the failed-recharge screen opened by ChargeAmountActivity, with a toolbar whose only
 * action is the right-hand text "完成". Tapping that text opens ChargeRecordActivity and finishes
 * this screen, so going back from the record list does not return here. The back button simply
 * finishes.
 */
package com.seldenix.space.zh.ui.beans;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

public class ChargeFailActivity extends NormalActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_bean_fail);
        // The title is left empty; the layout itself carries the failure content.
        showIvMenuHasBack(true, false, "", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getRightTv().setText("完成");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the left text's space in the toolbar layout.
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setOnClickListener(v -> {
            gotoActivity(this, ChargeRecordActivity.class);
            this.finish();
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
