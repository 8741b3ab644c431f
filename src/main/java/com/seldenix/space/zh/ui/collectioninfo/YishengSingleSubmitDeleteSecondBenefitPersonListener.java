/*
 * Confirm handler for deleting the second benefit-person row, choosing its path by which rows are
 * shown. If a third row is shown, it moves up into the second slot. Otherwise the second row is
 * cleared and hidden. Nothing moves when the first row is hidden, and the layout refreshes either
 * way.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.view.View;

class YishengSingleSubmitDeleteSecondBenefitPersonListener implements DialogInterface.OnClickListener {

    final YishengSingleSubmitActivity activity;

    YishengSingleSubmitDeleteSecondBenefitPersonListener(YishengSingleSubmitActivity yishengSingleSubmitActivity) {
        this.activity = yishengSingleSubmitActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Deleting the second entry needs the first visible; if a third exists it moves up into
        // the second slot.
        if (this.activity.benefitPersonThirdLayout.getVisibility() == View.VISIBLE && this.activity.benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
            // A, B and C become A and C. The copy runs before the third row is cleared, so C's
            // data survives the move.
            this.activity.setBenefitThirdDataToSecondData();
            this.activity.benefitPersonThirdLayout.setVisibility(View.GONE);
            this.activity.secondBenefitPersonAdd.setVisibility(View.VISIBLE);
            this.activity.secondBenefitPersonDelete.setVisibility(View.VISIBLE);
            this.activity.clearThirdBenefitInfoData();
        } else if (this.activity.benefitPersonThirdLayout.getVisibility() == View.GONE && this.activity.benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
            // A and B become A. The first row gets its add button back and loses its delete
            // button.
            this.activity.clearSecondBenefitInfoData();
            this.activity.benefitPersonSecondLayout.setVisibility(View.GONE);
            this.activity.firstBenefitPersonAdd.setVisibility(View.VISIBLE);
            this.activity.firstBenefitPersonDelete.setVisibility(View.GONE);
        }
        this.activity.updateBenefitPersonLayout();
    }
}
