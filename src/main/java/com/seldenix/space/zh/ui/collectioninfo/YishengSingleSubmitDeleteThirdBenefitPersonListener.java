/*
 * Confirm handler for deleting the third benefit-person row. It hides the row, restores the second
 * row's add button so a third entry can be added again, and refreshes the layout.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.view.View;

class YishengSingleSubmitDeleteThirdBenefitPersonListener implements DialogInterface.OnClickListener {

    final YishengSingleSubmitActivity activity;

    YishengSingleSubmitDeleteThirdBenefitPersonListener(YishengSingleSubmitActivity yishengSingleSubmitActivity) {
        this.activity = yishengSingleSubmitActivity;
    }

    /**
     * Hides the third entry without clearing its fields, so its data stays in place if it is shown
     * again.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.benefitPersonThirdLayout.setVisibility(View.GONE);
        // The second row's delete button is left as it was.
        this.activity.secondBenefitPersonAdd.setVisibility(View.VISIBLE);
        this.activity.updateBenefitPersonLayout();
    }
}
