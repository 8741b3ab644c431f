/*
 * Does nothing when a dialog button is pressed, so the button's only effect in
 * CollectionChannelTwoActivity's dialogs is the dialog closing itself.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing, so pressing it just dismisses the dialog.
 */
class CollectionChannelTwoDismissListener implements DialogInterface.OnClickListener {
    final CollectionChannelTwoActivity activity;

    CollectionChannelTwoDismissListener(CollectionChannelTwoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
