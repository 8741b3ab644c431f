/*
 * Confirm handler for deleting the first of up to three benefit-person rows. The visibility of the
 * activity's rows is the only count of entries. The handler reads those visibilities, copies later
 * rows' data up through the activity's setters, hides the last shown row, clears its fields and
 * resets the add and delete buttons. updateBenefitPersonLayout refreshes the screen after every
 * path.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.view.View;

class YishengSingleSubmitDeleteFirstBenefitPersonListener implements DialogInterface.OnClickListener {

    final YishengSingleSubmitActivity activity;

    YishengSingleSubmitDeleteFirstBenefitPersonListener(YishengSingleSubmitActivity yishengSingleSubmitActivity) {
        this.activity = yishengSingleSubmitActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Deleting the first entry shifts later entries up
        // one slot, then clears the slot left empty.
        if (this.activity.benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
            if (this.activity.benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                // Copy second into first before third into second; reversing the order would
                // overwrite second's data before it moves.
                this.activity.setBenefitSecondDataToFirstData();
                this.activity.setBenefitThirdDataToSecondData();
                // With A, B and C shown, the result is B and C. The third row hides and the second
                // row's add and delete buttons return, so the second row becomes the last row.
                this.activity.benefitPersonThirdLayout.setVisibility(View.GONE);
                this.activity.secondBenefitPersonDelete.setVisibility(View.VISIBLE);
                this.activity.secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                // Clearing comes after both copies, because clearing first would drop C before it
                // reached the second slot.
                this.activity.clearThirdBenefitInfoData();
            } else {
                // Second slot hidden, so third moves straight into first and only the first row's
                // controls remain.
                this.activity.setBenefitThirdDataToFirstData();
                this.activity.benefitPersonThirdLayout.setVisibility(View.GONE);
                this.activity.firstBenefitPersonDelete.setVisibility(View.GONE);
                this.activity.firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                this.activity.clearThirdBenefitInfoData();
            }
        } else if (this.activity.benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
            // With only A and B shown, the result is B in the first row. The first row's delete
            // button hides, as it does on every path that leaves one entry.
            this.activity.setBenefitSecondDataToFirstData();
            this.activity.benefitPersonSecondLayout.setVisibility(View.GONE);
            this.activity.firstBenefitPersonDelete.setVisibility(View.GONE);
            this.activity.firstBenefitPersonAdd.setVisibility(View.VISIBLE);
            this.activity.clearSecondBenefitInfoData();
        }
        // Runs on every branch, even when nothing changed.
        this.activity.updateBenefitPersonLayout();
    }
}
