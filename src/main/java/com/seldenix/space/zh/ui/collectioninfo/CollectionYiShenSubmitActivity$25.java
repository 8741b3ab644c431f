package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

/**
 * Confirm handler for removing the first benefit person: the data of any later visible entries
 * shifts up one slot.
 */
class CollectionYiShenSubmitActivity$25 implements DialogInterface.OnClickListener {
    final CollectionYiShenSubmitActivity activity;

    CollectionYiShenSubmitActivity$25(CollectionYiShenSubmitActivity activity) {
        this.activity = activity;
    }

    /**
     * In the Android constants used here, visibility 0 means VISIBLE and 8 means GONE.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.benefitPersonThirdLayout.getVisibility() == 0) {
            // With all three entries shown, the second moves to first and the third to second
            // before the third slot is hidden and cleared.
            if (this.activity.benefitPersonSecondLayout.getVisibility() == 0) {
                this.activity.setBenefitSecondDataToFirstData();
                this.activity.setBenefitThirdDataToSecondData();
                this.activity.benefitPersonThirdLayout.setVisibility(8);
                this.activity.secondBenefitPersonDelete.setVisibility(0);
                this.activity.secondBenefitPersonAdd.setVisibility(0);
                this.activity.clearThirdBenefitInfoData();
            } else {
                this.activity.setBenefitThirdDataToFirstData();
                this.activity.benefitPersonThirdLayout.setVisibility(8);
                this.activity.firstBenefitPersonDelete.setVisibility(8);
                this.activity.firstBenefitPersonAdd.setVisibility(0);
                this.activity.clearThirdBenefitInfoData();
            }
        } else if (this.activity.benefitPersonSecondLayout.getVisibility() == 0) {
            this.activity.setBenefitSecondDataToFirstData();
            this.activity.benefitPersonSecondLayout.setVisibility(8);
            this.activity.firstBenefitPersonDelete.setVisibility(8);
            this.activity.firstBenefitPersonAdd.setVisibility(0);
            this.activity.clearSecondBenefitInfoData();
        }
        // Runs on every path, including when only the first entry is shown and nothing else
        // changed.
        this.activity.updateBenefitPersonLayout();
    }
}
