package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing, so pressing it just dismisses the dialog.
 */
class CollectionChannelTwoActivity$3 implements DialogInterface.OnClickListener {
    final CollectionChannelTwoActivity activity;

    CollectionChannelTwoActivity$3(CollectionChannelTwoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
