package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing, so pressing it just dismisses the dialog.
 */
class CollectionYiShenSubmitActivity$28 implements DialogInterface.OnClickListener {
    final CollectionYiShenSubmitActivity activity;

    CollectionYiShenSubmitActivity$28(CollectionYiShenSubmitActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
