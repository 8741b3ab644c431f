package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

class YishengSubmitResultInfoActivity$4 implements DialogInterface.OnClickListener {

    final YishengSubmitResultInfoActivity activity;

    YishengSubmitResultInfoActivity$4(YishengSubmitResultInfoActivity yishengSubmitResultInfoActivity) {
        this.activity = yishengSubmitResultInfoActivity;
    }

    /**
     * Empty handler, so the button only dismisses the dialog without navigating.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
