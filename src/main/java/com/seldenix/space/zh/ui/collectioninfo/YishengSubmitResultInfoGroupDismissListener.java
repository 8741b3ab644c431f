/*
 * Button listener for a group-related dialog on the submit result screen. Pressing the button
 * keeps the user on that screen, and the listener stores the result activity it was built with.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

class YishengSubmitResultInfoGroupDismissListener implements DialogInterface.OnClickListener {

    final YishengSubmitResultInfoActivity activity;

    YishengSubmitResultInfoGroupDismissListener(YishengSubmitResultInfoActivity yishengSubmitResultInfoActivity) {
        this.activity = yishengSubmitResultInfoActivity;
    }

    /**
     * Empty handler, so the button only dismisses the dialog without navigating.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
