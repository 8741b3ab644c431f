/*
 * Cancel-button handler for the dialog that confirms deleting the third benefit-person entry. Its
 * constructor stores the submit activity in a field, and pressing the button leaves every row and
 * its data as they were.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

class YishengSingleSubmitCancelDeleteThirdBenefitPersonListener implements DialogInterface.OnClickListener {

    final YishengSingleSubmitActivity activity;

    YishengSingleSubmitCancelDeleteThirdBenefitPersonListener(YishengSingleSubmitActivity yishengSingleSubmitActivity) {
        this.activity = yishengSingleSubmitActivity;
    }

    /**
     * Empty handler, so the button only dismisses the dialog and leaves the entries unchanged.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
