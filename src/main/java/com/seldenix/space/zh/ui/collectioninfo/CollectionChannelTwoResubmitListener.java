/*
 * On confirm, moves the user from CollectionChannelTwoActivity to CollectionYiShenSubmitActivity
 * in edit mode and closes the first screen. It makes both calls through the activity reference it
 * was built with.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Confirm handler that reopens the submit screen for editing and closes this one.
 */
class CollectionChannelTwoResubmitListener implements DialogInterface.OnClickListener {
    final CollectionChannelTwoActivity activity;

    CollectionChannelTwoResubmitListener(CollectionChannelTwoActivity activity) {
        this.activity = activity;
    }

    /**
     * The bundle keys and values are what the next screen reads; they are passed exactly as
     * literals, e.g. resubmitType 3 and jumpState 4.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        // CollectionYiShenSubmitActivity reads these three keys in onCreate. A key left out would
        // fall back to false or 0 there.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", true);
        bundle.putInt("resubmitType", 3);
        bundle.putInt("jumpState", 4);
        this.activity.gotoActivity(this.activity, CollectionYiShenSubmitActivity.class, bundle);
        // Finishing after starting the next screen removes this activity from the back stack.
        this.activity.finish();
    }
}
