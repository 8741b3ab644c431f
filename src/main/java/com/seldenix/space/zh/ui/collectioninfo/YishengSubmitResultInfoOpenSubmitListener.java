/*
 * Dialog button handler on the submit result screen that reopens the single-submit screen and then
 * closes the result screen. It passes jumpState 3 and the activity's registAccountType.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.os.Bundle;

class YishengSubmitResultInfoOpenSubmitListener implements DialogInterface.OnClickListener {

    final YishengSubmitResultInfoActivity activity;

    YishengSubmitResultInfoOpenSubmitListener(YishengSubmitResultInfoActivity yishengSubmitResultInfoActivity) {
        this.activity = yishengSubmitResultInfoActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // A fresh Bundle is built on each press, so no extras carry over from an earlier press.
        Bundle bundle = new Bundle();
        // jumpState 3 tells the submit screen how it was opened; registAccountType is passed
        // through unchanged.
        bundle.putInt("jumpState", 3);
        bundle.putInt("registAccountType", this.activity.registAccountType);
        this.activity.gotoActivity(this.activity, YishengSingleSubmitActivity.class, bundle);
        // Finishing after navigation drops this result screen from the back stack.
        this.activity.finish();
    }
}
