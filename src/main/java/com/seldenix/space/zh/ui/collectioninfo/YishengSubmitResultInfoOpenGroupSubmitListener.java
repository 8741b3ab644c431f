/*
 * Dialog button handler on the submit result screen that reopens the single-submit screen and then
 * closes the result screen. It forwards the activity's three cash-collect settings together with
 * jumpState 3.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.os.Bundle;

class YishengSubmitResultInfoOpenGroupSubmitListener implements DialogInterface.OnClickListener {

    final YishengSubmitResultInfoActivity activity;

    YishengSubmitResultInfoOpenGroupSubmitListener(YishengSubmitResultInfoActivity yishengSubmitResultInfoActivity) {
        this.activity = yishengSubmitResultInfoActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Passes the three cash-collect flags and jumpState 3 to the submit screen, unlike the
        // other handler, which sends registAccountType instead.
        Bundle bundle = new Bundle();
        // These values are read from the activity's fields when the button is pressed, not when
        // the listener is built.
        bundle.putInt("isEnableCashCollect", this.activity.mIsEnableCashCollect);
        bundle.putInt("isIndependentDeploy", this.activity.mIsIndependentDeploy);
        bundle.putInt("isEnableNonIndependentCashCollect", this.activity.mIsEnableNonIndependentCashCollect);
        bundle.putInt("jumpState", 3);
        this.activity.gotoActivity(this.activity, YishengSingleSubmitActivity.class, bundle);
        // Finishing keeps the result screen off the back stack.
        this.activity.finish();
    }
}
