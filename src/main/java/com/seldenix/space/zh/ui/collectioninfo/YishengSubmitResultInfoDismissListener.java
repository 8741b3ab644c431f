/*
 * Button listener for a dialog on the submit result screen. Pressing the button keeps the user on
 * that screen, and the listener stores the result activity it was built with.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

class YishengSubmitResultInfoDismissListener implements DialogInterface.OnClickListener {

    final YishengSubmitResultInfoActivity activity;

    YishengSubmitResultInfoDismissListener(YishengSubmitResultInfoActivity yishengSubmitResultInfoActivity) {
        this.activity = yishengSubmitResultInfoActivity;
    }

    /**
     * Empty handler, so the button only dismisses the dialog without navigating.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
