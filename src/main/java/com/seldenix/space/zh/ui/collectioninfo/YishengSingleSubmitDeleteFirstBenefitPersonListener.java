package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

class YishengSingleSubmitDeleteFirstBenefitPersonListener implements DialogInterface.OnClickListener {

    final YishengSingleSubmitActivity activity;

    YishengSingleSubmitDeleteFirstBenefitPersonListener(YishengSingleSubmitActivity yishengSingleSubmitActivity) {
        this.activity = yishengSingleSubmitActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Visibility 0 is VISIBLE and 8 is GONE. Deleting the first entry shifts later entries up
        // one slot, then clears the slot left empty.
        if (this.activity.benefitPersonThirdLayout.getVisibility() == 0) {
            if (this.activity.benefitPersonSecondLayout.getVisibility() == 0) {
                // Copy second into first before third into second; reversing the order would
                // overwrite second's data before it moves.
                this.activity.setBenefitSecondDataToFirstData();
                this.activity.setBenefitThirdDataToSecondData();
                this.activity.benefitPersonThirdLayout.setVisibility(8);
                this.activity.secondBenefitPersonDelete.setVisibility(0);
                this.activity.secondBenefitPersonAdd.setVisibility(0);
                this.activity.clearThirdBenefitInfoData();
            } else {
                // Second slot hidden, so third moves straight into first and only the first row's
                // controls remain.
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
        // Runs on every branch, even when nothing changed.
        this.activity.updateBenefitPersonLayout();
    }
}
